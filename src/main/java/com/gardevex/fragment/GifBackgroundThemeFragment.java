/*
 * Shows a paged grid of GIF backgrounds fetched from a server by form POST, and lets the grid's
 * adapter trigger downloads through an ad flow. When the fragment becomes visible,
 * setMenuVisibility hands work to the main handler, which starts the first 60-item fetch, shows an
 * error layout, or reveals the grid, then sets up the hosting DiyActivity's settings panel.
 * Scrolling down asks SetBackground for pages of 30. LastThemeCount is the offset sent as
 * "identifier", mLoading guards against overlapping fetches, and isEnded stops paging. Each page
 * is appended to arrayList, which the adapter shares. Which error layout appears depends on
 * whether any items are already loaded.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcManager;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.adapter.GifThemeAdpter;
import com.gardevex.model.CustomBgTitle;
import com.gardevex.model.GifBackgroundThemeModel;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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

public class GifBackgroundThemeFragment extends Fragment {

    GridView gridView;
    RelativeLayout noInternetLayout, serverErrorLayout;
    MaterialRippleLayout refreshLayout, serverRetryLayout;
    ProgressBar progressBar, loadingProgressBar;
    GifThemeAdpter adapter;

    /**
     * Backing list shared with the adapter and appended to only in onPostExecute. Whether it is
     * empty decides which error layout shows and whether becoming visible starts a fetch.
     */
    ArrayList<GifBackgroundThemeModel> arrayList = new ArrayList<>();
    RelativeLayout progressLayout;

    View rootView;
    private String GIF_Small_Bg, GIF_Big_Bg;
    /**
     * First visible grid position seen at the previous scroll callback; onScroll compares against
     * it to detect downward scrolling.
     */
    private int myLastVisiblePos;
    /**
     * isEnded becomes true when a page has one or fewer items or the request yields no result; it
     * blocks scroll-triggered fetches. mLoading is true from onPreExecute until onPostExecute.
     */
    private boolean isEnded = false, mLoading = false;
    /**
     * Offset sent as "identifier" and grown by each page's length. For example, after a first page
     * of 60 and a second of 30, the next request sends 90.
     */
    private int LastThemeCount = 0;
    /**
     * Shared by both retry buttons, so a click on either ignores clicks on both for the next 1500
     * ms.
     */
    private long lastTimeClicked = 0;

    private Context context;
    ArrayList<CustomBgTitle> bg_title;


    DiyActivity.gifDialogInterface dialogInterface;

    public GifBackgroundThemeFragment() {
    }

    /**
     * context and dialogInterface arrive only through this constructor. An instance made with the
     * empty constructor has both null, so the DiyActivity setup in MainThread is skipped and the
     * adapter gets null for both.
     */
    @SuppressLint("ValidFragment")
    public GifBackgroundThemeFragment(Context context, DiyActivity.gifDialogInterface dialogInterface) {
        this.context = context;
        this.dialogInterface = dialogInterface;

    }

    /**
     * True only when an active network exists and reports itself connected. Needs the fragment to
     * be attached, because it reads the system service through getActivity().
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(
                getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Besides binding views, this seeds myLastVisiblePos from the grid before any data is loaded,
     * giving onScroll its first baseline.
     */
    public void findViewByIdAll(View view) {
        gridView = view.findViewById(R.id.gridView1);
        noInternetLayout = view.findViewById(R.id.NoInternetlayout);
        refreshLayout = view.findViewById(R.id.refresh_layout_click);
        serverRetryLayout = view.findViewById(R.id.server_retry);
        progressBar = view.findViewById(R.id.progress);
        myLastVisiblePos = gridView.getFirstVisiblePosition();
        progressLayout = view.findViewById(R.id.simpleProgressBar1);
        serverErrorLayout = view.findViewById(R.id.server_lay);
        loadingProgressBar = view.findViewById(R.id.progreess);

    }

    /**
     * Shows the grid and hides both error layouts whether or not any items exist; onPreExecute
     * calls it so a fresh fetch clears earlier errors.
     */
    public void hideNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
        serverErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    /**
     * The adapter calls this through the fragment reference it is given. Each of the three
     * callbacks passed to showInter ends in adapter.dowloadnGifClick, so the download runs
     * whichever path the ad flow takes. The second and third callbacks also clear
     * DiyActivity.isCappingShow first.
     */
    public void onClickAdapterLoadAds() {
        JavaKotlinMediatorKt.showInter(requireActivity(), GifBackgroundThemeFragment.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                false, true, RcManager.Companion.getInstance()
                        .getAdmobManagerFromRc(requireActivity())
                        .getEnable_interstitial_all_screen(),
                () -> {
                    adapter.dowloadnGifClick();
                    return null;
                },
                () -> {
                    DiyActivity.isCappingShow = false;
                    adapter.dowloadnGifClick();
                    return null;
                },
                () -> {
                    DiyActivity.isCappingShow = false;
                    adapter.dowloadnGifClick();
                    return null;
                });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_giftheme_background, container, false);
        findViewByIdAll(rootView);
        setOnClickListeners();
        // The adapter wraps the same arrayList instance, so later pages only need
        // notifyDataSetChanged rather than a new adapter.
        if (isAdded()) {
            adapter = new GifThemeAdpter(context, getActivity(), arrayList, dialogInterface, GifBackgroundThemeFragment.this);
            gridView.setAdapter(adapter);
        }
        return rootView;
    }

    /**
     * Detaching the adapter is wrapped because gridView is null if no view was ever created.
     * Glide's activity-level teardown runs only when the activity itself is finishing, not on
     * every fragment destroy.
     */
    @Override
    public void onDestroy() {
        try {
            gridView.setAdapter(null);
        } catch (Exception exception) {

        }

        if (getActivity().isFinishing()) {
            try {
                Glide.with(getActivity()).onDestroy();

            } catch (Exception exception) {

            }
        }
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * When the fragment becomes visible, a new thread is started whose only task is to post to
     * handler, so the UI work runs on the handler's thread. Hiding the fragment does nothing here.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            MainThread mainThread = new MainThread();
            new Thread(mainThread).start();

        }
    }

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler();

    class MainThread implements Runnable {

        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        int color = Color.parseColor("#9B9B9B");
                        loadingProgressBar.getIndeterminateDrawable().
                                setColorFilter(color, PorterDuff.Mode.MULTIPLY);

                        if (getActivity() != null) {
                            // With a network and an empty list, the first fetch of 60 starts
                            // unless one is already running. Without a network and with an empty
                            // list, the no-internet layout shows. Any other case, including
                            // offline with items loaded, just shows the grid.
                            if (isNetworkAvailable() && arrayList.size() == 0) {

                                progressBar.setVisibility(View.VISIBLE);
                                Log.w("msg", "menuVisible");
                                if (!mLoading) {
                                    new SetBackground().execute(URLData.DIY_GIF, "" + LastThemeCount, "60");
                                }
                            } else if (arrayList.isEmpty()) {
                                showNetwordErrorLayout();
                            } else {
                                hideNetwordErrorLayout();
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Runs after the load decision whatever its outcome. It builds two title
                    // entries tagged "from_gif" and sets the static flags. When context is
                    // present, it is cast to DiyActivity to drive the settings panel.
                    bg_title = new ArrayList<CustomBgTitle>();
                    bg_title.add(new CustomBgTitle("Text Color", "from_gif"));
                    bg_title.add(new CustomBgTitle("Menu Color", "from_gif"));
                    StaticData.isMenuColor = true;
                    StaticData.fragSettingvisible = true;

                    if (context != null) {
                        ((DiyActivity) context).settitle_Bg(bg_title);
                        ((DiyActivity) context).getDiy_bgsetting("from_gif", 0);
                        ((DiyActivity) context).ShowDiySetting();
                        ((DiyActivity) context).hideDiyhintText();
                    }


                }
            });
        }
    }

    public void setOnClickListeners() {
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int currentFirstVisPos = view.getFirstVisiblePosition();
                if (currentFirstVisPos > myLastVisiblePos) {

                    if (!isEnded && !mLoading) {
                        new SetBackground().execute(URLData.DIY_GIF, "" + LastThemeCount, "30");
                    }
                    if (isEnded) {
                        progressBar.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
                // Updated on every call, so each comparison is against the immediately preceding
                // position rather than the largest seen.
                myLastVisiblePos = currentFirstVisPos;
            }

        });

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Debounce: a second click within 1500 ms of the last one on either button is
                // dropped.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();

                Log.w("msg", "net_avialable_bg==" + isNetworkAvailable());
                Log.w("msg", "net_endend_bg==" + isEnded);
                Log.w("msg", "net_mLoading_bg==" + mLoading);
                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    progressBar.setVisibility(View.VISIBLE);
                    // The spinner is shown even when a fetch is already running, and that running
                    // fetch's onPostExecute hides it.
                    if (!mLoading) {
                        new SetBackground().execute(URLData.DIY_GIF, "" + LastThemeCount, "60");
                    }

                } else {
                    showNetwordErrorLayout();
                }
            }
        });

        serverRetryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();

                Log.w("msg", "net_avialable_bg==" + isNetworkAvailable());
                Log.w("msg", "net_endend_bg==" + isEnded);
                Log.w("msg", "net_mLoading_bg==" + mLoading);

                if (isNetworkAvailable()) {
                    hideNetwordErrorLayout();
                    progressBar.setVisibility(View.VISIBLE);
                    // Unlike the refresh button, this starts a fetch without checking mLoading.
                    // When offline it shows the server error layout instead of the no-internet
                    // one.
                    new SetBackground().execute(URLData.DIY_GIF, "" + LastThemeCount, "60");

                } else
                    showServerErrorLyout();


            }
        });

    }

    /**
     * Keeps already-loaded items visible under the no-internet layout and hides the grid only when
     * nothing has loaded.
     */
    public void showNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.VISIBLE);

        if (arrayList.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
        }

        serverErrorLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the server error layout only when no items exist; with items it just hides the
     * no-internet layout and keeps the grid.
     */
    public void showServerErrorLyout() {

        noInternetLayout.setVisibility(View.GONE);

        if (arrayList.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            serverErrorLayout.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            serverErrorLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * params are URL, offset and page size, in that order. doInBackground returns the trimmed
     * response body, or null when the response has no entity or an IOException occurs.
     */
    public class SetBackground extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            // do network stuff
            String url = params[0];
            List<NameValuePair> nameValuePairs;
            HttpEntity entity;
            String final_result;

            final_result = null;
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            HttpParams httpParams = httpClient.getParams();
            // Caps both connecting and waiting for data at 5000 ms, so a stalled server surfaces
            // as an IOException and a null result.
            HttpConnectionParams.setSoTimeout(httpParams, 5000);
            HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
            nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("identifier", "" + params[1]));
            nameValuePairs.add(new BasicNameValuePair("pack_limit", "" + params[2]));
            try {
                // A failure reading the stored version code is ignored, and the request is sent
                // with only identifier and pack_limit.
                nameValuePairs.add(new BasicNameValuePair("version", "" + PreferenceManager.getStringData(context, "app_version_code")));
            } catch (Exception ignored) {

            }
            try {
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Executed through Firebase Performance's wrapper around HttpClient.execute so the
                // request is recorded, with the same response returned.
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                entity = httpResponse.getEntity();
                if (entity != null) {
                    final_result = EntityUtils.toString(entity);
                    final_result = final_result.trim();
                }
            } catch (IOException e1) {
                final_result = null;
            } finally {
                // Runs on success and failure alike, releasing the connections of this per-request
                // client.
                httpClient.getConnectionManager().shutdown();
            }

            return final_result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the UI thread before the background work begins, so scroll and refresh
            // handlers see the fetch as busy at once.
            mLoading = true;

            hideNetwordErrorLayout();
        }

        @Override
        protected void onPostExecute(String result) {
            // Placed before the try so the spinner is hidden even when parsing throws.
            progressBar.setVisibility(View.GONE);
            try {
                mLoading = false;
                progressLayout.setVisibility(View.GONE);

                if (result != null) {

                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray diy_gif_background = jsonObject.getJSONArray("diyGIF_background_list");
                    // The offset grows before the end check, so a page of zero or one item still
                    // advances it while ending paging without appending. For example, offset 90
                    // with a one-item page becomes 91 and isEnded is set.
                    LastThemeCount = LastThemeCount + diy_gif_background.length();

                    if (diy_gif_background.length() <= 1) {
                        isEnded = true;
                    } else {
                        isEnded = false;

                        for (int i = 0; i < diy_gif_background.length(); i++) {
                            JSONObject jsonObject_i = diy_gif_background.getJSONObject(i);
                            String imgPreview = jsonObject_i.getString("imgPreview");
                            // These fields are overwritten for each item and afterwards hold the
                            // last item's values; each model gets its own copies through the
                            // constructor.
                            GIF_Small_Bg = jsonObject_i.getString("gifSmallBg");
                            GIF_Big_Bg = jsonObject_i.getString("gifBigBg");
                            String name = jsonObject_i.getString("name");
                            String isvip = jsonObject_i.getString("isvip");
                            arrayList.add(new GifBackgroundThemeModel(imgPreview, name, GIF_Small_Bg, GIF_Big_Bg, isvip));
                        }
                        if (arrayList.size() == 0) {
                            showServerErrorLyout();
                        } else {
                            hideNetwordErrorLayout();
                        }
                        // Needed for the grid to redraw, since arrayList was changed in place.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A null result comes from a network failure or an empty entity. It also ends
                    // scroll paging, leaving the refresh and retry buttons as the only way to
                    // fetch again.
                    isEnded = true;
                    if (arrayList.size() <= 0) {
                        showNetwordErrorLayout();
                    }
                }
            } catch (JSONException e) {
                // mLoading was already cleared at the top of the try, so later fetches can still
                // start. The server error layout appears only when nothing has been loaded.
                e.printStackTrace();
                if (arrayList.size() <= 0) {
                    showServerErrorLyout();
                }
            }
        }
    }
}
