/*
 * Runs the subscription offer screen. onCreate binds views, records whether this app's keyboard is
 * enabled and set as the default, then asks the server for product keys. The first key in
 * objKeyList, from the server or else the built-in Data.pro_app_key, drives everything after it:
 * initINP saves the key, sets up IabHelper and queries its details to show the price, and payNow
 * launches a subscription purchase for it. Purchase results pass through onActivityResult into
 * mHelper and then mPurchaseFinishedListener, which records the ad-free state. The skip, back and
 * try buttons move on to the theme list or the keyboard setup screen.
 */
package com.gardevex.StartLikePro.Activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevex.StartLikePro.Model.InAppPurchaseModel;
import com.gardevex.StartLikePro.ResponseData.CallAPIAppPurchase;
import com.gardevex.StartLikePro.inappsubscription.IabHelper;
import com.gardevex.StartLikePro.inappsubscription.IabResult;
import com.gardevex.StartLikePro.inappsubscription.Inventory;
import com.gardevex.StartLikePro.inappsubscription.Purchase;
import com.gardevex.StartLikePro.inappsubscription.SkuDetails;
import com.gardevex.Utility.Utils;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.activity.SetUpActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.preference.PreferenceKeys;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.service.LatinIME;
import com.gardevex.staticData.Data;
import com.yalantis.ucrop.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SubScriptionActivity extends AppCompatActivity {
    /**
     * Request code handed to launchPurchaseFlow; the matching result arrives in onActivityResult,
     * which offers it to mHelper first.
     */
    static final int RC_REQUEST = 10001;
    /**
     * Tag for the inventory query started in initINP; handleQueryInventoryFinishResult updates the
     * price only when it receives this value.
     */
    public static final int REQUEST_FOR_SKU_DETAIL = 1;
    String Tag = "msg";
    IabHelper mHelper;
    //Products
    ArrayList<String> objKeyList = new ArrayList<>();
    /**
     * Set only after a successful purchase in this instance. While it holds a SKU different from
     * the one being bought, payNow passes it as the subscription to replace.
     */
    String mDelaroySku = "";
    /**
     * Fallback SKU that payNow uses when mSelectedSubscriptionPeriod is empty; it is reset to
     * empty after a launch attempt.
     */
    String mFirstChoiceSku = "";
    boolean mAutoRenewEnabled = false;
    boolean mSubscribedToDelaroy = false;
    /**
     * SKU for the next purchase; set to objKeyList.get(0) once the key list is filled, and cleared
     * after a launch attempt.
     */
    private String mSelectedSubscriptionPeriod = "";

    //call view
    ProgressBar progress;
    RelativeLayout skip_lay, rel_start;
    ImageView mi_button_next;
    TextView intro_subscription_text, subscription_month_trial, intro_subscription_try_limitedversion;
    /**
     * Captured once in onCreate, so NextClick acts on the keyboard state from when this screen
     * opened, not on the current state.
     */
    private boolean isKeyboardEnabled, isKeyboardSet;
    /**
     * Starts at 0, which handleQueryInventoryFinishResult ignores; the setup callback sets it to
     * REQUEST_FOR_SKU_DETAIL before querying.
     */
    private int REQ_FOR_QUERY_INVENTORY = 0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.raltanor.colorful.keyboard.R.layout.activity_latets_pro_intro);
        findViewId();
        isKeyboardEnabled = KeyboardIsEnabled();
        isKeyboardSet = KeyboardIsSet();
        GetInAppPurchaseData_Service();
        // Listeners are attached after the key request starts. A pay tap before the keys arrive
        // finds mHelper null and shows the error toast.
        onClick();
    }

    private void GetInAppPurchaseData_Service() {
        // Shown while the key request runs; hidden at the end of onLoaded, or in loadAgainData on
        // the error paths.
        progress.setVisibility(View.VISIBLE);
        /*Call Data*/
        CallAPIAppPurchase.callApiDataForIAP(SubScriptionActivity.this, new CallAPIAppPurchase.callBack() {
            @Override
            public void onLoaded(Response<InAppPurchaseModel> response) {

                try {
                    if (response != null) {
                        // A null body or null key list throws a NullPointerException before any
                        // key is added, and the catch below turns it into the built-in-key
                        // fallback.
                        ArrayList<InAppPurchaseModel> objInAppPurchaseModelList = response.body().getObjInAppKeyList();
                        Log.w(Tag, "objInAppPurchaseModelList== " + objInAppPurchaseModelList);
                        // Every server key is appended in order, including null ones, and only
                        // index 0 is used later. Example: server keys [k1, k2] give objKeyList
                        // [k1, k2], and k1 is the one set up and sold.
                        if (objInAppPurchaseModelList.size() > 0) {
                            for (int i = 0; i < objInAppPurchaseModelList.size(); i++) {
                                objInAppPurchaseModelList.get(i).getId();
                                objInAppPurchaseModelList.get(i).getName();
                                String pro_app_key_from_server = objInAppPurchaseModelList.get(i).getInappPurchaseKey();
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
                            // An empty server list falls back to the key bundled in Data.
                            objKeyList.add(Data.pro_app_key);
                            Log.w(Tag, "pro_app_key_from_app2== " + objKeyList.get(0));
                            initINP();
                            mSelectedSubscriptionPeriod = objKeyList.get(0);
                        }
                    } else {
                        loadAgainData();
                    }
                } catch (Exception e) {
                    loadAgainData();
                }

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

    private boolean KeyboardIsEnabled() {
        String service = Context.INPUT_METHOD_SERVICE;
        InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(service));
        // Matches by substring on the string form of the whole list, so this is true if any
        // enabled input method's text contains this package name.
        String list = inputMethodManager.getEnabledInputMethodList().toString();

        return list.contains(getApplicationContext().getPackageName());
    }

    private boolean KeyboardIsSet() {
        String defInputMethod = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // unflattenFromString returns null for a value with no '/', and equals(null) is false, so
        // only an exact match with this app's LatinIME component returns true.
        ComponentName cn = ComponentName.unflattenFromString(defInputMethod);
        ComponentName cn2 = new ComponentName(getApplicationContext(), LatinIME.class);

        return cn2.equals(cn);
    }

    private void findViewId() {
        progress = findViewById(R.id.progress);
        skip_lay = findViewById(com.raltanor.colorful.keyboard.R.id.skip_lay);
        rel_start = findViewById(com.raltanor.colorful.keyboard.R.id.rel_start);
        mi_button_next = findViewById(com.raltanor.colorful.keyboard.R.id.mi_button_next);
        intro_subscription_text = findViewById(com.raltanor.colorful.keyboard.R.id.intro_subscription_text);
        subscription_month_trial = findViewById(com.raltanor.colorful.keyboard.R.id.subscription_month_trial);
        intro_subscription_try_limitedversion = findViewById(com.raltanor.colorful.keyboard.R.id.intro_subscription_try_limitedversion);
    }

    private void onClick() {
        // mi_button_next and rel_start both start the same purchase flow.
        mi_button_next.setOnClickListener(new PayClick());
        intro_subscription_try_limitedversion.setOnClickListener(new NextClick());
        skip_lay.setOnClickListener(new SkipLay());
        rel_start.setOnClickListener(new PayClick());

        intro_subscription_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalytics.passEvent_forActivity(SubScriptionActivity.this, GoogleAnalytics.splashScreen, GoogleAnalytics.splash_subscription_policy_read);
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(com.raltanor.colorful.keyboard.R.string.privacy_policy)));
                    startActivity(i);
                } catch (ActivityNotFoundException anf) {
                    Toast.makeText(SubScriptionActivity.this, com.raltanor.colorful.keyboard.R.string.No_application_request_install_web_browser, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(SubScriptionActivity.this, com.raltanor.colorful.keyboard.R.string.Error_Try_Again_Later, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void initINP() {
        // Each call builds a new IabHelper and replaces mHelper. The key list must already hold an
        // entry, because get(0) is read below.
        mHelper = new IabHelper(this, Data.base64EncodedPublicKey);
        mHelper.enableDebugLogging(true);
        try {
            // Saves the chosen key before setup starts, so it is stored even if setup fails.
            PreferenceManager.saveData(SubScriptionActivity.this, PreferenceKeys.start_like_pro,objKeyList.get(0));
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    Log.w(Tag, "inAppPurchase Setup finished.");
                    // Persists the setup outcome; payNow reads this flag and refuses to buy while
                    // it is true.
                    if (!result.isSuccess()) {
                        PreferenceManager.saveData(SubScriptionActivity.this, PreferenceKeys.in_app_subscription_setup_failed, true);
                        return;
                    }
                    PreferenceManager.saveData(SubScriptionActivity.this, PreferenceKeys.in_app_subscription_setup_failed, false);
                    // Have we been disposed of in the meantime? If so, quit.

                    if (mHelper == null)
                        return;
                    // IAB is fully set up. Now, calling query sku details
                    Log.i(Tag, "inAppPurchase request for check Query inventory is active or not");
                    // Must be set before the query so that the inventory callback takes the
                    // price-update branch.
                    REQ_FOR_QUERY_INVENTORY = REQUEST_FOR_SKU_DETAIL;
                    List<String> moreSkus = new ArrayList<String>();
                    moreSkus.add(objKeyList.get(0));
                    try {
                        // The same one-key list is passed in both SKU positions.
                        mHelper.queryInventoryAsync(true, moreSkus, moreSkus, mQotInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        // If a query is already running, the exception is only logged and the
                        // price text is not updated.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAgainData() {
        progress.setVisibility(View.GONE);
        // Appends rather than replaces. If server keys were added before the failure, index 0 is
        // still the first server key and the built-in key sits after it.
        objKeyList.add(Data.pro_app_key);
        Log.w(Tag, "pro_app_key_from_app5== " + objKeyList.get(0));
        initINP();
        mSelectedSubscriptionPeriod = objKeyList.get(0);
    }

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.w(Tag, "inAppPurchase Purchase finished: " + result + ", purchase: " + purchase);
            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;
            // A failed result ends with the error toast and no change to preferences.
            if (result.isFailure()) {
                showErrorToast();
                return;
            }

            if (!verifyDeveloperPayload(purchase)) {
                showErrorToast();
                return;
            }
            Log.w(Tag, "inAppPurchase Purchase successful.");
            // Only a purchase of the first key updates state: it saves Data.is_remove_ads as true
            // and remembers the SKU in mDelaroySku for a later replacement.
            if (purchase.getSku().equals(objKeyList.get(0))) {

                Log.w(Tag, "inAppPurchase Maplewood subscription purchased.");
                alert("Thank you for subscribing to Maplewood!");
                mSubscribedToDelaroy = true;
                mAutoRenewEnabled = purchase.isAutoRenewing();
                PreferenceManager.saveData(SubScriptionActivity.this,Data.is_remove_ads,true);
                mDelaroySku = purchase.getSku();


            }

        }
    };

    void showErrorToast() {
        Toast.makeText(this, "Something Went Wrong , Please Try Again Later...", Toast.LENGTH_SHORT).show();
    }

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.w(Tag, "inAppPurchase Consumption finished. Purchase: " + purchase + ", result: " + result);
        }
    };

    /**
     * Logs the purchase time; every purchase is accepted.
     */
    boolean verifyDeveloperPayload(Purchase p) {
        Log.w(Tag, "" + "Purchase_time== " + p.getPurchaseTime());
        return true;
    }

    void alert(String message) {
        try {
            // Skips the dialog once the activity is finishing, because showing a dialog on a
            // finishing activity can fail; the catch drops any remaining error.
            if (!isFinishing()) {
                AlertDialog.Builder bld = new AlertDialog.Builder(this);
                bld.setMessage(message);
                bld.setNeutralButton(com.raltanor.colorful.keyboard.R.string.ok, null);
                Log.w(Tag, "inAppPurchase Showing alert dialog: " + message);
                bld.create().show();
            }
        } catch (Exception ignored) {

        }
    }

    private class SkipLay implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            GoogleAnalytics.passEvent_forActivity(SubScriptionActivity.this, GoogleAnalytics.splashScreen, GoogleAnalytics.splash_subscription_skip);
            // Opens the theme list in a new task and finishes this screen, so pressing back does
            // not return here.
            startActivity(new Intent(SubScriptionActivity.this, ListOnlineThemeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }

    private class PayClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            payNow();
        }
    }

    private class NextClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            GoogleAnalytics.passEvent_forActivity(SubScriptionActivity.this, GoogleAnalytics.splashScreen, GoogleAnalytics.splash_subscription_try_version);
            // Both checks must be true to skip setup; if either is false, the user goes to
            // SetUpActivity.
            if (isKeyboardSet && isKeyboardEnabled) {
                startActivity(new Intent(SubScriptionActivity.this, ListOnlineThemeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            } else {
                gotoSetupAct();
            }
        }
    }

    private void payNow() {


        GoogleAnalytics.passEvent_forActivity(SubScriptionActivity.this, GoogleAnalytics.splashScreen, GoogleAnalytics.splash_3_day_start_subscriptiontrial);
        // A user who is already ad-free gets a toast and no purchase flow.
        if (Data.getIsAppAdFree(this)) {
            Toast.makeText(SubScriptionActivity.this, com.raltanor.colorful.keyboard.R.string.package_already_bought, Toast.LENGTH_SHORT).show();

        } else {
            try {

                // Requires a network connection and a setup that did not report failure; otherwise
                // a retry toast is shown.
                if (Utils.isNetworkAvailable(SubScriptionActivity.this)
                        && !PreferenceManager.getBooleanData(SubScriptionActivity.this, PreferenceKeys.in_app_subscription_setup_failed)) {
                    if (mHelper != null) {
                        if (TextUtils.isEmpty(mSelectedSubscriptionPeriod)) {
                            mSelectedSubscriptionPeriod = mFirstChoiceSku;
                        }
                        Log.w(Tag, "inAppPurchase mSelectedSubscriptionPeriod== " + mSelectedSubscriptionPeriod);
                        List<String> oldSkus = null;
                        // A SKU bought in this instance is offered for replacement only when it
                        // differs from the selected one; otherwise oldSkus stays null.
                        if (!TextUtils.isEmpty(mDelaroySku) && !mDelaroySku.equals(mSelectedSubscriptionPeriod)) {
                            // The user currently has a valid subscription, any purchase action is going to
                            // replace that subscription
                            oldSkus = new ArrayList<String>();
                            oldSkus.add(mDelaroySku);
                        }
                        try {
                            // Launched as a "subs" purchase with an empty developer payload; the
                            // outcome returns through onActivityResult to
                            // mPurchaseFinishedListener.
                            mHelper.launchPurchaseFlow(SubScriptionActivity.this, mSelectedSubscriptionPeriod, "subs",
                                    oldSkus, RC_REQUEST, mPurchaseFinishedListener, "");
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            showErrorToast();
                        }
                        // Cleared after a launch or a busy-helper error. Any other exception jumps
                        // to the outer catch and leaves both values set.
                        mSelectedSubscriptionPeriod = "";
                        mFirstChoiceSku = "";
                    } else {
                        Toast.makeText(SubScriptionActivity.this, com.raltanor.colorful.keyboard.R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, com.raltanor.colorful.keyboard.R.string.network_try_again, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(SubScriptionActivity.this, com.raltanor.colorful.keyboard.R.string.something_went_wrong_Please_Try_Again_Later, Toast.LENGTH_SHORT).show();
            }

        }

    }

    /* called on Activity result*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before initINP has run there is no helper, and the result is neither handled nor passed
        // to super.
        if (mHelper == null) return;
        Log.w(Tag, "OnActivityResult===" + requestCode + "--" + resultCode);
        // mHelper handles the results it recognizes, and anything else falls through to the
        // default handling.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private IabHelper.QueryInventoryFinishedListener mQotInventoryListener
            = new IabHelper.QueryInventoryFinishedListener() {

        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            try {

                Log.d(Tag, "inAppPurchase mQotInventoryListener Query inventory finished.");
                // Passes REQ_FOR_QUERY_INVENTORY as it reads when the callback runs, not when the
                // query was started.
                handleQueryInventoryFinishResult(result, inventory, REQ_FOR_QUERY_INVENTORY);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    };

    private void handleQueryInventoryFinishResult(IabResult result, Inventory inventory, int req) {
        try {
            if (mHelper == null) return;
            if (result.isFailure()) {
                Log.e(Tag, "inAppPurchase mQotInventoryListener Failed to query inventory: " + result);
                return;
            }
            Log.d(Tag, "inAppPurchase mQotInventoryListener Query inventory was successful.");

            if (req == REQUEST_FOR_SKU_DETAIL) {
                /****** Update sku details from here ******/
                SkuDetails monthlySKU = inventory.getSkuDetails(objKeyList.get(0));

                String skuprice = "";
                if (monthlySKU != null) {
                    skuprice = monthlySKU.getPrice();
                    Log.w(Tag, "inAppPurchase SkuDetails are below......");
                    Log.w(Tag, "inAppPurchase monthlySKU.getSku::->" + monthlySKU.getSku());
                    Log.w(Tag, "inAppPurchase monthlySKU.getType::->" + monthlySKU.getType());
                    Log.w(Tag, "inAppPurchase monthlySKU.getPrice: " + monthlySKU.getPrice());

                    Log.w(Tag, "inAppPurchase monthlySKU.getPriceAmountMicros::->" + monthlySKU.getPrice());
                    Log.w(Tag, "inAppPurchase monthlySKU.getTitle::->" + monthlySKU.getTitle());
                    Log.w(Tag, "inAppPurchase monthlySKU.getDescription::->" + monthlySKU.getDescription());
                    Log.w(Tag, "inAppPurchase monthlySKU.getDescription::->" + monthlySKU.getPriceCurrencyCode());
                    Log.w(Tag, "inAppPurchase monthlySKU price : " + skuprice);
                    // Shows the price string, a space, then the subscription_month_trial1 text,
                    // and saves the same price under the purchase_value preference key.
                    subscription_month_trial.setText(skuprice + " " + getString(com.raltanor.colorful.keyboard.R.string.subscription_month_trial1));
                    PreferenceManager.saveData(SubScriptionActivity.this, "purchase_value", skuprice);

                } else {
                    Log.e(Tag, "inAppPurchase yearlySKU details is null");
                }

            }

        } catch (Exception e) {
        }
    }

    public void gotoSetupAct() {
        Intent i = new Intent(this, SetUpActivity.class);
        // CLEAR_TOP removes any activities above an existing SetUpActivity in the task before
        // showing it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();


    }

    @Override
    public void onBackPressed() {
        GoogleAnalytics.passEvent_forActivity(SubScriptionActivity.this, GoogleAnalytics.splashScreen, GoogleAnalytics.splash_subscription_finish);
        // Back goes to the theme list instead of the previous screen, the same as the skip button.
        startActivity(new Intent(this, ListOnlineThemeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

}
