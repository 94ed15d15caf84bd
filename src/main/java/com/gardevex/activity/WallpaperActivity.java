/*
 * Hosts WallpaperFragment in frame_container, shows a banner ad, and routes leaving the screen
 * through an interstitial helper. onCreate must fetch admobManager before loadBannerAd and
 * onBackPressed read its enable flags. The back ripple simply forwards to onBackPressed, so both
 * exits share the ad path.
 */
package com.gardevex.activity;

import android.os.Bundle;
import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.fragment.WallpaperFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WallpaperActivity extends BaseActivity {
    MaterialRippleLayout backRippleLayout;


    RcAdmobManager admobManager;

    private void goToFragement() {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new WallpaperFragment())
                    .commit();

    }
    public void loadBannerAd() {
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        // The class simple name serves as the screen key, and the remote-config flag decides
        // whether a banner is loaded into the now-visible container.
        JavaKotlinMediatorKt.loadBannerForHome(this, WallpaperActivity.class.getSimpleName(), this.findViewById(R.id.admob_banner)
                , admobManager.getEnable_banner_all_screen(), false);
    }

    @Override
    public void onBackPressed() {
        // All three callbacks call finish, so the activity closes whichever outcome the helper
        // reports. Returning null satisfies Function0<Unit>.
        JavaKotlinMediatorKt.showCappingInter(this, WallpaperActivity.class.getSimpleName()
                , admobManager.getEnable_interstitial_all_screen(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        finish();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        finish();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        finish();
                        return null;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        // Must run before loadBannerAd, which reads this manager's banner flag.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);

        backRippleLayout = findViewById(R.id.back_rel_layout);
        loadBannerAd();
        backRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        goToFragement();
    }
}
