/*
 * Runs a theme search screen that shows two tag clouds fetched from the server until the user
 * searches, then swaps them for a two-column grid of matching themes. Every search path (keyboard
 * action, autocomplete pick, search icon, chip tap) calls GetSearchTheme_Service, which records
 * its Retrofit call in currentSearchCall so that responses to older searches are dropped. onCreate
 * binds views in findViewByIdAll before initValue wires listeners and starts the tag and keyword
 * requests, and setAllClick then adds the remaining handlers. Helper methods switch the tag,
 * results, progress, server-error and no-internet panels, and the shared lastTimeClicked timestamp
 * lets several buttons act only once per 1.5 seconds.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.SearchRecyclerAdapter;
import com.gardevex.adapter.WrapContentGridLayoutManager;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.chipcloud.ChipCloud;
import com.gardevex.chipcloud.ChipListener;
import com.gardevex.chipcloud.FlowLayout;
import com.gardevex.model.KeywordThemeModel;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.model.TagModel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.retrofit.ApiService;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;
import com.gardevex.view.GridSpacingItemDecoration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as TextWatcher and OnItemClickListener in initValue, but its own TextWatcher
 * methods are empty. The anonymous watcher added in setAllClick does all the work on typed text.
 */
public class OnlineSearchThemeActivity extends BaseActivity implements TextWatcher,AdapterView.OnItemClickListener{
    /**
     * Holds the results of the latest search. It is cleared when each request starts and replaced
     * by a de-duplicated copy before being handed to a new adapter.
     */
    private ArrayList<OnlineRGBModel> TempResults = new ArrayList<>();
    /**
     * Most recent search call; both callbacks compare their call with it and return early once a
     * newer search has replaced it.
     */
    private Call<OnlineRGBModel> currentSearchCall;
    private MaterialRippleLayout back_search, lay_back_close, refresh_layout_click;
    RcAdmobManager admobManager;
    private ImageView search;
    private PackageManager pm;
    private AutoCompleteTextView edt_search;
    private RecyclerView serach_rec;
    /**
     * Normally true; chip taps set it to false before writing the chip label into the field, so
     * that text change installs an empty autocomplete adapter and resets the flag to true.
     */
    private boolean tag = true;
    private RelativeLayout rel_progress, server_error_rel, NoInternetlayout,rel_most_used;
    private WrapContentGridLayoutManager layoutManagerSearch;
    private SearchRecyclerAdapter searchRecyclerAdapter;
    private ScrollView tags_laoyut;
    private TextView server_retry;
    private ImageView back_close;
    private ChipCloud chipCloud,most_used;
    /**
     * Rebuilt on every tag and keyword response; setMostUsedTags also reads its size when sizing
     * its label array.
     */
    private ArrayList<String> tagList;
    /**
     * Filled by keyword responses and never cleared here, so each refresh or retry appends the
     * same keywords again; checkKeyword drops repeated names before they reach the dropdown.
     */
    private ArrayList<KeywordThemeModel> keyword_list = new ArrayList<>();
    /**
     * Shared debounce timestamp, read from elapsedRealtime so wall-clock changes don't affect it.
     * Example: presses at 10.0 s and 11.2 s are 1200 ms apart, which is under 1500, so the second
     * press is ignored.
     */
    private long lastTimeClicked = 0;

    /**
     * Fetches autocomplete keywords and appends each one to keyword_list as a KeywordThemeModel;
     * the next text change reads them through checkKeyword. A failure does nothing and keeps the
     * existing keywords.
     */
    private void GetSearchKeywordTheme_Service() {
        Call<TagModel> keywordTheme1 = ApiClient.getClient()
                .create(ApiService.class)
                .getSearchKeyWords();

        keywordTheme1.enqueue(new Callback<TagModel>() {
            @Override
            public void onResponse(Call<TagModel> call, Response<TagModel> response) {
                try {
                    tagList = new ArrayList<>();
                    // A null body makes response.body() throw a NullPointerException, which the
                    // outer RuntimeException catch logs and swallows.
                    if (response.body().getObjTagList() != null) {
                        ArrayList<String> thmTagList = response.body().getObjTagList();
                        // An empty keyword list returns without adding anything.
                        if (thmTagList.size() < 1) return;
                        try {
                            for (int i = 0; i < thmTagList.size(); i++) {
                                keyword_list.add(new KeywordThemeModel(thmTagList.get(i)));
                            }

                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }


                }catch (RuntimeException run){
                    run.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<TagModel> call, Throwable t) {

            }
        });
    }


    /**
     * Intentionally empty, like the other two TextWatcher methods of the activity.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }






    /**
     * Shared by back_close and lay_back_close and limited by the same 1.5 s debounce as the other
     * buttons. It returns the screen to the tag view without starting a request.
     */
    private class ClearSearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            // Clearing the text also fires the setAllClick watcher, which for zero length hides
            // back_close and the server error panel and shows both tag panels.
            edt_search.getText().clear();
            serach_rec.setVisibility(View.GONE);
            tags_laoyut.setVisibility(View.VISIBLE);
            rel_most_used.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);
            if (server_error_rel.getVisibility() == View.VISIBLE) {
                server_error_rel.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    /**
     * Must run before initValue and setAllClick, which dereference every field assigned here.
     */
    public void findViewByIdAll() {
        back_search = findViewById(R.id.back_theme);
        search = (ImageView) findViewById(R.id.search);
        edt_search = (AutoCompleteTextView) findViewById(R.id.edt_search);
        serach_rec = (RecyclerView) findViewById(R.id.serach_rec);
        rel_progress = (RelativeLayout) findViewById(R.id.rel_progress);
        tags_laoyut = (ScrollView) findViewById(R.id.tags_laoyut);
        back_close = (ImageView) findViewById(R.id.back_close);
        chipCloud = (ChipCloud) findViewById(R.id.chip_cloud);
        server_error_rel = (RelativeLayout) findViewById(R.id.server_error_rel);
        server_retry = (TextView) findViewById(R.id.server_retry);
        NoInternetlayout = (RelativeLayout) findViewById(R.id.NoInternetlayout);
        refresh_layout_click = (MaterialRippleLayout) findViewById(R.id.refresh_layout_click);
        lay_back_close = (MaterialRippleLayout) findViewById(R.id.lay_back_close);
        most_used = findViewById(R.id.most_used);
        rel_most_used = findViewById(R.id.rel_most_used);

    }


    @SuppressLint("WrongConstant")
    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }


    /**
     * Restores the idle state: both tag panels visible, with the results grid and both error
     * panels hidden. The progress overlay is left as it is.
     */
    public void hideNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        tags_laoyut.setVisibility(View.VISIBLE);
        rel_most_used.setVisibility(View.VISIBLE);
        serach_rec.setVisibility(View.GONE);
        server_error_rel.setVisibility(View.GONE);
    }

    /**
     * Sets up the results grid with two columns and registers the activity as the field's text and
     * item-click listener. It starts the tag and keyword requests only when a network is
     * available; otherwise it shows the no-internet panel.
     */
    public void initValue() {
        layoutManagerSearch = new WrapContentGridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        serach_rec.setLayoutManager(layoutManagerSearch);
        pm = getPackageManager();
        // The decoration is built for the same two columns as the layout manager above.
        serach_rec.addItemDecoration(new GridSpacingItemDecoration(2, 0, false));
        edt_search.addTextChangedListener(this);
        edt_search.setOnItemClickListener(this);

        // Runs a search for the field's current text, even when it is empty, and logs it as an
        // analytics event. Returning false leaves the action to the default handling as well.
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (edt_search.getText().length() == 0) {
                    search.setVisibility(View.GONE);
                } else {
                    search.setVisibility(View.VISIBLE);
                }
                tags_laoyut.setVisibility(View.GONE);
                rel_most_used.setVisibility(View.GONE);
                serach_rec.setVisibility(View.VISIBLE);
                back_close.setVisibility(View.VISIBLE);
                search.setVisibility(View.GONE);
                edt_search.dismissDropDown();
                GetSearchTheme_Service(String.valueOf(edt_search.getText()));
                GoogleAnalytics.passEventWithLabel_forActivity(OnlineSearchThemeActivity.this, GoogleAnalytics.mainScreen_Search, GoogleAnalytics.Search_Tags, edt_search.getText().toString());
                return false;
        }

    });
        // The network check decides which of the two starting states is shown; the refresh button
        // in setAllClick repeats this same branch.
        if (Utils.isNetworkConnected(this)) {
        hideNetwordErrorLayout();
        Get_Tag_Service();
        GetSearchKeywordTheme_Service();

    } else {
        showNetwordErrorLayout();
    }
}


    /**
     * When the tag panel is visible the activity finishes, but the checks below still run in the
     * same call. Otherwise one press hides the progress overlay if it is showing. With results and
     * progress both visible, the first press only hides progress and the second returns to the
     * tags.
     */
    @Override
    public void onBackPressed() {
        if (tags_laoyut.getVisibility() == View.VISIBLE) {
            finish();
        }
        if (rel_progress.getVisibility() == View.VISIBLE) {
            rel_progress.setVisibility(View.GONE);
        } else if (serach_rec.getVisibility() == View.VISIBLE) {
            serach_rec.setVisibility(View.GONE);
            tags_laoyut.setVisibility(View.VISIBLE);
            // Clearing the field fires the watcher, which also brings back rel_most_used and hides
            // back_close.
            edt_search.getText().clear();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order below matters: views are bound first, initValue needs them, and loadBannerAd
        // reads admobManager assigned just above.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_theme);
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);
        findViewByIdAll();
        initValue();
        loadBannerAd();
        setAllClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * AutoCompleteTextView writes the chosen suggestion into the field before calling this
     * listener, so the search uses the picked keyword.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.w("msg", "edt_search==" + edt_search.getText());
        tags_laoyut.setVisibility(View.GONE);
        rel_most_used.setVisibility(View.GONE);
        serach_rec.setVisibility(View.VISIBLE);
        back_close.setVisibility(View.VISIBLE);
        hideKeyboard();
        GetSearchTheme_Service(String.valueOf(edt_search.getText()));
    }




    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void GetSearchTheme_Service(String edt_search) {
        // The list is cleared before the request and responses to older requests are ignored, so
        // results from an earlier search never mix with this one even if this request fails.
        TempResults.clear();
        rel_progress.setVisibility(View.VISIBLE);
        // The request sends the fixed value "0", StaticData.THEME_LOAD_AT_TIME, the stored
        // app_version_code preference and the query text.
        Call<OnlineRGBModel> searchTheme = ApiClient.getClient()
                .create(ApiService.class)
                .getSearchedThemes(
                        "0",
                        StaticData.THEME_LOAD_AT_TIME,
                        (PreferenceManager.getStringData(getApplication(), "app_version_code")),
                        edt_search);
        Log.w("msg", "search call:- " + searchTheme);
        // Assigned before enqueue so a callback always finds this call recorded when it compares
        // against it.
        currentSearchCall = searchTheme;
        searchTheme.enqueue(new Callback<OnlineRGBModel>() {
            public void onResponse(Call<OnlineRGBModel> call, Response<OnlineRGBModel> response) {
                // A stale response returns without hiding the progress overlay, leaving that to
                // the callback of the newer call.
                if (call != currentSearchCall) return;
                try {
                    // A null body throws here, and the catch below shows the server error panel.
                    Log.w("msg", "Animated ThemeList:- " + response.body().toString());
                    String AVtheme_Perview_image = "";
                    String AVtheme_Perview_bigimage = "";
                    String AVtheme_Perviewname = "";
                    String AVtheme_Perview_theme = "";
                    String AVtheme_Perview_Font = "";
                    String AVtheme_Perview_Tag = "";
                    String AVtheme_Perview_isactive = "";
                    String themepriorty = "";
                    String OnlineTheme = "";
                    String Is_Vip = "";
                    // A missing theme list and an empty one both lead to the server error panel;
                    // no separate "no results" state exists.
                    if (response.body().getObjThemeList() == null) {
                        showServerErrorLayout();
                    } else {
                        ArrayList<OnlineRGBModel> stDataList = response.body().getObjThemeList();
                        if (stDataList.size() > 0) {
                            for (OnlineRGBModel data : stDataList) {
                                String strSeen_Theme_Id = data.getId();
                                AVtheme_Perview_image = data.getPreview_image();
                                AVtheme_Perview_bigimage = data.getBig_preview();
                                AVtheme_Perviewname = data.getTheme_name();
                                AVtheme_Perview_theme = data.getRgb_theme();
                                AVtheme_Perview_Font = data.getFont_file();
                                AVtheme_Perview_Tag = data.getThemeTag();
                                AVtheme_Perview_isactive = data.getIs_theme_active();
                                themepriorty = data.getTheme_priority();
                                OnlineTheme = data.getCat_theme_tag();
                                Is_Vip = data.getIsvip();

                                // Each stored path gets URLData.URL_PREFIX in front, so the
                                // adapter receives full addresses; the id, name, tag, active flag,
                                // priority, category tag and VIP flag are copied unchanged.
                                TempResults.add(new OnlineRGBModel(
                                        strSeen_Theme_Id,
                                        URLData.URL_PREFIX + AVtheme_Perview_image,
                                        URLData.URL_PREFIX + AVtheme_Perview_bigimage,
                                        AVtheme_Perviewname,
                                        URLData.URL_PREFIX + AVtheme_Perview_theme,
                                        URLData.URL_PREFIX + AVtheme_Perview_Font,
                                        AVtheme_Perview_Tag,
                                        AVtheme_Perview_isactive,
                                        themepriorty,
                                        OnlineTheme,
                                        Is_Vip));

                            }

                            Log.w("msg", "TempResults B4 ==" + String.valueOf(TempResults.size()));
                            // De-duplicates by theme name before building a new adapter for this
                            // search's list.
                            TempResults = removeDuplicateEntry(TempResults);
                            Log.w("msg", "TempResults After==" + String.valueOf(TempResults.size()));
                            searchRecyclerAdapter = new SearchRecyclerAdapter(getApplicationContext(), TempResults);
                            serach_rec.setAdapter(searchRecyclerAdapter);
                        } else {
                            showServerErrorLayout();
                        }

                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Log.w("msg", "Animated themelist error "+e.getMessage());
                    showServerErrorLayout();
                }
                // Runs after both a successful build and a caught error, so the overlay never
                // stays up for the current call.
                rel_progress.setVisibility(View.GONE);
            }

            public void onFailure(Call<OnlineRGBModel> call, Throwable t) {
                if (call != currentSearchCall) return;
                t.printStackTrace();
                showServerErrorLayout();
                rel_progress.setVisibility(View.GONE);
            }
        });
    }




    // Keeps the first theme for each theme name
    private ArrayList<OnlineRGBModel> removeDuplicateEntry(ArrayList<OnlineRGBModel> themeWithCoins) {
        // temp holds the names already kept. Example: names A, B, A, C give A, B, C. Because names
        // are stored as "" + name, a null name is saved as the text "null" while later checks look
        // for null, so every null-named theme is kept.
        ArrayList<OnlineRGBModel> newlist = new ArrayList<>();
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < themeWithCoins.size(); i++) {
            if (!temp.contains(themeWithCoins.get(i).getTheme_name())) {
                temp.add("" + themeWithCoins.get(i).getTheme_name());
                newlist.add(themeWithCoins.get(i));
            }
        }

        return newlist;
    }

    /**
     * Loads the tag cloud and the most-used tags for the stored app version code, showing the
     * progress overlay and tag panel until the response arrives. Failures only hide the overlay
     * and leave any existing chips in place.
     */
    private void Get_Tag_Service() {
        tagList=new ArrayList<>();
        rel_progress.setVisibility(View.VISIBLE);
        tags_laoyut.setVisibility(View.VISIBLE);
        String versionCode=PreferenceManager.getStringData(getApplicationContext(),"app_version_code");
        Call<TagModel> themeTag = ApiClient.getClient()
                .create(ApiService.class)
                .getKeyboardTags(versionCode);

        themeTag.enqueue(new Callback<TagModel>() {
            @Override
            public void onResponse(Call<TagModel> call, Response<TagModel> response) {
                try {
                    tagList = new ArrayList<>();
                    if (response.body().getObjTagList() != null) {
                        ArrayList<String> thmTagList = response.body().getObjTagList();
                        // A null most-used list makes setMostUsedTags throw, and the
                        // RuntimeException catch below then skips building the main tag cloud.
                        ArrayList<String> tagListMostUsed = response.body().getMostUsedTags();

                        // The most-used cloud is built from the raw list before the main tags are
                        // filtered.
                        setMostUsedTags(tagListMostUsed);
                            try {
                                for (int i = 0; i < thmTagList.size(); i++) {
                                    String tag= thmTagList.get(i);
                                    // Keeps only non-empty tags; for example "a", "", "b" becomes
                                    // "a", "b".
                                    if (!tag.isEmpty() || !tag.isEmpty()) {
                                        tagList.add(tag);
                                    }
                                }
                            }catch (RuntimeException e){
                                e.printStackTrace();
                            }

                        // Chips and the more_text label appear only when at least one tag survives
                        // filtering. In that case any error panel is also cleared.
                        if (tagList.size() > 0) {
                            hideNetwordErrorLayout();
                            // Captured by the chip listener, so the index passed to chipSelected
                            // maps straight into this array.
                            String[] tagLabels = tagList.toArray(new String[tagList.size()]);
                            new ChipCloud.Configure()
                                    .chipCloud(chipCloud)
                                    .selectTransitionMS(500)
                                    .deselectTransitionMS(250)
                                    .labels(tagLabels)
                                    .mode(ChipCloud.Mode.MULTI)
                                    .allCaps(false)
                                    .gravity(FlowLayout.Gravity.CENTER)
                                    .textSize(getResources().getDimensionPixelSize(R.dimen.default_textsize))
                                    .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                                    .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                                    .typeface(Typeface.DEFAULT)
                                    .build();
                            if (tagList.size() > 0) {
                                findViewById(R.id.more_text).setVisibility(View.VISIBLE);
                            }
                            chipCloud.setChipListener(new ChipListener() {
                                @Override
                                public void chipSelected(int index) {
                                    if (tagLabels != null) {
                                        // Set before setText so the text change this causes
                                        // installs an empty dropdown adapter instead of keyword
                                        // suggestions.
                                        tag = false;
                                        Log.w("msg", "chipSelected Tag==" + tag);
                                        edt_search.setText(tagLabels[index]);
                                        edt_search.setSelection(edt_search.getText().length());
                                        tags_laoyut.setVisibility(View.GONE);
                                        rel_most_used.setVisibility(View.GONE);
                                        serach_rec.setVisibility(View.VISIBLE);
                                        back_close.setVisibility(View.VISIBLE);
                                        hideKeyboard();
                                        search.setVisibility(View.GONE);
                                        GetSearchTheme_Service(String.valueOf(edt_search.getText()));
                                        GoogleAnalytics.passEventWithLabel_forActivity(OnlineSearchThemeActivity.this, GoogleAnalytics.mainScreen_Search, GoogleAnalytics.Search_Chip_Tags, edt_search.getText().toString());
                                        // Sends a separate request to record the chosen tag; its
                                        // result is only logged and does not affect the screen.
                                        ApiClient.getClient().create(ApiService.class).tagUserHit(tagLabels[index]).enqueue(new Callback<String>() {
                                            @Override
                                            public void onResponse(Call<String> call, Response<String> response) {
                                                Log.w("msg", "themetags search Response "+response.message());
                                            }

                                            @Override
                                            public void onFailure(Call<String> call, Throwable t) {
                                                Log.w("msg", "themetags search onFailure "+t.getMessage());
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (RuntimeException t) {
                    t.printStackTrace();
                }
                rel_progress.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<TagModel> call, Throwable t) {
                rel_progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns true when PackageManager finds the package and false on NameNotFoundException. It
     * uses pm, which initValue assigns, so it must not be called before then.
     */
    private boolean isAppInsatlled(String app) {
        boolean res;
        try {
            pm.getPackageInfo(app, PackageManager.GET_ACTIVITIES);
            res = true;
        } catch (PackageManager.NameNotFoundException e) {
            res = false;
        }
        return res;
    }


    public void setAllClick() {

        // Refresh from the no-internet panel checks the connection again and, when connected,
        // restarts both the tag and keyword requests.
        refresh_layout_click.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            if (Utils.isNetworkConnected(OnlineSearchThemeActivity.this)) {
                hideNetwordErrorLayout();
                rel_progress.setVisibility(View.VISIBLE);
                Get_Tag_Service();
                GetSearchKeywordTheme_Service();
            } else {
                rel_progress.setVisibility(View.GONE);
                showNetwordErrorLayout();
            }
        });
        // Retry from the server error panel reloads tags and keywords, not the last search, and
        // returns to the tag view.
        server_retry.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            if (Utils.isNetworkConnected(OnlineSearchThemeActivity.this)) {
                Get_Tag_Service();
                GetSearchKeywordTheme_Service();
                hideNetwordErrorLayout();
            } else {
                rel_progress.setVisibility(View.GONE);
                showNetwordErrorLayout();
            }
        });
        back_close.setOnClickListener(new ClearSearchClickListener());
        lay_back_close.setOnClickListener(new ClearSearchClickListener());

        // Added alongside the activity's own watcher from initValue; this is the one that drives
        // the dropdown and panel visibility.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    try {
                        // showDropDown can throw BadTokenException while the window isn't
                        // attached; the exception is ignored and typing continues.
                        edt_search.showDropDown();
                    } catch (WindowManager.BadTokenException e) {

                    }
                    back_close.setVisibility(View.VISIBLE);
                }

                // Empty text returns the screen to the tag view and hides any server error left by
                // the previous search.
                if (edt_search.getText().length() == 0) {
                    search.setVisibility(View.GONE);
                    back_close.setVisibility(View.GONE);
                    tags_laoyut.setVisibility(View.VISIBLE);
                    rel_most_used.setVisibility(View.VISIBLE);
                    search.setVisibility(View.GONE);
                    server_error_rel.setVisibility(View.GONE);
                } else {
                    search.setVisibility(View.VISIBLE);
                }

                // A new adapter is installed on every keystroke from the de-duplicated keywords,
                // and its filter matches them against the typed text.
                if (tag) {
                    edt_search.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.item_autocomplete_for_search_result,
                            checkKeyword(keyword_list)));
                } else {
                    tag = true;
                    edt_search.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.item_autocomplete_for_search_result,
                            new ArrayList<String>()));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edt_search.getText().length() == 0) {
                    search.setVisibility(View.GONE);
                } else {
                    search.setVisibility(View.VISIBLE);
                }
                // Reinstalled after every edit, replacing the whole filter array. Example: a space
                // typed at the start has dStart 0 and is rejected, while "a b" keeps its inner
                // space. Pasting " abc" at the start drops the whole paste, because returning ""
                // discards all of the inserted text.
                edt_search.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dStart, int dEnd) {
                        // Reject leading whitespace
                        if (cs.length() > 0 && Character.isWhitespace(cs.charAt(0)) && dStart == 0) {

                            return "";
                        }
                        return null;
                    }
                }});
            }


        });

        // Searches the current text after hiding the keyboard and switching to the results grid.
        search.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            tags_laoyut.setVisibility(View.GONE);
            rel_most_used.setVisibility(View.GONE);
            serach_rec.setVisibility(View.VISIBLE);
            back_close.setVisibility(View.VISIBLE);
            hideKeyboard();
            GetSearchTheme_Service(String.valueOf(edt_search.getText()));
         });
        // The toolbar back button hides progress, then returns from results to tags. Only when no
        // results are showing does it finish; clearing the text lets the watcher restore
        // rel_most_used.
        back_search.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            if (rel_progress.getVisibility() == View.VISIBLE) {
                rel_progress.setVisibility(View.GONE);
            }
            if (serach_rec.getVisibility() == View.VISIBLE) {
                serach_rec.setVisibility(View.GONE);
                tags_laoyut.setVisibility(View.VISIBLE);
                edt_search.getText().clear();
            } else {
                finish();
            }
        });
    }

    /**
     * Shows only the no-internet panel and hides tags, results and the server error panel. The
     * progress overlay is left to the caller.
     */
    public void showNetwordErrorLayout() {
        NoInternetlayout.setVisibility(View.VISIBLE);
        tags_laoyut.setVisibility(View.GONE);
        rel_most_used.setVisibility(View.GONE);
        serach_rec.setVisibility(View.GONE);
        server_error_rel.setVisibility(View.GONE);
    }

    /**
     * Shows only the server error panel. Callers hide the progress overlay themselves afterwards.
     */
    public void showServerErrorLayout() {
        NoInternetlayout.setVisibility(View.GONE);
        tags_laoyut.setVisibility(View.GONE);
        serach_rec.setVisibility(View.GONE);
        rel_most_used.setVisibility(View.GONE);

        server_error_rel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Skipped while finishing, so the keyboard is hidden only when the user leaves through the
        // home key or a similar action.
        if (!isFinishing()) {
            hideKeyboard1(this);
        }


    }

    /**
     * Reads the focused view from the window and hides the keyboard with flag 0. A
     * NullPointerException along the way is ignored.
     */
    public void hideKeyboard1(Context context) {

        try {
            View currentFocusView = getWindow().getCurrentFocus();
            if (currentFocusView != null) {
                if (currentFocusView.getWindowToken() != null) {
                    IBinder windowToken = currentFocusView.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        } catch (NullPointerException e) {

        }

    }
    /**
     * Returns each keyword name once, in first-seen order; for example cat, dog, cat gives cat,
     * dog.
     */
    private ArrayList<String> checkKeyword(ArrayList<KeywordThemeModel> themeWithCoins) {
        ArrayList<String> newlist = new ArrayList<>();
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < themeWithCoins.size(); i++) {
            if (!temp.contains(themeWithCoins.get(i).getName())) {
                temp.add("" + themeWithCoins.get(i).getName());
                newlist.add(themeWithCoins.get(i).getName());
            }
        }

        return newlist;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setMostUsedTags(ArrayList<String> mostusedTagsModel) {
        // tagList has just been reset to empty by the caller, so toArray gets a zero-length array
        // and allocates one sized exactly to the most-used list.
        String[] tagLabels = mostusedTagsModel.toArray(new String[(tagList.size())]);

        // Uses the same chip styling as the main tag cloud, but on the most_used view.
        new ChipCloud.Configure()
                .chipCloud(most_used)
                .selectTransitionMS(500)
                .deselectTransitionMS(250)
                .labels(tagLabels)
                .mode(ChipCloud.Mode.MULTI)
                .allCaps(false)
                .gravity(FlowLayout.Gravity.CENTER)
                .textSize(getResources().getDimensionPixelSize(R.dimen.default_textsize))
                .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                .typeface(Typeface.DEFAULT)
                .build();
        // The most_used_text label appears only when there is at least one most-used tag.
        if (!mostusedTagsModel.isEmpty()) {
            findViewById(R.id.most_used_text).setVisibility(View.VISIBLE);
        }
        // Behaves like the main tag chips, including the tag flag, but sends no analytics event
        // and no tag-hit request.
        most_used.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int index) {
                if (tagLabels != null) {
                    tag = false;
                    Log.w("msg", "chipSelected Tag==" + tag);
                    edt_search.setText(tagLabels[index]);
                    edt_search.setSelection(edt_search.getText().length());
                    tags_laoyut.setVisibility(View.GONE);
                    rel_most_used.setVisibility(View.GONE);
                    serach_rec.setVisibility(View.VISIBLE);
                    back_close.setVisibility(View.VISIBLE);
                    hideKeyboard();
                    search.setVisibility(View.GONE);
                    GetSearchTheme_Service(String.valueOf(edt_search.getText()));
                }
            }
        });
    }

    /**
     * Makes the banner container visible, then passes it to loadBannerForHome with the all-screen
     * banner flag from admobManager, which onCreate must set first.
     */
    private void loadBannerAd() {
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(this, OnlineSearchThemeActivity.class.getSimpleName(), (FrameLayout) this.findViewById(R.id.admob_banner), admobManager.getEnable_banner_all_screen(), false);
    }
}
