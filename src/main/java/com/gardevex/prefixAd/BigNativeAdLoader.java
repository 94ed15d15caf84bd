/*
 * Keeps one shared native ad in static fields and offers two separate loading paths. loadAd either
 * reports an already cached ad or calls loadNativeAds. That method requests the primary unit and,
 * on failure, chains to reLoadNativeAds for a backup unit. Each success path destroys any older
 * ad, stores the new one and notifies mcallback. loadRecycledAd and reloadRecycledAd are the
 * second path: they never touch the shared fields, and instead fill a caller's NativeAdView inside
 * a FrameLayout through populateNativeAdView, with one retry on a second unit.
 */
package com.gardevex.prefixAd;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.mApp;
import com.gardevex.preference.FirbaseAdmobID;
import com.gardevex.staticData.Data;

import org.jetbrains.annotations.NotNull;

public class BigNativeAdLoader {

    /**
     * Set true by either unit's success and false only when the backup unit fails, so it stays
     * true from an earlier load while a primary failure hands over to the backup.
     */
    public static boolean isAdmobNativeAdLoaded = false;
    /**
     * The single shared ad. Listeners destroy the ad it replaces, and isLoaded checks only this
     * reference, not the flag.
     */
    public static NativeAd AdmobNativeAd;

    /**
     * Set only by loadAd, and each call replaces the previous one, so only the latest caller is
     * notified. Listeners null-check it because reloadAds can start a load before any loadAd.
     */
    public static adCallback mcallback;

    public static boolean isLoaded() {
        return (AdmobNativeAd != null);
    }

    /**
     * Needs both the flag and the reference; after a backup failure the old ad may still be held,
     * so isLoaded can be true while this is false.
     */
    public static boolean isreadytoshow(Context context) {
        return context != null && Data.verifyInstallerIdmApp(context) && isAdmobNativeAdLoaded && AdmobNativeAd != null;
    }

    /**
     * If the Data.verifyInstallerIdmApp check fails, nothing is requested and the callback is
     * never called. With an ad cached, adLoaded runs synchronously before this method returns, so
     * callers must have their views ready first.
     */
    public static void loadAd(Context context, adCallback c) {
        if (Data.verifyInstallerIdmApp(context)) {
            Log.w("msg", "playstore install admob BigNativeAdLoader load ads ");
            mcallback = c;
            if (AdmobNativeAd == null) {
                loadNativeAds(context);
            } else {
                mcallback.adLoaded();
            }
        }
    }

    // Loads the backup native ad unit; reports failure to the callback if this one fails too.
    public static void reLoadNativeAds(final Context context) {

        // An empty remote value falls back to the bundled backup id resource.
        String nativeId = "";
        if (!Data.remoteConfig.getString(Data.back_admob_native_new_2).equals("")) {
            nativeId = Data.remoteConfig.getString(Data.back_admob_native_new_2);
        } else {
            nativeId = context.getString(R.string.back_admob_native);
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, nativeId);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                isAdmobNativeAdLoaded = true;
                // The new ad is destroyed only if it is a different object, so the ad about to be
                // stored is never destroyed.
                if (AdmobNativeAd != null && AdmobNativeAd != nativeAd) {
                    AdmobNativeAd.destroy();
                }
                AdmobNativeAd = nativeAd;
                if (mcallback != null) {
                    mcallback.adLoaded();
                }

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // The old AdmobNativeAd reference is left in place; only the flag is cleared.
                isAdmobNativeAdLoaded = false;
                if (mcallback != null) {
                    // This is the end of the chain: no further unit is tried, and the caller
                    // learns of failure only here.
                    mcallback.adFaildToLoad();
                }

            }
        })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build());
        AdLoader adLoader = builder.build();
        // The request comes from MediationHelper for the native type, unlike the recycled path,
        // which uses a plain AdRequest.
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));

    }

    /**
     * Binds a fresh ad straight into adView without storing it. The placeholder is shown and
     * adView is put into frameLayout before the request, and a failure hands over once to
     * reloadRecycledAd.
     */
    public static void loadRecycledAd(final Context context, final FrameLayout frameLayout, final NativeAdView adView) {
        Log.w("msg", "reycle native  mo32103a");
        if (Data.verifyInstallerIdmApp(context)) {
            // The loader is built on the mApp instance; the context argument is used only for the
            // install check and the unit id lookup.
            AdLoader.Builder builder = new AdLoader.Builder(mApp.getInstance(), FirbaseAdmobID.getNativeRecycleID(context));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull @NotNull NativeAd unifiedNativeAd) {
                    Log.w("msg", "reycle native  onNativeAdLoaded" + unifiedNativeAd);
                    adView.findViewById(R.id.txt_ad_loading_lbl).setVisibility(View.GONE);
                    adView.findViewById(R.id.ll_adview).setVisibility(View.VISIBLE);
                    populateNativeAdView(unifiedNativeAd, adView);
                }

            });

            // The loading label shows and the ad body hides until the loaded listener swaps them.
            adView.findViewById(R.id.txt_ad_loading_lbl).setVisibility(View.VISIBLE);
            adView.findViewById(R.id.ll_adview).setVisibility(View.GONE);
            // Clearing first leaves adView as the only child; if it was already a child it is
            // detached before being re-added.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull @NotNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.w("msg", "reycle native onAdFailedToLoad ::" + adError.getMessage());
                    Log.w("msg", "reycle native onAdFailedToLoad :" + adError.getCode());
                    // One retry only; reloadRecycledAd's own failure just logs.
                    reloadRecycledAd(context, frameLayout, adView);
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Same flow as loadRecycledAd but on the reload unit id. On failure it only logs, so the
     * loading label stays visible.
     */
    public static void reloadRecycledAd(final Context context, FrameLayout frameLayout, final NativeAdView adView) {
        Log.w("msg", "Ad mo32103areload== ");
        if (Data.verifyInstallerIdmApp(context)) {
            AdLoader.Builder builder = new AdLoader.Builder(mApp.getInstance(), FirbaseAdmobID.getNativeRecycleIDReload(context));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull @NotNull NativeAd unifiedNativeAd) {
                    Log.w("msg", "reycle native reload onNativeAdLoaded" + unifiedNativeAd);
                    adView.findViewById(R.id.txt_ad_loading_lbl).setVisibility(View.GONE);
                    adView.findViewById(R.id.ll_adview).setVisibility(View.VISIBLE);
                    populateNativeAdView(unifiedNativeAd, adView);
                }

            });
            adView.findViewById(R.id.txt_ad_loading_lbl).setVisibility(View.VISIBLE);
            adView.findViewById(R.id.ll_adview).setVisibility(View.GONE);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull @NotNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.w("msg", "reycle native reload onAdFailedToLoad ::" + adError.getMessage());
                    Log.w("msg", "reycle native reload onAdFailedToLoad :" + adError.getCode());
                }

            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * adView's layout must contain ad_headline, ad_body and ad_call_to_action as TextViews and
     * ad_app_icon as an ImageView, or the casts below fail. Missing body, call to action or icon
     * become INVISIBLE, which keeps their layout space.
     */
    private static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        Log.w("msg", "reycle native  populateNativeAdView" + nativeAd);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        Log.w("msg", "txt=== " + nativeAd.getHeadline());
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            // Set visible explicitly because a reused adView may have had this view hidden by an
            // earlier ad.
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // Registered after the asset views are assigned so the SDK sees them.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Always starts a new primary-then-backup load, with no cache check as in loadAd. It keeps
     * whatever mcallback was last set, so an earlier caller is notified.
     */
    public static void reloadAds(Context context) {
        if (Data.verifyInstallerIdmApp(context)) {
            Log.w("msg", "playstore install admob BigNativeAdLoader reloadAds ads ");
            Log.w("msg", "reloadAds== " + AdmobNativeAd);
            loadNativeAds(context);
        }
    }

    // Loads the primary native ad unit; on failure falls back to the backup unit.
    public static void loadNativeAds(final Context context) {

        // An empty remote value falls back to the bundled id resource.
        String nativeId = "";
        if (!Data.remoteConfig.getString(Data.admob_native_new_2).equals("")) {
            nativeId = Data.remoteConfig.getString(Data.admob_native_new_2);
        } else {
            nativeId = context.getString(R.string.admob_native);
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, nativeId);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                isAdmobNativeAdLoaded = true;
                if (AdmobNativeAd != null && AdmobNativeAd != nativeAd) {
                    AdmobNativeAd.destroy();
                }
                AdmobNativeAd = nativeAd;
                if (mcallback != null) {
                    mcallback.adLoaded();
                }

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // The primary failure is not reported. For example, if the primary fails and the
                // backup succeeds, the caller sees only adLoaded.
                reLoadNativeAds(context);
            }
        })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build());
        AdLoader adLoader = builder.build();
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));

    }

    /**
     * adLoaded fires on a cache hit in loadAd or on either unit's success; adFaildToLoad fires
     * only after the backup unit fails.
     */
    public interface adCallback {
        void adLoaded();

        void adFaildToLoad();
    }

    /**
     * Holds the target view and does what the inline loaded listener in loadRecycledAd does: it
     * swaps the placeholder for the ad body and populates it.
     */
    static class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
        final NativeAdView adView;

        NativeAdLoadListener(NativeAdView nativeAdView) {
            Log.w("msg", "reycle native  NativeAdView");
            adView = nativeAdView;
        }

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            Log.w("msg", "reycle native  onNativeAdLoaded" + nativeAd);
            adView.findViewById(R.id.txt_ad_loading_lbl).setVisibility(View.GONE);
            adView.findViewById(R.id.ll_adview).setVisibility(View.VISIBLE);
            populateNativeAdView(nativeAd, adView);
        }

        /**
         * This is not part of OnNativeAdLoadedListener, so it runs only when called directly, and
         * it only logs.
         */
        public void onAdFailedToLoad(int n) {
            Log.w("msg", "reycle native onAdFailedToLoad== " + n);
        }


    }

    /**
     * Keeps the context, container and view passed in; its int failure method only logs.
     */
    static class ReloadFailListener extends AdListener {
        NativeAdView adView;
        FrameLayout layout;
        Context context;

        ReloadFailListener(Context context, FrameLayout frameLayout, NativeAdView nativeAdView) {
            this.context = context;
            layout = frameLayout;
            adView = nativeAdView;
        }

        public void onAdFailedToLoad(int n) {
            Log.w("msg", "Ad  reloafFailed== " + n);
        }
    }

    /**
     * Keeps the arguments that reloadRecycledAd needs so a failure can start that retry.
     */
    static class RetryAdListener extends AdListener {
        NativeAdView adView;
        FrameLayout layout;
        Context context;

        RetryAdListener(Context context, FrameLayout frameLayout, NativeAdView nativeAdView) {
            this.context = context;
            layout = frameLayout;
            adView = nativeAdView;
        }

        public void onAdFailedToLoad(int n) {
            Log.w("msg", "reycle native  onAdFailedToLoad" + n);
            // Passes the stored context, layout and view unchanged to the reload path.
            BigNativeAdLoader.reloadRecycledAd(context, layout, adView);
        }

    }


}
