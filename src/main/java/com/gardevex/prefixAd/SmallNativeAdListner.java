/*
 * Holds a single native ad in static fields for a small ad slot and fills a NativeAdView from it.
 * loadAd requests an ad only when none is held, using a unit id from remote config or, when that
 * value is empty, from string resources. A failed request is retried once with the backup id.
 * populateNativeAdView binds the ad's text, icon and media views by id and wires a close button
 * that saves a preference and hides the keyboard's ad frame. reloadAds destroys the held ad and
 * fetches a fresh one.
 */
package com.gardevex.prefixAd;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.service.LatinIME;
import com.gardevex.staticData.Data;

public class SmallNativeAdListner {
    /**
     * Context saved by loadAd and later used by the close button to save the preference. It stays
     * null until a loadAd call passes the installer check.
     */
    static Context appContext;
    public static boolean isAdmobNativeAdLoaded = false;
    public static NativeAd AdmobNativeAd;

    public static boolean isreadytoshow(Context mContext) {
        if (Data.verifyInstallerIdmApp(mContext)) {
            try {
                Log.w("msg", " pre Adlod loadAd- isreadytoshow AdmobNativeAd---" + AdmobNativeAd);
                Log.w("msg", " pre Adlod loadAd- isreadytoshow isAdmobNativeAdLoaded---" + isAdmobNativeAdLoaded);
            } catch (Exception e) {
            }
            // Either the flag or a non-null ad counts as ready, so this returns true when only one
            // of them is set.
            return isAdmobNativeAdLoaded || AdmobNativeAd != null;
        }
        return false;
    }

    public static void loadAd(Context mcontet) {
        if (Data.verifyInstallerIdmApp(mcontet)) {
            // The context is stored before the null check, so every verified call updates it even
            // when no load is made.
            appContext = mcontet;
            if (AdmobNativeAd == null) {
                loadAdmobNative(mcontet);
            }
        }
    }

    /**
     * Uses the remote config value as the unit id when it is non-empty, otherwise the string
     * resource. The installer check is not repeated here, so it is up to the caller.
     */
    public static void loadAdmobNative(Context context) {
        String key = "";
        if (!Data.remoteConfig.getString(Data.admob_native_new_2).equals(""))
            key = Data.remoteConfig.getString(Data.admob_native_new_2);
        else
            key = context.getString(R.string.admob_native);

        AdLoader.Builder builder = new AdLoader.Builder(context, key);
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.w("msg", " pre Adlod loadAd onNativeAdLoaded---");
                isAdmobNativeAdLoaded = true;
                AdmobNativeAd = nativeAd;
            }

        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                Log.w("msg", " pre Adlod loadAd-fal11 t---" + errorCode);
                // A failed primary load gets one retry with the backup id.
                reLoadAdmobNative(context);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Expects a layout with the media_view, ad_headline, ad_body, ad_call_to_action and icon ids.
     * The casts below assume the headline, body and call-to-action views are TextViews and the
     * icon is an ImageView.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.icon));
        // If the layout has no ad_close view, findViewById returns null and the resulting
        // exception is swallowed, so the ad still renders without a close button.
        try {
            ImageView closebtn = adView.findViewById(R.id.ad_close);
            closebtn.setVisibility(View.VISIBLE);
            closebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.w("msg", " pre Adlod loadAd close click---");
                    // Uses the context kept by loadAd, not the view's own context.
                    PreferenceManager.saveData(appContext, "keyboard_ad_close", true);
                    LatinIME.hideFrameAds();
                }
            });
        } catch (Exception e) {

        }


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon may be missing, so check before displaying it.

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the surrounding layout does
            // not shift.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // Registers the populated view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Picks the backup id the same way as the primary one. A failure here clears the flag and ends
     * the chain with no further retry.
     */
    public static void reLoadAdmobNative(Context context) {
        String key = "";
        if (!Data.remoteConfig.getString(Data.back_admob_native_new_2).equals(""))
            key = Data.remoteConfig.getString(Data.back_admob_native_new_2);
        else
            key = context.getString(R.string.back_admob_native);

        AdLoader.Builder builder = new AdLoader.Builder(context, key);
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.w("msg", " pre Adlod loadAd- onNativeAdLoaded t---");
                        AdmobNativeAd = nativeAd;
                        isAdmobNativeAdLoaded = true;
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        Log.w("msg", " pre Adlod loadAd- errorCode t---" + errorCode);
                        isAdmobNativeAdLoaded = false;
                    }
                }
        ).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Acts only when an ad is held: it destroys the ad, resets both fields so that isreadytoshow
     * reports false, and starts a primary load. When no ad is held, nothing is requested.
     */
    public static void reloadAds(Context mcontext) {
        if (Data.verifyInstallerIdmApp(mcontext)) {
            if (AdmobNativeAd != null) {
                AdmobNativeAd.destroy();
                Log.w("msg", " AdmobNativeAd is destroyed");
                AdmobNativeAd = null;
                isAdmobNativeAdLoaded = false;
                loadAdmobNative(mcontext);
            }
        }
    }
}
