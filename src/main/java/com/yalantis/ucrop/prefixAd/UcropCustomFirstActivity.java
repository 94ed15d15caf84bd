/*
 * Shows a full-screen ad page. On creation, unless ads are removed in preferences, it starts
 * interstitial and native loads. It puts the native ad in the template view when that ad arrives,
 * and falls back to showing the interstitial when the native load fails. The close button returns
 * result code 100 and finishes, and onDestroy releases the native ad.
 */
package com.yalantis.ucrop.prefixAd;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yalantis.ucrop.PreferenceManager;
import com.yalantis.ucrop.R;

public class UcropCustomFirstActivity extends AppCompatActivity {
    Button close_ad;
    LinearLayout loaderContainer;
    CustomAdView admob_native_template;
    /**
     * Refers to the activity itself and is used here for preference reads.
     */
    Context context = this;

    public static NativeAd AdmobNativeAd;
    public static boolean isAdmobNativeAdLoaded = false;
    private RelativeLayout admob_native_main_layout;


    /**
     * Shows an ad only if one is ready at this moment. When only the native ad is ready, showAd
     * may call nativeshow, which does nothing here. After the interstitial is dismissed, loadAd
     * refills for the next use. Any exception or out-of-memory error is swallowed, so the page
     * stays open.
     */
    public void checkAdAndShow() {
        try {
            Log.e("MSG", DownloadClickIntAdLoader.isAdLoaded(UcropCustomFirstActivity.this) + "");
            if (DownloadClickIntAdLoader.isAdLoaded(UcropCustomFirstActivity.this)) {
                DownloadClickIntAdLoader.showAd(UcropCustomFirstActivity.this, new DownloadClickIntAdLoader.newadfinish() {
                    @Override
                    public void newadfinished() {
                        DownloadClickIntAdLoader.loadAd(UcropCustomFirstActivity.this);
                    }

                    @Override
                    public void nativeshow() {

                    }
                });
            }
        } catch (OutOfMemoryError | Exception ignored) {

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity_custom_first);

        admob_native_template = findViewById(R.id.admob_native_template);
        admob_native_main_layout = findViewById(R.id.admob_native_main_layout);
        loaderContainer = findViewById(R.id.admob_ad_loader_layout);

        // When is_remove_ads is true, every ad load is skipped and only the close button gets
        // wired.
        if (!PreferenceManager.getBooleanData(context, "is_remove_ads")) {
            DownloadClickIntAdLoader.loadAd(UcropCustomFirstActivity.this);

            // The native load result decides the page: a failure tries the interstitial instead,
            // and a success fills the template.
            BigNativeAdLoader.loadAd(UcropCustomFirstActivity.this, new BigNativeAdLoader.adCallback() {
                @Override
                public void adFaildToLoad() {
                    checkAdAndShow();
                }

                @Override
                public void adLoaded() {
                    NativeAd ad;
                    // Binds only when BigNativeAdLoader reports ready and holds a non-null ad;
                    // otherwise the views keep their current visibility.
                    if (BigNativeAdLoader.isreadytoshow(UcropCustomFirstActivity.this)) {
                        ad = BigNativeAdLoader.AdmobNativeAd;
                        if (ad != null) {
                            admob_native_template.setNativeAd(ad);
                            admob_native_template.setVisibility(View.VISIBLE);
                            admob_native_main_layout.setVisibility(View.VISIBLE);
                            loaderContainer.setVisibility(View.GONE);
                        }

                    }
                }
            });

        }

        close_ad = (Button) findViewById(R.id.close_ad);
        close_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 100 to the starting activity before closing.
                setResult(100);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            // Releases the native ad held by the template; any exception is ignored so
            // super.onDestroy still runs.
            if (admob_native_template != null) {
                admob_native_template.destroyNativeAd(this);
            }
        } catch (Exception ignored) {
        }

        super.onDestroy();
    }


}
