/*
 * A screen that shows the shared big native ad in a CustomAdView. Unless the is_remove_ads
 * preference is set, it starts DownloadClickIntAdmobAdLoader and BigNativeAdLoader. When the ad is
 * ready, it binds the ad and swaps the loading layout for it. A failure or the close button ends
 * the screen with result 100.
 */
package com.gardevex.prefixAd;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.preference.PreferenceManager;

public class CustomFirstActivity extends AppCompatActivity {

    public static boolean isAdmobNativeAdLoaded = false;
    Context context = this;
    LinearLayout loadingLayout;
    CustomAdView customAdView;
    private RelativeLayout admob_native_main_layout;
    private Button close_ad;
    public static NativeAd AdmobNativeAd;

    /**
     * Sets result 100 and finishes before logging the DownloadClickIntAdmobAdLoader state. Any
     * exception or OutOfMemoryError is swallowed.
     */
    public void checkAdAndShow() {
        try {
            setResult(100);
            finish();
            Log.e("MSG", "" + DownloadClickIntAdmobAdLoader.isAdLoaded(CustomFirstActivity.this));
        } catch (OutOfMemoryError | Exception outOfMemoryError) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_first);

        customAdView = (CustomAdView) findViewById(R.id.admob_native_template);
        admob_native_main_layout = (RelativeLayout) findViewById(R.id.admob_native_main_layout);
        loadingLayout = (LinearLayout) findViewById(R.id.admob_ad_loader_layout);


        // With ads removed, nothing is requested and only the close button leaves the screen.
        if (!PreferenceManager.getBooleanData(CustomFirstActivity.this, "is_remove_ads")) {

            DownloadClickIntAdmobAdLoader.loadAd(CustomFirstActivity.this);
            // adLoaded can run during this call if an ad is cached, so the views must be looked up
            // before it, as they are above.
            BigNativeAdLoader.loadAd(CustomFirstActivity.this, new BigNativeAdLoader.adCallback() {
                @Override
                public void adLoaded() {

                    // The callback passes no ad, so it is read back from the shared field after
                    // the readiness check.
                    if (BigNativeAdLoader.isreadytoshow(CustomFirstActivity.this)) {
                        NativeAd unifiedNativeAd = BigNativeAdLoader.AdmobNativeAd;
                        if (unifiedNativeAd != null) {


                            customAdView.setNativeAd(unifiedNativeAd);
                            customAdView.setVisibility(View.VISIBLE);
                            admob_native_main_layout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);


                        }


                    }
                }

                @Override
                public void adFaildToLoad() {

                    // Runs only after both ad units fail, and closes the screen.
                    checkAdAndShow();
                }
            });
        }


        // Closing returns the same result 100 as the failure path.
        close_ad = (Button) findViewById(R.id.close_ad);
        close_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(100);
                finish();
            }
        });
    }
}
