/*
 * Shows themes from a paged server list in a two-column grid and fetches further pages as the user
 * scrolls to the end. setAdapter resets the paging state and binds a NeonOnlineThemeAdpter to
 * loadedModels. GetRetroTheme then asks the Retrofit service for 18 themes with the argument
 * "neon", starting at offset LastThemeCount. Each reply is copied into models with
 * URLData.URL_PREFIX added to its file paths, appended to loadedModels, and advances the offset by
 * the page size. mLoading keeps one request in flight, and isEnded stops paging after an empty
 * page. A refresh button and the visibility callbacks restart loading when no page is buffered.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.NeonOnlineThemeAdpter;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.retrofit.ApiService;
import com.gardevex.staticdata.URLData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ALL")
public class NeonOnlineThemeFragment extends Fragment {
    public static final String EXTRA_TEXT = "extra_text";
    RecyclerView recyclerView;
    ProgressBar loadingProgressBar, loadMoreProgressBar;
    RelativeLayout noInternetLayout, loadMoreLayout;
    MaterialRippleLayout refreshLayout;
    /**
     * Static buffer holding only the latest page. It is replaced with an empty list when each
     * request starts, so its size is zero while a request runs or after a failure.
     */
    public static ArrayList<OnlineRGBModel> models;
    /**
     * Every loaded theme in display order. It is the same list object the adapter received in
     * setAdapter, so reassigning it anywhere else would stop the adapter from seeing additions.
     * Being static, it is shared by all instances of this fragment.
     */
    public static ArrayList<OnlineRGBModel> loadedModels = new ArrayList<>();
    private static final String TAG = "NeonOnlineThemeFragment+++++";
    /**
     * Offset sent with the next request. It grows by each page's size: for example 0, then 18
     * after a full page, then 23 after a page of 5.
     */
    public int LastThemeCount = 0;
    private NeonOnlineThemeAdpter adapter;
    /**
     * Set after an empty page. From then on, reaching the end of the list requests nothing until
     * setAdapter clears the flag.
     */
    public boolean isEnded = false;
    /**
     * mLoading is true from the start of a request until its callback runs. isFirst makes the next
     * request show the full-screen spinner instead of the footer one.
     */
    private boolean mLoading = false, isFirst;
    private int scroll_counter = 1;
    private int pageItemCount = 0;
    /**
     * Time of the last accepted refresh click in elapsedRealtime milliseconds; clicks within 1500
     * ms of it are ignored.
     */
    private long lastTimeClicked = 0;
    private PackageManager pm;
    /**
     * Created in setAdapter and read by the scroll listener, so setAdapter must run before the
     * first scroll.
     */
    private GridLayoutManager layoutManager;

    private void findViewByIdAll(View v) {
        recyclerView = v.findViewById(R.id.gridView1);
        loadingProgressBar = v.findViewById(R.id.simpleProgressBar);
        noInternetLayout = v.findViewById(R.id.NoInternetlayout);
        refreshLayout = v.findViewById(R.id.refresh_layout_click);
        loadMoreProgressBar = v.findViewById(R.id.simpleProgressBar1);
        loadMoreLayout = v.findViewById(R.id.relativeLayout1);
    }

    private void initValue() {
        loadMoreLayout.setVisibility(View.GONE);
    }

    /**
     * Returns false when the fragment is detached or on any exception; otherwise it reports
     * whether an active network is connected.
     */
    private boolean isNetworkAvailable() {
        boolean isConnect = false;
        try {
            if (getActivity() != null) {
                ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                isConnect = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        } catch (Exception e) {
        }
        return isConnect;
    }

    private void setAllClick() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Posting defers reading the positions until after the current layout pass, so the
                // counts match the list as drawn.
                recyclerView.post(() -> {
                    int childCount = layoutManager.getChildCount();
                    int itemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstItemPos = layoutManager.findFirstCompletelyVisibleItemPosition();

                    // Load the next page once the end of the list is fully visible
                    if (itemCount - 1 <= firstVisibleItemPosition) {
                        // The first-position call returns -1 when no item is fully shown,
                        // including on an empty list, so no load starts then. Example: with 18
                        // items and a last fully visible position of 17, the check 18 - 1 <= 17
                        // holds and offset 18 is requested.
                        if (firstItemPos >= 0) {
                            // Skipped while a request is running or after the last page. Without
                            // network, only a toast appears and the offset stays the same.
                            if (!mLoading && !isEnded) {
                                scroll_counter++;
                                models.clear();
                                pageItemCount = 0;
                                models = new ArrayList<>();
                                if (isNetworkAvailable()) {
                                    GetRetroTheme(LastThemeCount);
                                } else {
                                    Toast.makeText(getActivity(), "Check Your Connection !", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                });
            }
        });

        // Retries at the current offset and always shows the full-screen spinner. Unlike the
        // scroll path, it does nothing at all when offline.
        refreshLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            if (isNetworkAvailable()) {
                loadingProgressBar.setVisibility(View.VISIBLE);
                GetRetroTheme(LastThemeCount);
            }


        });

    }


    /**
     * Starts a request for one page at the given offset and returns at once. On Android, Retrofit
     * runs the callbacks on the main thread, which is why they can change views directly.
     */
    public void GetRetroTheme(int position) {
        hideNetwordErrorLayout();
        // A first load, or a visible error screen, uses the full-screen spinner and clears
        // isFirst. Later loads use the footer spinner unless one is already in flight.
        if (isFirst || noInternetLayout.getVisibility() == View.VISIBLE) {
            loadingProgressBar.setVisibility(View.VISIBLE);
            isFirst = false;
        } else {
            if (!mLoading) {
                loadMoreLayout.setVisibility(View.VISIBLE);
                loadMoreProgressBar.setVisibility(View.VISIBLE);
            }
        }
        models.clear();
        models = new ArrayList<>();
        pageItemCount = 0;
        // Set before enqueueing, so a scroll event during the call cannot start a second request.
        // Both callbacks, including the response's catch, set it back to false.
        mLoading = true;
        try {
            ApiService service = ApiClient.getClient().create(ApiService.class);

            // The arguments are the offset, a page size of 18, and "neon", all sent as strings.
            Call call = service.getThemeList(position + "", "18", "neon");

            Log.w(TAG, "color theme call : " + call);
            call.enqueue(new Callback<OnlineRGBModel>() {
                @Override
                public void onResponse(@NonNull Call<OnlineRGBModel> call, @NonNull Response<OnlineRGBModel> response) {

                    try {
                        // A null body throws here and falls to the catch below, which only hides
                        // the spinners and clears mLoading.
                        List<OnlineRGBModel> catList = response.body().getGravitythemeList();
                        // The raw page is also published through AllThemeFragment's static field
                        // before any copying.
                        AllThemeFragment.RefreshOnlineThemeData = catList;

                        loadMoreLayout.setVisibility(View.GONE);
                        loadMoreProgressBar.setVisibility(View.GONE);
                        loadingProgressBar.setVisibility(View.GONE);

                        mLoading = false;
                        pageItemCount = catList.size();
                        LastThemeCount = LastThemeCount + catList.size();

                        for (int i5 = 0; i5 < catList.size(); i5++) {

                            String id = catList.get(i5).getId();
                            String preview_image = catList.get(i5).getPreview_image();
                            String big_preview = catList.get(i5).getBig_preview();
                            String theme_name = catList.get(i5).getTheme_name();
                            String rgb_theme = catList.get(i5).getRgb_theme();
                            String font_file = catList.get(i5).getFont_file();
                            String themeTags = catList.get(i5).getThemeTag();
                            String is_active = catList.get(i5).getIs_theme_active();
                            String priority = catList.get(i5).getTheme_priority();
                            String cat_tag = catList.get(i5).getCat_theme_tag();
                            String isVip = catList.get(i5).getIsvip();

                            // Four path fields get URLData.URL_PREFIX prepended: preview_image,
                            // big_preview, rgb_theme and font_file. The remaining fields are
                            // copied unchanged.
                            models.add(new OnlineRGBModel(id, URLData.URL_PREFIX + preview_image,
                                    URLData.URL_PREFIX + big_preview, theme_name, URLData.URL_PREFIX + rgb_theme,
                                    URLData.URL_PREFIX + font_file, themeTags, is_active, priority, cat_tag, isVip));

                        }
                        // The copied items are counted again, so addModelsToAdapter appends
                        // exactly the page that was built.
                        pageItemCount = models.size();
                        addModelsToAdapter();
                        Log.w(TAG, "neon model== " + models.size());
                        // An empty page ends paging.
                        isEnded = catList.size() <= 0;
                    } catch (Exception e) {
                        loadMoreLayout.setVisibility(View.GONE);
                        loadMoreProgressBar.setVisibility(View.GONE);
                        loadingProgressBar.setVisibility(View.GONE);
                        mLoading = false;
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(@NonNull Call<OnlineRGBModel> call, @NonNull Throwable t) {
                    Log.w(TAG, "error " + t);
                    loadMoreLayout.setVisibility(View.GONE);
                    loadMoreProgressBar.setVisibility(View.GONE);
                    loadingProgressBar.setVisibility(View.GONE);
                    mLoading = false;
                    // Shows the no-internet layout with its retry.
                    showNetwordErrorLayout();
                }
            });
        } catch (Exception e) {
            loadMoreLayout.setVisibility(View.GONE);
            loadMoreProgressBar.setVisibility(View.GONE);
            loadingProgressBar.setVisibility(View.GONE);
            // An exception while building or enqueueing the call hides the spinners, the grid and
            // the error layout.
            showMoreThemeLayout();
            e.printStackTrace();
        }


    }

    public void hideNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Appends the first pageItemCount entries of models to loadedModels and redraws the whole
     * grid. An index past the end of models is caught and logged, and items already appended stay
     * in place.
     */
    public void addModelsToAdapter() {
        try {
            for (int i4 = 0; i4 < pageItemCount; i4++) {
                Log.w(TAG, "i4== " + i4);
                Log.w(TAG, "i4== " + i4);
                loadedModels.add(models.get(i4));
            }
            Log.w(TAG, "f30325p15== " + loadedModels.size());
            Log.w(TAG, "f30325p15== " + models.size());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_neontheme_fragment, container, false);
        // requireNonNull throws if the fragment is not attached to an activity.
        pm = Objects.requireNonNull(getActivity()).getPackageManager();
        findViewByIdAll(view);
        setAllClick();
        initValue();
        // setAdapter must run before GetRetroTheme, because the reply appends to loadedModels and
        // notifies the adapter that setAdapter creates.
        setAdapter();

        // After setAdapter, isEnded is false, so a load starts unless one from an earlier view is
        // still running.
        if (!isEnded && !mLoading) {
            isFirst = true;
            GetRetroTheme(LastThemeCount);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Redraws the whole grid from loadedModels when run. Because it touches the adapter, it has to
     * run on the main thread.
     */
    public class NotifyAdapterRunnable implements Runnable {
        @Override
        @SuppressLint("WrongConstant")
        public void run() {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets all paging state to the first page and replaces both static lists, so themes loaded
     * by an earlier view are dropped. The scroll to position 0 is posted so it runs after the
     * adapter and layout manager are attached.
     */
    public void setAdapter() {
        models = new ArrayList<>();
        loadedModels = new ArrayList<>();
        pageItemCount = 0;
        LastThemeCount = 0;
        isEnded = false;
        adapter = new NeonOnlineThemeAdpter(getActivity(), loadedModels);
        // Keeps up to 10 off-screen item views ready for reuse without rebinding.
        recyclerView.setItemViewCacheSize(10);
        layoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.post(() -> recyclerView.scrollToPosition(0));
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // models is emptied when each request starts and filled only by a response, so an empty
        // list here triggers a reload unless a request is running. setUserVisibleHint below
        // applies the same rule.
        if (menuVisible) {
            try {
                if (getActivity() != null) {
                    Log.w(TAG, "neon model_size== " + models.size());
                    if (isNetworkAvailable()) {
                        if (models.size() == 0 && !mLoading) {
                            hideNetwordErrorLayout();
                            isFirst = true;
                            GetRetroTheme(LastThemeCount);
                        }
                    } else {
                        // When offline with no page buffered, the error layout is shown; with a
                        // page buffered, the grid is left as it is.
                        if (models.size() == 0) {
                            showNetwordErrorLayout();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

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
                            isFirst = true;
                            GetRetroTheme(LastThemeCount);
                        }
                    } else {
                        if (models.size() == 0) {
                            showNetwordErrorLayout();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides both the grid and the error layout; it is called when the request could not be
     * started.
     */
    public void showMoreThemeLayout() {
        recyclerView.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
    }


    /**
     * Swaps the grid for the no-internet layout, whose refresh button retries at the current
     * offset.
     */
    public void showNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


}
