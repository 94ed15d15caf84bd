/*
 * Lists the sticker packs saved in a folder whose path is read from preferences, and lets the user
 * delete a pack through a confirm dialog. Each reload goes through InitData to LoadEmojiPack.
 * LoadEmojiPack scans the folder, turns every entry whose name does not contain "zip" into a row
 * model, and swaps between the list and a warning layout. Reloads run when the view state is
 * restored, when the fragment becomes visible to the user, and when the no-data text is tapped.
 * deletePack_Sticker deletes the pack folder recursively, updates the list and the views, and
 * shows an interstitial ad before closing the dialog. One lastTimeClicked field is shared by the
 * no-data text and both dialog buttons, so one 700 ms window covers all of them.
 */
package com.renrorex.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.selrabex.common.utilities.ads.R;
import com.renrorex.activity.WAStickerDetailInfoActivity;
import com.renrorex.adpter.WADownloadedStickerAdapter;
import com.renrorex.analytics.GoogleAnalytics;
import com.renrorex.model.WAEmojiDownloadedDataModel;
import com.renrorex.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("All")
public class WAStickerDownloadFragment extends Fragment {


    private View view;
    private RelativeLayout layout_warning;
    /**
     * Rebuilt from scratch on each scan; it holds one model per non-zip entry in the folder.
     */
    ArrayList<WAEmojiDownloadedDataModel> downloadedPacks;
    private RecyclerView recycle_emojilist;
    WADownloadedStickerAdapter stickerAdapter;

    TextView noDataText;
    RcAdmobManager admobManager;
    /**
     * Set when deletePack_Sticker builds the dialog; the button listeners and ad callbacks close
     * it through this field.
     */
    AlertDialog deleteDialog = null;
    /**
     * Time of the last accepted tap on the elapsedRealtime clock, shared by every tap handler in
     * this fragment.
     */
    private long lastTimeClicked = 0;
    String stickerPath = "";
    String logTag = "WAStickerDownloadFragment++++";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(com.renrorex.R.layout.fragment_download, container, false);

        Log.w(logTag, "data load WAStickerDownloadFragment " + "");
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(requireActivity());
        // The pack folder path, read from the preference key "sticker_sdcard_path_in_module";
        // later code joins pack names directly onto it.
        stickerPath = PreferenceManager.getStringData(getActivity(), "sticker_sdcard_path_in_module");

        recycle_emojilist = (RecyclerView) view.findViewById(com.renrorex.R.id.recycle_emojilist);
        noDataText = (TextView) view.findViewById(com.renrorex.R.id.txtNodata);
        layout_warning = (RelativeLayout) view.findViewById(com.renrorex.R.id.layout_warning);

        recycle_emojilist.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_emojilist.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // listFiles returns null when the path is not a readable directory. An existing but empty
        // folder returns an empty array, so the list stays visible until LoadEmojiPack decides
        // otherwise.
        if (new File(stickerPath).listFiles() != null) {
            recycle_emojilist.setVisibility(View.VISIBLE);
            layout_warning.setVisibility(View.GONE);
        } else {
            recycle_emojilist.setVisibility(View.GONE);
            layout_warning.setVisibility(View.VISIBLE);

        }
        loadInterAd();

        // The no-data text doubles as a manual retry: tapping it rescans the folder, with the same
        // 700 ms tap guard.
        noDataText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                } else {
                    lastTimeClicked = SystemClock.elapsedRealtime();

                    InitData();
                }

            }
        });
        return view;
    }

    /**
     * Single entry point for reloads, so every trigger scans the same stickerPath.
     */
    private void InitData() {
        LoadEmojiPack(stickerPath);
    }


    /**
     * Rescans the folder, rebuilds downloadedPacks and the adapter, and sets which of the list and
     * the warning is shown.
     */
    private void LoadEmojiPack(final String path) {
        downloadedPacks = new ArrayList<>();
        File receivefile = new File(path);
        Log.w(logTag, "STicker_path== " + path);
        // The folder is listed before the mkdir below. If the folder did not exist, path_files is
        // null even after mkdir creates it.
        File[] path_files = receivefile.listFiles();
        File STICKER_SDCARD_PATH = new File(path + "/");
        if (!STICKER_SDCARD_PATH.exists()) {
            STICKER_SDCARD_PATH.mkdir();
        }

        try {
            // When path_files is null, reading its length throws; the outer catch ends the scan
            // and leaves the views and adapter as they were.
            Log.w(logTag, "STicker_path_files== " + path_files.length);
            if (path_files.length != 0) {
                try {
                    // An exception on any entry stops the loop, and the packs added up to that
                    // point are still shown.
                    for (int i = 0; i < path_files.length; i++) {
                        File[] path_files_name = path_files[i].listFiles();
                        Log.w(logTag, "STicker_path_files_name== " + path_files[i].getName());
                        // Entries whose name contains "zip" are skipped. For example, "cats"
                        // becomes a row, while "cats.zip" and "zipper" are both left out.
                        if (!path_files[i].getName().contains("zip")) {
                            // The model gets the entry name and its own file listing, which is
                            // null when the entry is a plain file.
                            downloadedPacks.add(new WAEmojiDownloadedDataModel(path_files[i].getName(), path_files_name));
                        }

                    }
                } catch (Exception ignored) {
                }

                Log.w(logTag, "STicker_path11== " + downloadedPacks.size());

                // A new adapter is built on every scan and is given this fragment, so the adapter
                // gets a handle back to the fragment.
                stickerAdapter = new WADownloadedStickerAdapter(getActivity(), downloadedPacks, this);
                recycle_emojilist.setAdapter(stickerAdapter);
                if (downloadedPacks.isEmpty()) {
                    layout_warning.setVisibility(View.VISIBLE);
                    recycle_emojilist.setVisibility(View.GONE);
                } else if (layout_warning.getVisibility() == View.VISIBLE) {
                    layout_warning.setVisibility(View.GONE);
                    recycle_emojilist.setVisibility(View.VISIBLE);
                }
            } else {
                Log.w(logTag, "Else123456");
                // Changes are made only when the warning is hidden; if it is already visible, the
                // adapter and the views are left untouched.
                if (layout_warning.getVisibility() == View.GONE) {
                    layout_warning.setVisibility(View.VISIBLE);
                    recycle_emojilist.setVisibility(View.GONE);
                    downloadedPacks.clear();
                    recycle_emojilist.setAdapter(null);
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Tries the themed getDrawable first and falls back to the unthemed one only when the themed
     * call throws Resources.NotFoundException.
     */
    public static Drawable getDrawable(Context c, int id) {
        try {
            return c.getResources().getDrawable(id, c.getTheme());
        } catch (Resources.NotFoundException e) {
            return c.getResources().getDrawable(id);
        }
    }

    private void loadInterAd() {

        // Preloads an interstitial under the detail activity's class name as its tag, while
        // showInter in deletePack_Sticker passes this fragment's class name.
        JavaKotlinMediatorKt.loadInter(requireActivity(),WAStickerDetailInfoActivity.class.getSimpleName(),getResources().getString(R.string.ADLIB_CONST_APP),false,true,admobManager.getEnable_interstitial_all_screen());
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Deletes depth first, so children are removed before their directory; File.delete cannot
     * remove a directory that still has entries.
     */
    void deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {

                // If listFiles returns null here, the loop throws and the catch skips deleting
                // this entry, without deleting the parent either.
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);
            }
            fileOrDirectory.delete();
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Rescans once the view's saved state has been restored, so the list shows the folder as
        // it is now.
        InitData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a rescan; becoming hidden does nothing, so switching to
        // this tab picks up packs saved on the other page.
        if (isVisibleToUser) {
            InitData();
        }
    }

    /**
     * Builds and shows the confirm dialog for the pack at pos in list. emojiDownloadFragment is
     * used only to get an activity for the analytics events.
     */
    public void deletePack_Sticker(int pos, List<WAEmojiDownloadedDataModel> list, WAStickerDownloadFragment emojiDownloadFragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getContext()).inflate(com.renrorex.R.layout.dialog_theme_delete, null);
        MaterialRippleLayout mrl_yes = dialogView.findViewById(com.renrorex.R.id.mrl_Yes);
        MaterialRippleLayout mrl_no = dialogView.findViewById(com.renrorex.R.id.mrl_No);

        mrl_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {

                    return;
                } else {
                    lastTimeClicked = SystemClock.elapsedRealtime();

                    // Sets a static flag on the online fragment; that flag is read outside this
                    // class.
                    WAStickerOnlineFragment.isrefreshneeded = true;
                    try {
                        if (emojiDownloadFragment.getActivity() != null) {

                            // The analytics call is wrapped in a try, so a missing activity or a
                            // failed event cannot stop the deletion that follows.
                            GoogleAnalytics.passEventWithLabel_forActivity(emojiDownloadFragment.getActivity(), GoogleAnalytics.stickers, GoogleAnalytics.stickers_Dialog_delete, list.get(pos).getPack_name());
                        } else {
                            GoogleAnalytics.passEventWithLabel_forActivity(emojiDownloadFragment.requireActivity(), GoogleAnalytics.stickers, GoogleAnalytics.stickers_Dialog_delete, list.get(pos).getPack_name());

                        }
                    } catch (Exception ex) {

                    }
                    try {
                        // The pack name is joined to stickerPath with no separator, so this names
                        // the pack folder only when stickerPath ends with one.
                        File fileOrDirectory = new File(stickerPath + list.get(pos).getPack_name());
                        deleteRecursive(fileOrDirectory);

                        // The row goes away on screen only if list is the same list stickerAdapter
                        // was built with, since notifyDataSetChanged redraws the adapter's data.
                        list.remove(pos);
                        stickerAdapter.notifyDataSetChanged();
                        // Counts the displayed packs, so zip entries the list skips do not keep
                        // it visible with no rows.
                        if (!list.isEmpty()) {
                            recycle_emojilist.setVisibility(View.VISIBLE);
                            layout_warning.setVisibility(View.GONE);
                        } else {
                            recycle_emojilist.setVisibility(View.GONE);
                            layout_warning.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception ignored) {
                    }

                    // Each of the three ad callbacks closes the dialog, so it closes whichever way
                    // the ad flow ends.
                    JavaKotlinMediatorKt.showInter(requireActivity(), WAStickerDownloadFragment.class.getSimpleName(), requireActivity().getResources().getString(R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen(),
                            () -> {
                                deleteDialog.dismiss();
                                return null;
                            },
                            () -> {
                                deleteDialog.dismiss();
                                return null;
                            },
                            () -> {
                                deleteDialog.dismiss();
                                return null;
                            });

                    // The dialog is also closed right away, without waiting for the ad callbacks.
                    deleteDialog.dismiss();
                }

            }
        });
        mrl_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {

                    return;
                } else {
                    lastTimeClicked = SystemClock.elapsedRealtime();

                    try {
                        if (emojiDownloadFragment.getActivity() != null) {

                            GoogleAnalytics.passEventWithLabel_forActivity(emojiDownloadFragment.getActivity(), GoogleAnalytics.stickers, GoogleAnalytics.stickers_dialog_no, list.get(pos).getPack_name());
                        } else {
                            GoogleAnalytics.passEventWithLabel_forActivity(emojiDownloadFragment.requireActivity(), GoogleAnalytics.stickers, GoogleAnalytics.stickers_dialog_no, list.get(pos).getPack_name());

                        }
                    } catch (Exception ex) {

                    }
                    // The No button closes the dialog only; it deletes nothing and leaves the
                    // refresh flag unset.
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                }
            }
        });

        builder.setView(dialogView);

        // The dialog is created and shown before its window is styled, since getWindow is set up
        // once the dialog exists.
        deleteDialog = builder.create();
        deleteDialog.show();

        // The transparent background lets the shape of the inflated layout show instead of the
        // default dialog frame.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The dialog is sized from the screen width in pixels: for example, 1080 px gives a dialog
        // 864 px wide, overriding the wrap_content width set above.
        int width = metrics.widthPixels;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(deleteDialog.getWindow().getAttributes());
        params.width = (int) (width * 0.8f); //这里设置为物理像素的80%宽
        deleteDialog.getWindow().setAttributes(params);

        // Taps outside the dialog do not close it, so it closes only through the button handlers.
        deleteDialog.setCanceledOnTouchOutside(false);


    }
}
