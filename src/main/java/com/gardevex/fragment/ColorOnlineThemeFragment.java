/*
 * Shows a paged two-column grid of online color keyboard themes fetched with Retrofit. setAdapter
 * resets the state, and initValue or the visibility callbacks then request the first page. Each
 * request asks for 18 themes from offset LastThemeCount. The response builds the current page in
 * models, and appendModelsToAdapter copies it into loadedModels, which the grid displays.
 * Scrolling to the last fully visible item requests the next page. mLoading blocks overlapping
 * requests, and isEnded stops paging once a page comes back empty. Both lists are static, so every
 * instance of this fragment shares them.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.ColorOnlineThemeAdpter;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.retrofit.ApiService;
import com.gardevex.staticdata.URLData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ALL")
public class ColorOnlineThemeFragment extends Fragment {
    private static final String TAG = "ColorOnlineThemeFragment+++++";
    public static final String EXTRA_TEXT = "extra_text";
    /**
     * Holds only the current page. It is emptied and replaced by a new list before every request,
     * then filled by the response callback.
     */
    public static ArrayList<OnlineRGBModel> models;
    /**
     * Holds every page received so far, in arrival order. It is the list handed to the adapter,
     * and setAdapter replaces it whenever a view is created.
     */
    public static ArrayList<OnlineRGBModel> loadedModels = new ArrayList();
    RecyclerView recyclerView;
    private ColorOnlineThemeAdpter adapter;
    ProgressBar mainProgressBar, footerProgressBar;
    RelativeLayout moreThemeLayout, noInternetLayout, footerLayout;
    MaterialRippleLayout refreshLayout;
    /**
     * Set just before a request is enqueued and cleared in both response callbacks. While it is
     * true, the scroll, initValue and visibility paths start no new request.
     */
    private boolean mLoading = false;
    /**
     * Offset sent with the next request, grown by each page's size. For example, two pages of 18
     * leave it at 36.
     */
    public int LastThemeCount = 0;
    /**
     * Becomes true when a response holds zero themes, which ends scroll paging and the load in
     * initValue.
     */
    public boolean isEnded = false;
    private int scroll_counter = 1;
    /**
     * Number of themes appendModelsToAdapter copies from models into loadedModels.
     */
    private int newItemCount = 0;
    /**
     * Time of the last accepted refresh tap on the elapsedRealtime clock, used for the 700 ms
     * debounce.
     */
    private long lastTimeClicked = 0;
    /**
     * Makes the next GetRetroTheme show the full-screen spinner instead of the footer one.
     * GetRetroTheme clears it.
     */
    private boolean isFirst;
    private GridLayoutManager layoutManager;

    /**
     * Binds every view field. It must run before setAdapter, setAllClick and initValue, since they
     * all dereference these fields.
     */
    private void findViewByIdAll(View view) {
        moreThemeLayout = (RelativeLayout) view.findViewById(R.id.more_theme);
        recyclerView = (RecyclerView) view.findViewById(R.id.gridView1);
        mainProgressBar = (ProgressBar) view.findViewById(R.id.simpleProgressBar);
        noInternetLayout = (RelativeLayout) view.findViewById(R.id.NoInternetlayout);
        refreshLayout = (MaterialRippleLayout) view.findViewById(R.id.refresh_layout_click);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.simpleProgressBar1);
        footerLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout1);

    }


    //    initValue
    private void initValue() {
        moreThemeLayout.setClickable(true);
        footerLayout.setVisibility(View.GONE);
        // Right after setAdapter, LastThemeCount is 0 and isEnded is false, so this normally
        // requests the first page.
        if (!isEnded && !mLoading) {
            isFirst=true;
            GetRetroTheme(LastThemeCount);
        }
    }

    //    check internet
    private boolean isNetworkAvailable() {
        // Returns false if the fragment is detached or if the connectivity lookup throws.
        boolean connected = false;
        try {
            if (getActivity() != null) {
                ConnectivityManager connectionmanager = (ConnectivityManager) getActivity()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activnetworkinfo = connectionmanager.getActiveNetworkInfo();
                if (activnetworkinfo != null && activnetworkinfo.isConnected()) {
                    connected = true;
                }
            }
        } catch (Exception e) {
        }
        return connected;
    }

    //    All Click
    private void setAllClick() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position check is posted, so it runs after the current scroll callback
                // rather than inside it.
                recyclerView.post(() -> {
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // Fires when the final item is fully visible. For example, with 18 items and
                    // last visible index 17, 17 - 1 < 17 is not needed: 18 - 1 = 17 ≤ 17 holds.
                    // firstVisibleItem is -1 when no item is fully visible, which excludes that
                    // case.
                    if ((totalItemCount - 1 <= lastVisibleItem && firstVisibleItem >= 0) && !mLoading
                            && !isEnded) {
                        scroll_counter++;
                        models.clear();
                        newItemCount = 0;
                        models = new ArrayList<>();
                        GetRetroTheme(LastThemeCount);
                    }
                });
            }
        });
        refreshLayout.setOnClickListener(view -> {
            // A tap within 700 ms of the last accepted tap is ignored. An accepted tap while
            // offline only updates the timestamp.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            if (isNetworkAvailable()) {
                mainProgressBar.setVisibility(View.VISIBLE);
                GetRetroTheme(LastThemeCount);
            }
        });
    }

    //    Server Call
    public void GetRetroTheme(int mCurrentSize) {
        hideNetwordErrorLayout();
        // The main spinner is used for a first load or when recovering from the no-internet
        // screen. Otherwise the footer spinner appears, and only if no request is already running.
        if (isFirst || noInternetLayout.getVisibility() == View.VISIBLE) {
            mainProgressBar.setVisibility(View.VISIBLE);
            isFirst=false;
        } else {
            if (!mLoading) {
                footerLayout.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.VISIBLE);
            }
        }
        models.clear();
        models = new ArrayList<>();
        newItemCount = 0;
        // Set before enqueueing, so scroll events that arrive before the response cannot start a
        // second page request.
        mLoading = true;
        try {
            Call<OnlineRGBModel> call = ApiClient.getClient().create(ApiService.class)
                    .getThemeList("" + mCurrentSize, "18", "colorful");
            Log.w(TAG, "color theme call : " + call);
            // Runs asynchronously. On Android, Retrofit delivers these callbacks on the main
            // thread, which is why the views are updated directly inside them.
            call.enqueue(new Callback<OnlineRGBModel>() {
                @Override
                public void onResponse(@NonNull Call<OnlineRGBModel> call, @NonNull Response<OnlineRGBModel> response) {
                    try {
                        // A missing body or list throws here. The catch below logs it, hides
                        // the spinners and clears mLoading.
                        List<OnlineRGBModel> backgroundResultModels = response.body().getGravitythemeList();
                        Log.w(TAG, "color theme theme : " + backgroundResultModels);
                        footerLayout.setVisibility(View.GONE);
                        footerProgressBar.setVisibility(View.GONE);
                        mainProgressBar.setVisibility(View.GONE);
                        mLoading = false;
                        newItemCount = backgroundResultModels.size();
                        // Advances the offset for the next page by the number of themes received.
                        LastThemeCount += backgroundResultModels.size();
                        for (int i = 0; i < backgroundResultModels.size(); i++) {
                            String id = backgroundResultModels.get(i).getId();
                            String preview_image = backgroundResultModels.get(i).getPreview_image();
                            String big_preview = backgroundResultModels.get(i).getBig_preview();
                            String theme_name = backgroundResultModels.get(i).getTheme_name();
                            String rgb_theme = backgroundResultModels.get(i).getRgb_theme();
                            String font_file = backgroundResultModels.get(i).getFont_file();
                            String themeTag = backgroundResultModels.get(i).getThemeTag();
                            String is_theme_active = backgroundResultModels.get(i).getIs_theme_active();
                            String theme_priority = backgroundResultModels.get(i).getTheme_priority();
                            String cat_theme_tag = backgroundResultModels.get(i).getCat_theme_tag();
                            String isvip = backgroundResultModels.get(i).getIsvip();
                            // Copies each theme and prefixes URLData.URL_PREFIX to its preview,
                            // big preview, rgb theme and font file paths. The other fields are
                            // kept as received.
                            ColorOnlineThemeFragment.models.add(new OnlineRGBModel(id, URLData.URL_PREFIX + preview_image, URLData.URL_PREFIX + big_preview, theme_name, URLData.URL_PREFIX + rgb_theme, URLData.URL_PREFIX + font_file, themeTag, is_theme_active, theme_priority, cat_theme_tag, isvip));
                        }
                        // After the loop this equals the number of themes just added to models,
                        // which is the count appendModelsToAdapter copies.
                        newItemCount = ColorOnlineThemeFragment.models.size();
                        appendModelsToAdapter();
                        Log.w(TAG, "color model== " + ColorOnlineThemeFragment.models.size());

                        // Checked after appending, so an empty page adds nothing and stops any
                        // further paging.
                        isEnded = backgroundResultModels.size() <= 0;
                    } catch (Exception e) {
                        Log.w(TAG, "GetRetroTheme_Error--- : " + e.getMessage());
                        footerLayout.setVisibility(View.GONE);
                        footerProgressBar.setVisibility(View.GONE);
                        mainProgressBar.setVisibility(View.GONE);
                        mLoading = false;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<OnlineRGBModel> call, @NonNull Throwable t) {
                    Log.w(TAG, "error " + t);
                    footerLayout.setVisibility(View.GONE);
                    footerProgressBar.setVisibility(View.GONE);
                    mainProgressBar.setVisibility(View.GONE);
                    mLoading = false;
                    // A network failure swaps the grid for the more-theme layout.
                    showMoreThemeLayout();
                }


            });
        } catch (Exception e2) {
            Log.w(TAG, "GetRetroTheme_Error--- : " + e2.getMessage());
            footerLayout.setVisibility(View.GONE);
            footerProgressBar.setVisibility(View.GONE);
            mainProgressBar.setVisibility(View.GONE);
            showMoreThemeLayout();
            e2.printStackTrace();
        }
    }


    /**
     * Shows the grid and hides both error screens.
     */
    public void hideNetwordErrorLayout() {
        moreThemeLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Appends the first newItemCount entries of models to loadedModels, then redraws the grid. If
     * an index runs past models, the exception is logged, the entries already added stay, and no
     * redraw happens.
     */
    public void appendModelsToAdapter() {
        try {
            for (int i4 = 0; i4 < newItemCount; i4++) {
                Log.w(TAG, "i4== " + i4);
                Log.w(TAG, "i4== " + i4);
                loadedModels.add(models.get(i4));
            }

            Log.w(TAG, "f30325p15== " + loadedModels.size());
            Log.w(TAG, "f30325p15== " + models.size());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.w(TAG, "mo26820l_Error--- : " + e.getMessage());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views are bound first, then state and adapter are reset, then
        // listeners are attached, then the first load starts.
        View v = inflater.inflate(R.layout.online_colortheme_fragment, container, false);
        findViewByIdAll(v);
        setAdapter();
        setAllClick();
        initValue();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //Setup Grid
    @SuppressLint("WrongConstant")
    public void setAdapter() {
        // A new view resets both static lists, the adapter, LastThemeCount and isEnded.
        models = new ArrayList<>();
        loadedModels = new ArrayList<>();
        LastThemeCount = 0;
        isEnded = false;
        newItemCount = 0;
        adapter = new ColorOnlineThemeAdpter(getActivity(), loadedModels);
        // Keeps up to 10 off-screen item views cached before they are recycled.
        recyclerView.setItemViewCacheSize(10);
        // Two columns, not reversed.
        layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Posted so the reset to the top happens after the layout manager and adapter are
        // attached.
        recyclerView.post(() -> recyclerView.scrollToPosition(0));
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // When the page becomes visible with an empty current page: if online and no request is
        // running, load from offset 0; otherwise show the no-internet screen.
        if (menuVisible) {
            try {
                if (getActivity() != null) {
                    Log.w(TAG, "model_size== " + models.size());
                    if (isNetworkAvailable()) {
                        if (models.size() == 0 && !mLoading) {
                            hideNetwordErrorLayout();
                            isFirst=true;
                            // Requests offset 0 whatever LastThemeCount holds. The response still
                            // adds its size to LastThemeCount.
                            GetRetroTheme(0);
                        }
                    } else {
                        if (models.size() == 0) {
                            showNetwordErrorLayout();
                        }
                    }
                }
            } catch (Exception onlineExc) {
                Log.w(TAG, "setMenuVisibility_error==== " + models.size());
            }
        }
    }

    /**
     * Same check as setMenuVisibility, except that the request starts from LastThemeCount instead
     * of 0.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.w(TAG, "setUserVisibleHint== " + isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (getActivity() != null) {
                    Log.w(TAG, "model_size== " + models.size());
                    if (isNetworkAvailable()) {
                        if (models.size() == 0 && !mLoading) {
                            hideNetwordErrorLayout();
                            isFirst=true;
                            GetRetroTheme(LastThemeCount);
                        }
                    } else {
                        if (models.size() == 0) {
                            showNetwordErrorLayout();
                        }
                    }
                }
            } catch (Exception onlineExc) {
                Log.w(TAG, "setUserVisibleHint_error====== " + onlineExc.getMessage());
            }
        }
    }

    /**
     * Hides the grid and the no-internet screen and shows the more-theme layout.
     */
    public void showMoreThemeLayout() {
        moreThemeLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the grid and the more-theme layout and shows the no-internet screen.
     */
    public void showNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        moreThemeLayout.setVisibility(View.GONE);
    }

    /**
     * When run, redraws the grid from the adapter's current data.
     */
    public class AdapterRefreshRunnable implements Runnable {
        @SuppressLint("WrongConstant")
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    }

}
