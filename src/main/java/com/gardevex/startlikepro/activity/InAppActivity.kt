/*
 * Shows a subscription offer screen, sets up billing through ProductPurchaseHelper and receives
 * its billing callbacks as the listener. onCreate first picks which buttons to show from stored
 * preference flags. When online, it settles the product key (the remote config value if non-empty,
 * else the static default) and starts billing. onBillingSetupFinished records whether setup failed
 * and fills in the price text; a tap on the start button then goes through launchPurchaseFlow. A
 * matching purchase stores the ad-free flag and restarts into the theme list. pro_app_key and the
 * "in_app_subscription_setup_failed" preference are the state these steps share, so the key must
 * be set before billing starts.
 */
package com.gardevex.startlikepro.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.base_module.PreferenceManager.getBooleanData
import com.example.base_module.PreferenceManager.saveData
import com.example.base_module.ads.AdController
import com.raltanor.colorful.keyboard.R
import com.raltanor.colorful.keyboard.databinding.ActivityInAppBinding
import com.gardevex.FirebaseKeys
import com.gardevex.activity.ListOnlineThemeActivity
import com.gardevex.analytics.GoogleAnalytics
import com.gardevex.startlikepro.ProductPurchaseHelper
import com.gardevex.staticdata.StaticData
import com.gardevex.utility.Utils.isNetworkConnected
import com.yalantis.ucrop.BaseActivity

/**
 * Acts as its own purchase listener, so every billing callback below runs against this activity's
 * binding and pro_app_key.
 */
class InAppActivity : BaseActivity(), ProductPurchaseHelper.ProductPurchaseListener {
    private lateinit var binding: ActivityInAppBinding
    private var TAG = "InAppActivity"
    /**
     * Stays empty until onCreate sets it in either branch; initINP, the price lookup,
     * subscribeProduct and the purchase match all read it.
     */
    private var pro_app_key = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
        setClickListener()
        // Offline, billing is never initialised, so the no-internet layout replaces the main
        // layout and no price is loaded.
        if (isNetworkConnected(this)) {
            binding.progress.visibility=View.VISIBLE
            val temppro_app_key =
                FirebaseKeys.remoteConfig.getString("start_like_pro")
            pro_app_key = StaticData.pro_app_key
            // The remote value wins only when non-empty, so an unset or unfetched config falls
            // back to StaticData.pro_app_key.
            if (temppro_app_key.isNotEmpty()) {
                pro_app_key = temppro_app_key
            }
            initINP()
        } else {
            pro_app_key = StaticData.pro_app_key
            showNetworkLay()
        }
    }

    /**
     * Reads "firstTime" with a default of true and writes false on that first read, so only the
     * first call per install returns true and every later call returns false.
     */
    private fun isItFirstTime():Boolean{
        var firstime=getBooleanData(this,"firstTime",true)
         if (firstime){
            saveData(this,"firstTime",false)
        }else{
            firstime=false
        }
        return firstime
    }

    /**
     * Close, skip and "limited version" each log their own analytics event, then open the theme
     * list in a new task and finish this screen.
     */
    private fun setClickListener() {
        binding.closeLay.setOnClickListener {
            GoogleAnalytics.passEvent_forActivity(
                this,
                GoogleAnalytics.subscription_Intro,
                GoogleAnalytics.subscription_Intro_close
            )
            startActivity(Intent(this, ListOnlineThemeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
        binding.skipLay.setOnClickListener {
            GoogleAnalytics.passEvent_forActivity(
                this,
                GoogleAnalytics.subscription_Intro,
                GoogleAnalytics.subscription_Intro_skip
            )

            startActivity(Intent(this, ListOnlineThemeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
        binding.relStart.setOnClickListener {
            launchPurchaseFlow()
        }
        binding.layTryLimited.setOnClickListener {
            GoogleAnalytics.passEvent_forActivity(
                this,
                GoogleAnalytics.subscription_Intro,
                GoogleAnalytics.subscription_Intro_limited_version
            )
            startActivity(Intent(this, ListOnlineThemeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
        binding.backRelLayout.setOnClickListener {
            onBackPressed()
        }
        // Opens the privacy policy in a browser; a missing browser and any other launch error get
        // different toasts instead of a crash.
        binding.introSubscriptionText.setOnClickListener(View.OnClickListener {
            saveData(
                this,
                "SystemDialogOpened",
                true
            )
            GoogleAnalytics.passEvent_forActivity(
                this,
                GoogleAnalytics.subscription_Intro,
                GoogleAnalytics.subscription_Intro_privacy
            )
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(this.getString(R.string.privacy_policy))
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    R.string.No_application_request_install_web_browser,
                    Toast.LENGTH_LONG
                ).show()
            } catch (ex: Exception) {
                Toast.makeText(
                    this,
                    R.string.Error_Try_Again_Later,
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Sets the subscription key before initBillingClient, because the setup callback looks up
     * product info by that same key.
     */
    internal fun initINP() {
        binding.progress.visibility =View.VISIBLE
        Log.w(TAG, "pro_app_key_from_server at position key : $pro_app_key")
        ProductPurchaseHelper.apply {
            setSubscriptionKey(pro_app_key)
            initBillingClient(this@InAppActivity,this@InAppActivity)
        }
    }

    /**
     * Outside the intro flow the screen just closes; in the intro flow the theme list is opened
     * first so the user is not left without a screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        GoogleAnalytics.passEvent_forActivity(
            this,
            GoogleAnalytics.subscription_Intro,
            GoogleAnalytics.subscriptionIntro_back
        )
        if (!getBooleanData(this, "is_for_introscreen")) {
            finish()
        } else {
            startActivity(Intent(this, ListOnlineThemeActivity::class.java))
            finish()
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK drops the whole current task, so the theme list starts fresh as the
     * root and reads the new ad-free state.
     */
    private fun restartApp() {
        val mStartActivity = Intent(this, ListOnlineThemeActivity::class.java)
        mStartActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(mStartActivity)
    }

    /**
     * Chooses one of three layouts: no intro flag gives the toolbar only; intro on the first visit
     * gives skip and the subscription text; intro on later visits gives the close button. Because
     * isItFirstTime writes its flag, the first intro visit is the only one that shows skip.
     */
    private fun setupView() {
        Log.w("msg","is_for_introscreen : "+ getBooleanData(this,"is_for_introscreen"))
        val is_for_intro = getBooleanData(this,"is_for_introscreen")
        if (is_for_intro) {
            binding.toolbarMain.visibility = View.GONE
            binding.layTryLimited.visibility = View.VISIBLE
            if (isItFirstTime()){
                binding.closeLay.visibility = View.GONE
                binding.skipLay.visibility = View.VISIBLE
                binding.introSubscriptionText.visibility = View.VISIBLE
            }else{
                binding.closeLay.visibility = View.VISIBLE
                binding.skipLay.visibility = View.GONE
                binding.introSubscriptionText.visibility = View.GONE
            }
        } else {
            binding.toolbarMain.visibility = View.VISIBLE
            binding.closeLay.visibility = View.GONE
            binding.skipLay.visibility = View.GONE
            binding.layTryLimited.visibility = View.GONE
        }
    }

    /**
     * Any response other than OK sets the failure flag, which makes launchPurchaseFlow show an
     * error toast instead of starting a purchase.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            saveData(this, "in_app_subscription_setup_failed", false)
        } else {
            saveData(this, "in_app_subscription_setup_failed", true)
        }
        // The price UI is filled only inside this callback, so the progress bar stays visible and
        // the start button stays hidden until the helper finishes loading keys.
        ProductPurchaseHelper.initSubscriptionKeys(this) {
            Log.e("InAppActivity+++++","onBillingSetupFinished:")

           val productInfo = ProductPurchaseHelper.getProductInfo(pro_app_key)

            Log.e("InAppActivity+++++","getProductInfo: =>> ++++++++++++++++++++++++++++++++++")
            Log.e("InAppActivity+++++","getProductInfo: =>> productID -> ${productInfo?.id}")
            Log.e("InAppActivity+++++","getProductInfo: =>> formattedPrice -> ${productInfo?.formattedPrice}")
            Log.e("InAppActivity+++++","getProductInfo: =>> priceAmountMicros -> ${productInfo?.priceAmountMicros}")
            Log.e("InAppActivity+++++","getProductInfo: =>> priceCurrencyCode -> ${productInfo?.priceCurrencyCode}")
            Log.e("InAppActivity+++++","getProductInfo: =>> billingPeriod -> ${productInfo?.billingPeriod}")
            Log.e("InAppActivity+++++","getProductInfo: =>> freeTrialPeriod -> ${productInfo?.freeTrialPeriod}")
            Log.e("InAppActivity+++++","getProductInfo: =>> productDetail -> ${productInfo?.productDetail}")

            binding.progress.visibility = View.GONE
            binding.relStart.visibility = View.VISIBLE
                // For example, a freeTrialPeriod of "3 Days", a formattedPrice of "$4.99" and a
                // billingPeriod of "Month" give "Free for 3-Days, then $4.99/Month". A trial of
                // "Not Found" gives "Continue, $4.99/Month".
                if (!productInfo?.freeTrialPeriod.equals("Not Found")) {
                    binding.tvSubscription.text = "Free for ${productInfo?.freeTrialPeriod?.replace(" ","-")}, " +
                            "then ${productInfo?.formattedPrice}/${productInfo?.billingPeriod.toString().trim()}"
                }else{
                    binding.tvSubscription.text = "Continue, " +
                            "${productInfo?.formattedPrice}/${productInfo?.billingPeriod.toString().trim()}"
                }
        }
    }

    /**
     * Marks setup as failed so a later tap on the start button shows an error toast instead of
     * calling subscribeProduct.
     */
    override fun onBillingKeyNotFound(productId: String) {
        GoogleAnalytics.passEvent_forActivity(
            this,
            GoogleAnalytics.subscription,
            GoogleAnalytics.subscriptionIntro_fail
        )
        saveData(this, "in_app_subscription_setup_failed", true)
    }

    override fun onPurchasedSuccess(purchase: Purchase) {
        // Only the first product id in the purchase is compared with the key; purchases of other
        // products are ignored here.
        if (purchase.products[0] == pro_app_key) {
            if (!verifyDeveloperPayload(purchase)) {
                Toast.makeText(
                    this,
                    getString(R.string.something_went_wrong_Please_Try_Again_Later),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            Log.w(TAG, "inAppPurchase subscription purchased.")
            Toast.makeText(this, getString(R.string.thank_you_for_subscribing), Toast.LENGTH_SHORT)
                .show()
            // Ad-free state is saved to preferences and also pushed to AdController, so it applies
            // at once and survives the restart.
            saveData(this@InAppActivity, StaticData.is_remove_ads, true)
            GoogleAnalytics.passEvent_forActivity(
                this,
                GoogleAnalytics.subscription,
                GoogleAnalytics.subscriptionIntro_successful
            )
            AdController.setIsAppAdFree(true)
            restartApp()
        }
    }

    /**
     * Found purchases are not handled here; ad-free state changes only on success or expiry.
     */
    override fun onPurchasedFound(productType: String, purchaseList: List<Purchase>?) {
    }

    /**
     * Both INAPP and SUBS expiry clear the ad-free flag; any other product type leaves it
     * unchanged.
     */
    override fun onPurchasedExpired(productType: String) {
        if (productType == BillingClient.ProductType.INAPP) {
            saveData(this@InAppActivity, StaticData.is_remove_ads, false)
        } else if (productType == BillingClient.ProductType.SUBS) {
            saveData(this@InAppActivity, StaticData.is_remove_ads, false)
        }
    }

    /**
     * Has three outcomes: already ad-free shows "already bought"; offline or a failed billing
     * setup shows a retry toast; otherwise the subscription flow starts with the current key, and
     * any exception it throws becomes a toast.
     */
    private fun launchPurchaseFlow() {
        saveData(
            this,
            "SystemDialogOpened",
            true
        )
        if (!getBooleanData(this, StaticData.is_remove_ads)) {
            try {
                if (isNetworkConnected(this) &&
                    !getBooleanData(this, "in_app_subscription_setup_failed")
                ) {
                    ProductPurchaseHelper.subscribeProduct(this, pro_app_key)
                } else {
                    Toast.makeText(
                        this,
                        R.string.Error_Try_Again_Later,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (ex: Exception) {
                Toast.makeText(
                    this,
                    R.string.something_went_wrong_Please_Try_Again_Later,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                this,
                R.string.package_already_bought,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Hides the whole main layout, so none of the purchase or skip buttons can be tapped while
     * offline.
     */
    private fun showNetworkLay() {
        binding.noInternet.visibility = View.VISIBLE
        binding.mainLay.visibility = View.GONE
    }

    // Only logs the purchase time; every purchase is accepted.
    private fun verifyDeveloperPayload(p: Purchase): Boolean {
        Log.w(TAG, "Purchase_time== " + p.purchaseTime)
        return true
    }


}
