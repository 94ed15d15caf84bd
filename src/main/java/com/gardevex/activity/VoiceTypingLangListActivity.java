/*
 * Shows a searchable list of the speech-recognition languages reported by another app and lets the
 * user pick one. onCreate binds the views, wires the buttons, then initValue asks for supported
 * language tags with an ordered broadcast; its result receiver builds the Locale array and creates
 * the shared static adapter. Typing in the search box narrows the list through getFilter, which
 * needs allLanguages and languageLocales to stay index-aligned. The back and clear buttons share
 * one 1500 ms tap guard.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.VoiceTypingLangListAdapter;
import com.gardevex.staticdata.FirebaseConfig;

import java.util.ArrayList;
import java.util.Locale;

public class VoiceTypingLangListActivity extends com.yalantis.ucrop.BaseActivity implements SearchView.OnQueryTextListener {
    ArrayList<String>allLanguages = new ArrayList<String>();
    ArrayList<String> filteredLanguages= new ArrayList<String>();
    private SharedPreferences prefs;
    /**
     * Static so other code can reach the list adapter. It stays null until the broadcast result
     * arrives, which is why every filter path checks it first.
     */
    public static VoiceTypingLangListAdapter adapter1;
    private ListView listView;
    ImageView backButton;
    MaterialRippleLayout langBackButton,searchRelLayout,voiceCloseLayout;
    String selectedLang;
    private ImageView voice_close;
    private EditText editsearch;
    private Locale tempLocale;
    /**
     * Entry i is the Locale parsed from allLanguages entry i. It stays null until the result
     * arrives, and while null any search text just shows the full list.
     */
    Locale[] languageLocales;
/**
 * Shared by both click listener classes, so a back tap within 1500 ms of a clear tap is ignored as
 * well.
 */
private long lastTimeClicked = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_voice_typing_list);
        prefs = getSharedPreferences("THEME_PREFS", MODE_PRIVATE);
        // Views must be bound first, because setAllClcik and initValue dereference them.
        findViewByIds();
        setAllClcik();
        initValue();

    }
    private void hidenavView() {
        View decorView = getWindow().getDecorView();
        // Hide the navigation bar.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void findViewByIds() {
        listView = findViewById(R.id.lst);
        backButton=findViewById(R.id.BackButton);
        langBackButton=findViewById(R.id.lang_BackButton);
        searchRelLayout=findViewById(R.id.search1_rel);
        voice_close=findViewById(R.id.ivVoiceClose);
        voiceCloseLayout=findViewById(R.id.lay_voice_close);
        editsearch=findViewById(R.id.edtSearchLangView);


    }

    private void initValue() {
        @SuppressLint("QueryPermissionsNeeded") Intent detailsIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
        // Aiming the intent at one package means only that app's receiver supplies the language
        // extras.
        detailsIntent.setPackage("com.google.android.googlequicksearchbox");  // Google app package name
        filteredLanguages=new ArrayList<>();
        if(FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")){
            hidenavView();
        }

        editsearch.setTypeface(Typeface.createFromAsset(getAssets(),"Roboto-Medium.ttf"));
        editsearch.setTextSize(18);
        editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                Log.w("msg", "s====" + s);
                // Filtering waits for languageLocales, because getFilter indexes into it.
                if (s.length() > 0 && !s.toString().matches("") && languageLocales!=null) {
                    filteredLanguages = getFilter(s.toString().toLowerCase());
                    if (adapter1 != null) {
                        adapter1.setNewData(filteredLanguages);
                        adapter1.notifyDataSetChanged();
                    }
                } else {
                    // filteredLanguages becomes the same list object as allLanguages, so an empty
                    // query restores the full list.
                    filteredLanguages = allLanguages;
                    if (adapter1 != null ) {
                        adapter1.setNewData(filteredLanguages);
                        adapter1.notifyDataSetChanged();
                    }
                }
            }
        });

        // The saved tag defaults to "en-IN" when no choice has been stored.
        selectedLang=prefs.getString("lang_pos","en-IN");
        // The final receiver runs after every ordered receiver, and reads the result extras they
        // left. The 1234 is the initial result code.
        sendOrderedBroadcast(detailsIntent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle results = getResultExtras(true);
                if (results != null) {
                    if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                        Log.i("TAG", "onReceive: EXTRA_SUPPORTED_LANGUAGES present");

                        allLanguages = results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);


                            Log.i("TAG", "onReceive: EXTRA_SUPPORTED_LANGUAGES size:  " + filteredLanguages.size());
                            filteredLanguages = allLanguages;
                        // Sized from filteredLanguages, which at this point is the same list as
                        // allLanguages.
                        languageLocales=new Locale[filteredLanguages.size()];
                        for (int i = 0; i<allLanguages.size(); i++){

                            // Splits a tag on hyphens. For example, "fr" gives Locale("fr"),
                            // "en-IN" gives language "en" and country "IN", and "zh-Hant-TW" gives
                            // language "zh-Hant" with country "TW".
                            String[] values = allLanguages.get(i).split("-");
                            tempLocale=null;
                            if (values.length == 1) {

                                tempLocale=new Locale(""+values[0]);
                                Log.w("msg",""+values[0]);
                            } else if (values.length == 2) {
                                tempLocale=new Locale(""+values[0],""+values[1]);
                                Log.w("msg",""+values[0]+"()"+values[1]);
                            } else if (values.length == 3) {
                                Log.w("msg",""+values[0]+"-"+values[1]+"()"+values[2]);
                                tempLocale=new Locale(values[0]+"-"+values[1],""+values[2]);
                            }
                            languageLocales[i]= tempLocale;
                        }

                        // position ends as the last index whose tag is "en-IN", or 0 if there is
                        // none. sel_voice is only logged.
                        int position= 0;
                        String sel_voice="";
                        for(int i=0;i<filteredLanguages.size();i++) {

                            Log.w("msg","LANg. NAme--"+languageLocales[i].getDisplayName());
                            Log.w("msg","LANg. pos--"+filteredLanguages.get(i));
                            if (filteredLanguages.get(i).matches("en-IN")) {
                                position = i;
                            }
                            if(selectedLang.matches(filteredLanguages.get(i)))
                            sel_voice=languageLocales[i].getDisplayName();
                            // Until the saved tag matches an entry, sel_voice keeps falling back
                            // to "en-IN". After a match it keeps that display name.
                            if(sel_voice.equals("")||sel_voice.equals(null))
                                sel_voice="en-IN";
                        }
                        Log.w("msg","Sel_voice=="+sel_voice);

                        // The adapter receives the list, the default "en-IN" position and the
                        // saved tag.
                        adapter1=new VoiceTypingLangListAdapter(VoiceTypingLangListActivity.this,filteredLanguages,position,selectedLang);
                        listView.setAdapter(adapter1);


                    } else {
                        Log.w("TAG", "onReceive: missing EXTRA_SUPPORTED_LANGUAGES");
                    }
                } else {
                    Log.w("TAG", "onReceive: Bundle null");
                }
            }
        }, null, 1234, null, null);

    }

    private void setAllClcik() {
        langBackButton.setOnClickListener(new BackClickListener());
        backButton.setOnClickListener(new BackClickListener());
        voice_close.setOnClickListener(new ClearClickListener());
        voiceCloseLayout.setOnClickListener(new ClearClickListener());

    }

    /**
     * Each tag is tested first against its language name in its own language (for example
     * "deutsch" for de), then against its full display name in the default locale (for example
     * "german (germany)"). The else branch adds each tag at most once. Results keep the order of
     * allLanguages.
     */
    public ArrayList<String> getFilter(String charText) {
        ArrayList<String> new_filteredLanguages = new ArrayList<String>();

        for (int i = 0; i < allLanguages.size(); i++) {
            Locale temp_Locale=languageLocales[i];
            if (temp_Locale.getDisplayLanguage(languageLocales[i]).toLowerCase().contains(charText.toLowerCase())) {
                new_filteredLanguages.add(allLanguages.get(i));
            } else {
                if (languageLocales[i].getDisplayName().toLowerCase().contains(charText.toLowerCase())) {
                    new_filteredLanguages.add(allLanguages.get(i));
                }
            }
        }
        return new_filteredLanguages;
    }
    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the same affinity. The
        // keyboard is then forced to show.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        finishAffinity();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static is cleared only if it is still the adapter on this list, so an adapter
        // installed by a newer instance survives.
        if (adapter1 != null && listView != null && listView.getAdapter() == adapter1) {
            adapter1 = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the search box from holding focus when the screen returns.
        editsearch.clearFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        // Same filtering as the text watcher. Returning true marks the change as handled.
        if (query.length() > 0 && !query.matches("")&&languageLocales!=null) {
            filteredLanguages = getFilter(query.toLowerCase());
            if (adapter1 != null) {
                adapter1.setNewData(filteredLanguages);
                adapter1.notifyDataSetChanged();
            }
        } else {
            filteredLanguages =allLanguages;
            if (adapter1 != null){
                adapter1.setNewData(filteredLanguages);
                adapter1.notifyDataSetChanged();
            }

        }
        return true;
    }

    private class BackClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Taps within 1500 ms of the last back or clear tap are dropped.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) return;
            lastTimeClicked = SystemClock.elapsedRealtime();
            onBackPressed();
        }
    }
    private class ClearClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) return;
            lastTimeClicked = SystemClock.elapsedRealtime();

            // Clearing fires afterTextChanged with empty text, which restores the full list.
            editsearch.getText().clear();
        }
    }
}
