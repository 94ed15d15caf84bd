/*
 * Typing-settings screen for the keyboard: each row flips a boolean in the "THEME_PREFS" store,
 * copies some values into static Utils fields, and logs the new value to analytics. onCreate wires
 * things in a fixed order: ad manager, preferences, views, optional immersive mode, banner,
 * initial checkbox states, and only then the listeners. Row taps and checkbox listeners write the
 * same keys, so a row tap that calls setChecked writes its key a second time through the listener.
 * The suggestion, emoji, contact and autocorrect rows only show a toast while word prediction is
 * off. The back path goes through an interstitial helper whose callbacks finish the activity.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.raltanor.colorful.keyboard.R;
import com.raltanor.colorful.keyboard.dictionaries.Dictionary;
import com.raltanor.colorful.keyboard.dictionaries.DictionaryAddOnAndBuilder;
import com.raltanor.colorful.keyboard.dictionaries.DictionaryBackgroundLoader;
import com.raltanor.colorful.keyboard.dictionaries.Suggest;
import com.gardevex.FirebaseKeys;
import com.gardevex.adapter.ColorGridAdapter;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.mApp;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.Utils;

import java.util.List;

@SuppressLint("All")
public class DiyTypinActivity extends BaseActivity {

    public CheckBox check_numeric;
    public MaterialRippleLayout pref_back_layout;
    public RelativeLayout rel_numeric;
    /**
     * Set once in initPref. The single editor is reused by every handler, and each put is followed
     * by commit, so every change is written synchronously before the handler goes on.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;
    /**
     * One timestamp is shared by every debounced handler and by callForBack. A tap on any row
     * blocks every other debounced action for 700 ms, and blocks the subscription link for 1500
     * ms.
     */
    private long lastTimeClicked = 0;
    private RelativeLayout swipe;
    private CheckBox chkSwipe;
    public CheckBox checkboxwordprediction, checkboxsuggestion, checkautocorrection, checkemojiprediction, checkcontactsugge;
    public RelativeLayout relwordprediction, relautocurract, relsuggestion, relemojiprediction, relcontactsugge;
    public TextView tvManageSubscription;
    private View swipeColorView;
    public ImageView swipeColorBtn;

    /**
     * Reassigned on every manage-subscription tap. The link is built as subscriptionUrl +
     * subscriptionSku + packageParam + the package name.
     */
    String subscriptionSku = "";
    String subscriptionUrl = "https://play.google.com/store/account/subscriptions?sku=";
    String packageParam = "&package=";
    /**
     * Assigned in onCreate before loadBannerAd runs. onBackPressed also reads it, so it must be
     * set before either is used.
     */
    RcAdmobManager admobManager;

    /**
     * Finishes the activity unless less than 700 ms have passed since lastTimeClicked. That
     * timestamp is shared with the row handlers, so a call arriving within 700 ms of a row tap
     * returns without finishing.
     */
    private void callForBack() {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        finish();
    }

    /**
     * Must run after setContentView. initValue and setAllClick dereference every field assigned
     * here.
     */
    private void findViewByIdAll() {
        checkemojiprediction = findViewById(R.id.checkemojiprediction);
        checkautocorrection = findViewById(R.id.checkautocorrection);
        checkcontactsugge = findViewById(R.id.checkcontactsugge);
        check_numeric = findViewById(R.id.check_numeric);
        relemojiprediction = findViewById(R.id.relemojiprediction);
        relautocurract = findViewById(R.id.relautocurract);
        relcontactsugge = findViewById(R.id.relcontactsugge);
        pref_back_layout = findViewById(R.id.pref_back_layout);
        rel_numeric = findViewById(R.id.rel_numeric);
        swipeColorBtn = findViewById(R.id.swipeColorBtn);
        swipeColorView = findViewById(R.id.swipeColorview);
        swipe = findViewById(R.id.swipe);
        chkSwipe = findViewById(R.id.chkSwipe);

        relwordprediction = findViewById(R.id.relwordprediction);
        checkboxwordprediction = findViewById(R.id.checkboxwordprediction);
        relsuggestion = findViewById(R.id.relsuggestion);
        checkboxsuggestion = findViewById(R.id.checkboxsuggestion);
        tvManageSubscription = findViewById(R.id.tvManageSubscription);
    }

    /**
     * Reads a boolean from remote config and applies immersive mode only when it is true. It is
     * checked once, from onCreate.
     */
    private void hideView() {
        boolean onOff = FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled");
        if (onOff) {
            hidenavView();
        }
    }

    /**
     * HIDE_NAVIGATION with IMMERSIVE_STICKY hides the navigation bar. An edge swipe shows it only
     * temporarily.
     */
    private void hidenavView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Opens the private store and creates the one editor that every handler shares. It must run
     * before initValue and setAllClick, which use prefs and edit.
     */
    private void initPref() {
        prefs = getSharedPreferences("THEME_PREFS", MODE_PRIVATE);
        edit = prefs.edit();
    }

    /**
     * Runs before setAllClick, so the setChecked calls here fire no listener and write nothing
     * back. Store defaults are: numeric on, swipe off, autocorrect off, contacts off, emoji off.
     * Word prediction and suggestion state come from the static Utils fields, not from the store.
     */
    private void initValue() {

        boolean numeric_on = prefs.getBoolean("numeric_on", true);
        if (numeric_on) {
            check_numeric.setChecked(true);
        } else {
            check_numeric.setChecked(false);
        }
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.circular_shape);
        // A stored code of -1 falls back to -14521120, the first palette entry. The colour dialog
        // applies the same rule after a pick.
        gradientDrawable.setColor(Utils.swipeColorCode == -1 ? -14521120 : Utils.swipeColorCode);
        swipeColorView.setBackground(gradientDrawable);

        chkSwipe.setChecked(prefs.getBoolean("swipeEnable", false));
        checkboxwordprediction.setChecked(Utils.isWordPrediction);
        if (Utils.SuggestionView) {
            checkboxsuggestion.setChecked(true);
        } else {
            checkboxsuggestion.setChecked(false);
        }
        if (prefs.getBoolean("auto_curract_enable", false)) {
            checkautocorrection.setChecked(true);
        } else {
            checkautocorrection.setChecked(false);
        }
        if (prefs.getBoolean("contacts_suggestion_enable", false)) {
            checkcontactsugge.setChecked(true);
        } else {
            checkcontactsugge.setChecked(false);
        }
        checkemojiprediction.setChecked(prefs.getBoolean("isEmojiSuggestion", false));

        // The manage-subscription link is hidden when the remove-ads flag is stored as true, and
        // shown otherwise.
        if (PreferenceManager.getBooleanData(this, StaticData.is_remove_ads)) {
            tvManageSubscription.setVisibility(View.GONE);
        } else {
            tvManageSubscription.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a dialog holding a 4-column grid of the 36 palette entries. A cell's position indexes
     * colors directly: tapping the fifth cell (position 4) picks -12627531.
     */
    private void openColorGridDialog() {
        final int[] colors = {-14521120, -1092784, -1294214, -5552196, -12627531, -14575885, -10011977, -14273992, -8825528, -16611119, -16742021, -16757440,
                -13154481, -10453621, -16728876, -12434878, -10354454, -11922292, -6381922, -8825528, -2937041,
                -12756226, -12232092, -14983648, -37120, -10011977, -8708190, -16725933, -16540699, -720809, -769226, -16742021, -2818048, -16752540,
                -14606047, -16728155};

        GridView colorGrid = new GridView(getApplicationContext());
        colorGrid.setPadding(20, 20, 20, 20);
        colorGrid.setVerticalSpacing(20);
        colorGrid.setHorizontalSpacing(20);

        final Dialog dialog = new Dialog(this);
        ColorGridAdapter colorGridAdapter;
        colorGrid.setNumColumns(4);
        colorGrid.setGravity(Gravity.CENTER);
        colorGrid.setColumnWidth(2);
        colorGridAdapter = new ColorGridAdapter(getApplicationContext(), colors);
        colorGrid.setAdapter(colorGridAdapter);
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The static field is set before the store write, so the preview below and any
                // reader of Utils see the pick at once. The store keeps it across restarts.
                Utils.swipeColorCode = colors[position];
                edit.putInt("swipeColorCode", Utils.swipeColorCode);
                edit.commit();

                GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.circular_shape);
                gradientDrawable.setColor(Utils.swipeColorCode == -1 ? -14521120 : Utils.swipeColorCode);
                swipeColorView.setBackground(gradientDrawable);
                // The dialog closes only after the colour is saved and the preview is repainted.
                dialog.dismiss();
            }
        });
        dialog.setTitle("Choose swipe ic_choosecolor");
        dialog.setContentView(colorGrid);
        dialog.show();
    }

    private void setAllClick() {

        rel_numeric.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Debounce: a tap within 700 ms of the last recorded tap on any debounced control
                // is ignored.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // The new value is the inverse of the current box state. setChecked then fires the
                // listener at 214, which writes the same value again.
                if (check_numeric.isChecked()) {
                    edit.putBoolean("numeric_on", false);
                    check_numeric.setChecked(false);
                } else {
                    edit.putBoolean("numeric_on", true);
                    check_numeric.setChecked(true);
                }
                edit.commit();
                try {
                    // The label is the string "true" or "false" read back from the store after the
                    // commit.
                    GoogleAnalytics.passEventWithLabel_forActivity(DiyTypinActivity.this, GoogleAnalytics.settings_Typing, GoogleAnalytics.Special_Character, prefs.getBoolean("numeric_on", true) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Handles taps on the checkbox itself, and also the setChecked calls from the row handler
        // above.
        check_numeric.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edit.putBoolean("numeric_on", isChecked);
                edit.commit();
            }
        });

        // Keeps Utils.swipeEnable in step with the stored "swipeEnable" key for both direct taps
        // and row taps.
        chkSwipe.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edit.putBoolean("swipeEnable", isChecked);
                edit.commit();
                Utils.swipeEnable = isChecked;
            }
        });

        swipe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Store, static flag and box are all updated. The box's listener then repeats the
                // store and flag writes with the same value.
                if (chkSwipe.isChecked()) {
                    edit.putBoolean("swipeEnable", false);
                    edit.commit();
                    Utils.swipeEnable = false;
                    chkSwipe.setChecked(false);
                } else {
                    edit.putBoolean("swipeEnable", true);
                    edit.commit();
                    Utils.swipeEnable = true;
                    chkSwipe.setChecked(true);
                }

                try {
                    GoogleAnalytics.passEventWithLabel_forActivity(DiyTypinActivity.this, GoogleAnalytics.settings_Typing, GoogleAnalytics.Enable_Gesture, prefs.getBoolean("swipeEnable", false) + "");
                } catch (Exception e) {
                }
            }
        });
        // Opens the colour dialog, using the same shared debounce window.
        swipeColorBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                openColorGridDialog();
            }
        });

        // No debounce here. Routing through onBackPressed gives the on-screen back control and the
        // system back button the same interstitial path.
        pref_back_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        relwordprediction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Utils.isWordPrediction is updated before each put because the put reads that
                // field.
                if (checkboxwordprediction.isChecked()) {
                    Utils.isWordPrediction = false;
                    edit.putBoolean("isWordPrediction", Utils.isWordPrediction);
                    edit.commit();
                    checkboxwordprediction.setChecked(false);
                } else {
                    Utils.isWordPrediction = true;
                    edit.putBoolean("isWordPrediction", Utils.isWordPrediction);
                    edit.commit();
                    checkboxwordprediction.setChecked(true);
                }

                try {
                    // This label comes from the static field, not from the store.
                    GoogleAnalytics.passEventWithLabel_forActivity(DiyTypinActivity.this, GoogleAnalytics.settings_Typing, GoogleAnalytics.Word_Prediction, Utils.isWordPrediction + "");
                } catch (Exception e) {
                }
            }
        });
        checkboxwordprediction.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Utils.isWordPrediction = isChecked;
                edit.putBoolean("isWordPrediction", Utils.isWordPrediction);
                edit.commit();

            }
        });

        relsuggestion.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Gating here reads the stored "isWordPrediction" key, defaulting to true. The
                // emoji, contact and autocorrect rows read Utils.isWordPrediction instead.
                if (prefs.getBoolean("isWordPrediction", true)) {
                    if (checkboxsuggestion.isChecked()) {
                        edit.putBoolean("suggestionEnable", false);
                        edit.commit();
                        Utils.SuggestionView = false;
                        checkboxsuggestion.setChecked(false);
                    } else {
                        edit.putBoolean("suggestionEnable", true);
                        edit.commit();
                        Utils.SuggestionView = true;
                        checkboxsuggestion.setChecked(true);
                    }
                } else {
                    Toast.makeText(DiyTypinActivity.this, "Please Enable WordModel Prediction", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // Uses the same stored gate as the row. When it is off, only a toast is shown: nothing is
        // saved and Utils.SuggestionView is left unchanged.
        checkboxsuggestion.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (prefs.getBoolean("isWordPrediction", true)) {
                    edit.putBoolean("suggestionEnable", isChecked);
                    edit.commit();
                    Utils.SuggestionView = isChecked;
                } else {
                    Toast.makeText(DiyTypinActivity.this, "Please Enable WordModel Prediction", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Replaced by the listener registered further below.
        checkemojiprediction.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Utils.isWordPrediction) {
                    edit.putBoolean("isEmojiSuggestion", !isChecked);
                    edit.commit();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                }
            }
        });
        relcontactsugge.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Turning contacts off just clears the box and the key. Turning it on first
                // prepares a suggestion engine.
                if (Utils.isWordPrediction) {
                    if (prefs.getBoolean("contacts_suggestion_enable", false)) {
                        checkcontactsugge.setChecked(false);
                        edit.putBoolean("contacts_suggestion_enable", false);
                        edit.commit();
                    } else {
                        // Enabling builds a local Suggest with correction mode arguments (true, 2,
                        // 3, 1) and the keyboard's dictionary builders from the app's external
                        // dictionary factory. Setup is skipped when the builder list is null, but
                        // the toggle is still enabled below.
                        Suggest mSuggest = new Suggest(DiyTypinActivity.this);
                        mSuggest.setCorrectionMode(true, 2, 3, 1);
                        mSuggest.resetNextWordSentence();
                        final List<DictionaryAddOnAndBuilder> newDictionaryBuilders =
                                mApp.getExternalDictionaryFactory(DiyTypinActivity.this).getBuildersForKeyboard(DiyTypinActivity.this);
                        if (newDictionaryBuilders != null) {
                            mSuggest.setupSuggestionsForKeyboard(newDictionaryBuilders,
                                    new DictionaryBackgroundLoader.Listener() {
                                        @Override
                                        public void onDictionaryLoadingStarted(Dictionary dictionary) {
                                        }

                                        @Override
                                        public void onDictionaryLoadingDone(Dictionary dictionary) {
                                        }

                                        @Override
                                        public void onDictionaryLoadingFailed(Dictionary dictionary, Throwable exception) {
                                        }
                                    });
                        }
                        // The box and key are set right after the setup call returns. setChecked
                        // fires the listener at 443, which writes the same key again.
                        checkcontactsugge.setChecked(true);
                        edit.putBoolean("contacts_suggestion_enable", true);
                        edit.commit();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                }

                try {
                    // Runs even while word prediction is off, and then reports the unchanged
                    // stored value.
                    GoogleAnalytics.passEventWithLabel_forActivity(DiyTypinActivity.this, GoogleAnalytics.settings_Typing, GoogleAnalytics.Use_Contacts, prefs.getBoolean("contacts_suggestion_enable", false) + "");
                } catch (Exception e) {
                }
            }
        });
        relautocurract.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // The stored value, not the box, decides the direction. A single commit after
                // either branch saves it.
                if (Utils.isWordPrediction) {
                    if (prefs.getBoolean("auto_curract_enable", false)) {
                        checkautocorrection.setChecked(false);
                        edit.putBoolean("auto_curract_enable", false);
                    } else {
                        checkautocorrection.setChecked(true);
                        edit.putBoolean("auto_curract_enable", true);
                    }
                    edit.commit();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                }
                try {
                    // The read default here is true, so if the key has never been written and word
                    // prediction is off, the label is "true".
                    GoogleAnalytics.passEventWithLabel_forActivity(DiyTypinActivity.this, GoogleAnalytics.settings_Typing, GoogleAnalytics.Auto_correction, prefs.getBoolean("auto_curract_enable", true) + "");
                } catch (Exception e) {
                }

            }
        });

        // Unlike the row handler, this direct checkbox listener does not check the word-prediction
        // flag.
        checkautocorrection.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edit.putBoolean("auto_curract_enable", isChecked);
                edit.commit();
            }
        });
        checkcontactsugge.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edit.putBoolean("contacts_suggestion_enable", isChecked);
                edit.commit();
            }
        });

        // Both directions require Utils.isWordPrediction. Otherwise a toast is shown and neither
        // the box nor the store changes.
        relemojiprediction.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                if (checkemojiprediction.isChecked()) {
                    if (Utils.isWordPrediction) {
                        edit.putBoolean("isEmojiSuggestion", false);
                        edit.commit();
                        checkemojiprediction.setChecked(false);

                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (Utils.isWordPrediction) {
                        edit.putBoolean("isEmojiSuggestion", true);
                        edit.commit();
                        checkemojiprediction.setChecked(true);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                    }

                }
                try {
                    // The label falls back to "true" if "isEmojiSuggestion" has never been
                    // written.
                    GoogleAnalytics.passEventWithLabel_forActivity(DiyTypinActivity.this, GoogleAnalytics.settings_Typing, GoogleAnalytics.Emoji_prediction, prefs.getBoolean("isEmojiSuggestion", true) + "");
                } catch (Exception e) {
                }
            }
        });
        // This is the listener that stays attached. It saves the new state only while
        // Utils.isWordPrediction is true, and otherwise shows a toast.
        checkemojiprediction.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Utils.isWordPrediction) {
                    edit.putBoolean("isEmojiSuggestion", isChecked);
                    edit.commit();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enable Word Prediction", Toast.LENGTH_LONG).show();
                }
            }
        });

        tvManageSubscription.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A wider 1500 ms window, measured against the shared timestamp. A toggle made
                // just before also blocks this tap.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // When offline, only a toast is shown: no analytics event and no link.
                if (Utils.isNetworkConnected(DiyTypinActivity.this)) {
                    String settings_manage_subscriptions = GoogleAnalytics.settings_manage_subscriptions;
                    // The same analytics name is passed as both the event and its label.
                    GoogleAnalytics.passEvent_forFragment(DiyTypinActivity.this, settings_manage_subscriptions, settings_manage_subscriptions);

                    // A non-empty remote config string "start_like_pro" replaces the default sku
                    // StaticData.pro_app_key. An empty one leaves the default in place.
                    String cancelUrl = FirebaseKeys.remoteConfig.getString("start_like_pro");
                    subscriptionSku = StaticData.pro_app_key;
                    if (!cancelUrl.isEmpty()) {
                        subscriptionSku = cancelUrl;
                    }
                    Log.w("TAG", "cancelUrl== " + cancelUrl);
                    // The link is subscriptionUrl, then the sku, then "&package=", then this app's
                    // package name. It is opened with ACTION_VIEW by whichever app handles it.
                    String manageUrl = subscriptionUrl + subscriptionSku + packageParam + getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(manageUrl)));
                } else {
                    Toast.makeText(DiyTypinActivity.this, "check internet connection !", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Makes the banner container visible before the load call. The call passes this class's simple
     * name as the screen tag, the container, the all-screen banner flag from admobManager, and
     * false.
     */
    public void loadBannerAd() {

        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(
                this,
                DiyTypinActivity.class.getSimpleName(),
                findViewById(R.id.admob_banner),
                admobManager.getEnable_banner_all_screen(),
                false
        );

    }

    /**
     * Only the interstitial helper runs here; finishing is left to it. Shown, dismissed or failed, each of the
     * three callbacks ends in callForBack, so every outcome takes the same path.
     */
    @Override
    public void onBackPressed() {
        JavaKotlinMediatorKt.showCappingInter(
                this,
                DiyTypinActivity.class.getSimpleName(),
                admobManager.getEnable_interstitial_all_screen(),
                () -> {
                    callForBack();
                    return null;
                },
                () -> {
                    callForBack();
                    return null;
                },
                () -> {
                    callForBack();
                    return null;
                }
        );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_diy_typin);
        // Obtained from the RcManager singleton before loadBannerAd or any back press can read it.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);
        // Preferences come before initValue and setAllClick, which read prefs and edit. Views come
        // before every method that touches them.
        initPref();
        findViewByIdAll();
        hideView();
        loadBannerAd();
        // initValue runs before setAllClick, so restoring the saved states does not trigger the
        // listeners' writes and analytics.
        initValue();
        setAllClick();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
