/*
 * Shows online RGB keyboard themes in a two-column grid, loaded from a server in pages of up to 18
 * and appended as the user scrolls. GetRetroTheme sends a Retrofit request with the running offset
 * LastThemeCount. Its callback rebuilds each returned entry into models with URL-prefixed file
 * paths, then appendNewModels copies that page onto displayedModels, the list the adapter holds,
 * and reports the inserted range. The mLoading flag stops requests from overlapping, isEnded stops
 * scroll paging after an empty page, and isFirst picks which progress indicator shows. The grid,
 * the no-internet layout and the more-theme layout are switched so that one of them is visible at
 * a time; GetRGbTheme does the same load with a plain HTTP form post and a JSON response.
 */
package com.gardevex.fragment;

import alirezat775.lib.carouselview.CarouselModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.RGBThemeAdpter;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.model.SliderModel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.retrofit.ApiService;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.URLData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads can start when the view is created, when the user scrolls to the end, when the user taps
 * refresh, or when the host reports that this page is visible through setMenuVisibility or
 * setUserVisibleHint.
 */
public class OnlineThemeFragment extends Fragment {

    public static final String EXTRA_TEXT = "extra_text";
    /**
     * The adapter is built on this list, so pages are appended to it in place rather than
     * replacing it. Because it is static, every instance of the fragment shares it, and any
     * instance that runs setAdapter resets it.
     */
    public static ArrayList<OnlineRGBModel> displayedModels = new ArrayList<>();
    /**
     * Holds only the page currently being loaded. Each request replaces it with a fresh list
     * before the response fills it.
     */
    public static ArrayList<OnlineRGBModel> models;
    public final String TAG = "OnlineThemeFragment++++";
    /**
     * Running count of themes received so far, sent as the start offset of the next request. For
     * example, after two full pages of 18 it is 36, so the third request asks for themes starting
     * at 36.
     */
    public int LastThemeCount = 0;
    /**
     * Set once a response brings no themes. Scroll-triggered loading checks it and stops asking
     * for more pages.
     */
    public boolean isEnded = false;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    ProgressBar loadMoreProgressBar;
    RelativeLayout noInternetLayout;
    RelativeLayout loadingLayout;
    RelativeLayout moreThemeLayout;
    MaterialRippleLayout refreshLayout;
    ImageView emptyImage;
    ImageView networkImage;
    /**
     * True from the start of a request until its response or failure is handled. Scroll,
     * visibility and initial triggers check it so that a second request does not start while one
     * is pending.
     */
    private boolean mLoading = false;
    private RGBThemeAdpter adapter;
    /**
     * When set, the next request uses the centre progress bar instead of the bottom loading row.
     * That request then clears it.
     */
    private boolean isFirst;
    private int scroll_counter = 1;
    private GridLayoutManager layoutManager;
    private PackageManager packageManager;
    private View rootView;
    /**
     * How many entries of models appendNewModels copies, so it must hold the page size before that
     * call.
     */
    private int pageItemCount = 0;
    /**
     * Time of the last accepted refresh click on the elapsedRealtime clock, used for the 700 ms
     * debounce.
     */
    private long lastTimeClicked = 0;
    List<CarouselModel> carouselModels = new ArrayList<>();
    List<SliderModel> sliderModels = new ArrayList<>();
    int pageNumber = 1;

    /**
     * Every view field the other methods use is assigned here, so this must run before setAdapter,
     * initValue and setAllClick.
     */
    private void findViewByIdAll(View rootview) {

        moreThemeLayout = (RelativeLayout) rootview.findViewById(R.id.more_theme);
        recyclerView = (RecyclerView) rootview.findViewById(R.id.gridView1);
        progressBar = (ProgressBar) rootview.findViewById(R.id.simpleProgressBar);
        noInternetLayout = (RelativeLayout) rootview.findViewById(R.id.NoInternetlayout);
        refreshLayout = (MaterialRippleLayout) rootview.findViewById(R.id.refresh_layout_click);
        loadMoreProgressBar = (ProgressBar) rootview.findViewById(R.id.simpleProgressBar1);
        loadingLayout = (RelativeLayout) rootview.findViewById(R.id.relativeLayout1);
        networkImage = (ImageView) rootview.findViewById(R.id.imgNetwork);
    }

    /**
     * On view creation setAdapter has just reset isEnded and the offset, so this asks for themes
     * starting at offset 0, with the centre progress bar.
     */
    private void initValue() {

        moreThemeLayout.setClickable(true);
        loadingLayout.setVisibility(View.GONE);

        if (!isEnded && !mLoading) {
            isFirst = true;
            GetRetroTheme(LastThemeCount);
        }
    }

    /**
     * Returns true when the package manager finds a package with this name. Returns false when the
     * lookup throws, as it does for a package that is not installed. Needs packageManager, which
     * is set in onCreateView.
     */
    private boolean isAppInsatlled(String uri) {
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Answers false when the fragment has no activity, when there is no active network, or when
     * the lookup throws.
     */
    private boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            if (getActivity() != null) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    connected = activeNetworkInfo.isConnected();
                }
            }
        } catch (Exception unused) {
        }
        return connected;
    }

    /**
     * Wires the two user triggers for loading: scrolling to the end of the grid and tapping the
     * refresh view.
     */
    private void setAllClick() {

        // Load the next page once the last item is fully visible
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check runs in a posted Runnable, after the current scroll callback has
                // returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // itemCount is the index of the last item; with 36 items it is 35, so the
                        // condition holds once item 35 is fully visible. The firstPosition >= 0
                        // test skips frames where no item is completely visible, where the finder
                        // returns -1.
                        int itemCount = layoutManager.getItemCount() - 1;
                        int findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (itemCount <= findLastCompletelyVisibleItemPosition && firstPosition >= 0 && !mLoading && !isEnded) {
                            scroll_counter++;
                            models.clear();
                            pageItemCount = 0;
                            models = new ArrayList<>();
                            // Offline, the user only gets a toast. It is shown only while the
                            // fragment is attached, because requireContext throws otherwise.
                            if (isNetworkAvailable()) {
                                GetRetroTheme(LastThemeCount);
                            } else if (isAdded()) {
                                Toast.makeText(requireContext(), "Check Your Connection !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps within 700 ms of the last accepted one are dropped. For example, a tap at
                // 1000 ms followed by one at 1500 ms is ignored, and one at 1800 ms goes through.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Offline, the tap only updates the timestamp.
                if (isNetworkAvailable()) {
                    progressBar.setVisibility(View.VISIBLE);
                    GetRetroTheme(LastThemeCount);
                }
            }
        });
    }

    /**
     * Requests up to 18 rgb-tagged themes starting at the given offset and returns at once. The
     * result arrives in a Retrofit callback, which on Android runs on the main thread, so the
     * callback can change views directly.
     */
    public void GetRetroTheme(final int start) {

        // Shows the grid and hides both message layouts before the request starts.
        hideNetwordErrorLayout();

        // The first load, or a retry while the no-internet
        // layout is visible, uses the centre progress bar. Later pages use the bottom loading row.
        // isFirst is cleared so only one request counts as the first.
        if (!(isFirst || noInternetLayout.getVisibility() == View.VISIBLE) ) {
            // The bottom loading row is shown only when no other request is running.
            if (!mLoading) {
                loadingLayout.setVisibility(View.VISIBLE);
                loadMoreProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            isFirst = false;
        }

        // Starts the coming response from an empty page list with a zero page count.
        models.clear();

        models = new ArrayList<>();
        pageItemCount = 0;
        // Set before enqueue, so any trigger that fires while the call is pending sees a load in
        // progress.
        mLoading = true;
        try
        {
            String categoryTag = "rgb";
            // The start offset, a page size of 18 and the rgb tag are sent as string parameters.
            Call<OnlineRGBModel> themeList = ApiClient.getClient().create(ApiService.class).getThemeList(start + "", "18", categoryTag);
            Log.w(TAG, "color theme call : " + themeList);
            themeList.enqueue(new Callback<OnlineRGBModel>() {
                        @Override
                        public void onResponse(Call<OnlineRGBModel> call, Response<OnlineRGBModel> response) {
                            try {
                                // A missing body or list throws here. The catch below then only
                                // hides the progress views and clears mLoading.
                                OnlineRGBModel Themecount = response.body();
                                List<OnlineRGBModel> moviesList = Themecount.getGravitythemeList();
                                Log.w(TAG, "color theme theme : " + moviesList);
                                loadingLayout.setVisibility(View.GONE);
                                loadMoreProgressBar.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                mLoading = false;
                                pageItemCount = moviesList.size();
                                // The offset grows by the number of themes returned, not by 18.
                                // For example, a short page of 5 after 36 moves the next start to
                                // 41.
                                LastThemeCount += moviesList.size();

                                for (int i = 0; i < moviesList.size(); i++) {

                                    String id = moviesList.get(i).getId();
                                    String preview_image = moviesList.get(i).getPreview_image();
                                    String big_preview = moviesList.get(i).getBig_preview();
                                    String theme_name = moviesList.get(i).getTheme_name();
                                    String rgb_theme = moviesList.get(i).getRgb_theme();
                                    String font_file = moviesList.get(i).getFont_file();
                                    String themeTag = moviesList.get(i).getThemeTag();
                                    String is_theme_active = moviesList.get(i).getIs_theme_active();
                                    String priority = moviesList.get(i).getTheme_priority();
                                    String cat_theme_tag = moviesList.get(i).getCat_theme_tag();
                                    String isvip = moviesList.get(i).getIsvip();
                                    OnlineRGBModel onlineRGBModel;
                                    // URLData.URL_PREFIX is put in front of the preview, big
                                    // preview, theme and font file paths; the other fields are
                                    // copied as received.
                                    onlineRGBModel = new OnlineRGBModel(id, URLData.URL_PREFIX + preview_image, URLData.URL_PREFIX + big_preview, theme_name, URLData.URL_PREFIX + rgb_theme, URLData.URL_PREFIX + font_file, themeTag, is_theme_active, priority, cat_theme_tag, isvip);
                                    models.add(onlineRGBModel);
                                }

                                // Taken from models, so appendNewModels copies exactly the entries
                                // just built.
                                pageItemCount = models.size();
                                appendNewModels();

                                Log.w(TAG, "color model== " + models.size());
                                // An empty page ends paging.
                                if (moviesList.size() > 0) {
                                    isEnded = false;
                                    if (displayedModels == null) {
                                        isEnded = false;
                                    }
                                } else {
                                    isEnded = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingLayout.setVisibility(View.GONE);
                                loadMoreProgressBar.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                mLoading = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<OnlineRGBModel> call, Throwable t)
                        {
                            // A failed call shows the more-theme layout and then the no-internet
                            // layout. The second call wins, so the no-internet message replaces
                            // the grid even when themes were already shown.
                            Log.w(TAG, "error " + t.toString());
                            loadingLayout.setVisibility(View.GONE);
                            loadMoreProgressBar.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            mLoading = false;

                            showMoreThemeLayout();
                            showNetwordErrorLayout();

                        }
                    });
        }
        catch (Exception e)
        {
            // Errors raised while building or enqueueing the call hide the progress views and show
            // the more-theme layout instead of the grid.
            Log.w(TAG, "color theme error : " + e.getMessage());
            loadingLayout.setVisibility(View.GONE);
            loadMoreProgressBar.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            showMoreThemeLayout();
            e.printStackTrace();
        }
    }

    /**
     * Shows the grid and hides both message layouts. showMoreThemeLayout and
     * showNetwordErrorLayout are its counterparts, and each of the three leaves one layout
     * visible.
     */
    public void hideNetwordErrorLayout() {

        moreThemeLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the first pageItemCount entries of models onto the end of displayedModels, then
     * notifies the adapter. Any exception, such as an index past the end of models, stops the copy
     * and is ignored, leaving what was already added.
     */
    public void appendNewModels() {
        try {
            for (int i4 = 0; i4 < this.pageItemCount; i4++) {
                Log.w(TAG, "i4== " + i4);

                Log.w(TAG, "i4== " + i4);
                displayedModels.add(models.get(i4));
            }

            Log.w(TAG, "f30325p15== " + displayedModels.size());

            Log.w(TAG, "f30325p15== " + models.size());

            // The adapter is told about the range just appended.
            this.adapter.notifyItemRangeInserted(displayedModels.size() - this.pageItemCount, this.pageItemCount);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Runs in a fixed order: views are looked up, the lists and adapter are reset, the first
        // load starts, and then the scroll and click listeners are attached.
        rootView = inflater.inflate(R.layout.online_theme_fragment, container, false);
        // Kept for isAppInsatlled.
        packageManager = getActivity().getPackageManager();

        findViewByIdAll(rootView);

        setAdapter();
        initValue();
        setAllClick();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("WrongConstant")
    public void setAdapter() {
        // Resets both lists, the page count, the offset and the end flag, so a recreated view
        // starts from an empty grid and loads again from the first theme.
        models = new ArrayList<>();
        displayedModels = new ArrayList<>();
        pageItemCount = 0;
        LastThemeCount = 0;
        isEnded = false;

        // The adapter receives displayedModels itself, which is why appendNewModels adds to that
        // list and notifies ranges instead of passing a new list.
        adapter = new RGBThemeAdpter(getActivity(), getActivity(), displayedModels);
        // Keeps up to 10 off-screen item views cached for reuse.
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setNestedScrollingEnabled(true);
        // Two spans.
        layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Scrolls to the first item after the pending layout pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }


    /**
     * When the page becomes visible and the current page list is empty, this shows the no-internet
     * layout if offline. If online and idle, it starts a load that uses the centre progress bar.
     * The check reads models, the latest page, not displayedModels.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            try {
                if (getActivity() != null) {
                    Log.w(TAG, "model_size== " + models.size());
                    if (!isNetworkAvailable()) {
                        // Offline with a non-empty current page, the screen is left as it is.
                        if (models.size() == 0) {
                            showNetwordErrorLayout();
                        }
                    } else if (models.size() == 0 && !mLoading) {
                        hideNetwordErrorLayout();
                        isFirst = true;
                        GetRetroTheme(LastThemeCount);
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Runs the same checks as setMenuVisibility for hosts that report visibility through this
     * callback. If both fire, the first sets mLoading before the second runs its check, so only
     * one request starts.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.w(TAG, "setUserVisibleHint== " + isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (getActivity() != null) {
                    Log.w(TAG, "model_size== " + models.size());
                    if (!isNetworkAvailable()) {
                        if (models.size() == 0) {
                            showNetwordErrorLayout();
                        }
                    } else if (models.size() == 0 && !mLoading) {
                        hideNetwordErrorLayout();
                        isFirst = true;
                        GetRetroTheme(LastThemeCount);
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Shows the more-theme layout in place of the grid.
     */
    public void showMoreThemeLayout() {
        moreThemeLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the no-internet layout in place of the grid.
     */
    public void showNetwordErrorLayout() {

        noInternetLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        moreThemeLayout.setVisibility(View.GONE);
    }

    /**
     * Loads a page through an HTTP form post. strArr[0] is the URL and strArr[1] the start offset.
     * onPreExecute prepares state as GetRetroTheme does, and onPostExecute parses the JSON and
     * appends the page.
     */
    private class GetRGbTheme extends AsyncTask<String, String, String> {
        GetRGbTheme() {
        }

        /**
         * Runs off the main thread and touches no views. Returns the trimmed response body, or
         * null when there is no entity or an IOException occurs; onPostExecute treats null as no
         * connection.
         */
        @Override
        protected String doInBackground(String... strArr) {
            Log.w(TAG, " GetRGbTheme doInBackground");
            String response = null;
            try {
                HttpClient defaultHttpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(strArr[0]);
                HttpParams params = defaultHttpClient.getParams();
                // The read timeout and the connect timeout are both 5000 ms.
                HttpConnectionParams.setSoTimeout(params, 5000);
                HttpConnectionParams.setConnectionTimeout(params, 5000);
                ArrayList arrayList = new ArrayList();
                // The form fields mirror the Retrofit call: the offset, a pack limit of 18 and the
                // rgb tag.
                arrayList.add(new BasicNameValuePair("identifier", "" + strArr[1]));
                arrayList.add(new BasicNameValuePair("pack_limit", "18"));
                arrayList.add(new BasicNameValuePair("themeTag", "rgb"));
                httpPost.setEntity(new UrlEncodedFormEntity(arrayList));
                Log.w(TAG, " GetRGbTheme httpPost" + httpPost);
                // FirebasePerfHttpClient.execute runs the request through the given client and
                // records it for Firebase Performance Monitoring.
                HttpEntity entity = FirebasePerfHttpClient.execute(defaultHttpClient, httpPost).getEntity();
                if (entity != null) {
                    Log.w(TAG, " GetRGbTheme resEntity" + entity);
                    response = EntityUtils.toString(entity).trim();
                }
            } catch (IOException unused) {
            } catch (Throwable th) {

                throw th;
            }
            return response;
        }

        /**
         * Runs on the main thread and first clears the loading state. A null result takes the
         * no-response path, a body matching the server error text ends paging, and any other body
         * is parsed as a JSON object with an rgb_theme_list array.
         */
        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            Log.w(TAG, " GetRGbTheme doInBackground" + str + "");
            loadingLayout.setVisibility(View.GONE);
            loadMoreProgressBar.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            mLoading = false;
            if (str != null) {
                Log.w(TAG, " GetRGbTheme result not null");
                // matches needs the whole body to fit the text as a regular expression. A body
                // that only contains the message is parsed as JSON and ends in the JSONException
                // branch.
                if (!str.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    try {
                        JSONArray jSONArray = new JSONObject(str).getJSONArray("rgb_theme_list");
                        pageItemCount = jSONArray.length();
                        Log.w(TAG, " GetRGbTheme f30318b" + pageItemCount);
                        // As in GetRetroTheme, the offset grows by the number of entries returned.
                        LastThemeCount += jSONArray.length();
                        if (models.size() < 1) {
                            isEnded = false;
                        } else {
                            isEnded = true;
                        }

                        Log.w(TAG, " font tab  countrt contacts---------" + jSONArray);
                        for (int i = 0; i < jSONArray.length(); i++) {

                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            String id = jSONObject.getString("id");
                            String preview_image = jSONObject.getString("preview_image");
                            String big_preview = jSONObject.getString("big_preview");
                            String theme_name = jSONObject.getString("theme_name");
                            String rgb_theme = jSONObject.getString("rgb_theme");
                            String font_file = jSONObject.getString("font_file");
                            // app_name is read but not kept. A missing key still throws a
                            // JSONException, as it does for the other fields.
                            jSONObject.getString("app_name");
                            String themeTag = jSONObject.getString("themeTag");
                            String is_theme_active = jSONObject.getString("is_theme_active");
                            String priority = jSONObject.getString("theme_priority");
                            String cat_theme_tag = jSONObject.getString("cat_theme_tag");
                            String isvip = jSONObject.getString("isvip");

                            Log.w(TAG, "RGb : Thme name ----------" + PathData.RGbTheme_Download_Path + theme_name);
                            OnlineRGBModel onlineRGBModel;
                            onlineRGBModel = new OnlineRGBModel(id, URLData.URL_PREFIX + preview_image, URLData.URL_PREFIX + big_preview, theme_name, URLData.URL_PREFIX + rgb_theme, URLData.URL_PREFIX + font_file, themeTag, is_theme_active, priority, cat_theme_tag, isvip);
                            models.add(onlineRGBModel);
                        }
                        pageItemCount = models.size();
                        appendNewModels();
                        Log.w(TAG, "model== " + models.size());
                        // If nothing is displayed yet, the more-theme layout replaces the empty
                        // grid; otherwise the grid is shown.
                        if (displayedModels.size() == 0) {
                            showMoreThemeLayout();
                        } else {
                            hideNetwordErrorLayout();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (displayedModels.size() == 0) {
                            showMoreThemeLayout();
                        } else {
                            hideNetwordErrorLayout();
                        }
                    }
                } else {
                    // An error page ends paging. The grid stays if themes are already shown.
                    isEnded = true;
                    if (displayedModels.size() <= 0) {
                        showMoreThemeLayout();
                    }
                }
            } else {
                // No response at all also ends paging, and shows the no-internet layout only when
                // the grid is empty.
                isEnded = true;
                if (displayedModels.size() <= 0) {
                    showNetwordErrorLayout();
                }
            }
        }

        /**
         * Runs on the main thread before doInBackground and repeats the start-of-request steps of
         * GetRetroTheme, so mLoading is true before the request is sent.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.w(TAG, " GetRGbTheme onPreExecute");
            hideNetwordErrorLayout();

            if (!(isFirst || noInternetLayout.getVisibility() == View.VISIBLE) ) {
                if (!mLoading) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    loadMoreProgressBar.setVisibility(View.VISIBLE);
                }
            } else {
                progressBar.setVisibility(View.VISIBLE);
                isFirst = false;
            }

            models.clear();

            models = new ArrayList<>();
            pageItemCount = 0;
            mLoading = true;
        }
    }
}
