/*
 * Builds the settings screen of the keyboard app and responds to both taps and billing events.
 * onCreateView inflates the layout, binds every view into fields, attaches click listeners, hides
 * the top bar and, from a stored flag, shows or hides the premium rows. Each row's listener starts
 * another screen, the share sheet or a store page, behind a shared time gate that drops rapid
 * repeat taps. The ProductPurchaseHelper callbacks write the remove-ads flag into preferences.
 * pro_app_key is shared state: the manage-subscription tap fills it, and the billing callbacks
 * compare products against it.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.PreferenceManager;
import com.example.base_module.ads.AdController;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.FirebaseKeys;
import com.gardevex.activity.AboutUsActivity;
import com.gardevex.activity.DiyActivity;
import com.gardevex.activity.DiySoundActivity;
import com.gardevex.activity.DiyTypinActivity;
import com.gardevex.activity.FontListActivity;
import com.gardevex.activity.PreferenceActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.applanguage.AppLanguageActivity;
import com.gardevex.startlikepro.ProductPurchaseHelper;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.Utils;
import com.gardevex.view.CustomTextViewSubTitle;
import com.permismsionManager.PermissionManagerKt;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the ProductPurchaseHelper listener, so its billing callbacks write the same preference
 * flag that paidPremium reads when the view is built.
 */
public class DiySettingFragment extends Fragment implements ProductPurchaseHelper.ProductPurchaseListener {

    /**
     * Stays empty until a ManageSubscription tap sets it. Until then, onBillingSetupFinished looks
     * up an empty key and onPurchasedFound matches products against an empty string.
     */
    public String pro_app_key = "";
    public MaterialRippleLayout mtrlManageSubscription, premium_banner;
    public LinearLayout llManageSubscription, layouremovead;
    public CustomTextViewSubTitle tvManageText;
    public AppCompatImageView ic_setting_manage_subscription;
    /**
     * Joined with the product key, urlPackage and the app's package name into the subscription
     * page URL. For key "pro_yearly" and package "com.x" the result ends in
     * "?sku=pro_yearly&package=com.x".
     */
    public String cancelUrl = "https://play.google.com/store/account/subscriptions?sku=";
    public String urlPackage = "&package=";
    RelativeLayout topLayout;
    public LinearLayout layoutbackground, layoutaboutus, layoutshareapp, layoutrateus, layoutpreference, layoutsound, layoutyping, layoudonate, layoutlanguage, layoutfont, layoutnoAd;
    public AppCompatImageView ic_setting_diy, ic_setting_preference, ic_setting_language, ic_setting_about, ic_setting_share, ic_setting_rate, ic_setting_sound, ic_setting_typing, ic_setting_donate, ic_setting_remove_ad;
    public AppCompatImageView ic_setting_font;
    public AppCompatImageView BackButton;
    public MaterialRippleLayout back_rel_layout;
    public ImageView ic_noAd;
    /**
     * Second gate timestamp, set only by the handlers that check it after logging their analytics
     * event.
     */
    private long mLastClickTime = 0;
    /**
     * One timestamp shared by every row listener, so a tap on any row blocks taps on all rows
     * until that row's window (700 or 1500 ms) has passed.
     */
    private long lastTimeClicked = 0;
    String logTag = "DiySettingFragment+++++";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated with attachToRoot false because the fragment system adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.activity_diy_setting, container, false);
        // Must run first, since every later step dereferences the view fields it fills and would
        // throw NullPointerException if they were still unset.
        allfindViewById(view);
        setAllClick();
        hideView();
        loadIcon();
        // Runs once per view creation, so a remove-ads flag saved later by a billing callback
        // changes visibility only when the view is created again.
        paidPremium();
        return view;
    }


    private void hideView() {
        // Reads a remote config boolean; when it is false the system navigation bar is left as it
        // is.
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            hidenavView();
        }
        // The top bar is hidden unconditionally, whatever the config value.
        topLayout.setVisibility(View.GONE);
    }

    private void paidPremium() {
        // When the flag is true, both the premium banner and the remove-ads row disappear;
        // otherwise both are shown, so the two views always share one visibility.
        if (PreferenceManager.getBooleanData(getActivity(), StaticData.is_remove_ads)) {
            premium_banner.setVisibility(View.GONE);
            layouremovead.setVisibility(View.GONE);
        } else {
            premium_banner.setVisibility(View.VISIBLE);
            layouremovead.setVisibility(View.VISIBLE);
        }
    }

    private void loadIcon() {
        ic_setting_diy.setImageResource(R.drawable.iv_custom_theme);
        ic_setting_font.setImageResource(R.drawable.iv_font);
        ic_setting_preference.setImageResource(R.drawable.iv_prefrence);
        ic_setting_language.setImageResource(R.drawable.ic_app_languages);
        ic_setting_about.setImageResource(R.drawable.ic_setting_about);
        ic_setting_share.setImageResource(R.drawable.ic_setting_share);
        ic_setting_rate.setImageResource(R.drawable.ic_setting_rate);
        ic_setting_sound.setImageResource(R.drawable.ic_setting_sound);
        ic_setting_typing.setImageResource(R.drawable.ic_setting_typing);
        ic_setting_donate.setImageResource(R.drawable.ic_setting_donate);
        ic_setting_remove_ad.setImageResource(R.drawable.ic_setting_ads);
        ic_setting_manage_subscription.setImageResource(R.drawable.ic_setting_manage_subscription);
    }

    private void hidenavView() {
        // Hides the navigation bar in sticky immersive mode: a swipe shows it briefly, then it
        // hides again on its own. This acts on the host activity's whole window, not only on this
        // fragment.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void allfindViewById(View view) {
        topLayout = view.findViewById(R.id.top);
        ic_setting_diy = view.findViewById(R.id.ic_setting_diy);
        ic_setting_preference = view.findViewById(R.id.ic_setting_preference);
        ic_setting_language = view.findViewById(R.id.ic_setting_language);
        ic_setting_font = view.findViewById(R.id.ic_setting_font);
        ic_setting_about = view.findViewById(R.id.ic_setting_about);

        layoutsound = view.findViewById(R.id.layoutsound);
        layoutyping = view.findViewById(R.id.layoutyping);
        layoudonate = view.findViewById(R.id.layoudonate);
        layouremovead = view.findViewById(R.id.layouremovead);
        ic_setting_sound = view.findViewById(R.id.ic_setting_sound);
        ic_setting_typing = view.findViewById(R.id.ic_setting_typing);
        ic_setting_donate = view.findViewById(R.id.ic_setting_donate);
        ic_setting_remove_ad = view.findViewById(R.id.ic_setting_remove_ad);
        ic_noAd = view.findViewById(R.id.ic_noAd);

        ic_setting_share = view.findViewById(R.id.ic_setting_share);
        ic_setting_rate = view.findViewById(R.id.ic_setting_rate);

        layoutbackground = view.findViewById(R.id.layoutbackground);
        layoutaboutus = view.findViewById(R.id.layoutaboutus);
        layoutshareapp = view.findViewById(R.id.layoutshareapp);
        layoutrateus = view.findViewById(R.id.layoutrateus);
        layoutpreference = view.findViewById(R.id.layoutpreference);
        layoutlanguage = view.findViewById(R.id.layoutlanguage);
        layoutfont = view.findViewById(R.id.layoutfont);
        layoutnoAd = view.findViewById(R.id.layoutnoAd);
        BackButton = view.findViewById(R.id.BackButton);
        back_rel_layout = view.findViewById(R.id.back_rel_layout);

        premium_banner = view.findViewById(R.id.premium_banner);

        //Manage purchase
        ic_setting_manage_subscription = view.findViewById(R.id.ic_manage_subscription);
        llManageSubscription = view.findViewById(R.id.llManageSubscription);
        tvManageText = view.findViewById(R.id.tvManageText);
        mtrlManageSubscription = view.findViewById(R.id.mtrlManageSubscription);
        // The manage-subscription container starts hidden, and nothing in this class makes it
        // visible again.
        mtrlManageSubscription.setVisibility(View.GONE);

    }

    /**
     * Each row gets its own listener instance. The premium banner and the remove-ads row get
     * separate RemoveAdsClick objects, but both read and write the outer lastTimeClicked field.
     */
    public void setAllClick() {
        layoutbackground.setOnClickListener(new BackgroundClick());
        layoutaboutus.setOnClickListener(new AboutUsClick());
        layoutshareapp.setOnClickListener(new ShareAppClick());
        layoutrateus.setOnClickListener(new RateUsClick());
        layoutpreference.setOnClickListener(new PreferanceClick());
        layoutlanguage.setOnClickListener(new LanguageClick());
        layoutfont.setOnClickListener(new FontLayClick());
        layoutsound.setOnClickListener(new SoundClick());
        layoutyping.setOnClickListener(new TypingClick());
        layouremovead.setOnClickListener(new RemoveAdsClick());
        premium_banner.setOnClickListener(new RemoveAdsClick());
        llManageSubscription.setOnClickListener(new ManageSubscription());
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        Log.e("onBillingFinished:--- ", billingResult.getDebugMessage());
        // A response code other than 0 (the billing library's OK code) is stored as a setup
        // failure. It is saved before the network check, so it is recorded even when offline.
        PreferenceManager.saveData(getActivity(), "in_app_subscription_setup_failed", billingResult.getResponseCode() != 0);
        // With no network the product keys are not initialised and nothing is looked up.
        if (!Utils.isNetworkAvailable(getActivity())) {
            return;
        }
        // The callback runs after the subscription keys are loaded and looks up the product for
        // the current pro_app_key. It returns null because the callback type requires a return
        // value.
        ProductPurchaseHelper.INSTANCE.initSubscriptionKeys(getActivity(), () -> {
            ProductPurchaseHelper.ProductInfo productInfo = ProductPurchaseHelper.INSTANCE.getProductInfo(pro_app_key);
            Log.e(logTag, "getProductInfo: =>> ++++++++++++++++++++++++++++++++++");
            // Product details are logged only when a product matched the key.
            if (productInfo != null) {
                Log.e(logTag, "getProductInfo: =>> productID -> " + productInfo.getId());
                Log.e(logTag, "getProductInfo: =>> formattedPrice -> " + productInfo.getFormattedPrice());
                Log.e(logTag, "getProductInfo: =>> priceAmountMicros -> " + productInfo.getPriceAmountMicros());
                Log.e(logTag, "getProductInfo: =>> priceCurrencyCode -> " + productInfo.getPriceCurrencyCode());
                Log.e(logTag, "getProductInfo: =>> billingPeriod -> " + productInfo.getBillingPeriod());
                Log.e(logTag, "getProductInfo: =>> freeTrialPeriod -> " + productInfo.getFreeTrialPeriod());
                Log.e(logTag, "getProductInfo: =>> productDetail -> " + productInfo.getProductDetail());
            }
            return null;
        });
    }

    @Override
    public void onBillingKeyNotFound(@NonNull String subscriptionId) {

    }

    @Override
    public void onPurchasedFound(@NonNull String type, @Nullable List<Purchase> purchases) {

        Log.e(logTag, "onPurchasedFound: =>> ++++++++++++++++++++++++++++++++++");
        if (purchases.size() > 0) {
            for (int i = 0; i < purchases.size(); i++) {
                Log.e(logTag, "products:++++" + purchases.get(0).getProducts());
                Log.e(logTag, "purchaseTime:++++" + purchases.get(0).getPurchaseTime());
                Log.e(logTag, "packageName:++++" + purchases.get(0).getPackageName());
                Log.e(logTag, "originalJson:++++" + purchases.get(0).getOriginalJson());
                // The purchase time, in epoch milliseconds, is formatted as an abbreviated month,
                // a two-digit day and a four-digit year in the device locale. Each pass saves it
                // under purchase_date and overwrites the previous value.
                String date = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(purchases.get(0).getPurchaseTime());
                PreferenceManager.saveData(getActivity(), "purchase_date", date);
                // A match sets the remove-ads flag to true. This method never sets it to false;
                // clearing it is left to onPurchasedExpired.
                if (purchases.get(0).getProducts().contains(pro_app_key)) {
                    Log.w(logTag, "inAppPurchase subscription purchased.");
                    PreferenceManager.saveData(getActivity(), StaticData.is_remove_ads, true);
                }
            }
        }
    }

    @Override
    public void onPurchasedSuccess(@NonNull Purchase purchase) {

        // Only the PURCHASED state grants the flag, so a pending purchase leaves it unchanged
        // until a later callback.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Log.w(logTag, "-----------onPurchasedSuccess------------- ");
            PreferenceManager.saveData(getActivity(), StaticData.is_remove_ads, true);
        }
    }

    @Override
    public void onPurchasedExpired(@NonNull String type) {
        Log.w(logTag, "-----------onPurchasedExpired------------- ");
        // Both "inapp" and "subs" clear the remove-ads flag. Any other type string leaves it
        // unchanged.
        if (type.equals("inapp")) {
            PreferenceManager.saveData(getActivity(), StaticData.is_remove_ads, false);
        } else if (type.equals("subs")) {
            PreferenceManager.saveData(getActivity(), StaticData.is_remove_ads, false);
        }
    }

    private class BackgroundClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();


            // Without media storage permission, the tap only requests it and opens nothing.
            // lastTimeClicked is already updated, so a new tap within 1500 ms of this one is
            // ignored.
            if (PermissionManagerKt.checkMediaStorageExternalLibPermission(requireActivity())) {
                GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_, GoogleAnalytics.settings_CreateMyOwnThemes);
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent home = new Intent(getActivity(), DiyActivity.class);
                // Both extras are false, which tells DiyActivity to start a new theme rather than
                // edit one from the DIY list.
                home.putExtra("fromDiyList", false);
                home.putExtra("thmeEdit", false);
                startActivity(home);

            } else {
                PermissionManagerKt.requestMediaStorageExternalLibPermission(requireActivity());
            }
        }

    }

    private class AboutUsClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_, GoogleAnalytics.settings_AboutUs);
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent moveaboutus = new Intent(getActivity(), AboutUsActivity.class);
            startActivity(moveaboutus);

        }
    }

    private class ShareAppClick implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {
            // Called before the time gate, so it runs even for taps that are dropped as repeats.
            AdController.INSTANCE.setPreventOpenAdForSystemDialogAndShare();

            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_, GoogleAnalytics.settings_ShareApp);
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();


            try {

                // The preference is written before the chooser is started, so it is already stored
                // when the app goes to the background.
                PreferenceManager.saveData(getActivity(), "SystemDialogOpened", true);

                Intent i = new Intent(Intent.ACTION_SEND);
                // FLAG_ACTIVITY_NEW_TASK is set on both the inner intent and the chooser, and the
                // chooser is the intent that is actually started.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setType("text/plain");
                // The shared text is the share_text string, a blank line, then the store listing
                // URL built from this app's package name.
                i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + "\n\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                Intent chooser = Intent.createChooser(i, "Share via");
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class RateUsClick implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {
            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_, GoogleAnalytics.settings_RateUs);

            // Unlike the other rows, this one has no second mLastClickTime gate.
            PreferenceManager.saveData(getActivity(), "SystemDialogOpened", true);

            // The market: scheme opens the store app. When no activity handles it,
            // ActivityNotFoundException triggers the web URL fallback below.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName()));
            // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK with
            // NEW_DOCUMENT opens it as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }

        }
    }

    private class PreferanceClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_, GoogleAnalytics.settings_Preferences);
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent preferance = new Intent(getActivity(), PreferenceActivity.class);
            startActivity(preferance);

        }
    }

    private class LanguageClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_, GoogleAnalytics.settings_Preferences);
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent language = new Intent(getActivity(), AppLanguageActivity.class);
            // false tells AppLanguageActivity that it was opened from settings.
            language.putExtra("fromSplashOrSetting", false);
            startActivity(language);

        }
    }

    private class FontLayClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_, GoogleAnalytics.settings_FontsKeys);
            // The second gate uses 700 ms here, while the first gate still uses 1500 ms.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent font = new Intent(getActivity(), FontListActivity.class);
            startActivity(font);
        }
    }

    private class SoundClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_, GoogleAnalytics.settings_Sound_Vibration);

            Intent font = new Intent(getActivity(), DiySoundActivity.class);
            startActivity(font);
        }
    }

    private class TypingClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_, GoogleAnalytics.settings_Typing);

            Intent font = new Intent(getActivity(), DiyTypinActivity.class);
            startActivity(font);
        }
    }

    private class RemoveAdsClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_, GoogleAnalytics.settings_Remove_Ads);

            Intent inapp = new Intent(getActivity(), InAppActivity.class);
            // is_for_introscreen is set to false before InAppActivity starts, so that screen can
            // tell it was opened from settings and not from the intro flow.
            PreferenceManager.saveData(getActivity(), "is_for_introscreen", false);
            startActivity(inapp);
        }
    }


    private class ManageSubscription implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Prevent multiple rapid clicks
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            // Offline, only a toast is shown. pro_app_key is then left as it was and no URL is
            // opened.
            if (Utils.isNetworkConnected(getActivity())) {

                GoogleAnalytics.passEvent_forFragment(getActivity(), GoogleAnalytics.settings_manage_subscriptions, GoogleAnalytics.settings_manage_subscriptions);

                // A non-empty start_like_pro remote config value overrides the default key. For
                // example, "pro_monthly" replaces StaticData.pro_app_key, and an empty string
                // keeps the default.
                String start_like_pro_key = FirebaseKeys.remoteConfig.getString("start_like_pro");
                pro_app_key = StaticData.pro_app_key;
                if (!start_like_pro_key.isEmpty()) {
                    pro_app_key = start_like_pro_key;
                }
                Log.w(logTag, "cancelUrl== $cancelUrl");
                // The subscription page URL is built from cancelUrl, the chosen key, urlPackage
                // and the package name. The key is also left in pro_app_key for the billing
                // callbacks to use later.
                String subscriptionUrl = cancelUrl + pro_app_key + urlPackage + getActivity().getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(subscriptionUrl));
                // The ACTION_VIEW intent is started without a try block here, so a device with no
                // app for the URL throws ActivityNotFoundException.
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "check internet connection !", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
