/*
 * Lets the user pick an app language from a list, stores the chosen code under the "languageCode"
 * preference and applies it through AppCompatDelegate's per-app locales. onCreate sets up the
 * view, the ad managers and the view model, whose live data feeds the adapter that holds the
 * current selection. A done tap shows an interstitial, and each of its outcomes calls
 * doOnNextButton, which saves and applies the code before goToNext routes onward. The
 * "fromSplashOrSetting" extra, true when missing, picks both the visible buttons and the next
 * screen: the onboarding path (subscription or keyboard setup) or the settings path, which
 * restarts from the splash screen.
 */
package com.gardevex.applanguage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base_module.PreferenceManager
import com.example.base_module.RcAdmobManager
import com.example.base_module.RcManager
import com.example.base_module.RcSplashManager
import com.example.base_module.ads.AdController
import com.example.base_module.bigNativeTemplateView
import com.example.base_module.loadInter
import com.example.base_module.showInter
import com.selrabex.common.utilities.ads.R as AdsR
import com.raltanor.colorful.keyboard.R
import com.raltanor.colorful.keyboard.databinding.ActivitySettingAppLanguagesBinding
import com.gardevex.activity.BaseActivity
import com.gardevex.activity.ListOnlineThemeActivity
import com.gardevex.activity.SetUpActivity
import com.gardevex.activity.SplashScreenActivity
import com.gardevex.alphaAnimation
import com.gardevex.checkKeyboardEnabledAndSetOrNot
import com.gardevex.getCountryCode
import com.gardevex.startlikepro.activity.InAppActivity
import com.gardevex.staticdata.FirebaseConfig
import com.gardevex.staticdata.StaticData
import com.gardevex.utility.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppLanguageActivity : BaseActivity() {
    /**
     * Set in onCreate; the interstitial calls later read rcAdmobManager with !!, so they depend on
     * onCreate having run first.
     */
    var rcSplashManager: RcSplashManager? = null
    var rcAdmobManager: RcAdmobManager? = null

    /**
     * These stay null until onCreate or the first language list sets them; languageAdapter in
     * particular is null until the live data delivers a non-null list.
     */
    private var binding: ActivitySettingAppLanguagesBinding? = null
    private var viewModel: AppLanguageViewModel? = null
    private var languageAdapter: AppLanguageAdapter? = null
    private var languageLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingAppLanguagesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        rcAdmobManager = RcManager.getInstance().getAdmobManagerFromRc(this)
        rcSplashManager = RcManager.getInstance().getSplashManagerFromRc(this)
        showNativeAds()
        loadInterAd()
        // The system back action and the ivBack tap both end up here, so this screen closes only
        // through the callbacks of showBackInterAds.
        onBackPressedDispatcher.addCallback {
            Log.e("TAG", "onCreate: call back button from setting")
            showBackInterAds()
        }
        // ViewModelProvider hands back the same instance after recreation, which lets
        // initObservers skip a second lookup.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(AppLanguageRepositoryImpl())
        )[AppLanguageViewModel::class.java]
        initializeView()
        // Runs after initializeView, so the ivBack listener set here replaces the one set there;
        // both call the same back dispatch.
        initializeClickListener()
        initObservers()
    }

    private fun initializeClickListener() {
        binding?.let {
            it.ivBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            it.imageButtonDone.setOnClickListener {
                setLanguage()
            }

            it.imageDone.setOnClickListener {
                setLanguage()
            }
        }
    }

    /**
     * Blocks choosing the language that is already saved: if the selected code equals the stored
     * one, a toast is shown and no ad or save follows. With no selection or no adapter, control
     * falls through to the ad.
     */
    private fun setLanguage() {
        languageAdapter?.let { adapter ->
            adapter.getSelectedLanguage()?.let {
                if (it.languageCode != null && it.languageCode == PreferenceManager.getStringData(this, "languageCode", "")) {
                    Toast.makeText(this, R.string.select_app_language, Toast.LENGTH_SHORT).show()
                    // The enclosing let lambdas are inline, so this return leaves setLanguage
                    // itself.
                    return
                }
            }
        }
        // The finish, fail and skip callbacks all call doOnNextButton, so the language is applied
        // whether or not the ad appears.
        showInter(
            this, AppLanguageActivity::class.java.simpleName,
            resources.getString(AdsR.string.ADLIB_CONST_APP), isFromSplash = false,
            wantToLoadInterBackId = true, isInterAdEnable = rcAdmobManager!!.enable_interstitial_all_screen,
            onFinish = {
                doOnNextButton()
            },
            onFail = {
                doOnNextButton()
            },
            onSkip = {
                doOnNextButton()
            })
    }

    /**
     * With a selection, the code is saved on the IO dispatcher and then applied on Main. With no
     * selection, "en" is saved and the locale is left unchanged.
     */
    private fun doOnNextButton() {
        languageAdapter?.getSelectedLanguage()?.let {
            CoroutineScope(Dispatchers.IO).launch {
                PreferenceManager.saveData(
                    this@AppLanguageActivity,
                    "languageCode",
                    languageAdapter?.getSelectedLanguage()?.languageCode.toString()
                )

                // Runs after the save, and the value is read back from preferences with "en" as
                // the default, so the stored string is the one that gets applied.
                CoroutineScope(Dispatchers.Main).launch {
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags(
                            PreferenceManager.getStringData(
                                this@AppLanguageActivity,
                                "languageCode",
                                "en"
                            )
                        )
                    )
                    goToNext()
                }
            }
        } ?: run {
            PreferenceManager.saveData(this, "languageCode", "en")
            goToNext()
        }
    }

    /**
     * Example: opened from settings with the extra false and a selection made, the task is
     * restarted at the splash screen. Opened with the extra missing, the onboarding checks below
     * run.
     */
    private fun goToNext() {
        if (intent.getBooleanExtra(
                "fromSplashOrSetting",
                true
            )
        ) {
            // The subscription screen opens only when all of these hold: the remote flag is on,
            // the device is online, no setup failure is recorded, ads are not removed and the
            // installer check passes. If any one fails, the keyboard check runs instead.
            if (FirebaseConfig.remoteConfig.getBoolean("inAppSubscriptionenabled")) {
                if (Utils.isNetworkConnected(this@AppLanguageActivity) && !PreferenceManager.getBooleanData(
                        this@AppLanguageActivity,
                        "in_app_subscription_setup_failed"
                    )
                ) {
                    if (!PreferenceManager.getBooleanData(
                            this@AppLanguageActivity,
                            StaticData.is_remove_ads
                        ) && verifyInstallerId(this@AppLanguageActivity)
                    ) {
                        startActivity(
                            Intent(
                                this@AppLanguageActivity,
                                InAppActivity::class.java
                            )
                        )
                        // Saved only on the branch that starts the subscription screen.
                        PreferenceManager.saveData(
                            this@AppLanguageActivity,
                            "is_for_introscreen",
                            true
                        )
                    } else
                        checkKeyboardEnabled()
                } else
                    checkKeyboardEnabled()
            } else
                checkKeyboardEnabled()
        } else {
            // finishAffinity closes this activity and the ones below it in the task, so the splash
            // screen becomes the fresh start. Without a selection, only this screen closes.
            languageAdapter?.let {
                if (it.getSelectedLanguage() != null) {
                    startActivity(Intent(this, SplashScreenActivity::class.java))
                    finishAffinity()
                } else {
                    finish()
                }
            } ?: run {
                finish()
            }
        }
    }

    private fun initObservers() {
        // Every non-null list goes to the adapter; null values are ignored.
        viewModel?.languageLiveData?.observe(this) {
            it?.let { languageList ->
                initializeAdapterIfRequire(languageList)
            }
        }

        // The country code is lowercased before the language lookup. A view model kept across
        // recreation already holds its list, so the lookup runs only while none (or an empty one
        // from a failed load) is held.
        if (viewModel?.languageLiveData?.value.isNullOrEmpty()) {
            viewModel?.getCountryWiseLanguages(this, getCountryCode().lowercase())
        }
    }

    /**
     * The adapter is created on the first list and only updated after that. The first selection is
     * the entry whose code equals the stored code, "en" by default. For example, a stored "de"
     * preselects a "de" entry if the list has one, otherwise nothing is selected.
     */
    private fun initializeAdapterIfRequire(languageList: ArrayList<AppLanguageModel>) {
        languageAdapter?.let {
            it.updateLanguageList(languageList)
        } ?: run {
            languageLayoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            languageAdapter = AppLanguageAdapter(
                mContext = this,
                languageList,
                languageList.find { model ->
                    model.languageCode == PreferenceManager.getStringData(
                        this,
                        "languageCode",
                        "en"
                    )
                },
                mCallback = {
                })

            binding?.rvLanguage?.layoutManager = languageLayoutManager
            binding?.rvLanguage?.adapter = languageAdapter
        }
    }

    /**
     * The onboarding flow (extra true or missing) hides back and the small done icon and shows the
     * large done button. The settings flow does the reverse.
     */
    private fun initializeView() {
        binding?.let {
            if (intent.getBooleanExtra(
                    "fromSplashOrSetting",
                    true
                )
            ) {
                it.ivBack.visibility = View.GONE
                it.imageDone.visibility = View.GONE
                it.imageButtonDone.visibility = View.VISIBLE
            } else {
                it.ivBack.visibility = View.VISIBLE
                it.ivBack.setOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
                it.imageDone.visibility = View.VISIBLE
                it.imageButtonDone.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true only when the package manager reports an installer and that installer is one of
     * the two listed names. A null installer gives false.
     */
    private fun verifyInstallerId(context: Context): Boolean {
        // A list with valid installers package name
        val validInstallers = ArrayList(mutableListOf("com.android.vending", "com.google.android.feedback"))

        // Installer package name
        val installer = context.packageManager
            .getInstallerPackageName(context.packageName)

        // The package name of the app that has installed your app
        // true if your app has been downloaded from Play Store
        return installer != null && validInstallers.contains(installer)
    }

    /**
     * Starts the next screen without finishing this one. If checkKeyboardEnabledAndSetOrNot
     * returns true, the theme list opens with fromKbd set to false; otherwise the setup screen
     * opens.
     */
    private fun checkKeyboardEnabled() {
        if (checkKeyboardEnabledAndSetOrNot(this)) {
            val intent = Intent(this, ListOnlineThemeActivity::class.java)
            intent.putExtra("fromKbd", false)
            startActivity(intent)
        } else {
            val intent =
                Intent(this, SetUpActivity::class.java)
            startActivity(intent)
        }
    }

    private fun manageUiAccordingToData() {
        binding?.imageButtonDone?.let {
            // Posted to the button's queue, so it runs after pending view work. The button is
            // enabled, clickable and fully opaque only when a language is selected; otherwise it
            // fades to 0.3 alpha.
            it.post {
                it.isEnabled = languageAdapter?.getSelectedLanguage() != null
                it.isClickable = languageAdapter?.getSelectedLanguage() != null
                val alpha = if (languageAdapter?.getSelectedLanguage() != null) {
                    1f
                } else {
                    0.3f
                }
                it.alphaAnimation(alpha)
            }
        }
    }

    /**
     * Runs only when the splash manager was obtained. enable_splash_native decides whether the ad
     * is shown in admobBanner, and a preloaded ad may be reused.
     */
    private fun showNativeAds() {
        rcSplashManager?.let {
            AdController.showNativeAd(
                this@AppLanguageActivity,
                AppLanguageActivity::class.java.simpleName,
                binding?.admobBanner!!,
                isAdEnable = it.enable_splash_native,
                wantToUsePreloaded = true,
                customAdditionalAdView = bigNativeTemplateView(),
                resources.getString(AdsR.string.ADLIB_CONST_SPLASH),
                null,
                true
            )
        }
    }

    /**
     * Preloads the interstitial that setLanguage and showBackInterAds show later. Loading is gated
     * by the splash manager's flag, while showing is gated by the admob manager's all-screen flag.
     */
    private fun loadInterAd() {
        rcSplashManager?.let {
            loadInter(
                this, AppLanguageActivity::class.java.simpleName,
                resources.getString(AdsR.string.ADLIB_CONST_APP),
                isFromSplash = false,
                wantToLoadInterBackId = true,
                it.enable_spalsh_interstitial
            )
        }
    }

    /**
     * After the ad closes, the screen always finishes. If the ad fails or is skipped, it finishes
     * only in the settings flow, so in the onboarding flow back then leaves the user on this
     * screen.
     */
    private fun showBackInterAds() {
        showInter(
            this, AppLanguageActivity::class.java.simpleName,
            resources.getString(AdsR.string.ADLIB_CONST_APP), isFromSplash = false,
            wantToLoadInterBackId = true, rcAdmobManager!!.enable_interstitial_all_screen,
            onFinish = {
                finish()
            },
            onFail = {
                if (!intent.getBooleanExtra("fromSplashOrSetting", true)) {
                    finish()
                }
            },
            onSkip = {
                if (!intent.getBooleanExtra("fromSplashOrSetting", true)) {
                    finish()
                }
            })
    }
}
