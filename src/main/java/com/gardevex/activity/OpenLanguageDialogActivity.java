/*
 * Shows a single-choice language picker over a transparent activity and saves the chosen keyboard
 * language so the input method can switch layouts. Callers go through start, which packs a Params
 * display mode into the intent; onCreate applies the matching theme, decides whether the app's own
 * splash screen is the base of a running task, loads the language code list if empty and builds
 * the dialog. Picking a list item writes several keys to the "THEME_PREFS" and "indicFlag"
 * preferences, updates shared static fields on Utils, then asks the running LatinIME instance to
 * reload its keyboard. Closing the dialog in any way finishes the activity and toggles the soft
 * keyboard.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.service.LatinIME;
import com.gardevex.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@SuppressLint("All")
public class OpenLanguageDialogActivity extends com.yalantis.ucrop.BaseActivity {

    /**
     * Log tag used by every Log.w call below; the numeric prefixes in those messages let each
     * catch block be told apart in the log.
     */
    private final String TAG = "OpenLanguageDialogActivity+++++";
    private AlertDialog.Builder languageBuilder;
    private AlertDialog languageDialog;
    /**
     * Created lazily in alertSimpleListView together with prefsEditor, and that single editor is
     * reused by every list-item callback.
     */
    SharedPreferences themePrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Shared by all three dialog click listeners, so a tap on any of them blocks taps on the
     * others for the next 1500 ms.
     */
    private long lastTimeClicked = 0;
    /**
     * Set in onCreate; when true, screens opened from the dialog start in a fresh task with
     * NEW_TASK and CLEAR_TASK.
     */
    private boolean isFromOutsideApp = false;

    /**
     * Stores the bare language name under "indic_lang_name" in the "indicFlag" preferences. commit
     * writes synchronously, so the value is on disk before the keyboard is reloaded.
     */
    private void setIndic_Lang(Context context, String indic_lang_flg) {
        try {
            SharedPreferences flag = context.getSharedPreferences("indicFlag", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = flag.edit();
            prefsEditor.putString("indic_lang_name", indic_lang_flg);
            prefsEditor.commit();
        } catch (Exception e) {
            Log.w(TAG, "12343 LatinIME " + e.getMessage());
        }
    }

    /**
     * Carries the Params object as a serializable extra under its class's canonical name, which is
     * the same key onCreate reads back. NEW_TASK is always added because the context passed in may
     * not be an activity. When packgName is non-null and does not match this app's package,
     * CLEAR_TASK is added as well, so the dialog opens in a task of its own.
     */
    public static void start(Context context, OpenLanguageDialogActivity.Params params, String packgName) {
        Intent intent = new Intent(context, OpenLanguageDialogActivity.class);

        intent.putExtra(OpenLanguageDialogActivity.Params.class.getCanonicalName(), params);
        if (packgName != null && !packgName.matches(context.getPackageName())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Builds and shows the language dialog from Utils.langueges. The saved "lang_name" picks the
     * preselected row, and row 0 is used when it is missing or not in the list.
     */
    public void alertSimpleListView(final Context context) {
        int selectItem = 0;
        if (themePrefs == null) {
            themePrefs = getApplicationContext().getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
            prefsEditor = themePrefs.edit();
        }
        String lang_name = themePrefs.getString("lang_name", "");
        int tempId = Utils.langueges.indexOf(lang_name);
        if (tempId != -1) {
            selectItem = tempId;
        }

        // lsit_array refers to the same list object as Utils.langueges, so removing "More
        // Languages" changes the shared list. This also keeps dialog positions aligned with the
        // Utils.langueges.get(which) lookup in the item listener.
        ArrayList<String> lsit_array = Utils.langueges;
        Log.w(TAG, "6 " + selectItem);
        lsit_array.remove("More Languages");
        final CharSequence[] sequences = lsit_array.toArray(new CharSequence[lsit_array.size()]);

        languageBuilder = new AlertDialog.Builder(this);
        languageBuilder.setTitle("Select Language");
        languageBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Debounce: a second tap within 1500 ms of the previous one on any button or row
                // is ignored.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                if (dialog != null) {
                    dialog.dismiss();
                    // finish comes before showKeyboard, so the keyboard is toggled after the
                    // activity has been asked to close.
                    finish();
                    showKeyboard();
                }
            }
        });
        languageBuilder.setNegativeButton("Add More Language",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        if (dialog != null) {
                            dialog.dismiss();
                            finish();
                            // From outside the app, the language list screen replaces whatever
                            // task it lands in. Inside the app, it is pushed onto the current
                            // task.
                            if (isFromOutsideApp) {
                                Intent sharingIntent = new Intent(context, LanguagesListActivity.class);
                                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(sharingIntent);
                            } else {
                                Intent sharingIntent = new Intent(context, LanguagesListActivity.class);
                                startActivity(sharingIntent);
                            }
                        }
                    }
                });
        // Runs however the dialog goes away, whether from a button, a back press or the dismiss in
        // onPause, so the activity never stays open without its dialog.
        languageBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                    finish();
                    showKeyboard();
                }
            }
        });

        // Every row tap applies its choice at once; Ok only closes the dialog. Each tap takes one
        // of three paths, chosen by substring: a name containing "English", a name without
        // "Indic", or an Indic name. All three then fall through to the shared save and keyboard
        // reload at the end.
        languageBuilder.setSingleChoiceItems(sequences, selectItem,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            final DialogInterface dialog,
                            final int which) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        String LoadLanguageList;
                        try {

                            // which is the row position in the dialog, and it indexes the same
                            // list the rows were built from.
                            LoadLanguageList = Utils.langueges.get(which);
                            Log.w(TAG, "LoadLanguageList " + LoadLanguageList);
                            try {
                                // This path only opens the full language list. It returns before
                                // any preference or static field is changed.
                                if (LoadLanguageList.contains("More Languages")) {
                                    if (isFromOutsideApp) {
                                        Intent sharingIntent = new Intent(context, LanguagesListActivity.class);
                                        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(sharingIntent);
                                    } else {
                                        Intent sharingIntent = new Intent(context, LanguagesListActivity.class);
                                        startActivity(sharingIntent);
                                    }
                                    return;
                                }

                                try {
                                    // Clears the cached word list before the new language is
                                    // recorded.
                                    Utils.backupWord.clear();
                                    // selectedLang starts as the dialog position. The non-Indic
                                    // path replaces it with the langs_code index and the Indic
                                    // path replaces it with 0, while the English path keeps the
                                    // dialog position.
                                    Utils.selectedLang = which;
                                    Utils.selectLangName = LoadLanguageList;
                                    if (LoadLanguageList.contains("English")) {
                                        try {
                                            if (ListOnlineThemeActivity.langs_code == null) {
                                                LanguagesListActivity.setLanguagesListWithCode();
                                            }
                                            // For any name containing "English", the keyboard
                                            // label is fixed to "English (UK)" whatever the exact
                                            // variant, and the Indic flag is cleared.
                                            prefsEditor.putString("KeyboardLangName", "English (UK)");
                                            prefsEditor.putString("indic_lang", "English");
                                            prefsEditor.putBoolean("indic", false);
                                            prefsEditor.putString("lang_name", LoadLanguageList);
                                            prefsEditor.commit();


                                            // CurrentLang is the position of the full name in
                                            // langs_code, not in the dialog list. indexOf gives -1
                                            // when the name is absent, and that -1 is saved as is.
                                            Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(LoadLanguageList);
                                            prefsEditor.putInt("CurrentLang", Utils.CurrentLang);
                                            prefsEditor.commit();
                                            Log.w(TAG, "Lang====" + Utils.CurrentLang);
                                            // Both calls write "indic_lang_name" = "English" to
                                            // the indicFlag preferences. setIndicData also resets
                                            // "indic_lang_flg" to 0.
                                            setIndic_Lang(context, "English");
                                            setIndicData(context, 0);
                                        } catch (Exception e) {
                                            Log.w(TAG, "12244 LatinIME " + e.getMessage());
                                        }
                                    } else {
                                        try {
                                            if (!LoadLanguageList.contains("Indic")) {
                                                try {
                                                    // setIndicData(context, 0) resets the Indic index to
                                                    // 0 and its name to "English" before the new
                                                    // non-Indic language is saved.
                                                    setIndicData(context, 0);
                                                    Log.w(TAG, "188 Language Position " + which);
                                                    prefsEditor.putBoolean("indic", false);
                                                    // Reloads the code list if it is empty, so the two
                                                    // indexOf calls below can find the name.
                                                    if (ListOnlineThemeActivity.langs_code.size() <= 0) {
                                                        LanguagesListActivity.setLanguagesListWithCode();
                                                    }
                                                    Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(LoadLanguageList);
                                                    Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(LoadLanguageList);
                                                    prefsEditor.putInt("CurrentLang", Utils.CurrentLang);
                                                    prefsEditor.commit();
                                                    Log.w(TAG, "Utils.CurrentLang==" + Utils.CurrentLang);
                                                    Log.w(TAG, "Utils.CurrentLang==" + LoadLanguageList);
                                                    prefsEditor.putString("KeyboardLangName", LoadLanguageList);
                                                    prefsEditor.putString("lang_name", LoadLanguageList);
                                                    prefsEditor.commit();
                                                } catch (Exception e) {
                                                    Log.w(TAG, "12308 LatinIME " + e.getMessage());
                                                }
                                            } else {
                                                try {
                                                    // An Indic choice keeps the base language at index 0
                                                    // and records "English" as SelectLangName. The Indic
                                                    // script itself is stored separately under "indic"
                                                    // and "indic_lang".
                                                    Utils.CurrentLang = 0;
                                                    prefsEditor.putInt("CurrentLang", 0);
                                                    prefsEditor.commit();

                                                    Utils.selectedLang = 0;

                                                    // Saves a snapshot of the current Utils.langueges as
                                                    // a JSON string array under "SelectedLanguages".
                                                    JSONArray jsonArray = new JSONArray(Utils.langueges);
                                                    Utils.flg_lang_change = 0;

                                                    prefsEditor.putString("SelectedLanguages", jsonArray.toString());
                                                    prefsEditor.putInt("CurrLang", 0);
                                                    prefsEditor.putInt("SelectLang", 0);
                                                    Log.w(TAG, "SelectLang" + 0);
                                                    Utils.selectLangName = "English";
                                                    prefsEditor.putString("SelectLangName", Utils.selectLangName);
                                                    Log.w(TAG, "SelectLangName" + Utils.selectLangName);
                                                    prefsEditor.putInt("flg_lang_change", Utils.flg_lang_change);
                                                    prefsEditor.commit();
                                                    Log.w(TAG, "lang--" + Utils.selectLangName);

                                                    try {
                                                        // count is the position in Utils.FullNameString of
                                                        // the name that matches, ignoring case. setIndicData
                                                        // runs for each match, so with duplicates the last
                                                        // match wins, and with no match the value set
                                                        // earlier stays.
                                                        int count = 0;
                                                        for (String LoadLanguageName : Utils.FullNameString) {
                                                            Log.w(TAG, "Language Name " + LoadLanguageName);
                                                            if (LoadLanguageName.equalsIgnoreCase(LoadLanguageList)) {
                                                                setIndicData(context, count);
                                                                Log.w(TAG, "Language Position " + count);

                                                            }
                                                            count++;
                                                        }
                                                    } catch (Exception e) {
                                                        Log.w(TAG, "12276 LatinIME " + e.getMessage());
                                                    }

                                                    // Takes the text between the first "(" and the first
                                                    // ")" as the Indic language. For example, "Abc
                                                    // (Def)" gives "Def" for indic_lang and "Def -
                                                    // Indic" for KeyboardLangName. This must run after
                                                    // setIndicData, which resets "indic_lang_name" to
                                                    // "English", or setIndic_Lang's value would be
                                                    // overwritten. A name with no "(" leaves these keys
                                                    // and the "indic" flag unchanged.
                                                    if (LoadLanguageList.indexOf("(") != -1) {
                                                        int indexofEndLem = LoadLanguageList.indexOf("(");
                                                        int IndexOfEndLam = LoadLanguageList.indexOf(")");
                                                        Log.w(TAG, "indic_lang_name==" + LoadLanguageList.substring(indexofEndLem + 1, IndexOfEndLam));
                                                        prefsEditor.putString("indic_lang", LoadLanguageList.substring(indexofEndLem + 1, IndexOfEndLam));
                                                        prefsEditor.putString("KeyboardLangName", LoadLanguageList.substring(indexofEndLem + 1, IndexOfEndLam) + " - Indic");
                                                        setIndic_Lang(context, LoadLanguageList.substring(indexofEndLem + 1, IndexOfEndLam));
                                                        prefsEditor.putBoolean("indic", true);
                                                    }
                                                    prefsEditor.putString("lang_name", LoadLanguageList);
                                                    prefsEditor.commit();
                                                } catch (Exception e) {
                                                    Log.w(TAG, "12289 LatinIME " + e.getMessage());
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.w(TAG, "12312 LatinIME " + e.getMessage());
                                        }
                                    }

                                    // This runs for every branch and persists whatever the statics
                                    // now hold. SelectLangName here writes Utils.selectLangName,
                                    // which the branches above set for this selection.
                                    prefsEditor.putInt("CurrLang", Utils.CurrentLang);
                                    prefsEditor.putInt("SelectLang", Utils.selectedLang);
                                    prefsEditor.putString("SelectLangName", Utils.selectLangName);
                                    prefsEditor.commit();

                                    // LatinIME.ims is a static handle to the input method service.
                                    // It is cast and told to rebuild its keyboard from the values
                                    // just committed. Any exception here, including when no
                                    // instance is set, is caught and only logged, so the choice
                                    // stays saved.
                                    LatinIME mLatinIME = (LatinIME) LatinIME.ims;
                                    mLatinIME.SetSelectKeyBoard();
                                } catch (Exception e) {
                                    Log.w(TAG, "12324 LatinIME " + e.getMessage());
                                }

                            } catch (Exception e) {
                                Log.w(TAG, "12328 LatinIME " + e.getMessage());
                            }

                        } catch (Resources.NotFoundException e) {
                            Log.w(TAG, "12245 LatinIME " + e.getMessage());
                        } catch (Exception e) {
                            Log.w(TAG, "12245 LatinIME " + e.getMessage());
                        }

                    }
                }).create();

        // The dialog is kept in a field so onPause can dismiss it.
        languageDialog = languageBuilder.create();
        languageDialog.show();
    }

    /**
     * Serializable so it can travel as an intent extra. Its only content is the display mode that
     * onCreate maps to a theme.
     */
    public static final class Params implements Serializable {

        /**
         * DIALOG and DIALOG_NO_TOOLBAR select dialog themes. NORMAL and NORMAL_NO_TOOLBAR select
         * full-screen app themes, with or without an action bar.
         */
        public enum Mode {
            DIALOG, DIALOG_NO_TOOLBAR, NORMAL, NORMAL_NO_TOOLBAR
        }

        private final Mode displayMode;

        public Params(Mode displayMode) {
            this.displayMode = displayMode;
        }

        public Mode getDisplayMode() {
            return displayMode;
        }
    }

    /**
     * The theme is chosen and set before super.onCreate so that it applies to the window. Any
     * failure while reading the tasks or the intent is printed and skipped, and the activity then
     * goes on with its default theme.
     */
    @Override
    public void onCreate(@Nullable Bundle saveInstaceState) {

        try {
            ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);

            // get all activities
            List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(Integer.MAX_VALUE);
            // Stays empty unless a running task's base activity contains the splash screen's
            // canonical class name. It then holds that component's string, and the check below
            // treats the app as already running.
            String baseActivity = "";
            // loop over all activities
            for (int i = 0; i < taskInfos.size(); i++) {

                // searching for the splash screen as base activity
                if (taskInfos.get(i).baseActivity.toString().contains(SplashScreenActivity.class.getCanonicalName())) {
                    baseActivity = taskInfos.get(i).baseActivity.toString();
                    Log.w(TAG, "Application executed : baseActivity" + "----" + baseActivity);
                }
            }

            // isFromOutsideApp is true only when no running task was started from the splash
            // screen.
            if (baseActivity.contains(SplashScreenActivity.class.getSimpleName())) {
                isFromOutsideApp = false;
            } else {
                isFromOutsideApp = true;
            }


            Log.w(TAG, "Application executed : isFromOutsideApp" + "----" + isFromOutsideApp);
            Intent intent = getIntent();
            // Read with the same key that start uses to write it.
            OpenLanguageDialogActivity.Params params = (OpenLanguageDialogActivity.Params) intent.getSerializableExtra(OpenLanguageDialogActivity.Params.class.getCanonicalName());

            switch (params.getDisplayMode()) {
                case DIALOG:
                    setTheme(R.style.AppDialogTheme);
                    break;
                case DIALOG_NO_TOOLBAR:
                    setTheme(R.style.AppDialogTheme_NoActionBar);
                    break;
                case NORMAL:
                    setTheme(R.style.AppTheme);
                    break;
                case NORMAL_NO_TOOLBAR:
                    setTheme(R.style.AppTheme_NoActionBar);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onCreate(saveInstaceState);

        // Fills the language code list before the dialog is built, because the item listener looks
        // names up in it.
        if (ListOnlineThemeActivity.langs_code.size() <= 0) {
            LanguagesListActivity.setLanguagesListWithCode();
        }

        // Any failure while building or showing the dialog is swallowed, and the activity stays
        // open without it.
        try {
            alertSimpleListView(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * When the activity is paused but not finishing, the dialog is dismissed. The dismiss listener
     * then finishes the activity and toggles the keyboard.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isFinishing() && languageDialog != null && languageDialog.isShowing())
            languageDialog.dismiss();
    }

    /**
     * Writes the Indic position under "indic_lang_flg" and always resets "indic_lang_name" to
     * "English", so callers that need another name must call setIndic_Lang afterwards.
     */
    public void setIndicData(Context context, int data) {
        try {
            Log.w(TAG, "openlangDialog setIndicData " + data);
            SharedPreferences read = context.getSharedPreferences("indicFlag", Context.MODE_PRIVATE);
            SharedPreferences.Editor write = read.edit();
            write.putInt("indic_lang_flg", data);
            write.putString("indic_lang_name", "English");
            write.commit();
        } catch (Exception e) {
            Log.w(TAG, "12386 LatinIME " + e.getMessage());
        }
    }

    /**
     * toggleSoftInput with SHOW_FORCED shows the soft keyboard when it is hidden and hides it when
     * it is visible. It is called after each path that closes the dialog.
     */
    public void showKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

}
