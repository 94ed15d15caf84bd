package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.example.base_module.PreferenceManager;
import com.gardevex.adapter.DiyGravityThemeAdpter;
import com.gardevex.fragment.BackgroundThemeFragment;
import com.gardevex.fragment.FontThemeFragment;
import com.gardevex.fragment.GifBackgroundThemeFragment;
import com.gardevex.fragment.KeyThemeFragment;
import com.gardevex.fragment.MyThemeFragment;
import com.gardevex.fragment.SoundThemeFragment;
import com.gardevex.model.StaticThemeModel;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.LeakGuardHandlerWrapper;
import com.gardevex.utility.UncachedInputMethodManagerUtils;
import com.gardevex.view.MovableFloatingActionButton;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Nonnull;

@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    MovableFloatingActionButton dismissFab,previewFab;
    LinearLayout settingsLayout;
    ImageView backgroundImage,diyIconImageW,keyQImage,keyAImage,keyGImage,keyUImage;
    RelativeLayout keyboardLayout,defaultPanel,keyboardContainer;
    String currentGravityName,themeType;
    Handler uiHandler,delayHandler;
    ProgressBar progressBar;
    StaticThemeModel currentThemeModel;
    Context appContext;
    String[] colorOptions,defaultThemeFiles,pageTitles;
    boolean diyFlagU;
    RtlViewPager viewPager;
    DiyGravityThemeAdpter gravityThemeAdapter;
    public static int crop_weight = 780;
    private DisplayMetrics metrics;
    MaterialRippleLayout actionButtonRipple;
    public Bitmap bitmapBlur;

    public void showPreview() {
        // Puts the preview button at the same x as the dismiss button before it is shown.
        previewFab.setX(dismissFab.getX());
        StaticData.checkMenuColor = false;
        // Visibility changes only when the keyboard is hidden; calling this again while it is
        // shown leaves the layout as is.
        if (keyboardLayout.getVisibility() != View.VISIBLE) {
            Log.w("DiyActivity+++++", " showPreview----if-------- ");
            Log.w("DiyActivity+++++", " keyboard visi 2 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            settingsLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
        } else {
            Log.w("DiyActivity+++++", " showPreview----else-------- ");
        }
    }
    public void showPreviewForGravity() {
        StaticData.checkMenuColor = false;
        if (keyboardLayout.getVisibility() != View.VISIBLE) {
            Log.w("DiyActivity+++++", " keyboard visi 1 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            // Unlike showPreview, the gravity preview hides the settings panel.
            settingsLayout.setVisibility(View.GONE);
        }
    }

    public Boolean unzip(String zipFilePath, String destDirectory) {
        File destDir = new File(destDirectory);
        byte[] buffer = new byte[8192];
        ZipInputStream zipIn = null;
        try {
            zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFilePath)));
            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null) {
				String entryName = entry.getName();
				// Remove the first directory from the entry name
				String strippedEntryName = entryName.substring(entryName.indexOf("/") + 1);
				File file = new File(destDir, strippedEntryName);
				String destCanonicalPath = destDir.getCanonicalPath();
				String fileCanonicalPath = file.getCanonicalPath();
				// Rejects any entry whose resolved path escapes destDir, so "theme/../../x" throws
				// instead of writing outside it. An entry such as "theme/" strips to "" and
				// resolves to destDir itself, which the equals test lets through.
				if (!fileCanonicalPath.equals(destCanonicalPath)
						&& !fileCanonicalPath.startsWith(destCanonicalPath + File.separator)) {
					throw new IOException("Entry is outside of the target dir: " + entryName);
				}
				// Directory entries create themselves and file entries create their parent. A
				// failed mkdirs throws FileNotFoundException, an IOException, so unzip returns
				// false.
				File dir = entry.isDirectory() ? file : file.getParentFile();
				if (dir != null && !dir.isDirectory()) {
					if (!dir.mkdirs()) {
						throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
					}
				}
				if (entry.isDirectory()) {
					continue;
				}
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    int read;
                    // read returns -1 at the end of the current entry, not of the archive, so each
                    // file gets only its own bytes.
                    while ((read = zipIn.read(buffer)) != -1) {
                        fos.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            // Any IOException, including the outside-target rejection, ends the whole extraction
            // with false. Files written before it stay on disk.
            return false;
        } finally {
            // Runs on success and failure, so the archive stream is always closed.
            if (zipIn != null) {
                try {
                    zipIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {

            super(fragmentManager);
        }


        /**
         * getItem, getPageTitle and this count must agree: 2 tabs (font, sound) when diyFlagU is
         * set, otherwise 5.
         */
        @Override
        public int getCount() {

            if (diyFlagU){
                return 2;
            }else {
                return 5;
            }

        }


        @NonNull
        @Override
        public Fragment getItem(int position) {

            if (diyFlagU) {

                switch (position) {
                    case 0:
                        return new FontThemeFragment(appContext,DiyActivity.this);
                    default:
                        return new SoundThemeFragment(appContext);


                }
            }else {

                switch (position) {
                    case 0:
                        return new BackgroundThemeFragment(appContext);
                    case 1:
                        // The GIF tab has no direct access to the activity's progress indicator,
                        // so it gets a callback that shows and hides it.
                        return new GifBackgroundThemeFragment(appContext, new gifDialogInterface() {
                            @Override
                            public void show() {
                                showProgressDialog();
                            }

                            @Override
                            public void dismiss() {
                                dismissProgressDialog();
                            }
                        });
                    case 2:
                        return new KeyThemeFragment(appContext);
                    case 3:
                        return new FontThemeFragment(appContext,DiyActivity.this);
                    case 4:
                        return new SoundThemeFragment(appContext);
                    default:
                        return new BackgroundThemeFragment(appContext);
                }
            }

        }




        @Override
        public CharSequence getPageTitle(int position) {
            if (diyFlagU){
                // colorOptions and pageTitles must each hold at least getCount() entries, or this
                // index throws.
                return colorOptions[position].toUpperCase();
            }else {
                return pageTitles[position].toUpperCase();
            }
        }
    }


    public interface gifDialogInterface{

        void show();
        void dismiss();
    }

    public interface touchEffectCallback{
        void changetouchEffect();
    }

    public interface effectCallback{
        void changeTouchEffect();


    }


    private class Save_Image extends AsyncTask<String, Void, String> {

        FileOutputStream out;
        File file;
        Uri res;

        public Save_Image(Uri res) {
            this.res = res;
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected String doInBackground(String... sUrl) {

            Log.w("DiyActivity+++++", "getPathFromUri== " + getPathFromUri(DiyActivity.this, res));
            file = new File(getPathFromUri(DiyActivity.this, res));
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                Bitmap bmp;
                // A stored height of 0 means none was saved, so a third of the screen is used;
                // 1920 px tall gives a 780 x 640 bitmap.
                if (PreferenceManager.getIntData(DiyActivity.this, "height", 0) == 0) {
                    bmp = createBitmap(getPathFromUri(DiyActivity.this,
                            res), DiyActivity.crop_weight, metrics.heightPixels / 3);
                } else {
                    bmp = createBitmap(getPathFromUri(DiyActivity.this, res),
                            DiyActivity.crop_weight, getDiyPrefrenceInt("height", 0));
                }
                bitmapBlur = bmp;
                Log.w("DiyActivity+++++", "crop_path== " + PreferenceManager.getStringData(DiyActivity.this, "crop_path"));
                // The background preference points at crop_path, which the JPEG below writes at
                // quality 100.
                setDiyPrefrenceString("bg_bitmap_tmp", PreferenceManager.getStringData(DiyActivity.this, "crop_path"));

                try {
                    out = new FileOutputStream(PreferenceManager.getStringData(DiyActivity.this, "crop_path"));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
            return null;
        }


        protected void onPostExecute(String msg) {
            try {
                // file is the picked image's own path. When it is not there yet, one retry runs
                // after 1000 ms; there is no further retry.
                if (file.exists()) {
                    Glide.with(DiyActivity.this).asBitmap().load(file).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            setKeyboardBackgrounds(bitmap);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            Toast.makeText(DiyActivity.this, "Error Cropping Image", Toast.LENGTH_SHORT).show();
                            super.onLoadFailed(errorDrawable);
                        }
                    });
                } else {
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(DiyActivity.this).asBitmap().load(file).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    setKeyboardBackgrounds(bitmap);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    Toast.makeText(DiyActivity.this, "Error Cropiing Image", Toast.LENGTH_SHORT).show();
                                    super.onLoadFailed(errorDrawable);
                                }
                            });
                        }
                    }, 1000);

                }
            } catch (Exception | OutOfMemoryError e) {
                // Any failure here falls back to a null background rather than leaving the
                // progress bar up.
                setKeyboardBackgrounds(null);
            }
            // Runs whether or not loading started, so the action button always comes back.
            progressBar.setVisibility(View.GONE);
            actionButtonRipple.setVisibility(View.VISIBLE);
        }

        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            actionButtonRipple.setVisibility(View.GONE);
        }


    }
    private class doLoadThemeInBg extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {

        }
        @Override
        protected Void doInBackground(Void... params) {

            AssetManager assetManager = getAssets();

            try {
                defaultThemeFiles = assetManager.list("DiyDefaultTheme");
            } catch (IOException e) {
                e.printStackTrace();
            }

            for (String name : defaultThemeFiles) {
                try {
                    if (!new File(PathData.file_path).exists()){
                        new File(PathData.file_path).mkdir();
                    }
                    if (!new File(PathData.file_path+"DiyDefaultThemeFile/").exists()){
                        new File(PathData.file_path+"DiyDefaultThemeFile/").mkdir();
                    }
                    InputStream in = assetManager.open("DiyDefaultTheme/"+name);
                    // "Neon.zip" gives themeName "Neon"; the copy and extraction run only when
                    // PathData.file_path plus that name does not exist.
                    String themeName = name.replace(".zip","");
                    if (!new File(PathData.file_path +""+ themeName ).exists()){

                        FileOutputStream out = new FileOutputStream(PathData.file_path+"DiyDefaultThemeFile/"+name);
                        copyAssetFiles(in, out, PathData.file_path+"DiyDefaultThemeFile/"+name, PathData.file_path+"DiyDefaultThemeFile/"+themeName);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        protected void onPostExecute(Void result) {

            // Called only after every asset archive has been handled, so the default theme sees
            // all extracted files.
            showDefaultTheme();
        }

    }


    private class Download_Image extends AsyncTask<String, Void, String> {
        String themeName;
        boolean anyError = false;
        Bitmap viewBitmap, orignalBitmap;

        @Override
        protected String doInBackground(String... f_url) {

            if (!anyError) {

                UpdateSound();

                // Theme names follow the counter, e.g. index 3 gives "My Theme 3".
                int oldCustomThemeCount = getTotalIndex(getDiyPrefrenceInt("customThemeCount", 1));
                themeName = "My Theme " + oldCustomThemeCount;
                // Only the full DIY flow advances the counter and records the theme as the current
                // custom one.
                if (!diyFlagU) {
                    PreferenceManager.saveData(DiyActivity.this, "customThemeCount", oldCustomThemeCount + 1);
                    setDiyPrefrenceString("Customize_Theme", PathData.DiyDefaultTheme + themeName);
                }
                saveChanges(themeName);

                new Thread() {
                    @Override
                    public void run() {
                        // saveBitMap is sent back to the UI thread, so the save work runs there
                        // rather than on this thread.
                        runOnUiThread(() -> saveBitMap(DiyActivity.this, themeName, viewBitmap, orignalBitmap));
                    }
                }.start();

            }

            return null;
        }


        protected void onPostExecute(String file_url) {
            if (!anyError) {
                // The My Theme list is refreshed only if that fragment's adapter has been created.
                if (MyThemeFragment.adapter != null) {
                    MyThemeFragment.adapter.notifyDataSetChanged();
                }
                actionButtonRipple.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // Errors from moving to the next screen are swallowed, so a completed save is not
                // reported as failed.
                try {
                    moveNextScreenWithAd(themeName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                Toast.makeText(DiyActivity.this, "Error in save keyboard try again !", Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(file_url);
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            actionButtonRipple.setVisibility(View.GONE);

            hideDiyhintText();
            if (diyFlagU) {

                    if (themeType.equals("diy")) {
                        if (currentThemeModel != null) {
                            if (currentThemeModel.itemPath != null) {
                                // For a GIF theme the static background color and image are
                                // cleared to 0 so the snapshot does not include them.
                                if (currentThemeModel.itemPath.endsWith(".gif")) {

                                    PreferenceManager.saveData(DiyActivity.this, "keyboard_gif_bigPreview",
                                            currentThemeModel.itemPath);
                                    keyboardLayout.setBackgroundColor(0);


                                    backgroundImage.setImageResource(0);

                                }

                            }
                        }

                    }

                    orignalBitmap = getOriginalBitmapFromView(keyboardLayout);
                    viewBitmap = getBitmapFromView(orignalBitmap);



            } else {


                if (getDiyPrefrenceBoolean("gif_select")){
                    keyboardLayout.setBackgroundColor(0);

                    // When a GIF is selected its preview path becomes the saved DIY background.
                    PreferenceManager.saveData(DiyActivity.this, "diy_bg_path", PreferenceManager.getStringData(DiyActivity.this,"keyboard_gif_bigPreview"));


                    backgroundImage.setImageResource(0);

                }

                orignalBitmap = getOriginalBitmapFromView(keyboardLayout);
                viewBitmap = getBitmapFromView(orignalBitmap);

            }

                // The preview is hidden only after both bitmaps are taken.
                hidePreview();

                // A null from either capture marks the save as failed; doInBackground then does
                // nothing and onPostExecute shows the error toast.
                if (viewBitmap == null || orignalBitmap == null) {
                    anyError = true;
                }



        }

    }


    /**
     * Polls every 200 ms until this input method shows as enabled, then restarts the activity.
     */
    private final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<DiyActivity> {
        private static final int MSG_POLLING_IME_SETTINGS = 0;
        private static final long IME_SETTINGS_POLLING_INTERVAL = 200;
        private final InputMethodManager mImmInHandler;

        public SettingsPoolingHandler(@Nonnull DiyActivity ownerInstance, InputMethodManager imm) {
            super(ownerInstance);
            mImmInHandler = imm;
        }

        @Override
        public void handleMessage(Message msg) {
            final DiyActivity ownerInstance = getOwnerInstance();
            // Once the activity is gone no new message is sent, so polling stops by itself.
            if (ownerInstance == null) {
                return;
            }

            switch (msg.what) {
                case MSG_POLLING_IME_SETTINGS:
                    if (!UncachedInputMethodManagerUtils.isThisImeEnabled(
                            ownerInstance, mImmInHandler)) {
                        // Each failed check schedules exactly one more message, so at most one
                        // poll is pending.
                        startPollingImeSettings();
                        return;
                    }

                    DiyActivity.this.restart();
                    return;
            }
        }

        public void startPollingImeSettings() {
            sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS),
                    IME_SETTINGS_POLLING_INTERVAL);
        }
    }

}
