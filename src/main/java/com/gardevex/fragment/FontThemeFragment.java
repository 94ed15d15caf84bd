/*
 * Fetches a font list from a remote API, puts a "Default" entry first, and shows the fonts in a
 * six-column grid through FontThemeAdpter. onCreateView binds the views, wires the retry controls
 * and calls initValue. initValue resets the lists, creates the adapter over the static fontItems
 * list and starts a check that runs on mainHandler. That check calls setFont_Service only when the
 * network is up and fontModels is empty. A successful response rebuilds fontModels, and
 * fillFontList copies it into fontItems, the list the adapter holds. Download clicks pass through
 * an interstitial before reaching the adapter, and becoming visible pushes font setting titles to
 * DiyActivity.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.adapter.FontThemeAdpter;
import com.gardevex.model.CustomBgTitle;
import com.gardevex.model.FontFreeModel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.retrofit.ApiService;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FontThemeFragment extends Fragment {

    View rootView;
    RecyclerView gridView;
    FontThemeAdpter adapter;


    private ArrayList<CustomBgTitle> bg_title;
    ArrayList<FontFreeModel> fontModels = new ArrayList<>();
    /**
     * Static, so every instance shares it. initValue replaces it before building the adapter, so
     * the adapter gets that new list, and fillFontList appends into the same object the grid
     * displays.
     */
    public static ArrayList<FontFreeModel> fontItems = new ArrayList<>();
    /**
     * Set from each response: true when the server sent at most one font. When true, MainThread
     * skips fetching and only refreshes the adapter.
     */
    private boolean isEnded = false;
    ProgressBar progressBar;
    RelativeLayout noInternetLayout;

    RelativeLayout serverErrorLayout;
    Button retryButton;
    MaterialRippleLayout refreshLayout;
    Handler mainHandler = new Handler();
    Context context;
    Activity activity;
    /**
     * Number of fontModels entries that fillFontList copies. After a response it equals
     * fontModels.size(), so three server fonts give 4, counting the "Default" entry.
     */
    private int fontCount = 0;
    /**
     * Shared by both click listeners, so a tap on either control also blocks the other for 700 ms.
     */
    private long lastTimeClicked = 0;
    private FontThemeAdpter.ViewHolder adapterHolder;
    private int adapterItemPosition;

    /**
     * When the no-argument constructor is used, onAttach fills in context and activity before the
     * adapter is created.
     */
    @SuppressLint("ValidFragment")
    public FontThemeFragment(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

    }

    public FontThemeFragment() {

    }


    /**
     * Calls getActivity(), so the fragment must be attached or this throws. It returns false when
     * there is no active network or it is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Shows the spinner and hides both error layouts before the request starts. Any exception
     * thrown while building or handling the call, such as a null response body, ends in the
     * server-error layout.
     */
    private void setFont_Service() {

        progressBar.setVisibility(View.VISIBLE);
        hideNetwordErrorLayout();

        try {

            ApiService service = ApiClient.getClient().create(ApiService.class);
            String applicationVersion = PreferenceManager.getStringData(getActivity(), "app_version_code");
            Call<FontFreeModel> call = service.getFontList(applicationVersion);
            call.enqueue(new Callback<FontFreeModel>() {
                @Override
                public void onResponse(Call<FontFreeModel> call, Response<FontFreeModel> response) {
                    try {
                        // Rebuilt on every response, so a retry does not duplicate entries in
                        // fontModels.
                        fontModels = new ArrayList<>();
                        List<FontFreeModel> fonts = response.body().getFontList();
                        fontCount = fonts.size();
                        isEnded = fonts.size() <= 1;
                        // Index 0 is the built-in "Default" entry, with empty preview and file
                        // paths.
                        fontModels.add(new FontFreeModel("Default", "online", "", "",""));

                        for (int i = 0; i < fonts.size(); i++) {
                            String name = fonts.get(i).getName();
                            String preview_img = fonts.get(i).getPreview_img();
                            String font_file = fonts.get(i).getFont_file();
                            String isVip = fonts.get(i).getIsvip();
                            // The server returns relative paths, and URL_PREFIX is prepended to
                            // both the preview image and the font file.
                            fontModels.add(new FontFreeModel(name, "online", URLData.URL_PREFIX + preview_img, URLData.URL_PREFIX + font_file,isVip));
                        }
                        fontCount = fontModels.size();
                        fillFontList();

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        progressBar.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                        showServerErrorLay();
                    }
                }

                @Override
                public void onFailure(Call<FontFreeModel> call, Throwable t) {
                    showServerErrorLay();
                }
            });
        } catch (Exception e) {
            showServerErrorLay();
            e.printStackTrace();
        }
    }

    /**
     * Must run before any other method here, because each of them dereferences these view fields.
     */
    public void findViewByIdAll(View rootView) {
        gridView = (RecyclerView) rootView.findViewById(R.id.gridView1);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        noInternetLayout = (RelativeLayout) rootView.findViewById(R.id.NoInternetlayout);
        serverErrorLayout = (RelativeLayout) rootView.findViewById(R.id.server_lay);
        refreshLayout = (MaterialRippleLayout) rootView.findViewById(R.id.refresh_layout_click);
        retryButton = (Button) rootView.findViewById(R.id.server_retry);
    }

    public void hideNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        serverErrorLayout.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter is only created when the fragment is added and has a context. Without one, later
     * notifyDataSetChanged calls are skipped because adapter stays null.
     */
    public void initValue() {
        fontModels = new ArrayList<>();
        fontItems = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        gridView.setLayoutManager(layoutManager);
        gridView.setHasFixedSize(true);

        gridView.addItemDecoration(new GridSpacingItemDecoration(2, 0, false));

        // The thread only posts work to mainHandler, so the network check and view changes run on
        // the looper mainHandler was created on.
        FontThemeFragment.MainThread mainThread = new FontThemeFragment.MainThread();
        Thread t = new Thread(mainThread);
        t.start();

        if (isAdded() && context != null) {
            adapter = new FontThemeAdpter(context, this, fontItems, activity, this);
            gridView.setAdapter(adapter);
        }
    }

    /**
     * Refreshes the last grid row, posted one second after fillFontList. It does nothing when the
     * list is empty or there is no adapter, and swallows any exception.
     */
    public class LastItemNotifier implements Runnable {
        @Override
        @SuppressLint("WrongConstant")
        public void run() {
            try {
                if (fontItems.size() != 0 && adapter != null) {
                    adapter.notifyItemChanged(fontItems.size() - 1);
                }
            } catch (Exception x) {

            }
        }
    }

    /**
     * Decides on first load whether to fetch, show the no-internet layout, or just refresh the
     * adapter.
     */
    class MainThread implements Runnable {
        @Override
        public void run() {

            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (!isEnded) {
                        // Fetches only while fontModels is empty, which initValue guarantees on
                        // first run. Any other case, including a non-empty list while online,
                        // shows the no-internet layout.
                        if (isNetworkAvailable() && fontModels.size() == 0) {
                            hideNetwordErrorLayout();
                            progressBar.setVisibility(View.VISIBLE);
                            Log.w("msg", "font call " + "11 ");
                            setFont_Service();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            showNetwordErrorLayout();
                        }
                    } else {
                        if (adapter != null) {
                            if (isAdded()) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

            });

        }
    }

    /**
     * Appends the first fontCount entries of fontModels to fontItems without clearing it, so a
     * second successful response appends the list again. Exceptions are swallowed, which leaves
     * fontItems partly filled.
     */
    public void fillFontList() {
        try {
            for (int i = 0; i < fontCount; i++) {
                Log.w("msg", "diy font i4== " + i);
                Log.w("msg", "diy font i4== " + i);
                fontItems.add(fontModels.get(i));
            }

            Log.w("msg", "diy font f30325p15== " + fontItems.size());
            Log.w("msg", "diy font f30325p15== " + fontModels.size());
            Handler handler = new Handler();
            // This Handler binds to the calling thread's looper. That is the Retrofit response
            // callback, delivered on the Android main thread by default.
            handler.postDelayed(new FontThemeFragment.LastItemNotifier(), 1000);
        } catch (Exception e) {

        }
    }

    /**
     * Fills context and activity when the no-argument constructor was used, so initValue can build
     * the adapter.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    /**
     * Stores the position and holder, then shows an interstitial through the mediator. Each of the
     * three callbacks starts the adapter's font download, and the second and third also clear
     * DiyActivity.isCappingShow.
     */
    public void onClickFontDownloadComplete(int itemPosition, FontThemeAdpter.ViewHolder holder) {
        this.adapterItemPosition = itemPosition;
        this.adapterHolder = holder;
        JavaKotlinMediatorKt.showInter(requireActivity(), GifBackgroundThemeFragment.class.getSimpleName(),
                getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true,
                RcManager.Companion.getInstance().getAdmobManagerFromRc(requireActivity()).getEnable_interstitial_all_screen(),
                () -> {
                    adapter.dowloadnFontClick(itemPosition, holder);
                    return null;
                }, () -> {
                    DiyActivity.isCappingShow = false;
                    adapter.dowloadnFontClick(itemPosition, holder);
                    return null;
                }, () -> {
                    DiyActivity.isCappingShow = false;
                    adapter.dowloadnFontClick(itemPosition, holder);
                    return null;
                });

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the views must be bound before listeners and initValue use them.
        rootView = inflater.inflate(R.layout.fragment_diy_font, container, false);
        findViewByIdAll(rootView);
        setOnClickListeners();
        initValue();
        return rootView;
    }


    /**
     * When the fragment becomes visible, it builds the five font setting titles, sets the static
     * text flags and pushes everything to the host. The cast requires the host context to be a
     * DiyActivity, otherwise a ClassCastException follows.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            bg_title = new ArrayList<>();
            bg_title.add(new CustomBgTitle("Color", "from_font"));
            bg_title.add(new CustomBgTitle("Size", "from_font"));
            bg_title.add(new CustomBgTitle("Shadow", "from_font"));
            bg_title.add(new CustomBgTitle("Suggest Color", "from_font"));
            bg_title.add(new CustomBgTitle("Suggest Size", "from_font"));
            StaticData.isTextColor = true;


            StaticData.fragSettingvisible = true;

            if (context != null) {
                ((DiyActivity) context).ShowDiySetting();
                ((DiyActivity) context).settitle_Bg(bg_title);
                ((DiyActivity) context).getDiy_bgsetting("from_font", 0);
            }
        }
    }

    /**
     * Both controls run the same check: debounce, then fetch if online, else show the no-internet
     * layout.
     */
    public void setOnClickListeners() {
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: a tap at 10,000 ms of elapsed time is accepted. A tap at 10,500 is 500
                // ms later, under 700, and is ignored. A tap at 10,800 is accepted.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }

                lastTimeClicked = SystemClock.elapsedRealtime();

                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    progressBar.setVisibility(View.VISIBLE);
                    Log.w("msg", "font call " + "2 ");
                    setFont_Service();
                } else {
                    progressBar.setVisibility(View.GONE);
                    showNetwordErrorLayout();
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }

                lastTimeClicked = SystemClock.elapsedRealtime();

                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    progressBar.setVisibility(View.VISIBLE);
                    Log.w("msg", "font call " + "11 ");
                    setFont_Service();
                } else {
                    progressBar.setVisibility(View.GONE);
                    showNetwordErrorLayout();
                }
            }
        });

    }

    /**
     * Hides the grid and the server-error layout so only the no-internet layout shows. It leaves
     * the progress bar as it was, so callers hide it first.
     */
    public void showNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.VISIBLE);
        serverErrorLayout.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }

    /**
     * Unlike showNetwordErrorLayout, this hides the progress bar itself, because the Retrofit
     * failure paths call it directly.
     */
    public void showServerErrorLay() {
        progressBar.setVisibility(View.GONE);
        serverErrorLayout.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
    }
}
