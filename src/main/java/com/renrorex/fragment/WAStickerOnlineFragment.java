package com.renrorex.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.renrorex.R;
import com.renrorex.adpter.WAStickerPreviewAdapter;
import com.renrorex.model.WAEmojiModel;
import com.renrorex.network.CallAPISticker;
import com.renrorex.preference.PreferenceManager;
import com.renrorex.staticData.Data;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * Lists online sticker packs page by page. LastThemeCount is both the count of packs received so
 * far and the offset of the next request. finalModels is the list the adapter shows.
 */
public class WAStickerOnlineFragment extends Fragment {

    View view;
    private RecyclerView recycle_emojilist;
    private RelativeLayout layout_warning;
    private RelativeLayout sticker_progress;
    public boolean isViewCreated = false;
    public boolean isBgTaskRunning = false;
    int pageIndex = 1;
    public int LastThemeCount = 0;
    public boolean isEnded = false;
    private boolean mLoading = false;

    private WAStickerPreviewAdapter stickerPreviewAdapter;
    private ArrayList<WAEmojiModel> finalModels = new ArrayList<>();
    Button retryButton;
    RelativeLayout noInternetLayout;
    private GridLayoutManager layoutManager;
    MaterialRippleLayout refreshLayout;
    public static boolean isrefreshneeded = false;
    ProgressBar progressBar;
    RelativeLayout loadingLayout;
    RelativeLayout moreThemeLayout;
    private boolean isFirst;

    public static ArrayList<WAEmojiModel> waEmojiModels;
    private long lastTimeClicked = 0;
    public WAStickerOnlineFragment() {
        // Required empty public constructor
    }

    /**
     * themeCount is the offset to fetch from. The first load uses the full-screen
     * sticker_progress; later pages use the smaller loadingLayout spinner, unless the no-internet
     * layout is showing.
     */
    private void GetStickersPack_Service(final int themeCount) {
        isBgTaskRunning = true;
        layout_warning.setVisibility(RelativeLayout.GONE);

        if (!isFirst && noInternetLayout.getVisibility() != RelativeLayout.VISIBLE) {
            if (!mLoading) {
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }

        } else {
            sticker_progress.setVisibility(RelativeLayout.VISIBLE);
            isFirst = false;
        }

        // Set before the call so the scroll listener, which checks mLoading, cannot start a second
        // request for the same offset.
        mLoading = true;
        CallAPISticker.callApiDataSticker(getActivity(), themeCount, new CallAPISticker.callBack() {
            @Override
            public void onLoaded(Response<WAEmojiModel> response) {
                try {
                    loadingLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    sticker_progress.setVisibility(RelativeLayout.GONE);
                    mLoading = false;

                    // mkdir creates only the last folder of this path, not any missing parents.
                    File sdcard = new File(PreferenceManager.getStringData(getActivity(),"sticker_sdcard_path_in_module"));
                    waEmojiModels = new ArrayList<>();
                    if (!sdcard.exists()) {
                        sdcard.mkdir();
                    }

                    isBgTaskRunning = false;
                    recycle_emojilist.setItemAnimator(new DefaultItemAnimator());

                    if (response != null) {
                        ArrayList<WAEmojiModel.Emoji> emojiList = response.body().getObjNewStickerList();
                        // Counts every pack returned, including the ones skipped below, so the
                        // next offset moves past them. For example, 10 returned with 3 already on
                        // disk shows 7 items and moves the offset by 10.
                        LastThemeCount += emojiList.size();
                        Log.w("msg","onResponse== "+emojiList.size());
                        // An empty page changes no layout and leaves isEnded unchanged.
                        if (emojiList.size() > 0) {
                            for (int i = 0; i < emojiList.size(); i++) {
                                int id = emojiList.get(i).getId();
                                String name = emojiList.get(i).getName();
                                String big_thumb_preview = emojiList.get(i).getBig_thumb_preview();
                                String thumb_preview = emojiList.get(i).getThumb_preview();
                                String sticker_zipdata = emojiList.get(i).getSticker_zipdata();
                                int stickerCount = emojiList.get(i).getStickerCount();
                                int is_new = emojiList.get(i).getIs_new();
                                int isActive = emojiList.get(i).getIsActive();
                                int islock = emojiList.get(i).getIslock();

                                String json_name = name.replace(" ","");
                                Log.w("msg", "get StickerData at position  " + i + " name " + emojiList.get(i).getName());
                                Log.w("msg", "get StickerData at position  " + i + " big_thumb_preview " + emojiList.get(i).getBig_thumb_preview());
                                Log.w("msg", "get StickerData at position  " + i + " thumb_preview " + emojiList.get(i).getThumb_preview());
                                Log.w("msg", "get StickerData at position  " + i + " sticker_zipdata " + emojiList.get(i).getSticker_zipdata());
                                Log.w("msg", "get StickerData at position  " + i + " islock " + islock);
                                Log.w("msg","file_name_download== "+PreferenceManager.getStringData(getActivity(),"sticker_path_in_module") + "/" + File.separator + json_name);

                                // A pack counts as downloaded when a folder named after it, with
                                // spaces removed, exists under sticker_path_in_module. For
                                // example, "Love Pack" maps to "LovePack". Such packs are not
                                // listed.
                                File directory = new File(PreferenceManager.getStringData(getActivity(),"sticker_path_in_module") + "/" + File.separator + json_name);
                                if (!directory.exists()) {
                                    // Both branches end up in finalModels: here through
                                    // waEmojiModels and addDummyData, in the else branch directly.
                                    if (!Data.getIsAppAdFree(getActivity())) {
                                        WAEmojiModel emojiModel = new WAEmojiModel(id, name, thumb_preview, big_thumb_preview, sticker_zipdata, stickerCount, isActive, is_new, islock);
                                        waEmojiModels.add(emojiModel);
                                    } else {
                                        WAEmojiModel emojiModel = new WAEmojiModel(id, name, thumb_preview, big_thumb_preview, sticker_zipdata, stickerCount, isActive, is_new, islock);
                                        finalModels.add(emojiModel);
                                    }
                                }
                            }
                            addDummyData();
                            // No new pack added and none shown earlier: show the "more themes"
                            // layout instead of an empty list.
                            if (finalModels.size() == 0) {
                                showMoreThemeLayout();
                            } else {
                                hideNetwordErrorLayout();
                            }
                        }
                    } else {
                        // A null response stops scroll paging.
                        isEnded = true;
                        if (finalModels.size() > 0) {

                        } else {
                            showMoreThemeLayout();
                        }
                    }
                } catch (Exception e) {
                    Log.w("msg", "onException == " + e.getMessage());
                    // Any failure while reading the response, such as a null body, also stops
                    // paging. The error layout appears only when nothing is listed yet, so items
                    // already shown stay visible.
                    isEnded = true;
                    if (finalModels.size() > 0) {

                    } else {
                        showServerErrorLayout();
                    }
                    Log.w("msg", "onException 111 == " + e.getMessage());
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onNetworkError() {
                Log.w("msg","WASTickerOnlineAct-------200");
                // isEnded stays false so scrolling or retry can request the same offset again.
                // Items already listed are kept on screen.
                isEnded = false;
                if (finalModels.size() > 0) {

                } else {
                    showNetwordErrorLayout();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onServerError() {
                isEnded = false;
                if (finalModels.size() > 0) {

                } else {
                    showServerErrorLayout();

                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The adapter holds finalModels itself, so adding here is enough. It is redrawn one second
     * later.
     */
    private void addDummyData() {
        finalModels.addAll(waEmojiModels);


        new Handler().postDelayed(new NotifyAdapterRunnable(), 1000);
    }

    public class NotifyAdapterRunnable implements Runnable {
        @Override
        @SuppressLint("WrongConstant")
        public void run() {
            // Skipped while the list is empty, so an empty page does not redraw the adapter.
            if (finalModels.size() != 0) {
                stickerPreviewAdapter.notifyDataSetChanged();
            }
        }
    }

    private void findViewById(View view) {
        recycle_emojilist = view.findViewById(R.id.recycle_emojilist);
        layout_warning = view.findViewById(R.id.layout_warning);
        sticker_progress = view.findViewById(R.id.sticker_progress);
        retryButton = view.findViewById(R.id.data_retry);
        noInternetLayout = view.findViewById(R.id.NoInternetlayout);
        refreshLayout = view.findViewById(R.id.refresh_layout_click);
        progressBar = view.findViewById(R.id.simpleProgressBar1);
        loadingLayout = view.findViewById(R.id.relativeLayout1);
        moreThemeLayout = view.findViewById(R.id.more_theme);

        // Refresh, retry and resume check this flag before touching the views.
        isViewCreated = true;
    }

    private void setAdapter() {
        waEmojiModels = new ArrayList<>();
        recycle_emojilist.setNestedScrollingEnabled(true);

        // Span count 1 gives a single column.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        recycle_emojilist.setLayoutManager(layoutManager);

        recycle_emojilist.setHasFixedSize(true);
        recycle_emojilist.setNestedScrollingEnabled(true);
        stickerPreviewAdapter = new WAStickerPreviewAdapter(getActivity(), finalModels);
        recycle_emojilist.setAdapter(stickerPreviewAdapter);

        // Posted so the scroll runs after the RecyclerView has laid out.
        recycle_emojilist.post(new Runnable() {
            public void run() {
                recycle_emojilist.scrollToPosition(0);
            }
        });
    }

    public void clearData() {
        waEmojiModels.clear();
        waEmojiModels = new ArrayList<>();
    }

    public void hideNetwordErrorLayout() {
        moreThemeLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        recycle_emojilist.setVisibility(View.VISIBLE);
        layout_warning.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_online_stickerlist, container, false);
        findViewById(view);
        // Makes the first request of this view use the full-screen progress.
        isFirst = true;
        setAdapter();

        // These fields outlive the view. A recreated view does not refetch while a request is
        // running or after paging has ended.
        if (!isEnded) {
            if (!mLoading) {
                if (Data.isNetworkAvailable(getActivity())) {
                    GetStickersPack_Service(LastThemeCount);
                    Log.w("msg","290------WASTicker");
                } else {
                    Log.w("msg","292------WASTicker");
                    showNetwordErrorLayout();
                }
            }
        }
        loadingLayout.setVisibility(View.GONE);

        recycle_emojilist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int totalItemCount = layoutManager.getItemCount();
                        // Both positions are -1 when no item is fully visible. The
                        // firstVisibleItem check stops that case from counting as the end of the
                        // list.
                        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                        int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                        // Fires once the last item is fully visible. The next request uses
                        // LastThemeCount as its offset, not pageIndex.
                        if ((totalItemCount - 1 <= lastVisibleItem) && (firstVisibleItem >= 0) && !mLoading && !isEnded) {
                            pageIndex++;
                            waEmojiModels.clear();
                            waEmojiModels = new ArrayList<>();
                            GetStickersPack_Service(LastThemeCount);
                        }
                    }
                });
            }
        });

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks within 700 ms of the last one are ignored. Refresh and retry share
                // lastTimeClicked, so this also covers one quick click on each.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700)
                {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();

                if (isViewCreated) {
                    if (!isBgTaskRunning) {
                        if (Data.isNetworkAvailable(getActivity())) {
                            sticker_progress.setVisibility(RelativeLayout.VISIBLE);
                            noInternetLayout.setVisibility(RelativeLayout.GONE);
                            GetStickersPack_Service(LastThemeCount);
                        } else {
                            showNetwordErrorLayout();
                        }
                    }
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700)
                {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();

                if (isViewCreated) {
                    if (!isBgTaskRunning) {
                        if (Data.isNetworkAvailable(getActivity())) {
                            sticker_progress.setVisibility(RelativeLayout.VISIBLE);
                            GetStickersPack_Service(LastThemeCount);
                        } else {
                            showNetwordErrorLayout();
                        }
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Glide for the activity is released only when the activity is finishing. Any exception
        // from it is ignored.
        if(getActivity().isFinishing()) {
            try {
                Glide.with(getActivity()).onDestroy();
            }catch (Exception e){
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("msg", "isViewCreated== " + isViewCreated);
        Log.w("msg", "isBgTaskRunning== " + isBgTaskRunning);
        Log.w("msg", "isrefreshneeded== " + isrefreshneeded);
        // isrefreshneeded is static, so it can be set without a reference to this fragment. A
        // refresh starts over from offset 0 with both lists empty and the full-screen progress.
        if (isViewCreated)
            if (!isBgTaskRunning)
                if (isrefreshneeded) {
                    isrefreshneeded = false;
                    LastThemeCount = 0;
                    clearData();
                    finalModels.clear();
                    isFirst = true;
                    if (Data.isNetworkAvailable(getActivity())) {
                        hideNetwordErrorLayout();
                        GetStickersPack_Service(LastThemeCount);
                    } else {
                        showNetwordErrorLayout();
                    }
                }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        Log.w("msg", "data load WAStickerOnlineFragment setMenuVisibility");
        super.setMenuVisibility(visible);
        if (visible) {
            try {
                // This can be called before onCreateView. The catch logs any exception from views
                // or the static list that are not set yet.
                if (getActivity() != null) {

                    if (Data.isNetworkAvailable(getActivity())) {
                        // A fetch starts only when waEmojiModels holds no items from the last
                        // response.
                        if(waEmojiModels.size()==0) {
                            hideNetwordErrorLayout();
                            GetStickersPack_Service(LastThemeCount);
                        }
                    }
                }
            } catch (Exception e) {
                Log.w("msg", "onException wffed == " + e.getMessage());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.w("msg", "data load WAStickerOnlineFragment setUserVisibleHint");
        if (isVisibleToUser) {
            Log.w("msg", "data load WAStickerOnlineFragment isVisibleToUser");
            // Unlike onResume, this keeps LastThemeCount and finalModels, so the request continues
            // from the current offset.
            if (isViewCreated)
                if (!isBgTaskRunning)
                    if (isrefreshneeded) {
                        isrefreshneeded = false;
                        if (Data.isNetworkAvailable(getActivity())) {
                            hideNetwordErrorLayout();
                            Log.w("msg", "StickerOnlineFragment GetStickersPack_Service");
                            clearData();
                            GetStickersPack_Service(LastThemeCount);
                        } else {
                            showNetwordErrorLayout();
                        }
                    }
        }
    }

    /**
     * Shown when no packs are left to list, for example when every returned pack is already on
     * disk.
     */
    public void showMoreThemeLayout() {
        moreThemeLayout.setVisibility(View.VISIBLE);
        recycle_emojilist.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
    }

    public void showNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.VISIBLE);
        recycle_emojilist.setVisibility(View.GONE);
        layout_warning.setVisibility(View.GONE);
        sticker_progress.setVisibility(RelativeLayout.GONE);
        moreThemeLayout.setVisibility(View.GONE);
    }

    public void showServerErrorLayout() {

        noInternetLayout.setVisibility(View.GONE);
        recycle_emojilist.setVisibility(View.GONE);
        layout_warning.setVisibility(View.VISIBLE);

    }

}
