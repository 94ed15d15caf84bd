/*
 * Hosts the sticker screen. onCreate loads three paths from preferences into static fields, binds
 * the header views, adds a StickerMainNewFragment to sticker_container once, and wires the back
 * and add-more buttons. The add-more button opens SimpleIMEcodeActivity in a cleared task, and
 * that screen returns here the same way, so each replaces the other as the task's only activity.
 */
package com.renrorex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renrorex.R;
import com.renrorex.analytics.GoogleAnalyticsInitialization;
import com.renrorex.fragment.StickerMainNewFragment;
import com.renrorex.preference.PreferenceManager;
import com.renrorex.staticData.Data;

public class StickerActivity extends BaseActivity {


    Fragment currentFragment;
    MaterialRippleLayout pageBackRipple;
    RelativeLayout layoutTop;
    RelativeLayout addMoreLayout;
    /**
     * Static, so it keeps the value from the last onCreate and can be read from other classes
     * without an instance.
     */
    public static String file_path;


    private long lastTimeClicked = 0;

    /*calling sticker fragment*/
    private void callingFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking up the tag first means a fragment restored by the FragmentManager after
        // recreation is reused, instead of a second one being added.
        currentFragment = fragmentManager.findFragmentByTag("myStickerFragmentTag");

        if (currentFragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            StickerMainNewFragment fragment = new StickerMainNewFragment();

            currentFragment = fragment;

            fragmentTransaction.add(R.id.sticker_container, fragment, "myStickerFragmentTag");
            fragmentTransaction.commit();
        }

    }

    /*making all elements id*/
    private void findViewByIds() {

        pageBackRipple = (MaterialRippleLayout) findViewById(R.id.stick_page_back);
        layoutTop = (RelativeLayout) findViewById(R.id.layouttop);
        addMoreLayout = (RelativeLayout) findViewById(R.id.add_more);

        layoutTop.setVisibility(View.VISIBLE);

    }

    /*setting clicks listners*/
    private void setAllClicks() {

        pageBackRipple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares lastTimeClicked with the add-more button, so a tap on either within 700
                // ms of the other is ignored.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();

                // Goes through onBackPressed, so the on-screen back button and the system back key
                // behave the same.
                onBackPressed();

            }
        });

        addMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();

                // CLEAR_TASK with NEW_TASK removes this activity from the task, and
                // SimpleIMEcodeActivity brings it back the same way.
                Intent intent = new Intent(StickerActivity.this,SimpleIMEcodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();


    }

    /*overriding on create activity*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sticker_new);

        GoogleAnalyticsInitialization.getDefaultTracker(this);

        // These statics are filled before the views are bound and the fragment is added below.
        Data.sticker_file_path = PreferenceManager.getStringData(StickerActivity.this,"sticker_path_in_module");
        Data.sticker_sdcard_path = PreferenceManager.getStringData(StickerActivity.this,"sticker_sdcard_path_in_module");
        file_path = PreferenceManager.getStringData(StickerActivity.this,"loacl_file_path");

        // The logs read the same keys straight from the THEME_PREFS shared preferences, with an
        // empty string as the default.
        Log.w("msg", "sticker_file_path" +
                "  --------" + getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE)
                .getString("sticker_path_in_module", ""));
        Log.w("msg", "sticker sticker_sdcard path " +
                getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE)
                        .getString("sticker_sdcard_path_in_module", ""));

        Log.w("msg", "sticker loacl_file path " +
                file_path);

        /*making all elements id*/
        findViewByIds();

        /*calling sticker fragment*/
        callingFragment();

        /*setting clicks listners*/
        setAllClicks();
    }

}
