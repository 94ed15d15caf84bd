/*
 * Shows a grid of downloadable keyboard sounds and lets the user pick, download and preview one.
 * onCreate builds a SoundPool, then getData fetches the list with Retrofit, moves the silent entry
 * to the front, caches the list as JSON under "SoundData" and shows it in a five-column grid. A
 * grid tap arrives in onClick, which either opens the purchase screen for VIP items or downloads
 * the mp3 if it is not on disk. It then hands off to loadSoundWithKeyboard, which records the
 * choice in preferences, rebuilds the SoundPool, plays a preview and shows an interstitial. The
 * list, the pool, soundID and the click timestamp are shared across these steps.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.ItemClickListener;
import com.gardevex.adapter.SoundAdapter;
import com.gardevex.model.OnSingleClickListener;
import com.gardevex.model.SoundListItem;
import com.gardevex.model.SoundModel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;
import com.permismsionManager.PermissionManagerKt;
import com.yalantis.ucrop.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is passed to SoundAdapter as its ItemClickListener in setAdapter, which is how grid
 * taps reach onClick(int).
 */
public class SoundListActivity extends BaseActivity implements ItemClickListener {

    RcAdmobManager admobManager;
    private RecyclerView rvSound;
    private SoundAdapter onlineAdapter;
    private SharedPreferences.Editor edit;
    private SharedPreferences prefs;
    /**
     * Id returned by SoundPool.load for the current preview; stop and play both use it, so it must
     * belong to the current spool.
     */
    private int soundID;
    /**
     * Replaced with a new pool each time a sound is previewed, because a released SoundPool cannot
     * be used again.
     */
    private SoundPool spool;
    private AudioManager audioManager;
    /**
     * Server items in display order; an item's mp3file may be rewritten from a relative URL path
     * to a local absolute path before the list is saved as JSON.
     */
    private ArrayList<SoundListItem> arrayList = new ArrayList<>();
    private ProgressBar progress;
    private ProgressDialog progressDialog1;
    /**
     * Holds the tapped position across the asynchronous download, so onDownloadComplete reads this
     * field rather than the method parameter.
     */
    private int tempPosition;
    private RelativeLayout NoInternetlayout;
    private MaterialRippleLayout sound_back_layout;
    private MaterialRippleLayout refreshLayoutClick;
    /**
     * One timestamp is shared by grid taps (700 ms window) and the back and refresh buttons (1500
     * ms window), so a tap on any of them also delays the others.
     */
    private long lastTimeClicked = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the list loads and sounds download.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_sound);

        // Must be set before loadAds and before any interstitial is shown, because both read its
        // enable flags.
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(SoundListActivity.this);

        hideKeyboard(this);
        prefs = getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        edit = prefs.edit();

        // The volume keys then adjust the music stream, which is the same stream the SoundPool
        // plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Allows up to 10 simultaneous streams on the music stream; 0 is the sample-rate quality
        // argument.
        spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Has to run before getData, which immediately changes NoInternetlayout and progress.
        FindViewByIDS();

        progressDialog1 = new ProgressDialog(this);
        progressDialog1.setTitle("Information ");
        progressDialog1.setMessage("Downloading...");
        // The dialog is not cancelable, so during a download the user cannot close it and tap
        // another item.
        progressDialog1.setCancelable(false);

        // getData only enqueues the request; ads and click handlers are set up while it is in
        // flight.
        getData();
        loadAds();
        setAllClick();

        hideView();
    }

    private void FindViewByIDS() {
        rvSound = (RecyclerView) findViewById(R.id.soundGrid);
        sound_back_layout = (MaterialRippleLayout) findViewById(R.id.sound_back_layout);
        progress = (ProgressBar) findViewById(R.id.progress);
        NoInternetlayout = findViewById(R.id.NoInternetlayout);
        refreshLayoutClick = findViewById(R.id.reFresh_layout_click);
    }

    /**
     * Without a network connection it only shows the no-internet layout and sends no request; the
     * refresh button calls this method again.
     */
    private void getData() {
        if (Utils.isNetworkAvailable(this)) {
            NoInternetlayout.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);

            // The call runs in the background, and Retrofit on Android delivers these callbacks on
            // the main thread, so views can be changed directly.
            ApiClient.getApiService().getSoundData("getSounddata.php").enqueue(new Callback<SoundModel>() {
                @Override
                public void onResponse(Call<SoundModel> call, Response<SoundModel> response) {
                    // A failed status or a null body shows a network toast. A successful but empty
                    // list only hides the spinner.
                    if (response.isSuccessful() && response.body() != null) {
                        List<SoundListItem> temp = response.body().getSoundList();
                        if (temp != null && temp.size() > 0) {
                            Log.e("========","onResponse: isSuccessful");
                            arrayList.addAll(temp);
                            if (arrayList.size() > 0) {
                                // move the silent "off_sound" entry to the top of the list
                                for (int i = 0; i < arrayList.size(); i++) {
                                    SoundListItem SoundListItem = arrayList.get(i);
                                    if (SoundListItem.getName().equalsIgnoreCase("off_sound")) {
                                        if (TextUtils.isEmpty(SoundListItem.getMp3file())) {
                                            arrayList.remove(SoundListItem);
                                            arrayList.add(0, SoundListItem);
                                        }
                                    }
                                }
                            }
                            // The reordered list is saved before the adapter is built, so the
                            // stored JSON matches what the grid shows.
                            PreferenceManager.saveData(SoundListActivity.this, "SoundData", new Gson().toJson(arrayList));
                            setAdapter();
                            progress.setVisibility(View.GONE);
                        } else {
                            progress.setVisibility(View.GONE);
                        }
                    } else {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(SoundListActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SoundModel> call, Throwable t) {
                    Log.e("========","onResponse: onFailure");
                    progress.setVisibility(View.GONE);
                    Toast.makeText(SoundListActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            NoInternetlayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideView() {
        // The nav bar is hidden only when the remote-config flag is on.
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            hidenavView();
        }
    }

    private void hidenavView() {
        // With immersive sticky mode, a swipe shows the bars briefly and then they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void loadAds() {
        findViewById(com.renrorex.R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(SoundListActivity.this, SoundListActivity.class.getSimpleName(), findViewById(com.renrorex.R.id.admob_banner), admobManager.getEnable_banner_all_screen(), false);
        // Preloads the interstitial that showInterstitialAdsAfterSoundDownload later shows.
        JavaKotlinMediatorKt.loadInter(SoundListActivity.this, SoundListActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen());

    }


    /**
     * LinearLayoutManager.VERTICAL is passed where GridLayoutManager's orientation is expected;
     * both use the same value, and the annotation silences the lint check.
     */
    @SuppressLint("WrongConstant")
    private void setAdapter() {
        rvSound.setHasFixedSize(true);
        rvSound.setNestedScrollingEnabled(true);
        // Five columns in vertical orientation, so for example 12 sounds fill rows of 5, 5 and 2.
        GridLayoutManager horizontalLayoutManager = new GridLayoutManager(SoundListActivity.this, 5, LinearLayoutManager.VERTICAL, false);
        rvSound.setLayoutManager(horizontalLayoutManager);
        // Posting defers the scroll until after the first layout pass, so the grid opens at the
        // first item.
        rvSound.post(new Runnable() {
            @Override
            public void run() {
                rvSound.scrollToPosition(0);
            }
        });
        onlineAdapter = new SoundAdapter(SoundListActivity.this, arrayList, this);
        rvSound.setAdapter(onlineAdapter);
    }

    /**
     * Before leaving, if the selected item's file is already on disk and not empty, its mp3file is
     * replaced by the absolute local path and the list is saved again. The stored "SoundData" then
     * points at the local copy.
     */
    @Override
    public void onBackPressed() {
        try {
            // The size check keeps Utils.selectedSountID from indexing past the list when the
            // fetch has not filled it.
            if (arrayList != null && Utils.selectedSountID < arrayList.size() && arrayList.size() > 0) {
                // The local file name comes from the item's URL path via Utils.getNameFromUrl, the
                // same rule onClick uses when saving downloads.
                File selectedOnlineSound = new File(PathData.file_path_sound + Utils.getNameFromUrl(arrayList.get(Utils.selectedSountID).getMp3file()));
                if (selectedOnlineSound.exists() && selectedOnlineSound.length() > 0) {
                    arrayList.get(Utils.selectedSountID).setMp3file(selectedOnlineSound.getAbsolutePath());
                    Log.w("msg", "onBackPressed: " + arrayList.get(Utils.selectedSountID));
                    PreferenceManager.saveData(this, "SoundData", new Gson().toJson(arrayList));
                }
            }
        } catch (Exception ex) {
            Log.w("msg", "Exception : " + ex.getMessage());
        }

        if (spool != null) {
            spool.release();
        }

        // When opened with the "fromKbd" extra, back opens the online theme list instead of the
        // default back behaviour.
        if (getIntent().getBooleanExtra("fromKbd", false)) {
            startActivity(new Intent(SoundListActivity.this, ListOnlineThemeActivity.class));
        } else {
            super.onBackPressed();
        }
        // Cancels any pending download, which onClick starts under the "downloadTest" tag.
        AndroidNetworking.cancel("downloadTest");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new pool and audio manager are created only when spool is null.
        if (spool == null) {
            spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
    }

    @Override
    public void onClick(int tempPosition) {
        // Debounce: if taps land at 1000 ms and 1500 ms, the second is ignored because 500 is
        // below 700.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
        // VIP items open the purchase screen and store "is_for_introscreen" as false; nothing is
        // downloaded or selected.
        if (is_vip(tempPosition)) {
            startActivity(new Intent(SoundListActivity.this, InAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            PreferenceManager.saveData(SoundListActivity.this, "is_for_introscreen", false);
        } else {
            // Without the media storage permission it only requests it, so the user has to tap
            // again after granting.
            if (PermissionManagerKt.checkMediaStorageExternalLibPermission(SoundListActivity.this)) {
                if (Utils.isNetworkAvailable(this)) {
                    SoundListItem soundListItem = arrayList.get(tempPosition);
                    // An item with an empty mp3file, such as the silent entry, is selected by
                    // position with an empty sound path, and nothing is played.
                    if (!TextUtils.isEmpty(soundListItem.getMp3file())) {
                        this.tempPosition = tempPosition;
                        // The download URL is URLData.DefURL joined with the item's relative path.
                        // The local target is the sound folder plus the file name taken from that
                        // URL.
                        String dUrl = URLData.DefURL + soundListItem.getMp3file();
                        Log.e("=======", "onPermissionGranted: " + dUrl);
                        File file = new File(PathData.file_path_sound + Utils.getNameFromUrl(dUrl));
                        // An existing, non-empty file skips the download and is previewed at once.
                        if (file.exists() && file.length() > 0) {
                            loadSoundWithKeyboard(tempPosition, PathData.file_path_sound + Utils.getNameFromUrl(dUrl));
                        } else {
                            showProgressDialog();
                            // The tag lets onBackPressed cancel this download; the file is written
                            // to the folder and name chosen above.
                            AndroidNetworking.download(dUrl, file.getParent(), file.getName()).setTag("downloadTest")
                                    .setPriority(Priority.MEDIUM).build()
                                    .startDownload(new DownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {
                                            hideProgressDialog();
                                            loadSoundWithKeyboard(SoundListActivity.this.tempPosition, file.getAbsolutePath());
                                        }

                                        @Override
                                        public void onError(ANError error) {
                                            // On error the dialog closes and the selection and
                                            // preferences stay unchanged.
                                            hideProgressDialog();
                                        }
                                    });
                        }
                    } else {
                        Log.w("msg", "else onPermissionGranted: " + tempPosition);
                        PreferenceManager.saveData(SoundListActivity.this, "selectedSountID", tempPosition);
                        PreferenceManager.saveData(SoundListActivity.this, "sound_pos", tempPosition);
                        PreferenceManager.saveData(SoundListActivity.this, "selected_sound_path", "");
                        onlineAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(SoundListActivity.this, R.string.network_try_again, Toast.LENGTH_SHORT).show();
                }
            } else {
                PermissionManagerKt.requestMediaStorageExternalLibPermission(SoundListActivity.this);
            }
        }
    }

    private boolean is_vip(int position) {
        // The VIP gate applies only when the app is not ad-free, the remote flag is on and the
        // item's isvip string is exactly "1".
        return !Utils.getIsAppAdFree(this) && FirebaseConfig.remoteConfig.getBoolean("isVipEnabled") && arrayList.get(position).getIsvip().equals("1");
    }

    /**
     * Positions 1 and up store the file path, rebuild the pool and play a preview. Position 0,
     * where the silent entry is moved, only stops and releases the pool. Both cases then record
     * the selection and refresh the grid.
     */
    private void loadSoundWithKeyboard(int position, String file_path) {
        Log.e("=====", "sound position " + position);
        if (position >= 1) {
            // The item now points at the local file, which onBackPressed may persist later.
            arrayList.get(position).setMp3file(file_path);
            PreferenceManager.saveData(this, "selected_sound_path", file_path);
            // The old sample is stopped and its pool released before a new pool replaces it;
            // release errors are ignored.
            spool.stop(soundID);
            try {
                spool.release();
            } catch (Exception e) {
            }
            Log.e("=====", "getMp3file: " + arrayList.get(position).getMp3file() + "      " + position);
            Log.e("msg", "selected_sound_path : " + PreferenceManager.getStringData(this, "selected_sound_path", file_path));
            spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            // Loads from the path just saved to preferences. Loading is asynchronous, so playback
            // waits for the load-complete listener.
            soundID = spool.load(PreferenceManager.getStringData(this, "selected_sound_path", ""), 1);

            // The saved volume defaults to 10 when none has been stored.
            float currentPosition = PreferenceManager.getFloatData(this, "soundProgress", 10f);
            int no_of_max = 15;
            // The volume is stored on a 0 to 15 scale (the DIY sound slider) and SoundPool wants
            // 0.0 to 1.0, so it is divided by 15: the default 10 gives 0.66, and 15 full volume.
            final float phi = currentPosition / no_of_max;
            spool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    Log.e("=====", "soundID: " + soundID);
                    // Plays with equal left and right volume, priority 1, no loop (0) and normal
                    // rate (1.0). The interstitial is shown only after a sound actually loads.
                    spool.play(soundID, phi, phi, 1, 0, 1.0f);
                    showInterstitialAdsAfterSoundDownload();
                }
            });
        } else {
            Log.e("msg", "else selected_sound_path : " + position);
            spool.stop(soundID);
            try {
                spool.release();
            } catch (Exception e) {
            }
        }
        // The selection is recorded for position 0 too, so choosing the silent entry still updates
        // "selectedSountID" and "sound_pos".
        Utils.selectedSountID = position;
        PreferenceManager.saveData(SoundListActivity.this, "selectedSountID", position);
        PreferenceManager.saveData(SoundListActivity.this, "sound_pos", position);
        onlineAdapter.notifyDataSetChanged();
    }

    /**
     * The context is cast to AppCompatActivity; only a NullPointerException is caught and logged.
     */
    public void hideKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = ((AppCompatActivity) context).getWindow().getCurrentFocus();

            if (view != null) {
                IBinder binder = view.getWindowToken();
                if (binder != null) {
                    imm.hideSoftInputFromWindow(binder, 0);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both buttons use a 1500 ms window on the shared lastTimeClicked timestamp.
     */
    private void setAllClick() {
        sound_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                onBackPressed();
            }
        });
        refreshLayoutClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                getData();
            }
        });
    }

    private void showProgressDialog() {
        if (progressDialog1 != null) {
            // "SystemDialogOpened" is saved as true each time the dialog is shown.
            PreferenceManager.saveData(SoundListActivity.this, "SystemDialogOpened", true);
            // An already showing dialog is dismissed first, so show starts it again.
            if (progressDialog1.isShowing()) progressDialog1.dismiss();
            progressDialog1.show();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog1 != null && progressDialog1.isShowing()) {
            progressDialog1.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Release errors are swallowed so they cannot stop super.onDestroy from running.
            if (spool != null) {
                spool.release();
            }
        } catch (Exception exception) {
        }
        super.onDestroy();
    }

    private void showInterstitialAdsAfterSoundDownload() {
        // Each of the three callbacks passed to showInter hides the progress dialog, so it closes
        // whichever of them is invoked.
        JavaKotlinMediatorKt.showInter(this, SoundListActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                hideProgressDialog();
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                hideProgressDialog();
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                hideProgressDialog();
                return null;
            }
        });
    }
}
