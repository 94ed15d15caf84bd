/*
 * Shows a five-column grid of keyboard key themes loaded page by page from a server, and applies a
 * tapped theme to the DIY editor. onCreateView wires the views, then initValue starts a check that
 * requests the first page through setKey_Service; each response is appended to fetchedThemes and
 * copied by showLoadedThemes into the static themeDataList that the adapter displays, and
 * scrolling to the end requests the next page. A tap runs setKeys, which either reuses an already
 * extracted theme folder or downloads its zip, shows an interstitial through loadDataWithAds, and
 * then extracts it in dowloadnKeyClick. Both paths end in setKEy, which saves the image paths to
 * preferences and passes them to DiyActivity. The flags isLoading and isEnded and the offset
 * LastThemeCount are shared by every place that starts a request.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcManager;
import com.selrabex.common.utilities.ads.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.adapter.KeyThemeAdpter;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.model.CustomBgTitle;
import com.gardevex.model.KeyThemeModel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.retrofit.ApiService;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The path fields below describe the theme being applied. dowloadnKeyClick or setKeys fills them
 * and setKEy reads them, so they must be set before setKEy runs.
 */
@SuppressLint("All")
public class KeyThemeFragment extends Fragment {
    /**
     * Static, so every instance of this fragment shares one list. initValue assigns a new list and
     * passes it to the adapter, and showLoadedThemes then appends to it in place.
     */
    public static ArrayList<KeyThemeModel> themeDataList = new ArrayList<>();
    /**
     * Per-position selection flags given to the adapter. onResponse rebuilds them as all false
     * after each non-empty page.
     */
    public ArrayList<Boolean> themeDataSelectionList = new ArrayList<>();
    /**
     * Position of the last tapped theme, set in setKeys; -1 means nothing has been tapped yet.
     */
    public int adapterPos = -1;
    RecyclerView recyclerView;
    View rootView;
    Context context;
    ProgressBar progressBar, loadingProgressBar;
    RelativeLayout simpleProgressLayout, serverLayout, noInternetLayout;
    MaterialRippleLayout refreshLayout;
    private KeyThemeAdpter adapter;
    /**
     * Image paths inside the extracted theme folder, each built as PathData.file_path + theme name
     * + a fixed file name.
     */
    String keyUnpressedPath;
    String keyPressedPath;
    String menuIconPath;
    String zoomIconPath;
    String userIconPath;
    String glfIconPath;
    String themeIconPath;
    String fancyIconPath;
    String settingIconPath;
    String voiceIconPath;
    String emojiIconPath;
    String artIconPath;
    String volumeIconPath;
    String keyboardIconPath;
    String delKeyUnpressedPath;
    String delKeyPressedPath;
    String dotKeyUnpressedPath;
    String dotKeyPressedPath;
    String spaceKeyUnpressedPath;
    String spaceKeyPressedPath;

    /**
     * Not part of the existence check in dowloadnKeyClick, so it is saved and passed on whether or
     * not the archive contained it.
     */
    String popupBgPath;
    private ArrayList<CustomBgTitle> bg_title;
    private String name;
    private String preview_img;
    private String key_data;
    private String isvip;
    private GridLayoutManager layoutManager;
    /**
     * Holds the page or pages received so far. The scroll listener replaces it before asking for
     * the next page, so showLoadedThemes, which copies indices 0 to loadedThemeCount - 1, appends
     * only the new page.
     */
    ArrayList<KeyThemeModel> fetchedThemes = new ArrayList<>();
    /**
     * MainThread posts through this handler, so its view work runs on the looper of the thread
     * that created the fragment rather than on the worker thread.
     */
    Handler handler = new Handler();
    /**
     * Set once a page comes back empty. It stops further requests from the scroll listener and
     * from MainThread.
     */
    private boolean isEnded = false;
    /**
     * Set when a request is sent and cleared only in onResponse. The scroll listener and
     * MainThread do not start a request while it is true.
     */
    private boolean isLoading = false;
    /**
     * Running count of themes received, sent as the offset of the next request; for example, after
     * two pages of 30 it is 60.
     */
    private int LastThemeCount = 0;
    /**
     * Number of entries of fetchedThemes that showLoadedThemes copies into themeDataList.
     */
    private int loadedThemeCount = 0;
    private Button server_retry;
    /**
     * Shared by the refresh and retry buttons, so a tap on either one blocks both for 1500 ms.
     */
    private long lastTimeClicked = 0;
    /**
     * Size, in bytes, of the chunk unzip reads and writes per loop.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * With this constructor context stays null, so setMenuVisibility skips its DiyActivity calls
     * and the adapter receives a null context.
     */
    public KeyThemeFragment() {
    }

    /**
     * Stores the context that setMenuVisibility later casts to DiyActivity.
     */
    @SuppressLint("ValidFragment")
    public KeyThemeFragment(Context context) {
        this.context = context;
    }

    /**
     * Expects the archive that setKeys downloaded to PathData.file_path + name + ".zip". It
     * extracts the archive into a folder of the same name, copies the default toolbar icons into
     * that folder, and applies the theme.
     */
    private void dowloadnKeyClick(KeyThemeModel model, CircleProgressBar progressBar_download, int position) {
        // The finally block deletes the zip whether unzip returns or throws, so no archive is left
        // behind.
        File file_delete = new File(PathData.file_path + model.getName() + ".zip");
        boolean extracted = false;
        try {
            extracted = unzip(PathData.file_path + model.getName() + ".zip", PathData.file_path + model.getName());
        } finally {
            file_delete.delete();
        }
        // setKeys treats an existing folder as already downloaded. Removing a partly extracted
        // folder makes the next tap download the archive again instead of reusing broken files.
        if (!extracted) {
            // remove the partial folder so the theme is downloaded again next time
            FileUtils.deleteQuietly(new File(PathData.file_path + model.getName()));
            return;
        }

        // These eight key images must come from the archive itself; none of them is copied from
        // the defaults.
        keyUnpressedPath = PathData.file_path + model.getName() + "/key_unpresed.png";
        keyPressedPath = PathData.file_path  + model.getName()+ "/key_presed.png";
        delKeyUnpressedPath = PathData.file_path  + model.getName()+ "/delkey_unpresed.png";
        delKeyPressedPath = PathData.file_path + model.getName() + "/delkey_presed.png";
        dotKeyUnpressedPath = PathData.file_path + model.getName()+"/dotkey_unpresed.png";
        dotKeyPressedPath = PathData.file_path  + model.getName()+ "/dotkey_presed.png";
        spaceKeyUnpressedPath = PathData.file_path + model.getName()+ "/spacekey_unpresed.png";
        spaceKeyPressedPath = PathData.file_path + model.getName()+ "/spacekey_presed.png";
        menuIconPath = PathData.file_path + model.getName() + "/ic_menu.png";
        // copyFile logs and swallows its own errors, so a missing default icon means no copy is
        // made, but the method carries on.
        copyFile(new File(PathData.Diy_Default_Key_Path + "ic_menu.png"), new File(menuIconPath));
        zoomIconPath = PathData.file_path + model.getName() + "/ic_zoom.png";
        copyFile(new File(PathData.Diy_Default_Key_Path + "ic_zoom.png"), new File(zoomIconPath));
        userIconPath = PathData.file_path + model.getName() + "/ic_user.png";
        copyFile(new File(PathData.Diy_Default_Key_Path + "ic_user.png"), new File(userIconPath));
        glfIconPath = PathData.file_path + model.getName() + "/ic_glf.png";
        copyFile(new File(PathData.Diy_Default_Key_Path + "ic_glf.png"), new File(glfIconPath));

        // These copies are also wrapped in try blocks, so an unchecked exception from one icon
        // does not stop the remaining copies or the apply step.
        try {
            themeIconPath = PathData.file_path + model.getName() + "/ic_theme.png";
            copyFile(new File(PathData.Diy_Default_Key_Path + "ic_theme.png"), new File(themeIconPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fancyIconPath = PathData.file_path + model.getName() + "/ic_fancy.png";
            copyFile(new File(PathData.Diy_Default_Key_Path + "ic_fancy.png"), new File(fancyIconPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            settingIconPath = PathData.file_path + model.getName() + "/ic_setting.png";
            copyFile(new File(PathData.Diy_Default_Key_Path + "ic_setting.png"), new File(settingIconPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            voiceIconPath = PathData.file_path + model.getName() + "/ic_voice.png";
            copyFile(new File(PathData.Diy_Default_Key_Path + "ic_voice.png"), new File(voiceIconPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            emojiIconPath = PathData.file_path + model.getName() + "/ic_emoji.png";
            copyFile(new File(PathData.Diy_Default_Key_Path + "ic_emoji.png"), new File(emojiIconPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            artIconPath = PathData.file_path + model.getName() + "/ic_art.png";
            copyFile(new File(PathData.Diy_Default_Key_Path + "ic_art.png"), new File(artIconPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            volumeIconPath = PathData.file_path + model.getName() + "/ic_volume.png";
            copyFile(new File(PathData.Diy_Default_Key_Path + "ic_volume.png"), new File(volumeIconPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            keyboardIconPath = PathData.file_path + model.getName() + "/ic_keyboard.png";
            copyFile(new File(PathData.Diy_Default_Key_Path + "ic_keyboard.png"), new File(keyboardIconPath));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the path is built here; nothing is copied for the popup background.
        popupBgPath = PathData.file_path + model.getName() + "/popup_bg.png";

        // Existence check of the eight key images extracted from the archive.
        boolean key_unpresed_imagefile = new File(keyUnpressedPath).exists();
        boolean key_presed_imagefile = new File(keyPressedPath).exists();
        boolean delkey_unpresed_imagefile = new File(delKeyUnpressedPath).exists();
        boolean delkey_presed_imagefile = new File(delKeyPressedPath).exists();
        boolean dotkey_unpresed_imagefile = new File(dotKeyUnpressedPath).exists();
        boolean dotkey_presed_imagefile = new File(dotKeyPressedPath).exists();
        // These two flags test the unpressed and then the pressed space key paths. All eight flags
        // are combined with AND, so their order does not affect the result.
        boolean spacekey_presed_imagefile = new File(spaceKeyUnpressedPath).exists();
        boolean spacekey_unpresed_imagefile = new File(spaceKeyPressedPath).exists();

        // When all eight images are present, the theme is applied at once. Otherwise setKEy still
        // runs, but 1000 ms later from a new handler, whether or not the files have appeared by
        // then.
        if (key_unpresed_imagefile && key_presed_imagefile && delkey_unpresed_imagefile && delkey_presed_imagefile
                && dotkey_unpresed_imagefile && dotkey_presed_imagefile && spacekey_presed_imagefile && spacekey_unpresed_imagefile) {
            setKEy(PathData.file_path + model.getName());
            Log.w("msg", "key_unpresed_imagefile==");
        } else {
            // retry once the extracted files may have settled
            new Handler().postDelayed(() -> {
                Log.w("msg", "key_unpresed_imagefile_else==");
                setKEy(PathData.file_path + model.getName());
            }, 1000);
        }
        // Redraws the grid so the adapter can reflect adapterPos, which setKeys set.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when an active network exists and reports itself connected. It needs the
     * fragment to be attached, because it reads the system service through getActivity().
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Shows an interstitial through the shared ad helper. Each of the three callbacks runs
     * dowloadnKeyClick, so the theme is extracted and applied whatever the ad outcome; the last
     * two also clear DiyActivity.isCappingShow first.
     */
    private void loadDataWithAds(KeyThemeModel model, CircleProgressBar progressBar_download, int position) {

        JavaKotlinMediatorKt.showInter(requireActivity(), GifBackgroundThemeFragment.class.getSimpleName(), getResources().getString(R.string.ADLIB_CONST_APP), false, true, RcManager.Companion.getInstance().getAdmobManagerFromRc(requireActivity()).getEnable_interstitial_all_screen(),
                () -> {
                    dowloadnKeyClick(model, progressBar_download, position);
                    return null;
                }, () -> {
                    DiyActivity.isCappingShow = false;
                    dowloadnKeyClick(model, progressBar_download, position);
                    return null;
                }, () -> {
                    DiyActivity.isCappingShow = false;
                    dowloadnKeyClick(model, progressBar_download, position);
                    return null;
                });
    }

    /**
     * Ignores themePath for the preferences and saves the current path fields under the "_tmp"
     * keys. It marks key_select as true and from_key as "sdcard", then passes the same paths to
     * DiyActivity.key. A host that is not a DiyActivity raises an exception, which is caught and
     * printed here.
     */
    private void setKEy(String themePath) {
        PreferenceManager.saveData(getActivity(), "key_presed_bitmap_tmp", keyPressedPath);
        PreferenceManager.saveData(getActivity(), "key_unpresed_bitmap_tmp", keyUnpressedPath);

        PreferenceManager.saveData(getActivity(), "del_unpresed_bitmap_tmp", delKeyUnpressedPath);
        PreferenceManager.saveData(getActivity(), "delkey_presed_bitmap_tmp", delKeyPressedPath);
        PreferenceManager.saveData(getActivity(), "dot_unpresed_bitmap_tmp",dotKeyUnpressedPath);
        PreferenceManager.saveData(getActivity(), "dotkey_presed_bitmap_tmp", dotKeyPressedPath);

        PreferenceManager.saveData(getActivity(), "spacekey_unpresed_tmp", spaceKeyUnpressedPath);
        PreferenceManager.saveData(getActivity(), "spacekey_presed_tmp", spaceKeyPressedPath);
        PreferenceManager.saveData(getActivity(), "popup_bg_tmp", popupBgPath);

        PreferenceManager.saveData(getActivity(), "key_select", true);
        PreferenceManager.saveData(getActivity(), "from_key", "sdcard");
        try {
            if (getActivity() != null)
                ((DiyActivity) getActivity()).key(getActivity(), themePath, keyUnpressedPath, keyPressedPath, delKeyUnpressedPath, delKeyPressedPath,
                        dotKeyUnpressedPath, dotKeyPressedPath, spaceKeyUnpressedPath, spaceKeyPressedPath, popupBgPath);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page, with LastThemeCount1 as the offset, gifcallSize1 as the page size (always
     * "30" in this class) and the stored app version code. isLoading is set before the call is
     * queued, so the scroll check cannot send a second request while this one is pending.
     */
    private void setKey_Service(int LastThemeCount1, String gifcallSize1) {
        Log.w("msg", "Key setKey_Service");
        isLoading = true;
        hideNetwordErrorLayout();
        try {
            ApiClient.getClient().create(ApiService.class).getKeyList(String.valueOf(LastThemeCount1), gifcallSize1, PreferenceManager.getStringData(getActivity(), "app_version_code")).enqueue(new Callback<KeyThemeModel>() {
                @Override
                public void onFailure(@NonNull Call<KeyThemeModel> call, @NonNull Throwable th) {
                    // isLoading stays true after a failure, so scroll paging and MainThread send
                    // nothing more. The refresh and retry buttons call setKey_Service without
                    // checking that flag.
                    progressBar.setVisibility(View.GONE);
                    showServerLayout();
                }

                @Override
                public void onResponse(@NonNull Call<KeyThemeModel> call, @NonNull Response<KeyThemeModel> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        simpleProgressLayout.setVisibility(View.GONE);
                        // A null body throws here, and the outer catch then shows the server error
                        // layout.
                        List<KeyThemeModel> themelist = response.body().getObjKeyList();
                        // The offset grows before the empty check, but an empty page adds 0.
                        LastThemeCount = LastThemeCount + themelist.size();
                        // An empty page marks the end and returns early, so the selection list and
                        // the adapter are not refreshed for it.
                        if (themelist.size() < 1) {
                            isEnded = true;
                            return;
                        } else {
                            isEnded = false;
                            if (themelist.size() > 0) {
                                for (int i = 0; i < themelist.size(); i++) {

                                    name = themelist.get(i).getName();
                                    preview_img = themelist.get(i).getPreview_image();
                                    key_data = themelist.get(i).getKey_data();
                                    isvip = themelist.get(i).getIsvip();

                                    // Preview URLs are made absolute here. key_data stays relative
                                    // and gets URLData.URL_PREFIX only when setKeys downloads it.
                                    fetchedThemes.add(new KeyThemeModel(name, URLData.URL_PREFIX + preview_img, key_data, isvip));
                                }
                                loadedThemeCount = fetchedThemes.size();
                                showLoadedThemes();

                                // If nothing is displayed even after appending, the server error
                                // layout is shown instead of an empty grid.
                                if (themeDataList.size() == 0) {
                                    showServerLayout();
                                } else {
                                    hideNetwordErrorLayout();
                                }
                            }
                        }
                        // The loop runs up to and including size, so it adds one more flag than
                        // there are themes; for example, 30 themes give 31 false flags. Any
                        // previous selection is cleared.
                        themeDataSelectionList.clear();
                        for (int j = 0; j <= themeDataList.size(); j++) {
                            themeDataSelectionList.add(false);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        showServerLayout();
                    }
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            showServerLayout();
            e.printStackTrace();
        }
    }

    /**
     * Extracts every entry of zipFile under extractFolder and returns true. Any IOException,
     * including a rejected entry or a folder that cannot be created, makes it return false and may
     * leave some files extracted; dowloadnKeyClick removes the folder in that case.
     */
    public static Boolean unzip(String zipFile, String extractFolder) {
        try {
            ZipInputStream zip = null;
            // A missing or unreadable zip throws FileNotFoundException here, before the inner try,
            // and the method returns false.
            zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));

            try {
                ZipEntry ze = null;
                int size;
                byte[] buffer = new byte[BUFFER_SIZE];
                String basePath = new File(extractFolder).getCanonicalPath();
                while ((ze = zip.getNextEntry()) != null) {
                    String name = ze.getName();
                    // drop the archive's top-level folder from the entry path
                    String newname = name.substring(name.indexOf("/") + 1);
                    File newFile = new File(extractFolder, newname);
                    String entryPath = newFile.getCanonicalPath();
                    // Compares canonical paths, so an entry such as "../x.png" that resolves
                    // outside extractFolder throws. An entry equal to the folder itself, like the
                    // stripped top-level directory, is allowed.
                    if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
                        throw new IOException("Entry is outside of the target folder: " + name);
                    }

                    // A directory entry creates itself; a file entry creates its parent, so files
                    // can be written even when the archive lists no directory entries.
                    File targetFolder = ze.isDirectory() ? newFile : newFile.getParentFile();
                    if (!targetFolder.isDirectory() && !targetFolder.mkdirs()) {
                        throw new FileNotFoundException("Invalid path: " + targetFolder.getAbsolutePath());
                    }

                    if (!ze.isDirectory()) {
                        // zip.read returns -1 at the end of the current entry, not the whole
                        // archive, so each file gets exactly its own bytes. try-with-resources
                        // closes every output file.
                        try (FileOutputStream fout = new FileOutputStream(newFile)) {
                            while ((size = zip.read(buffer)) != -1) {
                                fout.write(buffer, 0, size);
                            }
                        }
                    }

                }
            } finally {
                // Closing here runs even when an entry is rejected; a close error is only printed.
                try {
                    zip.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Overwrites dst with the bytes of src and never throws. The input is opened first, so a
     * missing source throws before dst is opened and leaves dst untouched.
     */
    public void copyFile(File src, File dst) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(src);
            outputStream = new FileOutputStream(dst);
            IOUtils.copy(inputStream, outputStream);
        } catch (IOException e1) {
            Log.e("msg", "IOException occurred.", e1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(inputStream);
        }
    }


    /**
     * Must run before setOnClickListeners and initValue, which use these views.
     */
    public void findViewByIdAll(View view) {
        recyclerView = view.findViewById(com.raltanor.colorful.keyboard.R.id.gridView1);
        noInternetLayout = view.findViewById(com.raltanor.colorful.keyboard.R.id.NoInternetlayout);
        refreshLayout = view.findViewById(com.raltanor.colorful.keyboard.R.id.refresh_layout_click);
        server_retry = view.findViewById(com.raltanor.colorful.keyboard.R.id.server_retry);
        progressBar = view.findViewById(com.raltanor.colorful.keyboard.R.id.progress);
        simpleProgressLayout = view.findViewById(com.raltanor.colorful.keyboard.R.id.simpleProgressBar1);
        serverLayout = view.findViewById(com.raltanor.colorful.keyboard.R.id.server_lay);
        loadingProgressBar = view.findViewById(com.raltanor.colorful.keyboard.R.id.progreess);
    }

    /**
     * Shows the grid and hides both error layouts. hideNetwordErrorLayout, showNetwordErrorLayout
     * and showServerLayout each leave exactly one of the three views visible.
     */
    public void hideNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        serverLayout.setVisibility(View.GONE);
    }

    /**
     * Resets the list state for a new view, greys the loading spinner and sets up the grid. The
     * first fetch check runs from MainThread, and the adapter is created only when the fragment is
     * added.
     */
    public void initValue() {
        int color_progressbar = Color.parseColor("#9B9B9B");
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(color_progressbar, PorterDuff.Mode.MULTIPLY);


        fetchedThemes = new ArrayList<>();
        themeDataSelectionList = new ArrayList<>();
        // Reassigning the static list drops themes shown by an earlier view of this fragment.
        themeDataList = new ArrayList<>();
        loadedThemeCount = 0;
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setNestedScrollingEnabled(true);
        // Five columns; not reversed.
        this.layoutManager = new GridLayoutManager(this.getActivity(), 5, GridLayoutManager.VERTICAL, false);
        // MainThread only posts to handler, so the first-fetch check runs as a later message on
        // the handler's looper, not inside this call.
        MainThread obj2 = new MainThread();
        Thread thread = new Thread(obj2);
        thread.start();
        recyclerView.setLayoutManager(layoutManager);
        // When the fragment is not added, no adapter is created and adapter stays null.
        if (isAdded()) {
            // The adapter's click callback passes (model, position, holder); setKeys takes them in
            // the order model, holder, position.
            adapter = new KeyThemeAdpter(context, themeDataList, themeDataSelectionList, getActivity(), (model, i, myViewHolder) -> {
                setKeys(model, myViewHolder, i);
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Appends the first loadedThemeCount entries of fetchedThemes to themeDataList and, after 1000
     * ms, redraws the last item. The full redraw happens later, in onResponse.
     */
    public void showLoadedThemes() {
        Log.w("msg", "Key mo26820l");
        try {
            for (int i4 = 0; i4 < loadedThemeCount; i4++) {
                Log.w("msg", "key i4== " + i4);
                themeDataList.add(fetchedThemes.get(i4));
            }
            Log.w("msg", "key f30325p15== " + themeDataList.size());
            Log.w("msg", "key f30325p15== " + fetchedThemes.size());
            new Handler().postDelayed(new LastItemNotifier(), 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and set up once and the same rootView is returned on later calls,
        // so listeners and initValue do not run twice.
        if (rootView == null) {
            rootView = inflater.inflate(com.raltanor.colorful.keyboard.R.layout.fragment_diy_key, container, false);
            Log.w("msg", "Key onCreateView");
            findViewByIdAll(rootView);
            setOnClickListeners();
            initValue();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide requests are released only when the host activity is finishing, not on every
        // destroy of this fragment.
        if (getActivity().isFinishing()) {
            try {
                Glide.with(getActivity()).onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Chooses the first state of the screen. Online with nothing fetched, it requests a page of 30
     * unless a request is pending or the end has been reached. Offline with nothing fetched, it
     * shows the no-internet layout. With themes already fetched, it shows the grid.
     */
    class MainThread implements Runnable {
        MainThread() {
        }

        @Override
        public void run() {
            handler.post(() -> {
                try {
                    Log.w("msg", "Key MainThread");
                    if (getActivity() != null) {
                        if (isNetworkAvailable() && fetchedThemes.size() == 0) {
                            if (!isEnded && !isLoading) {
                                Log.w("msg", "Key isEnded");
                                progressBar.setVisibility(View.VISIBLE);
                                setKey_Service(LastThemeCount, "30");
                            }
                        } else if (fetchedThemes.isEmpty()) {
                            showNetwordErrorLayout();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            hideNetwordErrorLayout();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Records the tap and saves the theme name, then uses the existence of the theme folder as its
     * cache test. A missing folder starts a download to PathData.file_path + name + ".zip", which
     * leads to loadDataWithAds and then extraction; an existing folder has its paths rebuilt and
     * is applied at once.
     */
    public void setKeys(KeyThemeModel name, KeyThemeAdpter.ViewHolder myViewHolder, int position) {
        adapterPos = position;
        PreferenceManager.saveData(getActivity(), "key_name_tmp", name.getName());
        adapter.notifyDataSetChanged();
        final File folder = new File(PathData.file_path + name.getName());
        if (!folder.exists()) {
            AndroidNetworking.download(URLData.URL_PREFIX + name.getKey_data(), PathData.file_path, name.getName() + ".zip").setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                // Progress is shown only when the total size is known. For example, 250000 of
                // 1000000 bytes gives 250000 * 100 / 1000000 = 25.
                if (totalBytes > 0) {
                    myViewHolder.progressBar_download.setVisibility(View.VISIBLE);
                    long progess = bytesDownloaded * 100 / totalBytes;
                    myViewHolder.progressBar_download.setProgress((int) progess);
                }
            }).startDownload(new DownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // Extraction waits for this callback, so the zip is complete before unzip
                    // reads it.
                    loadDataWithAds(name, myViewHolder.progressBar_download, position);
                }

                @Override
                public void onError(ANError anError) {
                    Log.e("msg", "Key download error", anError);
                    myViewHolder.progressBar_download.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            Log.w("msg", "data other key--");
            keyUnpressedPath = PathData.file_path + name.getName() + "/key_unpresed.png";
            keyPressedPath = PathData.file_path  + name.getName()+ "/key_presed.png";
            delKeyUnpressedPath = PathData.file_path  + name.getName()+ "/delkey_unpresed.png";
            delKeyPressedPath = PathData.file_path + name.getName() + "/delkey_presed.png";
            dotKeyUnpressedPath = PathData.file_path + name.getName() +  "/dotkey_unpresed.png";
            dotKeyPressedPath = PathData.file_path  + name.getName()+ "/dotkey_presed.png";
            spaceKeyUnpressedPath = PathData.file_path+ name.getName() + "/spacekey_unpresed.png";
            spaceKeyPressedPath = PathData.file_path + name.getName()+ "/spacekey_presed.png";
            popupBgPath = PathData.file_path+ name.getName() + "/popup_bg.png";
            setKEy(PathData.file_path + name.getName());
        }
        // Runs in both branches, so in the download branch the redraw and the analytics event fire
        // before the download has finished.
        adapter.notifyDataSetChanged();
        GoogleAnalytics.passEventWithLabel_forActivity(getActivity(), GoogleAnalytics.DIY, GoogleAnalytics.DIY_Key, "Simple key: " + name.getName());
    }

    /**
     * Redraws only the last position of themeDataList; an empty list is skipped.
     */
    public class LastItemNotifier implements Runnable {
        public LastItemNotifier() {
        }

        @Override
        @SuppressLint("WrongConstant")
        public void run() {
            Log.w("msg", "Key C7917f");
            if (themeDataList.size() != 0) {
                adapter.notifyItemChanged(themeDataList.size() - 1);
            }
        }
    }

    /**
     * When the page becomes visible, it sets StaticData.fragSettingvisible and, if a context is
     * present, gives DiyActivity two setting titles tagged "from_key", loads the settings, shows
     * the settings panel and hides the hint text.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        Log.w("msg", "Key setMenuVisibility");
        if (menuVisible) {
            bg_title = new ArrayList<>();
            bg_title.add(new CustomBgTitle("Transparancy", "from_key"));
            bg_title.add(new CustomBgTitle("Height", "from_key"));
            StaticData.fragSettingvisible = true;
            if (context != null) {
            Log.w("msg", "Key mContext");
            ((DiyActivity) context).settitle_Bg(bg_title);
             ((DiyActivity) context).getDiy_bgsetting("from_key", 0);
             ((DiyActivity) context).ShowDiySetting();
            DiyActivity.hideDiyhintText();
            }
        }
    }

    public void setOnClickListeners() {
        // The check is posted so it runs after layout has settled. It loads the next page when the
        // last fully visible position reaches the final item, at least one item is fully visible,
        // and no request is pending or ended; for example, 30 items with position 29 visible gives
        // 29 <= 29.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                recyclerView.post(() -> {
                    Log.w("msg", "Key addOnScrollListener");
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (totalItemCount - 1 <= lastVisible && firstVisible >= 0 && !isLoading && !isEnded) {
                        fetchedThemes.clear();
                        fetchedThemes = new ArrayList<>();
                        loadedThemeCount = 0;
                        setKey_Service(LastThemeCount, "30");
                    }
                });
            }
        });

        // Ignores taps within 1500 ms of the last accepted one; for example, a tap 900 ms after
        // another returns at once.
        refreshLayout.setOnClickListener(v -> {
            if ((SystemClock.elapsedRealtime() - lastTimeClicked) < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            Log.w("msg", "net_avialable_key==" + isNetworkAvailable());
            if (isNetworkAvailable()) {
                hideNetwordErrorLayout();
                progressBar.setVisibility(View.VISIBLE);
                setKey_Service(LastThemeCount, "30");
            } else {
                showNetwordErrorLayout();
            }
        });
        // Same debounce and shared timestamp as the refresh button; the progress bar is hidden
        // when there is no network.
        server_retry.setOnClickListener(v -> {
            if ((SystemClock.elapsedRealtime() - lastTimeClicked) < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            Log.w("msg", "net_avialable_key==" + isNetworkAvailable());
            if (isNetworkAvailable()) {
                progressBar.setVisibility(View.VISIBLE);
                hideNetwordErrorLayout();
                setKey_Service(LastThemeCount, "30");
            } else {
                progressBar.setVisibility(View.GONE);
                showNetwordErrorLayout();
            }
        });

    }


    /**
     * Shows only the no-internet layout.
     */
    public void showNetwordErrorLayout() {
        noInternetLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        serverLayout.setVisibility(View.GONE);

    }

    /**
     * Shows only the server error layout.
     */
    public void showServerLayout() {
        recyclerView.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        serverLayout.setVisibility(View.VISIBLE);
    }

}
