/*
 * Sells an ad-removal subscription: it fetches subscription keys from a server, falling back to
 * the built-in `Data.pro_app_key`, and keeps them in `objKeyList`, whose first entry is the SKU
 * used for setup, the price query and the purchase. `GetInAppPurchaseData_Service` leads to
 * `initINP`, which starts the `IabHelper` billing setup, which queries inventory, and
 * `handleQueryInventoryFinishResult` then writes the price into the trial text. Tapping pay runs
 * `payNow`, which needs a non-null `mHelper` and an unfailed setup flag before it launches the
 * purchase flow. Google Play's result comes back through `onActivityResult` to
 * `mPurchaseFinishedListener`, which stores the ad-free flag and leaves through `onBackPressed` to
 * the online theme list.
 */
package com.gardevex.StartLikePro.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gardevex.StartLikePro.Model.InAppPurchaseModel;
import com.gardevex.StartLikePro.ResponseData.CallAPIAppPurchase;
import com.gardevex.StartLikePro.inappsubscription.IabHelper;
import com.gardevex.StartLikePro.inappsubscription.IabResult;
import com.gardevex.StartLikePro.inappsubscription.Inventory;
import com.gardevex.StartLikePro.inappsubscription.Purchase;
import com.gardevex.StartLikePro.inappsubscription.SkuDetails;
import com.gardevex.Utility.Utils;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.preference.PreferenceKeys;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.staticData.Data;
import com.raltanor.colorful.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SubScription_RemoveAdsActivity extends AppCompatActivity {
    String Tag = "msg";
    IabHelper mHelper;
    /**
     * Request code passed to `launchPurchaseFlow`; `mHelper.handleActivityResult` uses it to pick
     * out the purchase result in `onActivityResult`.
     */
    static final int RC_REQUEST = 10001;
    /**
     * Keys are only appended, never cleared, so after a repeated load the earlier first entry
     * stays at index 0 and remains the SKU in use.
     */
    ArrayList<String> objKeyList = new ArrayList<>();


    //Subscription
    public static final int REQUEST_FOR_SKU_DETAIL = 1;
    /**
     * SKU for the next purchase, set to the first key once keys are loaded and reset to empty
     * after each launch attempt.
     */
    private String mSelectedSubscriptionPeriod = "";
    /**
     * Starts at 0, so a query result arriving before `initINP` sets it is logged but not read for
     * a price.
     */
    private int REQ_FOR_QUERY_INVENTORY = 0;
    private AppCompatImageView bBackButton;
    MaterialRippleLayout back_rel_layout;
    RelativeLayout rel_start;
    ImageView mi_button_next;
    TextView subscription_month_trial;
    //Network layout
    RelativeLayout noInternetlayout;
    ProgressBar progress;
    MaterialRippleLayout refresh_layout_click;
    RelativeLayout main_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inapp_subscription);

        findViewId();
        // A setup failure saved by an earlier `initINP` run also blocks loading, so the
        // no-internet layout is shown even when online.
        if (Utils.isNetworkConnected(this) && !PreferenceManager.getBooleanData(SubScription_RemoveAdsActivity.this, PreferenceKeys.in_app_subscription_setup_failed)) {
            try {
                Log.w("msg", "listonline subscription " + PreferenceManager.getStringData(this, "purchase_value", "0"));
                PreferenceManager.getStringData(this, "purchase_value", "0");
                Log.w("msg", "listonline subscription actual_purchase_value ELWSEE ");
                GetInAppPurchaseData_Service();
            } catch (Exception ex) {
            }
        } else {
            showNetworkLay();
        }
        // Listeners are attached in both branches, so the pay button still responds when loading
        // was skipped; `payNow` then shows a toast instead of buying.
        onClick();
    }


    /**
     * Both pay views share one `PayClick` action, and both back views route through
     * `onBackPressed`, which opens the theme list instead of simply closing.
     */
    private void onClick() {
        mi_button_next.setOnClickListener(new PayClick());
        rel_start.setOnClickListener(new PayClick());
        back_rel_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void findViewId() {
        progress = (ProgressBar) findViewById(R.id.progress);
        back_rel_layout = (MaterialRippleLayout) findViewById(R.id.back_rel_layout);
        refresh_layout_click = (MaterialRippleLayout) findViewById(R.id.refresh_layout_click);
        rel_start = (RelativeLayout) findViewById(R.id.rel_start);
        mi_button_next = (ImageView) findViewById(R.id.mi_button_next);
        subscription_month_trial = (TextView) findViewById(R.id.subscription_month_trial);
        noInternetlayout = (RelativeLayout) findViewById(R.id.NoInternetlayout);
        main_lay = (RelativeLayout) findViewById(R.id.main_lay);
        bBackButton = (AppCompatImageView) findViewById(R.id.BackButton);
    }

    /**
     * Hides the main content entirely, so the offer and pay button are not visible while this
     * layout shows.
     */
    private void showNetworkLay() {
        noInternetlayout.setVisibility(View.VISIBLE);
        main_lay.setVisibility(View.GONE);
    }

    private class NextClick implements View.OnClickListener {
        @Override


        public void onClick(View view) {
            GoogleAnalytics.passEvent_forActivity(SubScription_RemoveAdsActivity.this, GoogleAnalytics.removeAds, GoogleAnalytics.removeAds_subscription_try_version);
            startActivity(new Intent(SubScription_RemoveAdsActivity.this, ListOnlineThemeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }

    private class PayClick implements View.OnClickListener {
        @Override


        public void onClick(View view) {
            payNow();
        }
    }

    private class RefreshNetworklay implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (Utils.isNetworkConnected(SubScription_RemoveAdsActivity.this)) {
                GetInAppPurchaseData_Service();
            } else {
                showNetworkLay();
            }
        }
    }

    /**
     * Fallback for every failed load path: it hides the spinner and the no-internet layout, then
     * continues with the built-in key exactly as a successful load would.
     */
    private void loadAgainData() {
        progress.setVisibility(View.GONE);
        noInternetlayout.setVisibility(View.GONE);
        // The key is appended, so if server keys were added before an exception, index 0 is still
        // the first server key rather than this one.
        objKeyList.add(Data.pro_app_key);
        Log.w(Tag, "pro_app_key_from_app5== " + objKeyList.get(0));
        initINP();
        // Assigned after `initINP` starts setup; this is fine because the setup and query
        // callbacks read `objKeyList`, not this field.
        mSelectedSubscriptionPeriod = objKeyList.get(0);
    }


    private void GetInAppPurchaseData_Service() {
        progress.setVisibility(View.VISIBLE);
        // The network and server error callbacks both fall back to the built-in key through
        // `loadAgainData`, so the screen still offers a purchase.
        CallAPIAppPurchase.callApiDataForIAP(SubScription_RemoveAdsActivity.this, new CallAPIAppPurchase.callBack() {
            @Override
            public void onLoaded(Response<InAppPurchaseModel> response) {
                try {
                    // A null body or null key list throws inside the try, and the catch sends this
                    // case to the built-in key as well.
                    if (response != null) {
                        noInternetlayout.setVisibility(View.GONE);
                        main_lay.setVisibility(View.VISIBLE);

                        ArrayList<InAppPurchaseModel> objInAppPurchaseModelList = response.body().getObjInAppKeyList();
                        Log.w(Tag, "objInAppPurchaseModelList== " + objInAppPurchaseModelList);
                        // With an empty server list, the built-in key is used directly. For
                        // example, a server list of two keys "a","b" gives `objKeyList` ["a","b"],
                        // and "a" is then used everywhere.
                        if (objInAppPurchaseModelList.size() > 0) {
                            for (int i = 0; i < objInAppPurchaseModelList.size(); i++) {
                                objInAppPurchaseModelList.get(i).getId();
                                objInAppPurchaseModelList.get(i).getName();
                                String pro_app_key_from_server = objInAppPurchaseModelList.get(i).getInappPurchaseKey();
                                //  for in case there is more than one key is available

                                objKeyList.add(pro_app_key_from_server);
                            }
                            if (objKeyList.size() > 0) {
                                Log.w(Tag, "pro_app_key_from_server== " + objKeyList.get(0));
                                initINP();

                                mSelectedSubscriptionPeriod = objKeyList.get(0);
                            } else {
                                loadAgainData();
                            }
                        } else {
                            objKeyList.add(Data.pro_app_key);
                            Log.w(Tag, "pro_app_key_from_app2== " + objKeyList.get(0));
                            initINP();
                            mSelectedSubscriptionPeriod = objKeyList.get(0);
                        }
                    } else {
                        loadAgainData();
                    }
                } catch (Exception ex) {
                    loadAgainData();
                }
                // Only this success path hides the spinner here; the error paths hide it inside
                // `loadAgainData`.
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onNetworkError() {
                loadAgainData();
            }

            @Override
            public void onServerError() {
                loadAgainData();
            }
        });
    }

    /**
     * Builds a new `IabHelper` on every call and begins its asynchronous setup; the price query
     * can only start once setup succeeds.
     */
    private void initINP() {
        mHelper = new IabHelper(this, Data.base64EncodedPublicKey);
        mHelper.enableDebugLogging(true);

        try {
            // Stores the chosen key under `start_like_pro` before setup runs, so it is saved even
            // if setup fails.
            PreferenceManager.saveData(SubScription_RemoveAdsActivity.this, PreferenceKeys.start_like_pro, objKeyList.get(0));
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    Log.w(Tag, "inAppPurchase Setup finished.");
                    if (result.isSuccess()) {
                        PreferenceManager.saveData(SubScription_RemoveAdsActivity.this, PreferenceKeys.in_app_subscription_setup_failed, false);
                    } else {
                        // The stored failure flag outlives this screen: `onCreate` and `payNow`
                        // both check it, and only a later successful setup clears it.
                        PreferenceManager.saveData(SubScription_RemoveAdsActivity.this, PreferenceKeys.in_app_subscription_setup_failed, true);
                        return;
                    }
                    // Guards against the helper having been cleared while setup was running.
                    if (mHelper == null) return;

                    Log.i(Tag, "inAppPurchase request for check Query inventory is active or not");
                    // Tags the pending query so the shared inventory listener treats its result as
                    // a price lookup.
                    REQ_FOR_QUERY_INVENTORY = REQUEST_FOR_SKU_DETAIL;

                    List additionalSkuList = new ArrayList();
                    // The same one-key list is passed for both extra SKU lists, so details for
                    // that key are requested whether Play lists it as an item or a subscription.
                    additionalSkuList.add(objKeyList.get(0));
                    try {
                        mHelper.queryInventoryAsync(true, additionalSkuList, additionalSkuList, mQotInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IabHelper.QueryInventoryFinishedListener mQotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            try {
                Log.d(Tag, "inAppPurchase mQotInventoryListener Query inventory finished.");
                // Passes along the tag set in `initINP`; any exception from handling the result is
                // only printed.
                handleQueryInventoryFinishResult(result, inventory, REQ_FOR_QUERY_INVENTORY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows only the price of `objKeyList.get(0)`; a failed query or missing details leaves the
     * text unchanged. For example, a price of "$1.99" becomes "$1.99 " followed by the trial
     * string.
     */
    private void handleQueryInventoryFinishResult(IabResult result, Inventory inventory, int REQUESTED_FOR) {
        try {
            if (mHelper == null) return;
            if (result.isFailure()) {
                Log.e(Tag, "inAppPurchase mQotInventoryListener Failed to query inventory: " + result);
            } else {
                Log.d(Tag, "inAppPurchase mQotInventoryListener Query inventory was successful.");
                if (REQUESTED_FOR == REQUEST_FOR_SKU_DETAIL) {
                    SkuDetails monthlySKU = inventory.getSkuDetails(objKeyList.get(0));
                    if (monthlySKU != null) {
                        String monthlySkuPrice = monthlySKU.getPrice();
                        Log.w(Tag, "inAppPurchase SkuDetails are below......");
                        Log.w(Tag, "inAppPurchase monthlySKU.getSku::->" + monthlySKU.getSku());
                        Log.w(Tag, "inAppPurchase monthlySKU.getType::->" + monthlySKU.getType());
                        Log.w(Tag, "inAppPurchase monthlySKU.getPrice: " + monthlySKU.getPrice());
                        Log.w(Tag, "inAppPurchase monthlySKU.getPriceAmountMicros::->" + monthlySKU.getPrice());
                        Log.w(Tag, "inAppPurchase monthlySKU.getTitle::->" + monthlySKU.getTitle());
                        Log.w(Tag, "inAppPurchase monthlySKU.getDescription::->" + monthlySKU.getDescription());
                        Log.w(Tag, "inAppPurchase monthlySKU.getDescription::->" + monthlySKU.getPriceCurrencyCode());

                        Log.w(Tag, "inAppPurchase monthlySKU price : " + monthlySkuPrice);
                        subscription_month_trial.setText(monthlySkuPrice + " " + getString(R.string.subscription_month_trial1));
                    } else {
                        Log.e(Tag, "inAppPurchase yearlySKU details is null");
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    String mDelaroySku = "";
    String mFirstChoiceSku = "";

    boolean mAutoRenewEnabled = false;
    boolean mSubscribedToDelaroy = false;

    /**
     * Checks run in order: already ad-free, network, stored setup failure, then helper present.
     * Each failing check only shows a toast, and only when all pass is the subscription purchase
     * flow launched.
     */
    private void payNow() {
        GoogleAnalytics.passEvent_forActivity(SubScription_RemoveAdsActivity.this, GoogleAnalytics.removeAds, GoogleAnalytics.removeAds_3_day_start_subscriptiontrial);

        if (!Data.getIsAppAdFree(SubScription_RemoveAdsActivity.this)) {

            try {
                if (Utils.isNetworkAvailable(SubScription_RemoveAdsActivity.this)) {
                    if (!PreferenceManager.getBooleanData(SubScription_RemoveAdsActivity.this, PreferenceKeys.in_app_subscription_setup_failed)) {

                        if (mHelper != null) {

                            // Before the first launch this field holds the first key;
                            // `mFirstChoiceSku` is only the fallback when it is empty.
                            if (TextUtils.isEmpty(mSelectedSubscriptionPeriod)) {
                                mSelectedSubscriptionPeriod = mFirstChoiceSku;
                            }
                            Log.w(Tag, "inAppPurchase mSelectedSubscriptionPeriod== " + mSelectedSubscriptionPeriod);

                            List skuList = null;
                            // A previously bought SKU that differs from the selected one is passed
                            // to the flow as the extra SKU list; otherwise the list stays null.
                            if (!TextUtils.isEmpty(mDelaroySku) && !mDelaroySku.equals(mSelectedSubscriptionPeriod)) {
                                skuList = new ArrayList();
                                skuList.add(mDelaroySku);
                            }
                            try {

                                mHelper.launchPurchaseFlow(SubScription_RemoveAdsActivity.this, mSelectedSubscriptionPeriod, "subs", skuList, RC_REQUEST, mPurchaseFinishedListener, "");
                            } catch (IabHelper.IabAsyncInProgressException e) {
                                showErrorToast();
                            }
                            // Both SKU fields are reset after the launch attempt, whether it
                            // succeeded or threw because another helper operation was running.
                            mSelectedSubscriptionPeriod = "";
                            mFirstChoiceSku = "";
                        } else {
                            Toast.makeText(SubScription_RemoveAdsActivity.this, R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SubScription_RemoveAdsActivity.this, R.string.network_try_again, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SubScription_RemoveAdsActivity.this, R.string.network_try_again, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(SubScription_RemoveAdsActivity.this, R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(SubScription_RemoveAdsActivity.this, R.string.package_already_bought, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs once `mHelper.handleActivityResult` has parsed Play's reply. Failures and payload
     * rejections show a toast, and only a purchase of the first key is recorded.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.w(Tag, "inAppPurchase Purchase finished: " + result + ", purchase: " + purchase);
            if (mHelper == null) return;
            if (result.isFailure()) {
                showErrorToast();
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                showErrorToast();
                return;
            }
            Log.w(Tag, "inAppPurchase Purchase successful.");
            // A successful purchase of any other SKU is accepted but nothing is saved and the
            // screen stays open.
            if (purchase.getSku().equals(objKeyList.get(0))) {
                Log.w(Tag, "inAppPurchase Premium subscription purchased.");
                alert("Thank you for subscribing to Premium!");
                mSubscribedToDelaroy = true;
                mAutoRenewEnabled = purchase.isAutoRenewing();

                // This saved flag is what marks the app as ad-free from now on; the two fields set
                // around it live only as long as this activity.
                PreferenceManager.saveData(SubScription_RemoveAdsActivity.this, Data.is_remove_ads, true);
                mDelaroySku = purchase.getSku();

                // Leaves right after the thank-you alert is shown, so the alert closes together
                // with this activity.
                onBackPressed();
            }
        }
    };

    /**
     * Every exit path leads here: both back views, the hardware back button and a successful
     * purchase. Each one logs the finish event and opens the theme list as a new task.
     */
    @Override
    public void onBackPressed() {
        GoogleAnalytics.passEvent_forActivity(SubScription_RemoveAdsActivity.this, GoogleAnalytics.removeAds, GoogleAnalytics.removeAds_subscription_finish);

        startActivity(new Intent(SubScription_RemoveAdsActivity.this, ListOnlineThemeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    // The payload is only logged; every purchase is accepted.
    boolean verifyDeveloperPayload(Purchase p) {
        Log.w(Tag, "Purchase_time== " + p.getPurchaseTime());

        return true;
    }

    /**
     * Uses a fixed English message, unlike the other toasts, which use string resources.
     */
    void showErrorToast() {
        Toast.makeText(this, "Something Went Wrong , Please Try Again Later...", Toast.LENGTH_SHORT).show();
    }

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.w(Tag, "inAppPurchase Consumption finished. Purchase: " + purchase + ", result: " + result);
        }
    };

    /**
     * Shows nothing once the activity is finishing, and any failure to show the dialog is ignored.
     */
    void alert(String message) {
        try {
            if (!isFinishing()) {
                AlertDialog.Builder bld = new AlertDialog.Builder(this);
                bld.setMessage(message);
                bld.setNeutralButton(R.string.ok,null);
                Log.w(Tag, "inAppPurchase Showing alert dialog: " + message);
                bld.create().show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * If `mHelper` was never created, the result is dropped without reaching `super`; otherwise
     * the helper handles its own purchase request and everything else goes to `super`.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mHelper == null) return;
        Log.w(Tag, "OnActivityResult===" + requestCode + "--" + resultCode);
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
