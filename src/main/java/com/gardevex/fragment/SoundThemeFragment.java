/*
 * Shows a five-column grid of keyboard click sounds fetched from a remote list, lets the user pick
 * one, plays it and saves the choice for the hosting DiyActivity. onCreateView builds the views
 * and adapter, then calls getData when the list is empty. getData appends the server items to
 * arrayList, moves the silent "off_sound" entry to the front, caches the list as JSON and
 * refreshes the grid. A tap reaches onClick, which sends VIP items to the purchase screen, asks
 * for storage permission if needed, or downloads the item's mp3 (unless already cached) and hands
 * it to loadSoundWithKeyboard. That method rebuilds the SoundPool, plays the sample and writes the
 * selection to preferences and Utils.themeSaveTmpModel. The host activity and the constructor
 * context are cast to DiyActivity, so the fragment only works inside that activity.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcManager;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.ItemClickListener;
import com.gardevex.activity.DiyActivity;
import com.gardevex.adapter.SoundListDIYAdpter;
import com.gardevex.model.CustomBgTitle;
import com.gardevex.model.CustomSound;
import com.gardevex.model.OnSingleClickListener;
import com.gardevex.model.SoundListItem;
import com.gardevex.model.SoundModel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;
import com.permismsionManager.PermissionManagerKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter calls back into onClick(position) through ItemClickListener, with the position
 * indexing arrayList.
 */
public class SoundThemeFragment extends Fragment implements ItemClickListener {

    private RecyclerView rvSound;
    private SoundListDIYAdpter adapter;
    ArrayList<CustomSound> customSoundList = new ArrayList<CustomSound>();
    private RelativeLayout rlDataView;
    private ProgressBar progress;
    private RelativeLayout NoInternetlayout;
    private MaterialRippleLayout refreshLayoutClick;
    Context context;

    /**
     * Position of the last tapped item that has an mp3 file; the download callback reads this
     * field rather than its local position, so it uses whatever tap was most recent when the
     * download finishes.
     */
    private int tempPosition;
    View rootView;
    private SoundPool spool;
    /**
     * Sample id returned by SoundPool.load; it stays 0 until a sound has been loaded, which is how
     * loadSoundWithKeyboard decides whether to stop a playing sample.
     */
    private int soundID;
    /**
     * Shared by reference with the adapter, so any change here shows after a notifyDataSetChanged;
     * loadSoundWithKeyboard also rewrites an item's mp3file to its local path.
     */
    private ArrayList<SoundListItem> arrayList = new ArrayList<>();
    private ProgressDialog progressDialog1;

    /**
     * Titles handed to DiyActivity's settings panel each time this page becomes visible.
     */
    private ArrayList<CustomBgTitle> bg_title;

    /**
     * The stored context is used only by setMenuVisibility; with the no-argument constructor it
     * stays null and that method skips all DiyActivity calls.
     */
    @SuppressLint("ValidFragment")
    public SoundThemeFragment(Context cotext) {
        this.context = cotext;
    }

    public SoundThemeFragment() {
        // 15 simultaneous music streams. Only this
        // constructor creates a pool; with the Context constructor, spool stays null until a sound
        // is loaded.
        spool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_diy_sound, container, false);
        findViewByIdAll(rootView);
        loadInterAds();
        setAdapter();
        // One dialog is created per view and reused by showProgressDialog and hideProgressDialog
        // during downloads.
        progressDialog1 = new ProgressDialog(requireActivity());
        progressDialog1.setTitle("Information ");
        progressDialog1.setMessage("Downloading...");
        progressDialog1.setCancelable(false);
        // arrayList is a field, so a view recreated for the same fragment instance keeps its items
        // and skips the network fetch.
        if (arrayList.size() == 0) {
            Log.w("msg", "sound list model size--- ");
            getData();
        }
        return rootView;
    }

    private void findViewByIdAll(View view) {
        rvSound = view.findViewById(R.id.rv_sound);
        progress = view.findViewById(R.id.progress);
        NoInternetlayout =  view.findViewById(R.id.NoInternetlayout);
        refreshLayoutClick =  view.findViewById(R.id.reFresh_layout_click);
        rlDataView =  view.findViewById(R.id.rlDataView);
    }

    GridLayoutManager layoutManager;

    @SuppressLint("WrongConstant")
    private void setAdapter() {
        // The refresh button in the no-internet layout retries the fetch.
        refreshLayoutClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getData();
            }
        });
        rvSound.setHasFixedSize(true);
        rvSound.setNestedScrollingEnabled(true);
        layoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager
                .VERTICAL, false);
        rvSound.setLayoutManager(layoutManager);
        // Posted so the scroll runs after the grid has been laid out.
        rvSound.post(() -> rvSound.scrollToPosition(0));
        // The adapter receives this fragment as its click listener and the same arrayList instance
        // that getData fills.
        adapter = new SoundListDIYAdpter(requireActivity(), arrayList, this);
        rvSound.setAdapter(adapter);
    }

    private void getData() {

        Log.e("========", "onResponse: getSoundData");
        // Offline, the data view is hidden and the no-internet layout with its retry button is
        // shown instead; no request is made.
        if (Utils.isNetworkAvailable(requireActivity())) {
            rlDataView.setVisibility(View.VISIBLE);
            NoInternetlayout.setVisibility(View.GONE);
            Log.e("========", "onResponse: Network got");
            progress.setVisibility(View.VISIBLE);
            Call<SoundModel> call = ApiClient.getApiService().getSoundData("getSounddata.php");
            call.enqueue(new Callback<SoundModel>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onResponse(Call<SoundModel> call, Response<SoundModel> response) {
                    // The response can arrive after the fragment has left its activity; returning
                    // early avoids touching views and requireActivity() then.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        List<SoundListItem> soundListItems = response.body().getSoundList();
                        // A successful but empty or null list only hides the spinner, with no
                        // toast.
                        if (soundListItems != null && soundListItems.size() > 0) {
                            Log.e("========", "onResponse: isSuccessful");
                            // Items are appended to whatever arrayList already holds, then
                            // reordered before the cache write so the saved JSON has the silent
                            // entry first.
                            arrayList.addAll(soundListItems);
                            addDummyDataOnline();
                            PreferenceManager.saveData(getActivity(), "SoundData", ( new Gson().toJson(arrayList)));
                            adapter.notifyDataSetChanged();
                            progress.setVisibility(View.GONE);
                        } else {
                            progress.setVisibility(View.GONE);
                        }
                    } else {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(requireActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SoundModel> call, Throwable t) {
                    Log.e("========", "onResponse: onFailure");
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(requireActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Log.e("========", "onResponse: Network error");
            rlDataView.setVisibility(View.GONE);
            NoInternetlayout.setVisibility(View.VISIBLE);
        }
    }

    // Moves the "off_sound" entry without a file to the front of the list
    private void addDummyDataOnline() {
        // Removing at i and inserting at 0 keeps the size unchanged and shifts only earlier items,
        // so the loop goes on with the next unchecked item. For example, [A, B, off] becomes [off,
        // A, B] at i = 2 and the loop ends at i = 3.
        if (arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                SoundListItem soundModel = arrayList.get(i);
                if (soundModel.getName().equalsIgnoreCase("off_sound") && TextUtils.isEmpty(soundModel.getMp3file())) {
                    arrayList.remove(soundModel);
                    arrayList.add(0, soundModel);
                }
            }
        }
    }

    @Override
    public void onClick(int position) {
        hideKeyboardView();
        if (Utils.isNetworkAvailable(requireActivity())) {
            // VIP items open the purchase screen instead of being selected.
            if (is_vip(position)) {
                if (Utils.isNetworkAvailable(requireActivity())) {
                    startActivity(new Intent(getActivity(), InAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    PreferenceManager.saveData(getActivity(), "is_for_introscreen", false);
                } else {
                    Toast.makeText(requireActivity(), R.string.network_try_again, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Storage permission is needed before any file is read or downloaded; without it
                // the permission is requested and the user must tap again.
                if (PermissionManagerKt.checkMediaStorageExternalLibPermission(requireActivity())) {
                    if (Utils.isNetworkAvailable(requireActivity())) {
                        SoundListItem soundModelss = arrayList.get(position);
                        // An entry with no mp3 file, such as the silent entry, selects "no sound":
                        // its position is saved with an empty path and no playback happens.
                        if (!TextUtils.isEmpty(soundModelss.getMp3file())) {
                            tempPosition = position;
                            // The remote URL is DefURL plus the item's mp3file, and the local
                            // cache file takes its name from that URL inside the sound directory.
                            String url = URLData.DefURL + soundModelss.getMp3file();
                            Log.e("=======", "onPermissionGranted url : " + url);
                            File file = new File(PathData.file_path_sound + Utils.getNameFromUrl(url));
                            // A cached file is reused only if it is non-empty; a zero-length file
                            // is downloaded again.
                            if (file.exists() && file.length() > 0) {
                                loadSoundWithKeyboard(position, PathData.file_path_sound + Utils.getNameFromUrl(url));
                            } else {
                                showProgressDialog();
                                // The "downloadTest" tag lets onDestroy cancel a download still in
                                // progress.
                                AndroidNetworking.download(url, file.getParent(), file.getName())
                                        .setTag("downloadTest")
                                        .setPriority(Priority.MEDIUM)
                                        .build()
                                        .startDownload(new DownloadListener() {
                                            @Override
                                            public void onDownloadComplete() {
                                                hideProgressDialog();
                                                loadSoundWithKeyboard(tempPosition, file.getAbsolutePath());
                                            }

                                            @Override
                                            public void onError(ANError anError) {
                                                // On a failed download the dialog is hidden and the
                                                // selection stays unchanged, with no message shown.
                                                hideProgressDialog();
                                            }
                                        });
                            }
                        } else {
                            PreferenceManager.saveData(getActivity(), "sound_pos", position);
                            PreferenceManager.saveData(getActivity(), "selected_sound_path", "");
                            adapter.notifyDataSetChanged();
                            ((DiyActivity) requireActivity()).showPreview();
                        }
                    } else {
                        Toast.makeText(requireActivity(), R.string.network_try_again, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    PermissionManagerKt.requestMediaStorageExternalLibPermission(requireActivity());
                }
            }
        } else {
            Toast.makeText(requireActivity(), R.string.network_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when the app is not ad-free, the remote flag isVipEnabled is on and the item's
     * isvip is "1"; any exception, such as a bad position or a null field, gives false.
     */
    private boolean is_vip(int position) {
        try {
            if (!Utils.getIsAppAdFree(getActivity())) {
                if (FirebaseConfig.remoteConfig.getBoolean("isVipEnabled")) {
                    if (arrayList.get(position).getIsvip().equals("1")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void showProgressDialog() {
        hideKeyboardView();
        if (progressDialog1 != null) {
            // Dismissing first ensures show() starts from a closed dialog when a second download
            // begins.
            if (progressDialog1.isShowing()) {
                progressDialog1.dismiss();
            }
            progressDialog1.show();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog1 != null) {
            if (progressDialog1.isShowing()) {
                progressDialog1.dismiss();
            }
        }
    }

    /**
     * Points the item's mp3file at the local path, rebuilds the SoundPool and plays the sound for
     * positions 1 and up, then records the selection in preferences, the temp model and
     * DiyActivity. Position 0 is saved but never played.
     */
    private void loadSoundWithKeyboard(int position, String path) {
        arrayList.get(position).setMp3file(path);
        PreferenceManager.saveData(getActivity(), "selected_sound_path", (path));
        if (position >= 1) {
            try {
                if (spool != null) {
                    // A nonzero soundID means an earlier pool loaded a sound. Any existing pool is
                    // released here and replaced below.
                    if (soundID != 0) {
                        spool.stop(soundID);
                    }
                    try {
                        spool.release();
                    } catch (Exception ignored) {
                    }
                }
                // run() is called directly below, so the pool is built on the calling thread; no
                // separate thread is started.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        spool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
                        Log.w("msg", "diy sound before load : " + PreferenceManager
                                .getStringData(getActivity(), "selected_sound_path", path));
                        // The path comes back from the preference written at the top of this
                        // method, so it equals the path argument.
                        soundID = spool.load(PreferenceManager
                                .getStringData(getActivity(), "selected_sound_path", ""), 1);
                        spool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                Log.w("msg", "diy sound on load complete : " + status);
                                // Volume is scaled from the 0–15 slider range to 0–1; for example,
                                // VolumeProgress 9 gives 0.6 for both channels.
                                final float volume = Utils.VolumeProgress / 15f;
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Plays the sample 350 ms after loading finishes, at
                                        // priority 1, with no loop and normal rate.
                                        spool.play(soundID, volume, volume, 1, 0, 1f);
                                    }
                                }, 350);
                                // An interstitial is requested after every completed load, not
                                // only after a fresh download.
                                showInterstitialAdsAfterSoundDownload();
                            }
                        });
                    }
                };
                runnable.run();
            } catch (Exception e) {
                Log.w("msg", "loadSoundWithKeyboard catch e" + e.getMessage());
            }
        }
        // The same position is stored under both "sound_pos" and "selectedSountID", alongside the
        // path.
        Utils.themeSaveTmpModel.selectedSountID = (position);
        Utils.themeSaveTmpModel.selectedSoundPath = (path);
        PreferenceManager.saveData(getActivity(), "sound_pos", (position));
        PreferenceManager.saveData(getActivity(), "selectedSountID", (position));
        PreferenceManager.saveData(getActivity(), "selected_sound_path", (path));
        // The host is updated only while attached; the preferences above are written either way.
        if (getActivity() != null) {
            ((DiyActivity) getActivity()).loadSound(path);
            ((DiyActivity) getActivity()).showPreview();
            adapter.notifyDataSetChanged();
        }
    }

    private void loadInterAds() {
        // Preloads the interstitial under the simple name of GifBackgroundThemeFragment, the same
        // key showInterstitialAdsAfterSoundDownload uses.
        JavaKotlinMediatorKt.loadInter(requireActivity(),(GifBackgroundThemeFragment.class.getSimpleName()),(getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP)),false,true,true);
    }

    private void showInterstitialAdsAfterSoundDownload() {
        // All three callbacks hide the download dialog; the second and third also clear
        // DiyActivity.isCappingShow.
        JavaKotlinMediatorKt.showInter(requireActivity(), (GifBackgroundThemeFragment.class.getSimpleName()), (getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP)), false, true, RcManager.Companion.getInstance().getAdmobManagerFromRc(requireActivity()).getEnable_interstitial_all_screen(), () -> {
            hideProgressDialog();
            return null;
        }, () -> {
            DiyActivity.isCappingShow = false;
            hideProgressDialog();
            return null;
        }, () -> {
            DiyActivity.isCappingShow = false;
            hideProgressDialog();
            return null;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Releases the pool and cancels any tagged download so no callback plays sound or
            // updates views after destruction.
            if (null != spool) {
                spool.release();
            }
        } catch (Exception ignored) {
        }
        AndroidNetworking.cancel("downloadTest");
    }

    /**
     * A missing view, activity or focused window throws here; the exception is caught and logged,
     * so the keyboard may simply stay open.
     */
    private void hideKeyboardView() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            Log.e("SoundThemeFragment++++", "hideKeyboardView()------ " + e.getMessage());
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // When this page becomes visible it sets the shared StaticData flags and switches
        // DiyActivity's settings panel to a single "Volume" entry in "from_sound" mode.
        if (menuVisible) {

            bg_title = new ArrayList<>();
            bg_title.add(new CustomBgTitle("Volume", "from_sound"));
            StaticData.isMenuColor = true;
            StaticData.fragSettingvisible = true;

            if (context != null) {
                ((DiyActivity) context).settitle_Bg(bg_title);
                ((DiyActivity) context).getDiy_bgsetting("from_sound", 0);
                ((DiyActivity) context).ShowDiySetting();
                DiyActivity diyActivity = (DiyActivity) context;
                DiyActivity.hideDiyhintText();
            }
        }
    }

}
