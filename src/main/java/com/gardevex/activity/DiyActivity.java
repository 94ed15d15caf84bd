/*
 * Runs the screen where a user builds a new keyboard theme or edits a saved one on a live preview
 * keyboard made of image and text views. onCreate reads the intent extras into an edit flag and a
 * theme type, then applies the starting background, key faces, colors, font and height. Settings
 * fragments and grid adapters call the public setters, which change the preview and record each
 * choice in temporary preferences and Utils.themeSaveTmpModel. Saving captures the preview as
 * bitmaps, builds the theme model in saveChanges, and writes images, key folders, preferences and
 * config.json in saveBitMap before the test screen opens.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.balysv.materialripple.MaterialRippleLayout;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.DiyBgThemeAdpter;
import com.gardevex.adapter.DiyFontThemeAdpter;
import com.gardevex.adapter.DiyGravityThemeAdpter;
import com.gardevex.adapter.DiyKeyThemeAdpter;
import com.gardevex.adapter.DiySoundThemeAdpter;
import com.gardevex.adapter.StickerSubDataAdapter;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.model.StaticThemeModel;
import com.gardevex.service.LatinIME;
import com.gardevex.staticdata.PathData;
import com.gardevex.utility.Utils;
import com.gardevex.view.MovableFloatingActionButton;
import com.gardevex.view.NonSwipeableViewPager;
import com.renrorex.staticData.Data;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;
import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;
import com.bumptech.glide.Glide;
import com.gardevex.adapter.TabTitlesAdapter;
import com.gardevex.staticdata.StaticData;
import com.squareup.picasso.Picasso;
import kotlin.Unit;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import id.zelory.compressor.Compressor;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import androidx.annotation.NonNull;
import com.gardevex.crashLog.LogException;
import com.gardevex.manager.ThemePrefrenceManager;
import com.gardevex.model.ThemeSaveModel;
import com.yalantis.ucrop.UCrop;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.io.FileWriter;
import java.io.Writer;
import com.gardevex.model.CustomBgClass;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import androidx.annotation.Nullable;
import com.gardevex.model.CustomBgTitle;
import android.media.AudioManager;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.gardevex.fragment.MyThemeFragment;
import com.gardevex.model.ThemeSaveTmpModel;
import com.gardevex.view.DividerItemDecoration;
import id.zelory.compressor.FileUtil;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.example.base_module.RcManager;
import com.guardanis.imageloader.ImageRequest;
import com.gardevex.helper.Blurry;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardevex.utility.GifskeyUtils;
import com.gardevex.staticdata.FirebaseConfig;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardevex.fragment.BackgroundThemeFragment;
import com.gardevex.fragment.FontThemeFragment;
import com.gardevex.fragment.GifBackgroundThemeFragment;
import com.gardevex.fragment.KeyThemeFragment;
import com.gardevex.fragment.SoundThemeFragment;
import com.gardevex.utility.LeakGuardHandlerWrapper;
import com.gardevex.utility.UncachedInputMethodManagerUtils;
import java.io.BufferedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.annotation.Nonnull;

/**
 * Editor screen for building a custom keyboard theme. It toggles between a live keyboard preview
 * and a settings panel, and sends the user to system settings to enable or switch the keyboard.
 * Most handlers share one 700 ms tap debounce.
 *
 * Editor screen for building or editing a keyboard theme. It saves the result as files plus shared
 * preferences and then opens a test screen.
 *
 * Screen for building a DIY keyboard theme. It shows a live keyboard preview and saves the chosen
 * settings as a JSON config.
 *
 * Fills the DIY settings grid for a chosen section and page, and sets key preview images when a
 * key view is pressed.
 *
 * Activity for building a custom keyboard theme. It shows a live key preview and a tab strip whose
 * selection drives the theme pager.
 *
 * Live keyboard preview for building a custom theme. Most of its public setters update the preview
 * and store the choice in temporary preferences and Utils.themeSaveTmpModel.
 *
 * Preview screen for building a DIY keyboard theme. It listens for ViewPager page changes and
 * touch events.
 */
@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements View.OnTouchListener, ViewPager.OnPageChangeListener {
    /**
     * Static, so one value is shared by every instance and outlives the activity. onCreate sets it
     * back to true each time the screen is created.
     */
    public static Boolean isCappingShow = true;
    private static final String TAG = "DiyActivity+++++";
    /**
     * SoundPool and sample id set by loadSound. playsound plays only when the pool exists, soundID
     * is not 0 and isSoundLoaded is true, so a missing or empty sound path leaves key taps silent.
     */
    public SoundPool spool;
    public int soundID;
    public TextView show_diy_hint;
    /**
     * Screen height in pixels. initValue overwrites it from the display metrics, so 1080 is only
     * the value seen before onCreate reaches that step.
     */
    public int de_h = 1080;
    /**
     * Pressed key faces for themes that are not static. onTouch shows these on ACTION_DOWN through
     * getUnPressClick, and the *_unpresed bitmaps declared further down come back on ACTION_UP.
     * setKeyboard, showDefaultTheme and applyKeyImages fill them; one left null shows an empty key
     * while touched.
     */
    private Bitmap spacekey_presed_bitmap;
    private Bitmap key_presed_bitmap;
    /**
     * Top-row icon bitmaps, each decoded from a theme folder and scaled to a 24 dp square before
     * setBitmap puts them on the menu, emoji, theme and voice views.
     */
    private Bitmap ic_emoji_bitmap, ic_menu_bitmap, ic_theme_bitmap, ic_voice_bitmap;
    private DisplayMetrics metrics;
    /**
     * popupDrawable comes from a popup_bg.png file or, for static themes, from
     * LatinIME.popUpDrawables[0]. popuptxt is the label inside the popup layout that
     * findViewByIdAll inflates without attaching, and setKeyboard and addDataTOHintCOlor set its
     * color.
     */
    private Drawable popupDrawable;
    private TextView popuptxt;
    RcAdmobManager admobManager;
    /**
     * tabIndexQ holds the "position" extra and indexes MyThemeFragment's theme lists.
     * menuColorFinal and tabIndexS hold the "menu_color_final" and "text_shadow_value" extras,
     * read only for "diy" themes.
     */
    int tabIndexQ, menuColorFinal, tabIndexS;
    int diyValueT = 100;
    /**
     * Pager adapter for the settings grids. settitle_Bg replaces it with a new instance on each
     * call and refreshDiyBgAdapter notifies it right after, so it stays null until the first
     * settitle_Bg call.
     */
    private StickerSubDataAdapter DiySubDataAdapter;
    /**
     * The leave-confirmation dialog built by leaveDialog. Its two buttons dismiss it, and
     * onDestroy dismisses it again so its window is not left open after the activity ends.
     */
    private AlertDialog alertDialog1;
    Context appContext;
    ProgressBar progressBar;
    MagicIndicator magicIndicator;
    /**
     * Pager that holds one settings grid per title, filled by settitle_Bg. The user cannot swipe
     * it; the discrete scroll view moves it from onTabSelected and onScroll.
     */
    NonSwipeableViewPager themePager;
    /**
     * assetThemeModel is the entry of MyThemeFragment.assetThemeData at the "position" extra,
     * taken unless "fromDiyList" is true. currentThemeModel is the entry of
     * MyThemeFragment.CustomThemeData used for "diy" themes. Either can stay null, and most steps
     * that read them sit inside try blocks that log the resulting exception.
     */
    StaticThemeModel assetThemeModel;
    StaticThemeModel currentThemeModel;

    /**
     * delayHandler runs Save_Image's one-second retry. Both handlers are made while the activity
     * is constructed on the main thread, so what they post runs on that thread.
     */
    Handler delayHandler = new Handler();
    Handler uiHandler = new Handler();
    private ProgressDialog progressDialog;
    String[] currentPagerTagKey;
    /**
     * Titles for the new-theme pager, read by MyPagerAdapter.getPageTitle at positions 0 to 4 of
     * its five pages.
     */
    String[] pageTitles = new String[]{"BACKGROUND", "GIF BACKGROUND", "KEY", "GRAVITY", "Effect", "FONT STYLE", "SOUND", "GRAVITY"};
    String[] editPageTitles = new String[]{"GRAVITY", "Effect", "FONT STYLE", "SOUND"};
    /**
     * Path of the latest background picture. startCropActivity and onActivityResult set it to a
     * random file under DIYBackground, and saveChanges copies it into "bg_bitmap_tmp" in edit
     * mode.
     */
    String backgroundPath;
    /**
     * settingsLayout is the settings panel under the preview, closeKeyboardLayout the control that
     * collapses it, and previewContainer a frame that several handlers empty with removeAllViews.
     */
    LinearLayout diyTabLayoutL, settingsLayout, closeKeyboardLayout;
    FrameLayout admobBannerLayout, previewContainer;
    RecyclerView diyRecyclerView;
    ImageView keyImageM, keyImageP, keyImageQ, keyImageR, keyImageS, keyImageT, keyImageU, keyImageV, keyImageW, keyImageX, keyImageY, keyImageZ;
    /**
     * Second names for the key labels in QWERTY order: diyTextA is the q label and diyTextZ the m
     * label, assigned in the same statements as keyQText to keyMText in findViewByIdAll.
     * TextColor, TextTypeFace, setKey_size, setKey_height and showDiyTextShadow work through these
     * names.
     */
    TextView diyTextA, diyTextB, diyTextC, diyTextD, diyTextE, diyTextF, diyTextG, diyTextH, diyTextI,
            diyTextJ, diyTextK, diyTextL, diyTextM, diyTextN, diyTextO, diyTextP, diyTextQ, diyTextR,
            diyTextS, diyTextT, diyTextU, diyTextV, diyTextW, diyTextX, diyTextY, diyTextZ, centerLabel,
            diyIconLabelA, diyIconLabelB;
    /**
     * Aliases set in findViewByIdAll: P is the menu button, U the shift icon, W the delete icon
     * and X the enter icon. TextColor tints all four with a color filter, and setMenu_Color
     * replaces the menu image.
     */
    ImageView diyIconImageP, diyIconImageU, diyIconImageW, diyIconImageX;
    /**
     * diyFlagW holds the "menu_color_check_save" extra and, when true, makes initValue apply the
     * saved menu color. diyFlagX gates the text shadow step in initValue. diyFlagY is the
     * "fromDiyList" extra, which stops initValue from reading assetThemeData.
     */
    boolean diyFlagW, diyFlagX, diyFlagY;
    /**
     * defaultPanel shows while the preview is hidden; keyboardContainer and keyboardLayout hold
     * the preview keyboard. The show and hide handlers keep the panel and the keyboard in opposite
     * states.
     */
    RelativeLayout defaultPanel, keyboardContainer, keyboardLayout;
    /**
     * Pager for the settings fragments, filled by MyPagerAdapter and bound to the icon tab strip
     * in initMagicIndicator7.
     */
    RtlViewPager viewPager;
    GridView diyGridView;
    MyPagerAdapter diyPagerAdapter;
    /**
     * Grid adapters for each settings section. getDiy_bgsetting and settitle_Bg replace them, and
     * UpdateSound does nothing while soundThemeAdapter is null.
     */
    DiyBgThemeAdpter bgThemeAdapter;
    DiyKeyThemeAdpter keyThemeAdapter;
    DiySoundThemeAdpter soundThemeAdapter;
    DiyGravityThemeAdpter gravityThemeAdapter;
    DiyFontThemeAdpter fontThemeAdapter;
    LayoutInflater diyInflaterM, layoutInflater;
    /**
     * Intent extras kept under names that differ from their keys: currentBgName holds "fontPath",
     * currentSoundName holds "folderName", currentGravityName holds "packName" and currentFontName
     * holds "keyPath". The code below uses them by those keys, for example currentSoundName as the
     * theme folder that holds config.json and currentFontName as the key image folder.
     */
    String currentBgName, currentSoundName, currentGravityName, currentFontName;
    /**
     * The two floating buttons swap places: previewFab shows while the preview keyboard is visible
     * and dismissFab while it is hidden. Each handler copies the X of the button going away onto
     * the one coming in, so the visible button stays where the user dragged it.
     */
    MovableFloatingActionButton previewFab, dismissFab;
    MaterialRippleLayout actionButtonRipple;
    DiscreteScrollView discreteScrollView;
    /**
     * Chunk size for copyAssetFiles.
     */
    private final int BUFFER_SIZE = 8192;
    /**
     * Debounce time for createSaveClick alone. It is kept apart from lastTimeClicked, which
     * onPrimaryActionClick sets just before it calls createSaveClick; with one shared field that
     * call would return at once.
     */
    private long mLastClickTime = 0L;
    /**
     * Folder of the theme being saved, chosen in saveBitMap. SaveImage and the new-theme preview
     * writes put their files here, so saveBitMap sets it before any of them run.
     */
    private File diyShareFileDir1;
    private Typeface fontstyle;
    /**
     * Tab icons for the settings pager: five for a new theme and two when editing, each with a
     * pressed version at the same index. The lengths must match MyPagerAdapter.getCount, since
     * initMagicIndicator7 indexes these arrays by tab position.
     */
    private final int[] diyimageArray = new int[]{R.drawable.ic_image, R.drawable.ic_gif, R.drawable.ic_key,
            R.drawable.ic_font, R.drawable.ic_music};
    private final int[] editimageArray = new int[]{R.drawable.ic_font, R.drawable.ic_music};
    private final int[] editpressimageArray = new int[]{R.drawable.ic_font_press, R.drawable.ic_music_press};
    private final int[] diypressimageArray = new int[]{R.drawable.ic_image_press, R.drawable.ic_gif_press,
            R.drawable.ic_key_press, R.drawable.ic_font_press, R.drawable.ic_music_press};

    /**
     * Tells whether this keyboard is in the enabled input method list. Any failure while reading
     * the list counts as not enabled.
     */
    private boolean KeyboardIsEnabled() {
        String enabledList;
        try {
            // The whole list is turned into one string and searched for the package name, so a
            // match anywhere in that text counts as enabled.
            enabledList = ((InputMethodManager) getSystemService("input_method")).getEnabledInputMethodList().toString();
            Log.w(TAG, "KeyboardIsEnabled list " + enabledList);
        } catch (Exception e) {
            enabledList = "";
        }
        return enabledList.contains(getPackageName());
    }

    /**
     * Tells whether the system default input method is this app's LatinIME service. A missing
     * setting returns false.
     */
    private boolean KeyboardIsSet() {
        String defaultInputMethod = Settings.Secure.getString(getContentResolver(), "default_input_method");
        if (defaultInputMethod != null) {
            // "SWITCH" is stored each time the setting can be read, whichever keyboard it names.
            PreferenceManager.saveData(this, "SWITCH", true);
            // unflattenFromString parses the "package/class" form of the setting and returns null
            // for anything else, and equals then returns false.
            return new ComponentName(this, LatinIME.class).equals(ComponentName.unflattenFromString(defaultInputMethod));
        }
        return false;
    }

    /**
     * Shows the banner container and asks the shared ad helper to fill it; the banner flag from
     * admobManager decides whether a banner is loaded on this screen.
     */
    private void LoadBottomBannerAd() {
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(this, DiyActivity.class.getSimpleName()
                , (FrameLayout) findViewById(R.id.admob_banner),
                admobManager.getEnable_banner_all_screen(), false);
    }

    /**
     * Writes bitmap as a JPEG under diyShareFileDir1, deleting any file of that name first. The
     * File is returned even when writing failed, because errors are only printed, so its existence
     * does not prove it holds the image.
     */
    private File SaveImage(Bitmap bitmap, String fileName) {
        File file = new File(diyShareFileDir1.getPath(), fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Quality 100 keeps full detail here; saveBitMap compresses this copy into
            // DiyPreview.jpg and then deletes it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Applies one text color to the 26 letter labels, the dot, comma and ?123 labels, and tints
     * the menu, shift, delete and enter icons. The color also goes into Utils.themeSaveTmpModel
     * for saveChanges; a null model skips only that part.
     */
    private void TextColor(int color) {
        try {
            if (Utils.themeSaveTmpModel != null) {
                Utils.themeSaveTmpModel.textColor = color;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.diyTextA.setTextColor(color);
        this.diyTextB.setTextColor(color);
        this.diyTextC.setTextColor(color);
        this.diyTextD.setTextColor(color);
        this.diyTextE.setTextColor(color);
        this.diyTextF.setTextColor(color);
        this.diyTextG.setTextColor(color);
        this.diyTextH.setTextColor(color);
        this.diyTextI.setTextColor(color);
        this.diyTextJ.setTextColor(color);
        this.diyTextK.setTextColor(color);
        this.diyTextL.setTextColor(color);
        this.diyTextM.setTextColor(color);
        this.diyTextN.setTextColor(color);
        this.diyTextO.setTextColor(color);
        this.diyTextP.setTextColor(color);
        this.diyTextQ.setTextColor(color);
        this.diyTextR.setTextColor(color);
        this.diyTextS.setTextColor(color);
        this.diyTextT.setTextColor(color);
        this.diyTextU.setTextColor(color);
        this.diyTextV.setTextColor(color);
        this.diyTextW.setTextColor(color);
        this.diyTextX.setTextColor(color);
        this.diyTextY.setTextColor(color);
        this.diyTextZ.setTextColor(color);
        this.centerLabel.setTextColor(color);
        this.diyIconLabelB.setTextColor(color);
        this.diyIconLabelA.setTextColor(color);
        this.diyIconImageP.setColorFilter(color);
        this.diyIconImageU.setColorFilter(color);
        this.diyIconImageW.setColorFilter(color);
        this.diyIconImageX.setColorFilter(color);
    }

    /**
     * Sets the typeface on the 26 letter labels only; the dot, comma and ?123 labels keep theirs.
     * A null typeface is passed to setTypeface unchanged.
     */
    private void TextTypeFace(Typeface typeface) {
        this.diyTextA.setTypeface(typeface);
        this.diyTextB.setTypeface(typeface);
        this.diyTextC.setTypeface(typeface);
        this.diyTextD.setTypeface(typeface);
        this.diyTextE.setTypeface(typeface);
        this.diyTextF.setTypeface(typeface);
        this.diyTextG.setTypeface(typeface);
        this.diyTextH.setTypeface(typeface);
        this.diyTextI.setTypeface(typeface);
        this.diyTextJ.setTypeface(typeface);
        this.diyTextK.setTypeface(typeface);
        this.diyTextL.setTypeface(typeface);
        this.diyTextM.setTypeface(typeface);
        this.diyTextN.setTypeface(typeface);
        this.diyTextO.setTypeface(typeface);
        this.diyTextP.setTypeface(typeface);
        this.diyTextQ.setTypeface(typeface);
        this.diyTextR.setTypeface(typeface);
        this.diyTextS.setTypeface(typeface);
        this.diyTextT.setTypeface(typeface);
        this.diyTextU.setTypeface(typeface);
        this.diyTextV.setTypeface(typeface);
        this.diyTextW.setTypeface(typeface);
        this.diyTextX.setTypeface(typeface);
        this.diyTextY.setTypeface(typeface);
        this.diyTextZ.setTypeface(typeface);
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the requested
     * size. For a 3000x4000 image and a request of 780x1080, the halves are 1500x2000. At 1 both halves still fit, so the size
     * becomes 2. At 2 the height gives 1000, below 1080, so the result is 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Divides by densityDpi / 160, the density scale. At 480 dpi the scale is 3.0, so 90 px gives
     * 30.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f);
    }

    /**
     * Copies the stream into the file at zipPath, then unzips it into destDirectory. The temporary
     * file at zipPath is deleted on success, on a caught exception, and on any other throwable, which is rethrown.
     */
    private void copyAssetFiles(InputStream inputStream, OutputStream outputStream, String zipPath, String destDirectory) {
        try {
            byte[] bArr = new byte[BUFFER_SIZE];
            for (int read = inputStream.read(bArr); read != -1; read = inputStream.read(bArr)) {
                outputStream.write(bArr, 0, read);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();
            // unzip opens the archive again by zipPath, so outputStream must be the stream for
            // that same file and must already be closed, as it is just above.
            unzip(zipPath, destDirectory);
            new File(zipPath).delete();
        } catch (Exception e) {
            e.printStackTrace();
            new File(zipPath).delete();
        } catch (Throwable th) {
            new File(zipPath).delete();
            throw th;
        }
    }

    /**
     * Copies recursively. mkdir creates only the last level, so the parent of targetLocation must
     * already exist. Throws NullPointerException when the source directory cannot be listed.
     */
    public static void copyDirectoryOneLocationToAnotherLocation(File sourceLocation, File targetLocation) throws IOException {
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                targetLocation.mkdir();
            }
            String[] list = sourceLocation.list();
            int i = 0;
            while (true) {
                File[] files = sourceLocation.listFiles();
                Objects.requireNonNull(files);
                if (i >= files.length) {
                    return;
                }
                if (list != null) {
                    // Each name from list is joined to both roots, so the tree shape is kept:
                    // source/Key/a.png is copied to target/Key/a.png.
                    copyDirectoryOneLocationToAnotherLocation(new File(sourceLocation, list[i]), new File(targetLocation, list[i]));
                }
                i++;
            }
        } else {
            // A plain file is copied in 1 KB chunks, creating targetLocation or truncating it if
            // it exists.
            FileInputStream fileInputStream = new FileInputStream(sourceLocation);
            FileOutputStream fileOutputStream = new FileOutputStream(targetLocation);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileInputStream.close();
            fileOutputStream.close();
        }
    }

    /**
     * Overwrites dst. Copies in 1 KB chunks until read returns 0 or -1.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(src);
        FileOutputStream fileOutputStream = new FileOutputStream(dst);
        byte[] bArr = new byte[1024];
        while (true) {
            int read = fileInputStream.read(bArr);
            if (read > 0) {
                fileOutputStream.write(bArr, 0, read);
            } else {
                fileInputStream.close();
                fileOutputStream.close();
                return;
            }
        }
    }

    /**
     * Starts saving the theme. When this keyboard is not the current input method the user is sent
     * to the keyboard switcher instead. Otherwise, past a 700 ms debounce on mLastClickTime, it
     * makes sure the preview is showing and runs Download_Image; onActivityResult also calls it
     * for request 1992.
     */
    private void createSaveClick() {
        GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.DIY, GoogleAnalytics.DIY_Save);
        if (!KeyboardIsSet()) {
            Data.gotoSwitchKeyboard(this);
        } else if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
            return;
        } else {
            mLastClickTime = SystemClock.elapsedRealtime();
            try {
                int i = 0;
                // Download_Image captures keyboardLayout as a bitmap, and
                // getOriginalBitmapFromView returns null for a view with no measured size. Showing
                // the preview first and waiting 500 ms gives it time to lay out before the
                // capture.
                if (this.keyboardLayout.getVisibility() == View.GONE) {
                    Log.w(TAG, "---createSaveClick-----keyboard.getVisibility() == GONE------------");
                    // give the preview time to show before saving
                    showPreview();
                    i = 500;
                } else {
                    Log.w(TAG, "---createSaveClick-----keyboard.getVisibility() == VISIBLE------------");
                }
                // The Handler is created on the main thread, so runDownloadImage and the AsyncTask
                // start there. With i = 0 the task still runs on a later pass of the message loop,
                // not inline.
                new Handler().postDelayed(() -> runDownloadImage(), i);
            } catch (Exception e) {
                e.printStackTrace();
                Log.w(TAG, " catch-----createSaveClick------------ " + e.getMessage());
            }
        }
    }

    /**
     * Does nothing when the dialog was never created or is not showing, so any path may call it.
     */
    private void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * With the "fromKbd" extra the online theme list is started and this activity is not finished;
     * without it the activity just finishes. The exit event is logged either way.
     */
    private void finishActivityOnBackPressed() {
        if (getIntent().getBooleanExtra("fromKbd", false)) {
            startActivity(new Intent(this, ListOnlineThemeActivity.class));
        } else {
            finish();
        }
        GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.DIY, GoogleAnalytics.DIY_Exit_Dialog_leave);
    }

    /**
     * Makes the 240 x 164 thumbnail from the captured preview. A null input throws inside
     * createScaledBitmap and is caught, so the result is null, which Download_Image treats as a
     * failed save.
     */
    private Bitmap getBitmapFromView(Bitmap bitmap) {
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, 240, 164, true);
            return scaledBitmap;
        } catch (Exception | OutOfMemoryError unused) {
            return scaledBitmap;
        }
    }

    /**
     * Reads the "_data" file path column for uri. It returns the first row's value, or null when
     * the query gives no cursor or no rows, and the cursor is closed in each case.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    private Boolean getDiyPrefrenceBoolean(String keyText) {
        return PreferenceManager.getBooleanData(this, keyText, false);
    }

    private int getDiyPrefrenceInt(String keyText, int defaultValue) {
        return PreferenceManager.getIntData(this, keyText, defaultValue);
    }

    private String getDiyPrefrenceString(String keyText) {
        return PreferenceManager.getStringData(this, keyText);
    }

    /**
     * Draws the view into a bitmap of its own size and scales that to 640 x 437. It returns null
     * for an unmeasured view and on any exception or out-of-memory error.
     */
    private Bitmap getOriginalBitmapFromView(View view) {
        try {
            if (view.getMeasuredHeight() <= 0 || view.getMeasuredWidth() <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable background = view.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                // -1 is the ARGB int 0xFFFFFFFF, opaque white, used when the view has no
                // background drawable.
                canvas.drawColor(-1);
            }
            view.draw(canvas);
            return Bitmap.createScaledBitmap(bitmap, 640, 437, true);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns a picture URI into a file path. Document URIs are resolved by their provider, plain
     * content URIs through the "_data" column, and file URIs give their own path; anything else
     * gives null.
     */
    @RequiresApi(api = 19)
    @TargetApi(19)
    public static String getPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (DiyActivity.isExternalStorageDocument(uri)) {
                // External storage document ids look like "primary:DCIM/a.jpg". Only the primary
                // volume is handled, giving PathData.mainPath + "/DCIM/a.jpg"; other volumes fall
                // through to null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return PathData.mainPath + "/" + split[1];
                }
            } else if (DiyActivity.isDownloadsDocument(uri)) {
                // Download document ids are read as numbers here; Long.parseLong throws for any
                // other id, and that exception reaches the caller.
                return DiyActivity.getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
            } else if (DiyActivity.isMediaDocument(uri)) {
                // Media document ids look like "image:42": the prefix picks the MediaStore table
                // and 42 is matched against the _id column.
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String type = split2[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return DiyActivity.getDataColumn(context, contentUri, "_id=?", new String[]{split2[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For this photos provider the last path segment is returned as the path, without a
            // query.
            if (DiyActivity.isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return DiyActivity.getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }


    /**
     * Set by onSoundLoaded when a sample finishes loading. It is static, so one value is shared by
     * every instance and every pool.
     */
    public static boolean isSoundLoaded;
    public static LinearLayout menu_diy;
    ImageView dotKeyImage2, delKeyImage2, delKeyImage3, delKeyImage4;
    /**
     * diyFlagU is true in edit mode; initValue sets it from the "thmeEdit" extra. diyFlagV becomes
     * true once loadDefaultTheme has run, so onShowKeyboardClick does not load the default theme a
     * second time.
     */
    boolean diyFlagU = false, diyFlagV = false;
    /**
     * Shared debounce time for the click handlers, tab clicks and dialog buttons: a tap within 700
     * ms of the last accepted one is dropped.
     */
    private long lastTimeClicked = 0;

    /**
     * These four authority checks let getPathFromUri tell the downloads, external storage, photos
     * and media providers apart.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Top-bar cancel. A visible preview is hidden first; with the preview hidden, the temporary
     * key transparency is reset and the leave dialog opens. Either way the saved theme list is
     * marked for refresh and the event is logged.
     */
    private void onCancelClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        StaticData.isMyThemeRefreshNeeded = true;
        previewContainer.removeAllViews();
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            hidePreview();
        } else {
            // Copies the stored transparency back over the temporary one, so leaving drops the
            // unsaved value.
            Utils.transparentKeytmp = Utils.transparentKey;
            leaveDialog();
        }
        GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.DIY, GoogleAnalytics.DIY_topbar_cancel);
    }

    /**
     * Main action button. It saves only when the keyboard is both enabled and the current input
     * method; otherwise it opens a dialog that leads to the system keyboard switcher or to the
     * input method settings.
     */
    private void onPrimaryActionClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        if (KeyboardIsEnabled() && KeyboardIsSet()) {
            createSaveClick();
            return;
        }
        Object systemService;
        // Enabled but not the current input method: the dialog's button opens the keyboard
        // switcher.
        if (KeyboardIsEnabled()) {
            PreferenceManager.saveData(this, "SystemDialogOpened", true);
            PreferenceManager.saveData(this, "isFirstSetup", false);
            SwitchDialog dialog = new SwitchDialog(this);
            dialog.setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText("Switch LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                    .setOtherContentText("")
                    .setPositiveListener("Go to Switch", dialog1 -> {
                        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
                            return;
                        }
                        this.lastTimeClicked = SystemClock.elapsedRealtime();
                        dialog1.dismiss();
                        Data.gotoSwitchKeyboard(this);
                    }).show();

            return;
        }
        // Not enabled: the handler is created now and starts polling once the user taps the button
        // and leaves for the system settings; when the keyboard shows up as enabled it restarts
        // this screen.
        PreferenceManager.saveData(this, "SystemDialogOpened", true);
        systemService = getSystemService(Context.INPUT_METHOD_SERVICE);
        final InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        SettingsPoolingHandler handler = new SettingsPoolingHandler(this, inputMethodManager);
        PreferenceManager.saveData(this, "isFirstSetup", true);
        EnableDialog dialog = new EnableDialog(this);
        dialog.setDialogType(3)
                .setAnimationEnable(true)
                .setTitleText("Enable LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                .setOtherContentText("")
                .setPositiveListener("Go to Enable", dialog1 -> {
                    if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
                        return;
                    }
                    this.lastTimeClicked = SystemClock.elapsedRealtime();
                    dialog1.dismiss();
                    Log.w("DiyActivity+++++", "invokeLanguageAndInputSettings== ");
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                    // Polling repeats every 200 ms and stops only when the keyboard is enabled or
                    // the activity is no longer held by the handler.
                    handler.startPollingImeSettings();

                }).show();
    }

    /**
     * Collapse control on the settings panel: hides the preview and settings, shows the default
     * panel and swaps to dismissFab without moving it.
     */
    private void onHidePanelClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        keyboardLayout.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        previewFab.setVisibility(View.GONE);
        dismissFab.setVisibility(View.VISIBLE);
        keyboardContainer.setVisibility(View.GONE);
        defaultPanel.setVisibility(View.VISIBLE);
        previewContainer.removeAllViews();
    }

    /**
     * Hide-keyboard button. dismissFab is moved to previewFab's place before the swap so the
     * visible button does not jump, and the hide event is logged.
     */
    private void onHideKeyboardClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        GoogleAnalytics.passEventWithLabel_forActivity(act, GoogleAnalytics.DIY,
                GoogleAnalytics.DIY_Keyboard_Show_Hide_Button, GoogleAnalytics.DIY_Keyboard_Hide);
        float pos = previewFab.getX();
        dismissFab.setX(pos);

        keyboardLayout.setVisibility(View.GONE);
        previewFab.setVisibility(View.GONE);
        dismissFab.setVisibility(View.VISIBLE);
        keyboardContainer.setVisibility(View.GONE);
        defaultPanel.setVisibility(View.VISIBLE);
        settingsLayout.setVisibility(View.GONE);
    }

    /**
     * Show-keyboard button. It rebuilds the background settings tabs, loads the default theme if
     * neither edit mode nor an earlier load has set up the preview, moves previewFab to
     * dismissFab's place and shows the preview with its settings panel.
     */
    private void onShowKeyboardClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        GoogleAnalytics.passEventWithLabel_forActivity(act, GoogleAnalytics.DIY,
                GoogleAnalytics.DIY_Keyboard_Show_Hide_Button, GoogleAnalytics.DIY_Keyboard_Show);
        refreshDiyBgAdapter();
        if (!diyFlagU && !diyFlagV) {
            loadDefaultTheme();
        }
        float pos = dismissFab.getX();
        previewFab.setX(pos);

        StaticData.checkMenuColor = false;

        Log.w("DiyActivity+++++", " keyboard visi 3 ");

        keyboardLayout.setVisibility(View.VISIBLE);
        previewFab.setVisibility(View.VISIBLE);
        keyboardContainer.setVisibility(View.VISIBLE);
        defaultPanel.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Close button image on the preview; gives the same result as onHidePanelClick.
     */
    private void onCollapseClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        previewFab.setVisibility(View.GONE);
        dismissFab.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        keyboardContainer.setVisibility(View.GONE);
        defaultPanel.setVisibility(View.VISIBLE);
        previewContainer.removeAllViews();
    }

    /**
     * Static so other classes can call it. It reads relativehint and menu_diy, which
     * findViewByIdAll sets, and throws if that has not run yet.
     */
    public static void hideDiyhintText() {
        relativehint.setVisibility(View.GONE);
        menu_diy.setVisibility(View.VISIBLE);
    }

    /**
     * With IMMERSIVE_STICKY a swipe from the edge shows the bar for a moment and the system hides
     * it again.
     */
    private void hidenavView() {
        // hide the navigation bar in sticky immersive mode
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Closes the soft keyboard. When nothing has focus a new detached View is used; its window
     * token is null, and the request then changes nothing.
     */
    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds the icon tab strip above viewPager. Edit mode uses the alternate arrays and new mode
     * the default ones, and each tab shows its pressed icon while selected and its plain icon
     * otherwise.
     */
    private void initMagicIndicator7(final int[] defaultIcons, final int[] alternateIcons,
                                     final int[] defaultSelectedIcons, final int[] alternateSelectedIcons) {
        magicIndicator = findViewById(R.id.tabHost);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count must equal MyPagerAdapter.getCount, which gives 2 in edit mode and 5
                // otherwise, or tabs and pages fall out of step.
                if (diyFlagU) {
                    return alternateIcons != null ? alternateIcons.length : 0;
                } else {
                    return defaultIcons != null ? defaultIcons.length : 0;
                }

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // A line height of 0 dp draws no underline, so the selected tab is marked only by
                // its pressed icon.
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                indicator.setColors(R.color.creatediy_tab);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_diy_view_pager, null);
                final ImageView titleImg = customLayout.findViewById(R.id.title_img);
                if (diyFlagU) {
                    Picasso.get().load(alternateIcons[index]).into(titleImg);
                } else {
                    Picasso.get().load(defaultIcons[index]).into(titleImg);
                }

                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int position, int totalCount) {
                        if (diyFlagU) {
                            Picasso.get().load(alternateSelectedIcons[position]).into(titleImg);
                        } else {
                            Picasso.get().load(defaultSelectedIcons[position]).into(titleImg);
                        }
                    }

                    @Override
                    public void onDeselected(int position, int totalCount) {
                        if (diyFlagU) {
                            Picasso.get().load(alternateIcons[position]).into(titleImg);
                        } else {
                            Picasso.get().load(defaultIcons[position]).into(titleImg);
                        }
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                int p = UIUtil.dip2px(context, 5);
                commonPagerTitleView.setPadding(p, 0, p, 0);
                // Tab taps pass through the shared 700 ms debounce before moving viewPager to that
                // page.
                commonPagerTitleView.setOnClickListener(v -> {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    viewPager.setCurrentItem(index);
                });

                return commonPagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding makes swipes of viewPager move the tab selection, which fires onSelected and
        // onDeselected above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Runs when the discrete scroll view settles on a title. It moves themePager to the same
     * index, sets the color flags, shows the title text that onScrollStart hid, and reloads the
     * grid for the "font" section at that index. A null holder does nothing.
     */
    private void onTabSelected(TabTitlesAdapter.ViewHolder holder, int index) {
        if (holder != null) {
            themePager.setCurrentItem(index, true);
            // Index 1 turns StaticData.isMenuColor and isTextColor off; any other index turns them
            // on.
            if (index == 1) {
                StaticData.isMenuColor = false;
                StaticData.isTextColor = false;
            } else {
                StaticData.isMenuColor = true;
                StaticData.isTextColor = true;
            }
            holder.showText();
            // The section passed here is "font" whatever titles are showing.
            getDiy_bgsetting("font", index);
        }
    }

    /**
     * Puts key images from files on the preview. Parameters come in the order key() passes them
     * after its 200 ms delay, and each group below has its own try, so a missing or bad file skips
     * only that group.
     */
    private void applyKeyImages(String normalPath, Context context, String pressedNormalPath, String dotPath, String dotPressedPath,
                                String delPath, String delPressedPath, String spacePath, String spacePressedPath, String popupPath) {
        try {
            // The 26 letter keys are loaded by Glide, and the pressed and unpressed bitmaps for
            // touch are decoded, only when the normal key file exists.
            if (new File(normalPath).exists()) {
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyQImage);
                key_presed_bitmap = BitmapFactory.decodeFile(pressedNormalPath);
                key_unpresed_bitmap = BitmapFactory.decodeFile(normalPath);

                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyWImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyEImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyRImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyTImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyYImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyUImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyIImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyOImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyPImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyAImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keySImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyDImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyFImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyGImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyHImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyJImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyKImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyLImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyZImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyXImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyCImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyVImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyBImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyNImage);
                Glide.with(context).load(Uri.fromFile(new File(normalPath))).into(this.keyMImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The dot image also goes on dotKeyImage2, which is the comma key.
            if (new File(dotPath).exists()) {
                Glide.with(context).load(Uri.fromFile(new File(dotPath))).into(this.dotKeyImage);
                Glide.with(context).load(Uri.fromFile(new File(dotPath))).into(this.dotKeyImage2);
                dot_presed_bitmap = BitmapFactory.decodeFile(dotPressedPath);
                dot_unpresed_bitmap = BitmapFactory.decodeFile(dotPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The delete image also goes on the shift, enter and number keys through their aliases
            // delKeyImage2 to delKeyImage4.
            if (new File(delPath).exists()) {
                Glide.with(context).load(Uri.fromFile(new File(delPath))).into(this.delKeyImage);
                Glide.with(context).load(Uri.fromFile(new File(delPath))).into(this.delKeyImage2);
                del_presed_bitmap = BitmapFactory.decodeFile(delPressedPath);
                del_unpresed_bitmap = BitmapFactory.decodeFile(delPath);

                Glide.with(context).load(Uri.fromFile(new File(delPath))).into(this.delKeyImage3);
                Glide.with(context).load(Uri.fromFile(new File(delPath))).into(this.delKeyImage4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (new File(spacePath).exists()) {
                Glide.with(context).load(Uri.fromFile(new File(spacePath))).into(this.spaceKeyImage);
                spacekey_unpresed_bitmap = BitmapFactory.decodeFile(spacePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The pressed space bitmap is checked apart from the normal one, so a missing pressed
            // file leaves the earlier bitmap in place.
            if (new File(spacePressedPath).exists()) {
                spacekey_presed_bitmap = BitmapFactory.decodeFile(spacePressedPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // createFromPath returns null for a missing or null path, which leaves popupDrawable
            // null.
            popupDrawable = Drawable.createFromPath(popupPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel button of the leave dialog: closes the dialog, stays on the editor and logs the
     * event.
     */
    private void onLeaveDialogCancelClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        this.alertDialog1.dismiss();
        GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.DIY, GoogleAnalytics.DIY_Exit_Dialog_cancel);
    }

    /**
     * Confirm button of the leave dialog. It clears "OPENAD", closes the dialog and leaves; an
     * interstitial is shown first unless "is_notification_from_firebase" (default true) is set,
     * and each ad callback leaves the same way.
     */
    private void onLeaveDialogOkClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        PreferenceManager.saveData(this, "OPENAD", false);
        this.alertDialog1.dismiss();

        if (PreferenceManager.getBooleanData(this, "is_notification_from_firebase", true)) {
            finishActivityOnBackPressed();
        } else {
            Log.e("OpenAdApplication: ", "come here -------");
            JavaKotlinMediatorKt.showInter(DiyActivity.this, SoundListActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen(), () -> {
                finishActivityOnBackPressed();
                return null;
            }, () -> {
                finishActivityOnBackPressed();
                return null;
            }, () -> {
                finishActivityOnBackPressed();
                return null;
            });
        }
    }

    /**
     * No-op callbacks handed to library calls that require a listener.
     */
    private static void ignoreProgress(long current, long total) {
    }

    /**
     * Marks sounds as loaded without reading status, so a failed load also counts as loaded.
     */
    private static void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        isSoundLoaded = true;
    }

    /**
     * A new task is made for each save, since one AsyncTask instance can execute only once.
     */
    private void runDownloadImage() {
        new Download_Image().execute("");
    }

    private static void ignoreDialogDismiss(DialogInterface dialog) {
    }

    /**
     * Kotlin callbacks for the interstitial return Unit, and null stands for it from Java. All
     * three paths open the test screen; the first two also show the applied toast.
     */
    private Unit showAppliedThenOpenDiy(String themeName) {
        Toast.makeText(DiyActivity.this, "Keyboard applied successfully!", Toast.LENGTH_SHORT).show();
        openDIYScreen(themeName);
        return null;
    }


    private Unit showAppliedThenOpenDiyOnDismiss(String themeName) {
        Toast.makeText(DiyActivity.this, "Keyboard applied successfully!", Toast.LENGTH_SHORT).show();
        openDIYScreen(themeName);
        return null;
    }

    private Unit openDiyAfterAd(String themeName) {
        openDIYScreen(themeName);
        return null;
    }
    ImageView isBack;
    ImageView isNext;
    String[] colorOptions;

    private static void onScanCompleted(String path, Uri uri) {
    }

    /**
     * Loads currentThemeModel.itemPath into the background with Glide. setKeyboard posts this 100
     * ms later for gif or missing paths; a null model or path throws and is caught.
     */
    private void loadKeyboardPreview() {

        try {
            String url = "" + Uri.fromFile(new File(currentThemeModel.itemPath));
            Glide.with(this).load(url).into(backgroundImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyBackgroundBitmap(Bitmap bitmap) {
        backgroundImage.setImageBitmap(bitmap);
    }

    /**
     * Shows the leave dialog with a custom layout, storing "SystemDialogOpened" first. When the
     * activity is already finishing it just finishes.
     */
    private void leaveDialog() {
        if (!isFinishing()) {
            PreferenceManager.saveData(this, "SystemDialogOpened", true);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DiyActivity.this);
            final View layout = act.getLayoutInflater().inflate(R.layout.diy_leave_exit, null);


            MaterialRippleLayout btYes = layout.findViewById(R.id.leave_yes);

            dialogBuilder.setView(layout);
            MaterialRippleLayout btNo = layout.findViewById(R.id.leave_no);

            btNo.setOnClickListener(view -> onLeaveDialogCancelClick(view));
            btYes.setOnClickListener(view -> onLeaveDialogOkClick(view));
            alertDialog1 = dialogBuilder.create();

            alertDialog1.show();

            alertDialog1.setOnDismissListener(di -> ignoreDialogDismiss(di));
            // A transparent window background leaves only the custom layout's own shape visible.
            alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        } else {
            // Activity is already finishing, so just close it
            finish();
        }
    }

    /**
     * Shows the bottom banner and preloads an interstitial, which moveNextScreenWithAd and the
     * leave dialog can then show.
     */
    private void loadAd() {
        LoadBottomBannerAd();
        JavaKotlinMediatorKt.loadInter(
                this,
                DiyActivity.class.getSimpleName(),
                getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                false,
                true,
                admobManager.getEnable_interstitial_all_screen()
        );
    }

    /**
     * After a save: the interstitial is shown unless "is_notification_from_firebase" (default
     * true) is set, and each ad outcome still opens the test screen.
     */
    private void moveNextScreenWithAd(String themeName) {
        if (!PreferenceManager.getBooleanData(this, "is_notification_from_firebase", true)) {
            JavaKotlinMediatorKt.showInter(
                    this,
                    DiyActivity.class.getSimpleName(),
                    getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                    false,
                    true,
                    admobManager.getEnable_interstitial_all_screen(),
                    () -> showAppliedThenOpenDiy(themeName),
                    () -> showAppliedThenOpenDiyOnDismiss(themeName),
                    () -> openDiyAfterAd(themeName)
            );
        } else {
            openDIYScreen(themeName);
        }
    }

    /**
     * Opens the keyboard test screen and finishes this editor. An edited "diy" theme passes its
     * path and name with checkThemeEdit true; a new theme passes the saved name and whether a gif
     * background was picked; any other edited type passes only the asset theme name.
     */
    private void openDIYScreen(String themeName) {
        Intent intent = new Intent(DiyActivity.this, DiyKeyboardOpenTestActivity.class);
        if (diyFlagU && themeType.equals("diy")) {
            intent.putExtra("itemPath", currentThemeModel.itemPath);
            intent.putExtra("theme_name", currentThemeModel.name);
            intent.putExtra("checkThemeEdit", true);
        } else if (!diyFlagU) {
            intent.putExtra("theme_name", themeName);
            // "bg_select" is checked first, so a picture background wins when both flags are set;
            // only the gif case passes "itemPath".
            if (PreferenceManager.getBooleanData(this, "bg_select", false)) {
                intent.putExtra("gif_select", false);
            } else if (PreferenceManager.getBooleanData(this, "gif_select", false)) {
                intent.putExtra("itemPath", PreferenceManager.getStringData(this, "diy_bg_path"));
                intent.putExtra("gif_select", true);
            } else
                intent.putExtra("gif_select", false);
            intent.putExtra("checkThemeEdit", false);
        } else {
            intent.putExtra("theme_name", assetThemeModel.name);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Plays the loaded sample with equal left and right volume, priority 1, no loop and normal
     * rate.
     */
    private void playsound() {
        if (spool != null && soundID != 0 && isSoundLoaded) {
            // Utils.VolumeProgress is divided by 15, so 15 plays at 1.0 and 7.5 at 0.5; when it is
            // 0 the slider value kept in Utils.mFxVolume is used instead.
            float Volume = Utils.VolumeProgress != 0.0 ? (Utils.VolumeProgress / 15.0f) : Utils.mFxVolume;
            spool.play(soundID, Volume, Volume, 1, 0, 1.0f);
        }
    }

    /**
     * Writes the saved theme to disk and points the keyboard preferences at it: it picks the theme
     * folder and image paths, copies key images for a new theme, writes the two captured bitmaps,
     * sets preferences for the edited theme's source or writes a background preview for a new one,
     * and finally writes config.json. An error in the middle is logged and config.json is still
     * written.
     */
    private void saveBitMap(Context context, String diyFolderName, Bitmap diyResizeImage, Bitmap bitmapPreviewImage) {
        if (!diyFlagU) {
            // New theme: the folder is PathData.DiyDefaultTheme + name, for example "My Theme 4/";
            // mkdir creates only that last folder.
            diyShareFileDir1 = new File(PathData.DiyDefaultTheme + diyFolderName + "/");
            if (!diyShareFileDir1.exists()) {
                diyShareFileDir1.mkdir();
            }
            setDiyPrefrenceString("themeName", diyFolderName);
        } else {
            if (themeType.equals("diy")) {
                // Edited "diy" theme: the folder is the last path part of the "folderName" extra,
                // placed under PathData.DiyDefaultTheme.
                diyShareFileDir1 = new File(PathData.DiyDefaultTheme + new File(currentSoundName).getName());
                if (!diyShareFileDir1.exists()) {
                    diyShareFileDir1.mkdir();
                }
                setDiyPrefrenceString("themeName", currentThemeModel.name);
            } else {
                setDiyPrefrenceString("themeName", assetThemeModel.name);
            }
        }
        String diyFolderthumbPath;
        String diyFolderPath;
        // New themes keep DiyResize.jpg and DiyBg.jpg in their own folder. Edited online and
        // static themes use the shared DIYBackground folder, where both names are DiyBg.jpg, and
        // other edited types write into the "folderName" folder.
        if (!diyFlagU) {
            diyFolderPath = diyShareFileDir1.getPath() + "/DiyResize.jpg";
            diyFolderthumbPath = diyShareFileDir1.getPath() + "/DiyBg.jpg";
        } else {
            if (themeType.equals("online") || themeType.equals("static")) {
                File onlineFile = new File(PathData.file_path + "DIYBackground/");
                if (!onlineFile.exists()) {
                    onlineFile.mkdir();
                }
                diyFolderPath = new File(PathData.file_path + "DIYBackground/").getPath() + "/DiyBg.jpg";
                diyFolderthumbPath = new File(PathData.file_path + "DIYBackground/").getPath() + "/DiyBg.jpg";
            } else {
                diyFolderPath = new File(currentSoundName).getPath() + "/DiyResize.jpg";
                diyFolderthumbPath = new File(currentSoundName).getPath() + "/DiyBg.jpg";
            }
        }
        // The thumbnail path is stored as "diy_theme_path" and the resized path as
        // "diyresize_theme_path", before the files are written.
        PreferenceManager.saveData(DiyActivity.this, "diy_theme_path", diyFolderthumbPath);
        PreferenceManager.saveData(DiyActivity.this, "diyresize_theme_path", diyFolderPath);
        try {
            FileOutputStream imgOutStream;
            if (!diyFlagU) {
                // A key style picked in this session ("key_select") is copied from the "keyPath"
                // folder into <theme>/Key and the flag cleared; otherwise the default key folder
                // is copied and the keyboard preferences are pointed at it.
                if (PreferenceManager.getBooleanData(this, "key_select", false)) {
                    try {
                        copyDirectoryOneLocationToAnotherLocation(new File(PreferenceManager.getStringData(this,
                                "keyPath")), new File(diyShareFileDir1 + "/Key"));
                    } catch (IOException e2) {
                        Log.w("DiyActivity+++++", "Error in Save Diy " + e2.getMessage());
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    setDiyPrefrenceBoolean("key_select", false);
                } else {
                    try {
                        if (new File(PathData.Diy_Default_Key_Path).exists()) {
                            try {
                                copyDirectoryOneLocationToAnotherLocation(
                                        new File(PathData.Diy_Default_Key_Path),
                                        new File(diyShareFileDir1 + "/Key"));
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }

                            setDiyPrefrenceBoolean("custom_theme", true);
                            setDiyPrefrenceBoolean("DiyActivity.key", true);
                            setDiyPrefrenceBoolean("offline_font", false);
                            setDiyPrefrenceBoolean("onlineThemeSelected", true);
                            // setAllKey points the key preferences at the copy inside the theme
                            // folder, while the icon preferences below point at the default key
                            // folder itself.
                            setAllKey(PathData.DiyDefaultTheme + diyFolderName + "/Key");
                            setDiyPrefrenceString("ic_menu", PathData.Diy_Default_Key_Path + "ic_menu.png");
                            setDiyPrefrenceString("ic_theme", PathData.Diy_Default_Key_Path + "ic_theme.png");
                            setDiyPrefrenceString("ic_fancy", PathData.Diy_Default_Key_Path + "ic_fancy.png");
                            setDiyPrefrenceString("ic_emoji", PathData.Diy_Default_Key_Path + "ic_emoji.png");
                            setDiyPrefrenceString("ic_voice", PathData.Diy_Default_Key_Path + "ic_voice.png");
                            setDiyPrefrenceString("ic_keyboard", PathData.Diy_Default_Key_Path + "ic_keyboard.png");
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
            }
            File file = new File(diyFolderPath);
            File filethumb = new File(diyFolderthumbPath);
            // diyResizeImage is the 240 x 164 thumbnail and bitmapPreviewImage the 640 x 437
            // capture; both are written as PNG data and passed to the media scanner.
            if (diyResizeImage != null) {
                try {
                    file.createNewFile();
                    imgOutStream = new FileOutputStream(file);
                    diyResizeImage.compress(Bitmap.CompressFormat.PNG, 90, imgOutStream);
                    imgOutStream.flush();
                    imgOutStream.close();
                    scanGallery(context, file.getAbsolutePath());
                } catch (IOException e7) {
                    Log.i("TAG", "There was an issue saving the image.");
                }
            }
            if (bitmapPreviewImage != null) {
                try {
                    filethumb.createNewFile();
                    imgOutStream = new FileOutputStream(filethumb);
                    bitmapPreviewImage.compress(Bitmap.CompressFormat.PNG, 100, imgOutStream);
                    imgOutStream.flush();
                    imgOutStream.close();
                    scanGallery(context, filethumb.getAbsolutePath());
                } catch (IOException e8) {
                    Log.i("TAG", "There was an issue saving the image.");
                }
            }
            // Edit mode. A theme type missing from the switch below leaves the keyboard
            // preferences as they are.
            if (diyFlagU) {
                File targetFile;
                // Store the keyboard preferences matching the source of the edited theme
                switch (themeType) {
                    case "static":
                        // Static theme: built-in photo 0, no online theme, no DIY keys and no DIY
                        // background.
                        Utils.setPhoto(this, 0);
                        setDiyPrefrenceBoolean("onlineThemeSelected", false);
                        setDiyPrefrenceBoolean("DiyActivity.key", false);
                        setDiyPrefrenceBoolean("diy_bg", false);
                        setDiyPrefrenceInt("theme_no", 0);
                        setDiyPrefrenceString("folderName", "");
                        break;
                    // Online theme: the keyboard draws from the package in the "packName" extra,
                    // stored as folder name and online theme and copied into
                    // Utils.onlineSelectedThemePackageName.
                    case "online":
                        Utils.setPhotoFromOnlineThemeDiy(DiyActivity.this, currentGravityName);
                        setDiyPrefrenceBoolean("DiyActivity.key", false);
                        setDiyPrefrenceBoolean("custom_theme", false);
                        setDiyPrefrenceString("folderName", currentGravityName);
                        setDiyPrefrenceString("onlineTheme", currentGravityName);
                        Utils.onlineSelectedThemePackageName = currentGravityName;
                        setDiyPrefrenceBoolean("onlineThemeSelected", true);
                        setDiyPrefrenceBoolean("diy_bg", false);
                        break;
                    // Saved DIY theme: the background preference becomes the theme's item path,
                    // and for a gif the gif name, folder and gif background image are stored too.
                    // Keys and icons come from <folderName>/Key, and the saved menu color settings
                    // are restored.
                    case "diy":
                        if (!currentThemeModel.itemPath.endsWith(".gif")) {
                            try {
                                Log.w("DiyActivity+++++", "itemPath== " + currentThemeModel.itemPath);
                                setDiyPrefrenceString("keyboard_bg_path", currentThemeModel.itemPath);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            setDiyPrefrenceString("bg_name", getDiyPrefrenceString("gif_name_tmp"));
                            PreferenceManager.saveData(this, "folderName", currentThemeModel.packName);
                            PreferenceManager.saveData(this, "onlineThemeSelected", true);
                            PreferenceManager.saveData(this, "diy_bg", true);
                            setDiyPrefrenceString("keyboard_bg_path", currentThemeModel.itemPath);
                            setDiyPrefrenceString("keyboardGif_bg_image", currentThemeModel.gif_bg_image);
                        }
                        setDiyPrefrenceBoolean("custom_theme", false);
                        setDiyPrefrenceBoolean("DiyActivity.key", true);
                        setDiyPrefrenceString("onlineTheme", currentGravityName);
                        setDiyPrefrenceString("folderName", currentGravityName);
                        setDiyPrefrenceBoolean("onlineThemeSelected", true);
                        setDiyPrefrenceBoolean("diy_bg", true);
                        setAllKey(currentSoundName + "/Key");
                        setDiyPrefrenceString("ic_menu", currentSoundName + "/Key" + "/ic_menu.png");
                        setDiyPrefrenceString("ic_theme", currentSoundName + "/Key" + "/ic_theme.png");
                        setDiyPrefrenceString("ic_fancy", currentSoundName + "/Key" + "/ic_fancy.png");
                        setDiyPrefrenceString("ic_emoji", currentSoundName + "/Key" + "/ic_emoji.png");
                        setDiyPrefrenceString("ic_voice", currentSoundName + "/Key" + "/ic_voice.png");
                        setDiyPrefrenceString("ic_keyboard", currentSoundName + "/Key" + "/ic_keyboard.png");
                        setDiyPrefrenceBoolean("menu_color_check", currentThemeModel.menu_color_check_save);
                        setDiyPrefrenceBoolean("menu_color_check_save", currentThemeModel.menu_color_check_save);
                        setDiyPrefrenceInt("menu_color_final", currentThemeModel.menu_color_final);
                        break;
                    // Theme on storage: the background is keyboard_image.webp under
                    // RGbTheme_Download_Path, key images come straight from the "folderName"
                    // folder and icons from its Top_Icons subfolder.
                    case "sdcard":
                        Log.w("DiyActivity+++++", "diy fromTheme sdcard: "
                                + PathData.Theme_Download_Path + assetThemeModel.getName());

                        setDiyPrefrenceString("keyboard_bg_path", PathData.RGbTheme_Download_Path + assetThemeModel.getName() + "/keyboard_image.webp");
                        setDiyPrefrenceBoolean("custom_theme", true);
                        setDiyPrefrenceBoolean("DiyActivity.key", false);
                        setDiyPrefrenceBoolean("offline_font", false);
                        setDiyPrefrenceString("onlineTheme", currentGravityName);
                        setDiyPrefrenceString("folderName", currentGravityName);
                        setDiyPrefrenceBoolean("onlineThemeSelected", true);
                        setDiyPrefrenceBoolean("diy_bg", false);
                        setAllKey(currentSoundName);
                        setDiyPrefrenceString("ic_menu", currentSoundName + "/Top_Icons/ic_setting11.webp");
                        setDiyPrefrenceString("ic_theme", currentSoundName + "/Top_Icons/ic_theme11.webp");
                        setDiyPrefrenceString("ic_fancy", currentSoundName + "/Top_Icons/ic_fancy11.webp");
                        setDiyPrefrenceString("ic_emoji", currentSoundName + "/Top_Icons/ic_emoji11.webp");
                        setDiyPrefrenceString("ic_voice", currentSoundName + "/Top_Icons/ic_voice11.webp");
                        setDiyPrefrenceString("ic_keyboard", currentSoundName + "/Top_Icons/ic_keyboard11.webp");
                        setDiyPrefrenceString("custom_theme_path", currentSoundName);
                        break;
                    // Downloaded theme: DiyPreview.jpg is used when present, otherwise the gif
                    // preview and gif background files. Keys and icons come from <folderName>/Key.
                    case "downloaded":
                        Log.w("DiyActivity+++++", "diy fromTheme downloaded: "
                                + PathData.Theme_Download_Path + assetThemeModel.getName());

                        targetFile = new File(PathData.Theme_Download_Path + assetThemeModel.getName() + "/DiyPreview.jpg");
                        if (targetFile.exists()) {
                            setDiyPrefrenceString("keyboard_bg_path", PathData.Theme_Download_Path + assetThemeModel.getName() + "/DiyPreview.jpg");
                        } else {
                            setDiyPrefrenceString("keyboard_bg_path", PathData.Theme_Download_Path + assetThemeModel.getName() + "/DiyPreview.gif");
                            setDiyPrefrenceString("keyboardGif_bg_image", PathData.Theme_Download_Path + assetThemeModel.getName() + "/DiyGifBg.gif");
                        }

                        setDiyPrefrenceBoolean("custom_theme", true);
                        setDiyPrefrenceBoolean("DiyActivity.key", false);
                        setDiyPrefrenceBoolean("offline_font", false);
                        setDiyPrefrenceString("onlineTheme", currentGravityName);
                        setDiyPrefrenceString("folderName", currentGravityName);
                        setDiyPrefrenceBoolean("onlineThemeSelected", true);
                        setDiyPrefrenceBoolean("diy_bg", false);
                        setAllKey(currentSoundName + "/Key");
                        setDiyPrefrenceString("ic_menu", currentSoundName + "/Key" + "/ic_setting.png");
                        setDiyPrefrenceString("ic_theme", currentSoundName + "/Key" + "/ic_theme.png");
                        setDiyPrefrenceString("ic_fancy", currentSoundName + "/Key" + "/ic_fancy.png");
                        setDiyPrefrenceString("ic_emoji", currentSoundName + "/Key" + "/ic_emoji.png");
                        setDiyPrefrenceString("ic_voice", currentSoundName + "/Key" + "/ic_voice.png");
                        setDiyPrefrenceString("ic_keyboard", currentSoundName + "/Key" + "/ic_keyboard.png");
                        setDiyPrefrenceString("custom_theme_path", currentSoundName);
                        break;
                }
            } else {
                // New theme: writes the background preview into the theme folder according to the
                // picker recorded in the flags.
                if (PreferenceManager.getBooleanData(this, "bg_select", false)) {
                    try {
                        // The background must be a BitmapDrawable; another drawable type throws
                        // ClassCastException, which is caught, and no preview is written.
                        Bitmap bitmap = ((BitmapDrawable) backgroundImage.getDrawable()).getBitmap();
                        File fullSizeFile = SaveImage(bitmap, "/DiyPreview1.jpg");

                        // The full-size JPEG is compressed into DiyPreview.jpg and then deleted,
                        // leaving only the compressed copy.
                        File resizedImage = Compressor.getDefault(this).compressToFile(fullSizeFile, diyShareFileDir1.getPath(), "/DiyPreview.jpg");
                        fullSizeFile.delete();
                        Log.w("DiyActivity+++++", "compressedImageFile== " + resizedImage.getAbsolutePath());

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else if (PreferenceManager.getBooleanData(this, "gif_select", false)) {
                    File filePreview = new File(diyShareFileDir1.getPath(), "/DiyPreview.gif");
                    File fileSmall = new File(diyShareFileDir1.getPath(), "/DiySmallPreview.gif");
                    File fileGifBg = new File(diyShareFileDir1.getPath(), "/DiyGifBg.gif");
                    try {
                        copyFile(new File(getDiyPrefrenceString("keyboard_gif_bigPreview")),
                                filePreview);
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                    try {
                        copyFile(new File(getDiyPrefrenceString("keyboard_gif_smallPreview")),
                                fileSmall);
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                    try {
                        copyFile(new File(getDiyPrefrenceString("gif_bg_image")),
                                fileGifBg);
                    } catch (IOException e7) {
                        e7.printStackTrace();
                    }

                } else {
                    // No picker used: the default background path is recorded and the image
                    // re-encoded as the preview. If decodeFile returns null, compress throws
                    // outside the IOException catch and the outer catch logs it.
                    try {
                        setDiyPrefrenceString("keyboard_bg_path", PathData.Diy_Default_Bg_Path);
                        Bitmap bitmap = BitmapFactory.decodeFile(PathData.Diy_Default_Bg_Path);
                        File previewFile = new File(diyShareFileDir1.getPath(), "/DiyPreview.jpg");
                        FileOutputStream imgOutStream2 = new FileOutputStream(previewFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, imgOutStream2);
                        imgOutStream2.flush();
                        imgOutStream2.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        } catch (Exception e9) {
            e9.printStackTrace();
        }

        // config.json goes into the new theme's folder or the edited diy folder. Other edited
        // types get no config file; two preview preferences are cleared instead.
        if (!diyFlagU) {
            generateNoteOnSD(PathData.DiyDefaultTheme + diyFolderName + "/", createJsonFile(diyFolderName));
        } else if (themeType.equals("diy")) {
            generateNoteOnSD(diyShareFileDir1 + "/", editJsonFile());
        } else {
            setDiyPrefrenceBoolean("image_preview_color", false);
            setDiyPrefrenceBoolean("text_shadow", false);
        }
    }
    /**
     * Crop width in pixels; initValue sets it to the screen width. Being static, Save_Image reads
     * it as DiyActivity.crop_weight.
     */
    public static int crop_weight = 780;
    ImageView closeButtonImage;
    ImageView delIconImage;
    DiySoundThemeAdpter themeCore;

    /**
     * The dialog is created once and reused, and it is not shown while the activity is finishing.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(DiyActivity.this);
            progressDialog.setTitle("Downloading Gif Background");
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && progressDialog != null)
            progressDialog.show();
    }

    /**
     * Starts UCrop on a downloaded picture, writing to DIYBackground/CameraImage<n>.jpg under
     * PathData.file_path with n random from 0 to 9999. The target is stored as "crop_path", which
     * Save_Image writes to after the crop returns.
     */
    private void startCropActivity(@NonNull Uri uri) {

        File myDir = new File(PathData.file_path);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // mImagename is only logged.
        String mImagename = "image" + Calendar.getInstance().getTimeInMillis() + ".png";
        Log.w("DiyActivity+++++", "mImagename----------" + mImagename);
        int no = new Random().nextInt(10000);
        String fname = "DIYBackground" + "/CameraImage" + no + ".jpg";
        Log.w("DiyActivity+++++", "fname==" + fname);
        backgroundPath = PathData.file_path + fname;
        PreferenceManager.saveData(appContext, "crop_path", backgroundPath);
        Log.w("DiyActivity+++++", "path diy==" + backgroundPath);
        Uri des_uri = Uri.fromFile(new File(backgroundPath));
        Log.w("DiyActivity+++++", "Des_path  diy==" + backgroundPath);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(100);
        // Caps the crop output at the screen width by the dynamic keyboard height.
        options.withMaxResultSize(crop_weight, Utils.DynamicKeyboardHeight);

        UCrop.of(uri, des_uri)
                .withOptions(options)
                .start(this);
    }

    /**
     * Brings this activity to the front once the keyboard is enabled; CLEAR_TOP with SINGLE_TOP
     * delivers the intent to an existing instance instead of stacking a new one.
     */
    void restart() {
        Intent intent = new Intent();
        intent.setClass(this, DiyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
    }

    /**
     * Stores the current design as the active theme through ThemePrefrenceManager. Edit mode
     * builds the model from Utils.themeSaveTmpModel and new mode from the temporary preferences; a
     * null, empty or "null" name does nothing. createJsonFile and editJsonFile read
     * Utils.themeSaveModel, so Download_Image runs this before saveBitMap.
     */
    private void saveChanges(String themeName) {
        if (themeName == null || themeName.isEmpty() || themeName.equals("null")) {
            return;
        }
        try {
            StaticData.isMyThemeRefreshNeeded = true;
            if (diyFlagU) {
                // Static themes have no background file, so the path is set to keyboard_image.png
                // in app files.
                if (themeType.equals("static")) {
                    Utils.themeSaveTmpModel.bgPath = getFilesDir().getAbsolutePath() + "/keyboard_image.png";
                }
                // Both modes copy the temporary effect flag into "effect_on", and sound counts as
                // enabled whenever "sound_pos" is not 0.
                PreferenceManager.saveData(DiyActivity.this, "effect_on", PreferenceManager.getBooleanData(DiyActivity.this, "effect_on_tmp", false));
                PreferenceManager.saveData(DiyActivity.this, "soundEnable", PreferenceManager.getIntData(this, "sound_pos", 0) != 0);

                setDiyPrefrenceString("bg_bitmap_tmp", backgroundPath);
                Log.w("DiyActivity+++++", "bg_bitmap_tmp " + getDiyPrefrenceString("bg_bitmap_tmp"));
                // save tranparency of template theme
                if (Utils.themeSaveTmpModel.KeyTrans <= 0)
                    Utils.themeSaveTmpModel.KeyTrans = 255;
                Log.w("DiyActivity+++++", "selectedSountID: " + Utils.themeSaveTmpModel.selectedSountID);
                Log.w("DiyActivity+++++", "save selectedSoundPath : " + Utils.themeSaveTmpModel.selectedSoundPath);
                // Passes the temporary model field by field; the order must match the
                // ThemeSaveModel constructor's parameters.
                Utils.themeSaveModel = new ThemeSaveModel(DiyActivity.this, Utils.themeSaveTmpModel.getThemeName(),
                        Utils.themeSaveTmpModel.bgPath, true, "diy", Utils.themeSaveTmpModel.packName,
                        Utils.themeSaveTmpModel.textColor, Utils.themeSaveTmpModel.hintColor, Utils.themeSaveTmpModel.fontPath,
                        Utils.themeSaveTmpModel.isPreviewColorChange, Utils.themeSaveTmpModel.menu_color_check_save,
                        Utils.themeSaveTmpModel.text_shadow, Utils.themeSaveTmpModel.prevEnable, Utils.themeSaveTmpModel.live_preview_color,
                        Utils.themeSaveTmpModel.menu_color_final, Utils.themeSaveTmpModel.KeyTrans,
                        Utils.themeSaveTmpModel.selectedSountID, Utils.themeSaveTmpModel.selectedSoundPath,
                        Utils.themeSaveTmpModel.suggestiontextsize, Utils.themeSaveTmpModel.textsize, Utils.themeSaveTmpModel.text_shadow_value,
                        Utils.themeSaveTmpModel.keyboard_gif_bigPreview, Utils.themeSaveTmpModel.keyboard_gif_smallPreview,
                        Utils.themeSaveTmpModel.gif_bg_image, Utils.themeSaveTmpModel.keyboardHeight);
                // The last argument is true only for online themes.
                ThemePrefrenceManager.setTheme(DiyActivity.this, Utils.themeSaveModel, themeType.equals("online"));
            } else {
                PreferenceManager.saveData(DiyActivity.this, "effect_on", PreferenceManager.getBooleanData(DiyActivity.this, "effect_on_tmp", false));

                PreferenceManager.saveData(DiyActivity.this, "soundEnable", PreferenceManager.getIntData(this, "sound_pos", 0) != 0);

                Log.w("DiyActivity+++++", "sound position diy===>" + PreferenceManager.getIntData(this, "sound_pos", 0));
                Log.w("DiyActivity+++++", "DIY_bg_bitmap_tmp===>" + PreferenceManager.getStringData(this, "bg_bitmap_tmp"));
                Log.w("DiyActivity+++++", "DIY_bg_bitmap_tmp11===> " + PathData.DiyDefaultTheme + themeName + "/" + "DiyPreview.jpg");

                // A gif background path is kept; any other is replaced by the preview saveBitMap
                // writes, for example DiyDefaultTheme + "My Theme 4/DiyPreview.jpg".
                if (PreferenceManager.getStringData(this, "bg_bitmap_tmp").contains(".gif")) {
                    PreferenceManager.getStringData(this, "bg_bitmap_tmp");
                } else {
                    setDiyPrefrenceString("bg_bitmap_tmp", PathData.DiyDefaultTheme + themeName + "/" + "DiyPreview.jpg");
                }
                Log.w("DiyActivity+++++", "sBGPath===>" + PathData.DiyDefaultTheme + themeName + "/" + "DiyPreview.jpg");
                // The suggestion size is stored as "suggestion_size" + 13, so 10 becomes 23, and
                // the shadow float is cut to an int.
                Utils.themeSaveModel = new ThemeSaveModel(DiyActivity.this, themeName,
                        PreferenceManager.getStringData(DiyActivity.this, "bg_bitmap_tmp"), true, "diy", "",
                        PreferenceManager.getIntData(this, "ColorCode", -1),
                        PreferenceManager.getIntData(this, "preview_color", -1),
                        PathData.file_path + PathData.font_file_path + PreferenceManager.getStringData(this, "font_path_tmp"),
                        PreferenceManager.getBooleanData(this, "preview_color_change", false),
                        PreferenceManager.getBooleanData(this, "menu_color_check", false),
                        PreferenceManager.getBooleanData(this, "text_shadow", false), PreferenceManager.getBooleanData(this, "prevEnable", true),
                        PreferenceManager.getIntData(this, "live_preview_color_tmp", 0),
                        PreferenceManager.getIntData(this, "menu_color_final_tmp", 0),
                        Utils.transparentKeytmp, PreferenceManager.getIntData(this, "sound_pos", 0),
                        PreferenceManager.getStringData(this, "selected_sound_path", ""), PreferenceManager.getIntData(this, "suggestion_size", 0) + 13,
                        PreferenceManager.getIntData(this, "key_size", 0), (int) getDiyPrefrenceFloat("text_shadow_value_tmp", 0), getDiyPrefrenceString("keyboard_gif_bigPreview"), getDiyPrefrenceString("keyboard_gif_smallPreview"),
                        PreferenceManager.getStringData(this, "gif_bg_image"), PreferenceManager.getIntData(this, "height", 0));
                ThemePrefrenceManager.setTheme(DiyActivity.this, Utils.themeSaveModel, false);
            }
            // When a key style was picked in this session, the temporary key preferences become
            // the live ones, the icons reset to the default key folder and "custom_theme" is
            // cleared.
            if (getDiyPrefrenceBoolean("key_select")) {
                setDiyPrefrenceBoolean("diy_bg", true);
                setDiyPrefrenceBoolean("DiyActivity.key", true);
                Log.w("DiyActivity+++++", "keypref ::" + getDiyPrefrenceString("key_presed_bitmap_tmp"));

                setDiyPrefrenceString("key_unpresed_bitmap", getDiyPrefrenceString("key_unpresed_bitmap_tmp"));
                setDiyPrefrenceString("key_presed_bitmap", getDiyPrefrenceString("key_presed_bitmap_tmp"));
                setDiyPrefrenceString("del_unpresed_bitmap", getDiyPrefrenceString("del_unpresed_bitmap_tmp"));
                setDiyPrefrenceString("delkey_presed_bitmap", getDiyPrefrenceString("delkey_presed_bitmap_tmp"));

                setDiyPrefrenceString("dot_unpresed_bitmap", getDiyPrefrenceString("dot_unpresed_bitmap_tmp"));
                setDiyPrefrenceString("dotkey_presed_bitmap", getDiyPrefrenceString("dotkey_presed_bitmap_tmp"));

                setDiyPrefrenceString("spacekey_unpresed", getDiyPrefrenceString("spacekey_unpresed_tmp"));
                setDiyPrefrenceString("spacekey_presed", getDiyPrefrenceString("spacekey_presed_tmp"));

                setDiyPrefrenceString("ic_menu", PathData.Diy_Default_Key_Path + "ic_menu.png");
                setDiyPrefrenceString("ic_theme", PathData.Diy_Default_Key_Path + "ic_theme.png");
                setDiyPrefrenceString("ic_fancy", PathData.Diy_Default_Key_Path + "ic_fancy.png");
                setDiyPrefrenceString("ic_emoji", PathData.Diy_Default_Key_Path + "ic_emoji.png");
                setDiyPrefrenceString("ic_voice", PathData.Diy_Default_Key_Path + "ic_voice.png");
                setDiyPrefrenceString("ic_keyboard", PathData.Diy_Default_Key_Path + "ic_keyboard.png");

                setDiyPrefrenceBoolean("custom_theme", false);
                setDiyPrefrenceString("popup_bg", getDiyPrefrenceString("popup_bg_tmp"));
                setDiyPrefrenceString("key_name", getDiyPrefrenceString("key_name_tmp"));
            }
        } catch (Exception e) {
            LogException.logError("Error in Save Diy", e);
        }

    }

    private void setDiyPrefrenceBoolean(String keyText, boolean defaultValue) {
        PreferenceManager.saveData(this, keyText, defaultValue);
    }

    private void setDiyPrefrenceInt(String keyText, int defaultValue) {
        PreferenceManager.saveData(this, keyText, defaultValue);
    }

    /**
     * Writes only "text_shadow_value_tmp", the key saveChanges reads back.
     */
    private void setDiyPrefrenceFloat(float defaultValue) {
        PreferenceManager.saveData(this, "text_shadow_value_tmp", defaultValue);
    }

    private void setDiyPrefrenceString(String keyText, String defaultValue) {
        PreferenceManager.saveData(this, keyText, defaultValue);
    }

    /**
     * Asks the media scanner to index the file so other apps can see it; the completion callback
     * does nothing.
     */
    private void scanGallery(Context cntx, String path) {
        try {
            //扫描文件
            MediaScannerConnection.scanFile(cntx, new String[]{path},
                    null,
                    (path1, uri) -> onScanCompleted(path1, uri));
        } catch (Exception e) {
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

    /**
     * Shows the settings panel only while the preview keyboard is visible.
     */
    public void ShowDiySetting() {
        if (keyboardLayout.getVisibility() == View.VISIBLE)
            settingsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes f and everything under it, children first, since File.delete does not remove a
     * folder that still has entries.
     */
    void deleteRecursively(File f) {
        if (f.isDirectory()) {
            for (File f1 : f.listFiles())
                deleteRecursively(f1);
        }
        f.delete();
    }

    /**
     * Converts the slider value (0 to the stream's maximum, as the sound list sets it) to a 0–1
     * volume, so the top position gives full volume. Nothing happens until themeCore is set.
     */
    public void UpdateSound() {
        // The guard is soundThemeAdapter, set when a sound grid is built in getDiy_bgsetting or
        // settitle_Bg; before that this call changes nothing.
        if (soundThemeAdapter != null) {
            Utils.progress = DiySoundThemeAdpter.GetProgress();
            Utils.mFxVolume = Utils.progress / ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            soundThemeAdapter.SetPrefData(Utils.mFxVolume);
        }
    }

    /**
     * Empty; setKeyboard calls both for edited themes that are not static.
     */
    public void changeEffect() {
    }

    public void changeEffectTouch() {
        Log.w("DiyActivity+++++", "changeEffect==");

    }

    /**
     * Decodes imagePath shrunk by a power of two. The first pass reads only the size, then
     * calculateInSampleSize gets rWidth and rHeight in its own order. A 3000 x 4000 photo with
     * rWidth 1080 and rHeight 720 gives sample size 2 and a 1500 x 2000 bitmap; a failed decode
     * returns null.
     */
    public Bitmap createBitmap(String imagePath, int rHeight, int rWidth) {
        Bitmap curThumb = null;
        File file = new File(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream boundsIn = new FileInputStream(file)) {
            BitmapFactory.decodeStream(boundsIn, null, options);
        } catch (IOException e) {

            e.printStackTrace();
        }

        options.inSampleSize = calculateInSampleSize(options, rWidth, rHeight);

        options.inJustDecodeBounds = false;
        Bitmap tempBitmap = null;
        try (FileInputStream decodeIn = new FileInputStream(file)) {
            tempBitmap = BitmapFactory.decodeStream(decodeIn, null, options);
        } catch (IOException e) {

            e.printStackTrace();
        }

        if (tempBitmap != null) {
            curThumb = tempBitmap;
            tempBitmap = null;

            return Bitmap.createBitmap(curThumb, 0, 0, curThumb.getWidth(),
                    curThumb.getHeight(), new Matrix(), true);
        }
        return null;
    }

    /**
     * Connects the editor buttons to their handlers; findViewByIdAll must have run first.
     */
    public void PerformOnClick() {
        findViewById(com.raltanor.colorful.keyboard.R.id.back).setOnClickListener(view -> onCancelClick(view));
        actionButtonRipple.setOnClickListener(view -> onPrimaryActionClick(view));
        closeKeyboardLayout.setOnClickListener(view -> onHidePanelClick(view));
        previewFab.setOnClickListener(view -> onHideKeyboardClick(view));
        dismissFab.setOnClickListener(view -> onShowKeyboardClick(view));
        closeButtonImage.setOnClickListener(view -> onCollapseClick(view));
    }

    /**
     * Sends touches on the 26 letter keys and the dot, comma, shift, delete, enter, number and
     * space keys to onTouch, using the aliases keyImageI to keyImageO for the special keys.
     */
    public void PerformOnTouch() {
        for (final ImageView v : keyImages)
            v.setOnTouchListener(this);
        keyImageI.setOnTouchListener(this);
        keyImageJ.setOnTouchListener(this);
        keyImageK.setOnTouchListener(this);
        keyImageL.setOnTouchListener(this);
        spaceKeyImage.setOnTouchListener(this);
        keyImageN.setOnTouchListener(this);
        keyImageO.setOnTouchListener(this);
    }

    /**
     * Reads a storage theme config with a "Themes" array whose items hold "text_color" as a color
     * string such as "#FFFFFF". Items are applied in turn, so the last one wins; a bad string
     * throws and ends the loop at that item.
     */
    public void addDataTOSdcardTextColor(String result) {
        if (result == null || result.length() == 0)
            return;

        try {
            JSONObject mainJsonObj = new JSONObject(result);

            JSONArray mainResultTabs = mainJsonObj.getJSONArray("Themes");
            Log.w("DiyActivity+++++", "mainResultTabs==" + mainResultTabs);
            for (int i = 0; i < mainResultTabs.length(); i++) {
                JSONObject item = mainResultTabs.getJSONObject(i);
                String txtcolor = item.getString("text_color");
                int tfcolor = Color.parseColor(txtcolor);
                TextColor(tfcolor);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the typeface named by config.json's "font_path". A missing key or unreadable font puts
     * Typeface.DEFAULT on the letter labels instead.
     */
    public void addDataTOFontPath(String result) {
        try {
            if (result == null || result.length() == 0)
                return;

            try {
                JSONObject mainJsonObj = new JSONObject(result);
                Log.w("DiyActivity+++++", "mainResultTabsFont==" + mainJsonObj);
                String path = mainJsonObj.getString("font_path");
                File _abc = new File(path);
                fontstyle = Typeface.createFromFile(_abc);
                Log.w("DiyActivity+++++", "fontStyle=-=" + fontstyle);
                TextTypeFace(fontstyle);

            } catch (JSONException e) {

                TextTypeFace(Typeface.DEFAULT);
            } catch (Exception e) {
                TextTypeFace(Typeface.DEFAULT);
                Log.w("DiyActivity+++++", "========" + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the popup label color from config.json's integer "hint_color"; a missing key is only
     * logged.
     */
    public void addDataTOHintCOlor(String result) {
        try {
            if (result == null || result.length() == 0)
                return;

            try {
                JSONObject mainJsonObj = new JSONObject(result);
                Log.w("DiyActivity+++++", "mainResultTabs==" + mainJsonObj);
                popuptxt.setTextColor(mainJsonObj.getInt("hint_color"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.w("DiyActivity+++++", "========" + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies config.json's integer "text_color" through TextColor; a missing key is only logged.
     */
    public void addDataTOTextCOlor(String result) {
        try {
            if (result == null || result.length() == 0)
                return;

            try {
                JSONObject mainJsonObj = new JSONObject(result);
                Log.w("DiyActivity+++++", "mainResultTabsTxt==" + mainJsonObj);
                TextColor(mainJsonObj.getInt("text_color"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.w("DiyActivity+++++", "========" + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Letter labels under their key names, the same views as diyTextA to diyTextZ. dotKeyText,
     * commaKeyText and numKeyText are the same views as diyIconLabelA, diyIconLabelB and
     * centerLabel.
     */
    TextView keyQText,
            keyWText,
            keyEText,
            keyRText,
            keyTText,
            keyYText,
            keyUText,
            keyIText,
            keyOText,
            keyPText,
            keyAText,
            keySText,
            keyDText,
            keyFText,
            keyGText,
            keyHText,
            keyJText,
            keyKText,
            keyLText,
            keyZText,
            keyXText,
            keyCText,
            keyVText,
            keyBText,
            keyNText,
            keyMText,
            dotKeyText,
            commaKeyText,
            numKeyText;
    /**
     * Top-row icons and special-key images; findViewByIdAll gives several of them further alias
     * names.
     */
    ImageView menuButtonImage, themeIcon, voiceIcon, emojiButtonImage, shiftIconImage, spaceIconImage, enterIconImage;
    LinearLayout popupLayout;
    LayoutInflater inflater;
    ImageView deleteKeyImage;

    // letter keys in QWERTY order
    ImageView[] keyImages;

    /**
     * Looks up each preview view and builds keyImages. Several fields are chained to one view, for
     * example keyImageL, delKeyImage and deleteKeyImage are all the delete key, so a change
     * through any of those names shows on that key.
     */
    public void findViewByIdAll() {
        inflater = (LayoutInflater) act.getSystemService(LAYOUT_INFLATER_SERVICE);
        inflater = (LayoutInflater)act.getSystemService(LAYOUT_INFLATER_SERVICE);
        // The popup layout is inflated with no parent and is not added to the window here;
        // popupLayout and popuptxt are taken from it.
        View view = inflater.inflate(R.layout.view_diy_popup, null);

        keyboardLayout = (RelativeLayout) findViewById(R.id.keyboard);
        admobBannerLayout = (FrameLayout) findViewById(R.id.admob_banner);
        previewContainer = (FrameLayout) findViewById(R.id.contentmove_framelayout);
        settingsLayout = (LinearLayout) findViewById(R.id.diy_setting);
        closeKeyboardLayout = (LinearLayout) findViewById(R.id.close_keyboard);
        closeButtonImage = (ImageView) findViewById(R.id.closeButton);
        diyRecyclerView = (RecyclerView) findViewById(R.id.setting_title);
        diyGridView = (GridView) findViewById(R.id.setting);
        defaultPanel = (RelativeLayout) findViewById(R.id.rel_preview_up);
        keyboardContainer = (RelativeLayout) findViewById(R.id.rel_preview_down);
        previewFab = (MovableFloatingActionButton) findViewById(R.id.preview);
        dismissFab = (MovableFloatingActionButton) findViewById(R.id.preview_down);

        keyQImage = (ImageView) findViewById(R.id.buttonq);
        keyWImage = (ImageView) findViewById(R.id.buttonw);
        keyEImage = (ImageView) findViewById(R.id.buttone);
        keyRImage = (ImageView) findViewById(R.id.buttonr);
        keyTImage = (ImageView) findViewById(R.id.buttont);
        keyYImage = (ImageView) findViewById(R.id.buttony);
        keyUImage = (ImageView) findViewById(R.id.buttonu);
        keyIImage = (ImageView) findViewById(R.id.buttoni);
        keyOImage = (ImageView) findViewById(R.id.buttono);
        keyPImage = (ImageView) findViewById(R.id.buttonp);
        keyAImage = (ImageView) findViewById(R.id.buttona);
        keySImage = (ImageView) findViewById(R.id.buttons);
        keyDImage = (ImageView) findViewById(R.id.buttond);
        keyFImage = (ImageView) findViewById(R.id.buttonf);
        keyGImage = (ImageView) findViewById(R.id.buttong);
        keyHImage = (ImageView) findViewById(R.id.buttonh);
        keyJImage = (ImageView) findViewById(R.id.buttonj);
        keyKImage = (ImageView) findViewById(R.id.buttonk);
        keyLImage = (ImageView) findViewById(R.id.buttonl);
        keyZImage = (ImageView) findViewById(R.id.buttonz);
        keyXImage = (ImageView) findViewById(R.id.buttonx);
        keyCImage = (ImageView) findViewById(R.id.buttonc);
        keyVImage = (ImageView) findViewById(R.id.buttonv);
        keyBImage = (ImageView) findViewById(R.id.buttonb);
        keyNImage = (ImageView) findViewById(R.id.buttonn);
        keyMImage = (ImageView) findViewById(R.id.buttonm);
        // Chained assignments give each special key up to three names, and different methods use
        // different ones.
        keyImageI = dotKeyImage = (ImageView) findViewById(R.id.buttondot);
        keyImageJ = dotKeyImage2 = commaKeyImage = (ImageView) findViewById(R.id.buttoncomma);
        keyImageK = delKeyImage2 = shiftKeyImage = (ImageView) findViewById(R.id.buttonshift);
        keyImageL = delKeyImage = deleteKeyImage = (ImageView) findViewById(R.id.buttonDel);
        keyImageN = delKeyImage3 = enterKeyImage = (ImageView) findViewById(R.id.buttonENter);
        keyImageO = delKeyImage4 = numKeyImage = (ImageView) findViewById(R.id.buttonnum);
        diyIconImageP = menuButtonImage = (ImageView) findViewById(R.id.MenuButton);
        themeIcon = (ImageView) findViewById(R.id.ic_themeLay);
        voiceIcon = (ImageView) findViewById(R.id.ic_voice_keybord);
        diyIconImageS = emojiButtonImage = (ImageView) findViewById(R.id.emojiButton);
        spaceKeyImage = (ImageView) findViewById(R.id.buttonSpace1);
        diyTextA = keyQText = (TextView) findViewById(R.id.textViewq);
        diyTextB = keyWText = (TextView) findViewById(R.id.textVieww);
        diyTextC = keyEText = (TextView) findViewById(R.id.textViewe);
        diyTextD = keyRText = (TextView) findViewById(R.id.textViewr);
        diyTextE = keyTText = (TextView) findViewById(R.id.textViewt);
        diyTextF = keyYText = (TextView) findViewById(R.id.textViewy);
        diyTextG = keyUText = (TextView) findViewById(R.id.textViewu);
        diyTextH = keyIText = (TextView) findViewById(R.id.textViewi);
        diyTextI = keyOText = (TextView) findViewById(R.id.textViewo);
        diyTextJ = keyPText = (TextView) findViewById(R.id.textViewp);
        diyTextK = keyAText = (TextView) findViewById(R.id.textViewa);
        diyTextL = keySText = (TextView) findViewById(R.id.textViews);
        diyTextM = keyDText = (TextView) findViewById(R.id.textViewd);
        diyTextN = keyFText = (TextView) findViewById(R.id.textViewf);
        diyTextO = keyGText = (TextView) findViewById(R.id.textViewg);
        diyTextP = keyHText = (TextView) findViewById(R.id.textViewh);
        diyTextQ = keyJText = (TextView) findViewById(R.id.textViewj);
        diyTextR = keyKText = (TextView) findViewById(R.id.textViewk);
        diyTextS = keyLText = (TextView) findViewById(R.id.textViewl);
        diyTextT = keyZText = (TextView) findViewById(R.id.textViewz);
        diyTextU = keyXText = (TextView) findViewById(R.id.textViewx);
        diyTextV = keyCText = (TextView) findViewById(R.id.textViewc);
        diyTextW = keyVText = (TextView) findViewById(R.id.textViewv);
        diyTextX = keyBText = (TextView) findViewById(R.id.textViewb);
        diyTextY = keyNText = (TextView) findViewById(R.id.textViewn);
        diyTextZ = keyMText = (TextView) findViewById(R.id.textViewm);
        diyIconLabelA = dotKeyText = (TextView) findViewById(R.id.textViewdot);
        diyIconLabelB = commaKeyText = (TextView) findViewById(R.id.textViewcomma);
        centerLabel = numKeyText = (TextView) findViewById(R.id.textViewnum);
        diyIconImageW = delIconImage = (ImageView) findViewById(R.id.delIcon);
        diyIconImageU = shiftIconImage = (ImageView) findViewById(R.id.shiftIcon);
        spaceIconImage = (ImageView) findViewById(R.id.spaceIcon);
        diyIconImageX = enterIconImage = (ImageView) findViewById(R.id.enterIcon);
        backgroundImage = (ImageView) findViewById(R.id.iv_image);
        popupLayout = (LinearLayout) view.findViewById(R.id.popup);

        popuptxt = (TextView) view.findViewById(R.id.popup_txt);

        // Kept in static fields so the static hideDiyhintText can reach them.
        relativehint = (LinearLayout) findViewById(R.id.relativehint);
        menu_diy = (LinearLayout) findViewById(R.id.menu_diy);
        show_diy_hint = (TextView) findViewById(R.id.show_diy_hint);


        discreteScrollView = (DiscreteScrollView) findViewById(R.id.discreteScrollView);
        themePager = (NonSwipeableViewPager) findViewById(R.id.viewpager);
        viewPager = (RtlViewPager) findViewById(R.id.viewPager);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        actionButtonRipple = (MaterialRippleLayout) findViewById(R.id.save_rel);

        // Built after every letter view is found, so the array holds the looked-up views in QWERTY
        // order.
        keyImages = new ImageView[]{keyQImage, keyWImage, keyEImage, keyRImage, keyTImage,
                keyYImage, keyUImage, keyIImage, keyOImage, keyPImage, keyAImage, keySImage,
                keyDImage, keyFImage, keyGImage, keyHImage, keyJImage, keyKImage, keyLImage, keyZImage,
                keyXImage, keyCImage, keyVImage, keyBImage, keyNImage, keyMImage};
    }

    /**
     * Builds config.json text for a new theme from Utils.themeSaveModel and stores "folderName",
     * "onlineThemeSelected" and "diy_bg" as a side effect. A failed put returns null.
     */
    public String createJsonFile(String idPutSquareName) {
        String uniqueThemeFile;
        try {

            JSONObject jsonDetails = new JSONObject();

            File checkFile = new File(PreferenceManager.getStringData(DiyActivity.this,"iv_img_bg"));
            // The name is the "iv_img_bg" file name without its extension: "/x/Bg_12.png" gives
            // ".png" and then "Bg_12". replace removes every occurrence of that text, not only the
            // last one.
            String[] bgSplit = checkFile.getName().split("\\.");
            String bgExten = "." + bgSplit[bgSplit.length - 1];

            jsonDetails.put("id", "1");
            jsonDetails.put("name", new File(
                            PreferenceManager.getStringData(DiyActivity.this,"iv_img_bg")).getName().
                    replace(bgExten, ""));
            // pkg_name is the app package plus "." plus the folder name, for example "<package>.My
            // Theme 4"; the same value is stored as "folderName".
            jsonDetails.put("pkg_name", this.getPackageName() + "." + idPutSquareName);

            PreferenceManager.saveData(DiyActivity.this,"folderName",(this.getPackageName() + "." + idPutSquareName));
            PreferenceManager.saveData(DiyActivity.this,"onlineThemeSelected",true);
            PreferenceManager.saveData(DiyActivity.this,"diy_bg",true);

            jsonDetails.put("text_color", Utils.themeSaveModel.textColor);
            jsonDetails.put("hint_color", Utils.themeSaveModel.hintColor);
            jsonDetails.put("font_path", Utils.themeSaveModel.fontPath);
            jsonDetails.put("isPreviewColorChange", Utils.themeSaveModel.isPreviewColorChange);
            jsonDetails.put("live_preview_color", Utils.themeSaveModel.live_preview_color);
            jsonDetails.put("menu_color_check_save", Utils.themeSaveModel.menu_color_check_save);
            jsonDetails.put("menu_color_final", Utils.themeSaveModel.menu_color_final);

            jsonDetails.put("text_shadow_value", Utils.themeSaveModel.text_shadow_value);
            jsonDetails.put("text_shadow", Utils.themeSaveModel.text_shadow);
            jsonDetails.put("KeyTrans", Utils.themeSaveModel.KeyTrans);
            jsonDetails.put("keyboard_gif_bigPreview", Utils.themeSaveModel.keyboard_gif_bigPreview);
            jsonDetails.put("keyboard_gif_smallPreview", Utils.themeSaveModel.keyboard_gif_smallPreview);
            jsonDetails.put("gif_bg_image", Utils.themeSaveModel.gif_bg_image);
            jsonDetails.put("selectedSountID", Utils.themeSaveModel.selectedSountID);
            jsonDetails.put("selected_sound_path", Utils.themeSaveModel.selectedSoundPath);
            jsonDetails.put("suggestiontextsize", Utils.themeSaveModel.suggestiontextsize);
            jsonDetails.put("textsize", Utils.themeSaveModel.textsize);
            jsonDetails.put("prevEnable", Utils.themeSaveModel.prevEnable);
            jsonDetails.put("keyboardHeight", Utils.themeSaveModel.keyboardHeight);
            uniqueThemeFile = jsonDetails.toString();
        } catch (JSONException e) {
            uniqueThemeFile = null;
            Log.w("DiyActivity+++++", "Error in createJsonFile== " + e.getMessage());

        }
        return uniqueThemeFile;
    }

    /**
     * Builds config.json text for an edited diy theme, keeping its name and pack name, and stores
     * the preview color settings as a side effect. A failed put returns null.
     */
    public String editJsonFile() {
        String uniqueThemeFile;
        try {
            JSONObject jsonDetails = new JSONObject();
            jsonDetails.put("id", "1");
            jsonDetails.put("name", currentThemeModel.name);
            jsonDetails.put("pkg_name", currentThemeModel.packName);

            jsonDetails.put("text_color", Utils.themeSaveModel.textColor);
            jsonDetails.put("hint_color", Utils.themeSaveModel.hintColor);
            jsonDetails.put("font_path", Utils.themeSaveModel.fontPath);
            jsonDetails.put("isPreviewColorChange", Utils.themeSaveModel.isPreviewColorChange);
            setDiyPrefrenceBoolean("image_preview_color", Utils.themeSaveModel.isPreviewColorChange);
            jsonDetails.put("live_preview_color", Utils.themeSaveModel.live_preview_color);
            setDiyPrefrenceInt("live_preview_color", Utils.themeSaveModel.live_preview_color);
            jsonDetails.put("menu_color_check_save", Utils.themeSaveModel.menu_color_check_save);
            jsonDetails.put("menu_color_final", Utils.themeSaveModel.menu_color_final);
            jsonDetails.put("text_shadow_value", Utils.themeSaveModel.text_shadow_value);
            jsonDetails.put("text_shadow", Utils.themeSaveModel.text_shadow);
            jsonDetails.put("keyboard_gif_bigPreview", Utils.themeSaveModel.keyboard_gif_bigPreview);
            jsonDetails.put("keyboard_gif_smallPreview", Utils.themeSaveModel.keyboard_gif_smallPreview);
            jsonDetails.put("gif_bg_image", Utils.themeSaveModel.gif_bg_image);
            jsonDetails.put("KeyTrans", Utils.themeSaveModel.KeyTrans);
            jsonDetails.put("selectedSountID", Utils.themeSaveModel.selectedSountID);
            jsonDetails.put("selected_sound_path", Utils.themeSaveModel.selectedSoundPath);
            jsonDetails.put("suggestiontextsize", Utils.themeSaveModel.suggestiontextsize);
            jsonDetails.put("textsize", Utils.themeSaveModel.textsize);
            jsonDetails.put("prevEnable", Utils.themeSaveModel.prevEnable);
            jsonDetails.put("keyboardHeight", Utils.themeSaveModel.keyboardHeight);
            uniqueThemeFile = jsonDetails.toString();
        } catch (JSONException e) {
            uniqueThemeFile = null;
            Log.w("DiyActivity+++++", "Error in editjsonFile== " + e.getMessage());

        }
        return uniqueThemeFile;
    }

    /**
     * Writes data to FileDir/config.json, replacing any existing file. A null data is written as
     * the text "null", since Writer.append writes null that way.
     */
    public void generateNoteOnSD(String FileDir, String data) {
        try {
            File file = new File(FileDir, "config.json");
            Writer writer = new FileWriter(file);
            writer.append(data);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the file at path; a missing file gives null, as does one that cannot be decoded.
     */
    public Bitmap getBitmap(String path) {
        Bitmap image = null;
        try {
            FileInputStream in;

            try {
                in = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                in = null;
            }
            image = decodeAndClose(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * decodeStream returns null for a null stream, so callers may pass the result of a failed
     * open; a non-null stream is closed either way.
     */
    private static Bitmap decodeAndClose(FileInputStream fis) {
        try {
            return BitmapFactory.decodeStream(fis);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public float getDiyPrefrenceFloat(String key, float dbvalue) {
        return PreferenceManager.getFloatData(DiyActivity.this,key,dbvalue);
    }


    /**
     * This activity, set in initVar and passed to adapters and inflaters.
     */
    public DiyActivity act;


    /**
     * Puts one settings item into diyGridView for a section and page; for example ("font", 2)
     * shows the suggestion text size control. Sections are matched by substring.
     */
    public void getDiy_bgsetting(String diy_setting, int pos) {
        // Cleared first, so sections other than bg and gif leave it null.
        bgThemeAdapter = null;
        if (diy_setting.contains("bg")) {
            if (pos == 0) {
                Log.w("DiyActivity+++++", "From_bg_pos_0==" + pos);
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "text_color", 0));

                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);

            } else if (pos == 1) {
                Log.w("DiyActivity+++++", "From_bg_pos_1==" + pos);
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "menu_color", pos));
                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);
            } else if (pos == 2) {
                Log.w("DiyActivity+++++", "From_bg_pos_2==" + pos);
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "blur", 0));

                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);

            } else if (pos == 3) {
                Log.w("DiyActivity+++++", "From_bg_pos_0==" + pos);
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "bg_color", 0));

                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);

            }
        }
        // This check is separate from the bg chain above, so a section matching both runs both;
        // the key, font, sound and gravity branches follow it as else-ifs.
        if (diy_setting.contains("gif")) {
            if (pos == 0) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "text_color", pos));

                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);
            } else if (pos == 1) {
                Log.w("DiyActivity+++++", "From_bg_pos_0==" + pos);
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "menu_color", pos));

                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);
            }

        } else if (diy_setting.contains("key")) {

            if (pos == 0) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "key_trans", 0));

                keyThemeAdapter = new DiyKeyThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(keyThemeAdapter);
            } else if (pos == 1) {

                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "key_height", 0));

                keyThemeAdapter = new DiyKeyThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(keyThemeAdapter);
            }

        } else if (diy_setting.contains("font")) {

            if (pos == 0) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "font_color", 0));

                fontThemeAdapter = new DiyFontThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(fontThemeAdapter);
            } else if (pos == 1) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "font_size", 0));

                fontThemeAdapter = new DiyFontThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(fontThemeAdapter);
            } else if (pos == 2) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "suggest_text_size", 0));

                fontThemeAdapter = new DiyFontThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(fontThemeAdapter);
            } else if (pos == 3) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "suggest_text_color", 0));

                fontThemeAdapter = new DiyFontThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(fontThemeAdapter);
            } else if (pos == 4) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "font_shaddow", 0));

                fontThemeAdapter = new DiyFontThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(fontThemeAdapter);
            }

        } else if (diy_setting.contains("sound")) {

            if (pos == 0) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "key_volume", 0));

                soundThemeAdapter = new DiySoundThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(soundThemeAdapter);
            }

        } else if (diy_setting.contains("gravity")) {

            ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
            customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "keyPress_popup", 0));

            gravityThemeAdapter = new DiyGravityThemeAdpter(act, customBgClassList,false);
            diyGridView.setAdapter(gravityThemeAdapter);

        }
    }

    ImageView keyQImage, keyWImage, keyEImage, keyRImage, keyTImage, keyYImage, keyUImage, keyIImage, keyOImage, keyPImage,
            keyAImage, keySImage, keyDImage, keyFImage, keyGImage, keyHImage, keyJImage, keyKImage, keyLImage, keyZImage,
            keyXImage, keyCImage, keyVImage, keyBImage, keyNImage, keyMImage, spaceKeyImage, dotKeyImage, numKeyImage,
            shiftKeyImage, delKeyImage, enterKeyImage, commaKeyImage;

    private Bitmap key_unpresed_bitmap, spacekey_unpresed_bitmap, del_unpresed_bitmap, dot_unpresed_bitmap;


    /**
     * Runs on ACTION_UP. It plays the click sound when "sound_pos" is not 0 and sets the released
     * key's image: static themes use the LatinIME resource arrays, others the *_unpresed bitmaps.
     */
    public void getPressClick(View v) {

        if (themeType != null && themeType.equalsIgnoreCase("static")) {
            if (getDiyPrefrenceInt("sound_pos", 0) != 0) {
                playsound();
            }
            if (v.getId() == R.id.buttonq) {
                keyQImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonw) {
                keyWImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttone) {
                keyEImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonr) {
                keyRImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttont) {
                keyTImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttony) {
                keyYImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonu) {
                keyUImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttoni) {
                keyIImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttono) {
                keyOImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonp) {
                keyPImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttona) {
                keyAImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttons) {
                keySImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttond) {
                keyDImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonf) {
                keyFImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttong) {
                keyGImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonh) {
                keyHImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonj) {
                keyJImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonk) {
                keyKImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonl) {
                keyLImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonz) {
                keyZImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonx) {
                keyXImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonc) {
                keyCImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonv) {
                keyVImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonb) {
                keyBImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonn) {
                keyNImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonm) {
                keyMImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonnum) {
                numKeyImage.setImageResource(LatinIME.sidekey_unpresed[0]);
            } else if (v.getId() == R.id.buttonshift) {
                shiftKeyImage.setImageResource(LatinIME.sidekey_unpresed[0]);
            } else if (v.getId() == R.id.buttonDel) {
                delKeyImage.setImageResource(LatinIME.sidekey_unpresed[0]);
            } else if (v.getId() == R.id.buttonENter) {
                enterKeyImage.setImageResource(LatinIME.sidekey_unpresed[0]);
            } else if (v.getId() == R.id.buttondot) {
                dotKeyImage.setImageResource(LatinIME.dotKeys_unpresed[0]);
            } else if (v.getId() == R.id.buttoncomma) {
                commaKeyImage.setImageResource(LatinIME.dotKeys_unpresed[0]);
            } else if (v.getId() == R.id.buttonSpace1) {
                spaceKeyImage.setImageResource(LatinIME.spacekey_unpresed[0]);
            }
        } else {
            if (getDiyPrefrenceInt("sound_pos", 0) != 0) {
                playsound();
            }
            if (v.getId() == R.id.buttonq) {
                keyQImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonw) {
                keyWImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttone) {
                keyEImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonr) {
                keyRImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttont) {
                keyTImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttony) {
                keyYImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonu) {
                keyUImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttoni) {
                keyIImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttono) {
                keyOImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonp) {
                keyPImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttona) {
                keyAImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttons) {
                keySImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttond) {
                keyDImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonf) {
                keyFImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttong) {
                keyGImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonh) {
                keyHImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonj) {
                keyJImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonk) {
                keyKImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonl) {
                keyLImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonz) {
                keyZImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonx) {
                keyXImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonc) {
                keyCImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonv) {
                keyVImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonb) {
                keyBImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonn) {
                keyNImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonm) {
                keyMImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonnum) {
                numKeyImage.setImageBitmap(del_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonshift) {
                shiftKeyImage.setImageBitmap(del_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonDel) {
                delKeyImage.setImageBitmap(del_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonENter) {
                enterKeyImage.setImageBitmap(del_unpresed_bitmap);
            } else if (v.getId() == R.id.buttondot) {
                dotKeyImage.setImageBitmap(dot_unpresed_bitmap);
            } else if (v.getId() == R.id.buttoncomma) {
                commaKeyImage.setImageBitmap(dot_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonSpace1) {
                spaceKeyImage.setImageBitmap(spacekey_unpresed_bitmap);
            }
        }
    }


    /**
     * Formats bytes in steps of 1024: 1536 gives about 1.06 for log base 1024, so group 1 and "1.5
     * KB", while 1023 stays "1,023 B". Zero or a negative size gives "0" with no unit.
     */
    public String getReadableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    // Next free number for a "My Theme N" folder; 1 when none can be found.
    public int getTotalIndex(int pos) {
        int countIndex = 1;
        try {

            ArrayList<Integer> btitleArray = new ArrayList<Integer>();

            File dir = new File(PathData.DiyDefaultTheme);
            if (dir.exists()) {
                String[] files = dir.list();
                if (files != null) {
                    for (String file : files) {
                        if (file.contains("My Theme")) {
                            // A folder whose name contains "My Theme" must end in a number; any
                            // other text makes parseInt throw and the method returns 1.
                            btitleArray.add(Integer.parseInt(file.replace("My Theme ", "")));
                        }
                    }
                    // Collections.max throws on an empty list, so no "My Theme" folders also gives
                    // 1. With folders 1 and 3 and pos 2 the max is 3 and the result 4; with pos 5
                    // the result is 5.
                    int getMaxValue = Collections.max(btitleArray);
                    if (pos > getMaxValue) {
                        countIndex = pos;
                    } else {
                        countIndex = getMaxValue + 1;
                    }
                }
            } else {
                dir.mkdirs();
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogException.logError("getTotalIndex", e);
        }
        return countIndex;

    }

    /**
     * Source of the theme: "new" for a new theme, otherwise the "fromTheme" extra, such as "diy",
     * "static", "online", "sdcard" or "downloaded". It is null when edit mode has no such extra.
     */
    String themeType;

    private Bitmap del_presed_bitmap;
    private Bitmap dot_presed_bitmap;

    /**
     * Runs on ACTION_DOWN and sets the touched key's image: static themes use the LatinIME
     * resource arrays and play the sound when "sound_pos" is not 0; other themes use the *_presed
     * bitmaps without sound.
     */
    public void getUnPressClick(View view) {
        if (themeType != null && themeType.equalsIgnoreCase("static")) {
            if (getDiyPrefrenceInt("sound_pos", 0) != 0)
                playsound();
            if (view.getId() == R.id.buttonq) {
                keyQImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonw) {
                keyWImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttone) {
                keyEImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonr) {
                keyRImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttont) {
                keyTImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttony) {
                keyYImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonu) {
                keyUImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttoni) {
                keyIImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttono) {
                keyOImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonp) {
                keyPImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttona) {
                keyAImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttons) {
                keySImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttond) {
                keyDImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonf) {
                keyFImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttong) {
                keyGImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonh) {
                keyHImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonj) {
                keyJImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonk) {
                keyKImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonl) {
                keyLImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonz) {
                keyZImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonx) {
                keyXImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonc) {
                keyCImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonv) {
                keyVImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonb) {
                keyBImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonn) {
                keyNImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonm) {
                keyMImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonnum) {
                numKeyImage.setImageResource(LatinIME.sidekey_presed[0]);
            } else if (view.getId() == R.id.buttonshift) {
                shiftKeyImage.setImageResource(LatinIME.sidekey_presed[0]);
            } else if (view.getId() == R.id.buttonDel) {
                delKeyImage.setImageResource(LatinIME.sidekey_presed[0]);
            } else if (view.getId() == R.id.buttonENter) {
                enterKeyImage.setImageResource(LatinIME.sidekey_presed[0]);
            } else if (view.getId() == R.id.buttondot) {
                dotKeyImage.setImageResource(LatinIME.dotKeys_presed[0]);
            } else if (view.getId() == R.id.buttoncomma) {
                commaKeyImage.setImageResource(LatinIME.dotKeys_presed[0]);
            } else if (view.getId() == R.id.buttonSpace1) {
                spaceKeyImage.setImageResource(LatinIME.spacekey_presed[0]);
            }
        } else {
            if (view.getId() == R.id.buttonq) {
                keyQImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonw) {
                keyWImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttone) {
                keyEImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonr) {
                keyRImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttont) {
                keyTImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttony) {
                keyYImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonu) {
                keyUImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttoni) {
                keyIImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttono) {
                keyOImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonp) {
                keyPImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttona) {
                keyAImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttons) {
                keySImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttond) {
                keyDImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonf) {
                keyFImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttong) {
                keyGImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonh) {
                keyHImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonj) {
                keyJImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonk) {
                keyKImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonl) {
                keyLImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonz) {
                keyZImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonx) {
                keyXImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonc) {
                keyCImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonv) {
                keyVImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonb) {
                keyBImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonn) {
                keyNImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonm) {
                keyMImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonnum) {
                numKeyImage.setImageBitmap(del_presed_bitmap);
            } else if (view.getId() == R.id.buttonshift) {
                shiftKeyImage.setImageBitmap(del_presed_bitmap);
            } else if (view.getId() == R.id.buttonDel) {
                delKeyImage.setImageBitmap(del_presed_bitmap);
            } else if (view.getId() == R.id.buttonENter) {
                enterKeyImage.setImageBitmap(del_presed_bitmap);
            } else if (view.getId() == R.id.buttondot) {
                dotKeyImage.setImageBitmap(dot_presed_bitmap);
            } else if (view.getId() == R.id.buttoncomma) {
                commaKeyImage.setImageBitmap(dot_presed_bitmap);
            } else if (view.getId() == R.id.buttonSpace1) {
                spaceKeyImage.setImageBitmap(spacekey_presed_bitmap);
            }
        }
    }


    /**
     * Hides the preview keyboard and settings, shows the default panel, swaps to dismissFab at
     * previewFab's position and empties previewContainer.
     */
    public void hidePreview() {
        float buttonX = previewFab.getX();
        dismissFab.setX(buttonX);
        previewFab.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        dismissFab.setVisibility(View.VISIBLE);
        keyboardContainer.setVisibility(View.GONE);
        defaultPanel.setVisibility(View.VISIBLE);
        previewContainer.removeAllViews();
    }

    public void hideDiySetting() {
        settingsLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the discrete scroll view with settings titles and keeps themePager on the matching
     * page while scrolling and after it settles.
     */
    public void initMagicIndicator(ArrayList<CustomBgTitle> titleList) {
        /*we create the adapter*/
        TabTitlesAdapter adp = new TabTitlesAdapter(titleList);
        discreteScrollView.setAdapter(adp);

        discreteScrollView.addOnItemChangedListener((viewHolder, adapterPosition) -> onTabSelected((TabTitlesAdapter.ViewHolder) viewHolder, adapterPosition));
        discreteScrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<TabTitlesAdapter.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull TabTitlesAdapter.ViewHolder currentItemHolder, int adapterPosition) {
                // The title text is hidden while scrolling and shown again in onTabSelected.
                currentItemHolder.hideText();
            }

            @Override
            public void onScrollEnd(@NonNull TabTitlesAdapter.ViewHolder currentItemHolder, int adapterPosition) {
            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable TabTitlesAdapter.ViewHolder currentHolder, @Nullable TabTitlesAdapter.ViewHolder newCurrentHolder) {
                // While scrolling, the pager follows currentPosition with the same color flag rule
                // as onTabSelected: position 1 turns the flags off.
                if (currentPosition == 1) {
                    StaticData.isMenuColor = false;
                    StaticData.isTextColor = false;
                } else {
                    StaticData.isMenuColor = true;
                    StaticData.isTextColor = true;
                }
                themePager.setCurrentItem(currentPosition, true);
            }
        });

    }
    int maxSampleSize;

    /**
     * Reads the intent, seeds the temporary preferences and Utils.themeSaveTmpModel for the mode,
     * and sets up the settings pager. It must run after findViewByIdAll and before setKeyboard,
     * which reads themeType, metrics and the theme models.
     */
    public void initValue() {
        centerLabel.setText("?123");
        keyboardLayout.setVisibility(View.GONE);
        discreteScrollView.setItemTransitionTimeMillis(50);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setStackFromEnd(false);
        diyRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));
        diyRecyclerView.setLayoutManager(linearLayoutManager);
        diyRecyclerView.setNestedScrollingEnabled(false);
        layoutInflater = getLayoutInflater();
        show_diy_hint.setText("  \" Hell \"  |  Hello  |  Help ");

        // Clears the background and key names picked in an earlier session.
        setDiyPrefrenceString("bg_name_tmp", "");
        setDiyPrefrenceString("key_name_tmp", "");
        try {
            diyFlagY = getIntent().getBooleanExtra("fromDiyList", false);
        } catch (Exception e) {
            diyFlagY = false;
        }
        // Defaults to true, so an intent without "thmeEdit" opens in edit mode.
        diyFlagU = getIntent().getBooleanExtra("thmeEdit", true);
        tabIndexQ = getIntent().getIntExtra("position", 0);
        currentFontName = getIntent().getStringExtra("keyPath");
        currentSoundName = getIntent().getStringExtra("folderName");
        currentGravityName = getIntent().getStringExtra("packName");
        currentBgName = getIntent().getStringExtra("fontPath");
        // The asset theme is taken only when the index falls inside the list.
        if (!(diyFlagY) && MyThemeFragment.assetThemeData.size() > 0 && tabIndexQ < MyThemeFragment.assetThemeData.size()) {
            assetThemeModel = MyThemeFragment.assetThemeData.get(tabIndexQ);
        }
        if ((diyFlagU)) {
            themeType = getIntent().getStringExtra("fromTheme");
        } else {
            themeType = "new";
            Utils.transparentKeytmp = 255;
        }
        if (diyFlagU && themeType != null) {
            if (themeType.equals("diy")) {
                diyFlagW = getIntent().getBooleanExtra("menu_color_check_save", false);
                menuColorFinal = getIntent().getIntExtra("menu_color_final", 0);
                tabIndexS = getIntent().getIntExtra("text_shadow_value", 0);
                try {
                    // An out-of-range tabIndexQ falls back to the first saved theme; with an empty
                    // list currentThemeModel stays as it was.
                    currentThemeModel = MyThemeFragment.CustomThemeData.get(tabIndexQ);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                    currentThemeModel = MyThemeFragment.CustomThemeData.get(0);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                try {
                    setDiyPrefrenceInt("sound_pos", currentThemeModel.selectedSountID);
                    setDiyPrefrenceBoolean("menu_color_check", currentThemeModel.menu_color_check_save);
                    setDiyPrefrenceInt("suggestion_size", currentThemeModel.suggestiontextsize);
                    Log.w("DiyActivity+++++", "popup_key== " + currentThemeModel.prevEnable);
                    try {
                        // Stored relative to the font folder; a null fontPath throws and "Default"
                        // is stored instead.
                        setDiyPrefrenceString("font_path_tmp", currentThemeModel.fontPath.replace(PathData.file_path + PathData.font_file_path, ""));
                    } catch (Exception npe) {
                        setDiyPrefrenceString("font_path_tmp", "Default");
                    }
                    setDiyPrefrenceBoolean("prevEnable", currentThemeModel.prevEnable);
                    // A KeyTrans of 0 or below counts as unset and becomes 255, fully opaque.
                    if (currentThemeModel.KeyTrans > 0) {
                        setTransparncy(currentThemeModel.KeyTrans);
                    } else {
                        setTransparncy(255);
                    }
                    setDiyPrefrenceInt("keyboardfonttext_size_tmp", currentThemeModel.textsize);
                    // The shadow slider is stored at 30 times the saved value, so 2 becomes 60.
                    setDiyPrefrenceInt("shadow_progress", currentThemeModel.text_shadow_value * 30);

                    // The temporary model starts as a copy of the saved theme with an empty pack
                    // name; setters change it and saveChanges reads it.
                    Utils.themeSaveTmpModel = new ThemeSaveTmpModel(this, currentThemeModel.name, currentThemeModel.itemPath
                            , "", currentThemeModel.textColor, currentThemeModel.hintColor, currentThemeModel.fontPath,
                            currentThemeModel.isPreviewColorChange, currentThemeModel.menu_color_check_save, currentThemeModel.text_shadow,
                            currentThemeModel.prevEnable, currentThemeModel.live_preview_color, currentThemeModel.menu_color_final,
                            currentThemeModel.KeyTrans, currentThemeModel.selectedSountID, currentThemeModel.selectedSoundPath
                            , currentThemeModel.suggestiontextsize, currentThemeModel.textsize, currentThemeModel.text_shadow_value,
                            currentThemeModel.keyboard_gif_bigPreview, currentThemeModel.keyboard_gif_smallPreview,
                            currentThemeModel.gif_bg_image, currentThemeModel.keyboardHeight);
                    // Runs after the model exists, because setKey_size writes its textsize field.
                    setKey_size(currentThemeModel.textsize);
                    try {
                        setDiyHintColor(currentThemeModel.hintColor);
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                    if (diyFlagX) {
                        showDiyTextShadow(tabIndexS);
                    }
                    if (diyFlagW) {
                        setMenu_Color(menuColorFinal);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A null assetThemeModel throws here and is caught; the next block checks for
                    // null instead.
                    if (assetThemeModel.KeyTrans > 0) {
                        setTransparncy(assetThemeModel.KeyTrans);
                    } else {
                        setTransparncy(255);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (assetThemeModel != null) {
                    setDiyPrefrenceInt("sound_pos", assetThemeModel.selectedSountID);
                    setDiyPrefrenceBoolean("menu_color_check", assetThemeModel.menu_color_check_save);
                    // Asset themes start from fixed values: text size 15, shadow 0 and suggestion
                    // size 50.
                    setDiyPrefrenceInt("keyboardfonttext_size_tmp", 15);
                    setDiyPrefrenceInt("shadow_progress", 0);
                    setDiyPrefrenceInt("suggestion_size", 50);
                    setDiyPrefrenceString("font_path_tmp", assetThemeModel.fontPath.replace(PathData.file_path + PathData.font_file_path, ""));
                    Log.w("DiyActivity+++++", "itemPath0-0 " + assetThemeModel.keyboardHeight);

                    Utils.themeSaveTmpModel = new ThemeSaveTmpModel(DiyActivity.this, assetThemeModel.name, assetThemeModel.itemPath
                            , assetThemeModel.packName, assetThemeModel.textColor, assetThemeModel.hintColor, assetThemeModel.fontPath,
                            assetThemeModel.isPreviewColorChange, assetThemeModel.menu_color_check_save, assetThemeModel.text_shadow,
                            assetThemeModel.prevEnable, assetThemeModel.live_preview_color, assetThemeModel.menu_color_final,
                            assetThemeModel.KeyTrans, assetThemeModel.selectedSountID, assetThemeModel.selectedSoundPath
                            , assetThemeModel.suggestiontextsize, assetThemeModel.textsize, assetThemeModel.text_shadow_value,
                            assetThemeModel.keyboard_gif_bigPreview, assetThemeModel.keyboard_gif_smallPreview
                            , assetThemeModel.gif_bg_image, assetThemeModel.keyboardHeight);
                    setKey_size(14);
                }
            }
        } else {
            // New theme: an empty temporary model and a reset of the temporary preferences to
            // white colors, default font, no sound, no effects, no picked background and default
            // sizes.
            Utils.themeSaveTmpModel = new ThemeSaveTmpModel();
            setTransparncy(255);
            setKey_size(14);
            setDiyHintColor(Color.WHITE);
            Utils.transparentKeytmp = 255;
            PreferenceManager.saveData(DiyActivity.this, "font_pos", 0);
            PreferenceManager.saveData(DiyActivity.this, "gif_name_tmp", "");
            PreferenceManager.saveData(DiyActivity.this, "bg_bitmap_tmp", PathData.Diy_Default_Bg_Path);
            PreferenceManager.saveData(DiyActivity.this, "ColorCode", Color.WHITE);
            PreferenceManager.saveData(DiyActivity.this, "preview_color", Color.WHITE);
            PreferenceManager.saveData(DiyActivity.this, "font_path_tmp", "Default");
            PreferenceManager.saveData(DiyActivity.this, "preview_color_change", false);
            PreferenceManager.saveData(DiyActivity.this, "menu_color_check", false);
            PreferenceManager.saveData(DiyActivity.this, "text_shadow", false);
            setDiyPrefrenceBoolean("effect_on_tmp", true);
            setDiyPrefrenceBoolean("touch_effect_on_tmp", true);
            PreferenceManager.saveData(DiyActivity.this, "live_preview_color_tmp", Color.WHITE);
            PreferenceManager.saveData(DiyActivity.this, "menu_color_final_tmp", Color.WHITE);
            PreferenceManager.saveData(DiyActivity.this, "sound_pos", 0);
            PreferenceManager.saveData(DiyActivity.this, "effect_pos_tmp", 0);
            PreferenceManager.saveData(DiyActivity.this, "touch_effect_pos_tmp", 0);
            // Seeded from "suggetiontextsize", default 10.
            PreferenceManager.saveData(DiyActivity.this, "suggestion_size", getDiyPrefrenceInt("suggetiontextsize", 10));
            PreferenceManager.saveData(DiyActivity.this, "key_size", 14);
            PreferenceManager.saveData(DiyActivity.this, "text_shadow_value_tmp", 0f);
            PreferenceManager.saveData(DiyActivity.this, "keyboard_gif_bigPreview", "");
            PreferenceManager.saveData(DiyActivity.this, "gif_bg_image", "");
            PreferenceManager.saveData(DiyActivity.this, "effect_path_tmp", "");
            PreferenceManager.saveData(DiyActivity.this, "touch_effect_path_tmp", "");
            PreferenceManager.saveData(DiyActivity.this, "height_tmp", Utils.DynamicKeyboardHeight);
            PreferenceManager.saveData(DiyActivity.this, "sugg_first", true);
            PreferenceManager.saveData(DiyActivity.this, "colorBarTextPosition", 15);
            PreferenceManager.saveData(DiyActivity.this, "colorBarHintPosition", 15);
            PreferenceManager.saveData(DiyActivity.this, "colorBarMenuPosition", 15);
            PreferenceManager.saveData(DiyActivity.this, "colorBarBgPosition", 15);
            PreferenceManager.saveData(DiyActivity.this, "height_progress", getDiyPrefrenceInt("progressDefault", 50));

            PreferenceManager.saveData(DiyActivity.this, "keyboardfonttext_size_tmp", 15);
            PreferenceManager.saveData(DiyActivity.this, "shadow_progress", 0);
            PreferenceManager.saveData(DiyActivity.this, "blur_progress", 0);
            PreferenceManager.saveData(DiyActivity.this, "blur_progress_per", 0);
            PreferenceManager.saveData(DiyActivity.this, "key_size_per", 15);
            PreferenceManager.saveData(DiyActivity.this, "keyboardfonttext_size_tmp", 15);
            PreferenceManager.saveData(DiyActivity.this, "shadow_progress", 0);
            PreferenceManager.saveData(DiyActivity.this, "bg_select", false);
            PreferenceManager.saveData(DiyActivity.this, "gif_select", false);
            PreferenceManager.saveData(this, "soundProgress", 10f);
            PreferenceManager.saveData(this, "height", Utils.KeyboardHeight);
        }
        // crop_weight and de_h take the screen width and height in pixels.
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        crop_weight = metrics.widthPixels;
        de_h = metrics.heightPixels;
        diyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(diyPagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // A limit of 5 keeps each of up to five pages alive, so fragments keep their state when
        // tabs change.
        viewPager.setOffscreenPageLimit(5);
        initMagicIndicator7(diyimageArray, editimageArray, diypressimageArray, editpressimageArray);
        // 65 dp in pixels.
        maxSampleSize = (int) Utils.dp2px(getResources(), 65);
    }


    /**
     * Runs first in onCreate, because findViewByIdAll uses act.
     */
    public void initVar() {
        appContext = this;
        StaticData.diyGfSelected = false;
        act = this;
    }

    /**
     * Called when a key style is picked: shows the preview, stores imageUrl as "keyPath" for
     * saveBitMap to copy, and 200 ms later loads the images. Arguments reach applyKeyImages by
     * position: keySoundName is the normal key file, soundID its pressed file, fontPath and
     * effectPath the dot pair, textColor and fontName the delete pair, touchEffectPath and
     * soundPath the space pair, and blurProgress the popup.
     */
    public void key(Context c, String imageUrl, String keySoundName, String soundID
            , String textColor, String fontName, String fontPath, String effectPath
            , String touchEffectPath, String soundPath, String blurProgress) {
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 10 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            if (StaticData.fragSettingvisible) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
            }
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
        }
        PreferenceManager.saveData(DiyActivity.this, "keyPath", imageUrl);
        new Handler().postDelayed(() -> applyKeyImages(keySoundName, c, soundID, fontPath, effectPath,
                textColor, fontName, touchEffectPath, soundPath, blurProgress), 200);
    }

    /**
     * Loads the bundled default theme into the preview. When the extracted folder and the default
     * file both exist, an empty folder is filled by doLoadThemeInBg and a filled one is shown at
     * once; otherwise the folder is created and extraction starts. diyFlagV records that this has
     * run.
     */
    public void loadDefaultTheme() {
        diyFlagV = true;
        File diyThemeFile = new File(PathData.DiyDefaultThemeFile);
        File diyFile = new File(PathData.DiyDefaultFile);
        if (diyThemeFile.exists() && diyFile.exists()) {
            if (diyThemeFile.length() > 0) {
                File[] diyfile = diyThemeFile.listFiles();
                if (diyfile == null || diyfile.length == 0) {
                    try {
                        new doLoadThemeInBg().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        showDefaultTheme();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            diyThemeFile.mkdir();
            new doLoadThemeInBg().execute();
        }
    }

    /**
     * Reads filePath/config.json as text in the platform charset by mapping the file. Returns null
     * when the file is missing or unreadable, which the addData methods treat as nothing to apply.
     */
    public String loadJSONFromAsset(String filePath) {
        String m_jObj = null;
        File file = new File(filePath + "/config.json");
        try (FileInputStream is = new FileInputStream(file)) {
            FileChannel fc = is.getChannel();
            MappedByteBuffer fileBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
            m_jObj = Charset.defaultCharset().decode(fileBuffer).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m_jObj;
    }

    public void loadSound(String path) {
        if (path == null || path.isEmpty() || path.equals("null")) {
            return;
        }
        // Up to 15 sounds may play at once on the music stream; each call creates a new pool.
        spool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
        soundID = spool.load(path, 1);
        spool.setOnLoadCompleteListener((soundPool, sampleId, status) -> onSoundLoaded(soundPool, sampleId, status));

    }

    /**
     * Handles picture picks, crops, downloaded pictures and a return that resumes saving. The
     * DIYBackground folder is created first because every branch writes there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        Log.w("msg", "diy onActivityResult key_result== ");
        if (!new File(PathData.file_path + "DIYBackground/").exists()) {
            new File(PathData.file_path + "DIYBackground/").mkdir();
        }
        // Request 1000 with result 1: the returned picture is cropped into
        // DIYBackground/Image<n>.jpg with n random from 0 to 9999, and the background flags switch
        // to a picture with no blur.
        if (requestCode == 1000 && resultCode == 1) {
            Uri croppedImageUri = null;
            final Uri imageUri = returnedIntent.getData();
            Random value = new Random();
            int secretId = value.nextInt(10000);
            backgroundPath = PathData.file_path + "DIYBackground/Image" + secretId + ".jpg";
            croppedImageUri = Uri.fromFile(new File(backgroundPath));

            setDiyPrefrenceString("bg_bitmap_tmp", backgroundPath);
            if (imageUri != null) {
                UCrop.Options options = new UCrop.Options();
                options.setCompressionQuality(100);
                options.withMaxResultSize(crop_weight, Utils.DynamicKeyboardHeight);
                options.setMaxBitmapSize(10000);
                UCrop.of(imageUri, croppedImageUri)
                        .withOptions(options)
                        .withMaxResultSize(crop_weight, Utils.DynamicKeyboardHeight)
                        .start(DiyActivity.this);
            }
            setDiyPrefrenceBoolean("bg_select", true);
            setDiyPrefrenceInt("blur_progress", 0);
            setDiyPrefrenceInt("blur_progress_per", 0);
            setDiyPrefrenceBoolean("gif_select", false);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(returnedIntent);
            StaticData.diyGfSelected = false;
            refreshDiyBgAdapter();
            try {
                Log.w("DiyActivity+++++", "Actual_img_size== " + String.format("Size : %s", getReadableFileSize(FileUtil.from(DiyActivity.this, resultUri).length())));
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            new Save_Image(resultUri).execute("");
            setDiyPrefrenceBoolean("bg_select", true);
            setDiyPrefrenceInt("blur_progress", 0);
            setDiyPrefrenceInt("blur_progress_per", 0);
            setDiyPrefrenceBoolean("gif_select", false);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(returnedIntent);
        } else if (requestCode == 1234) {
            Log.w("DiyActivity+++++", "unSplash return -");
            if (returnedIntent != null) {
                Log.w("DiyActivity+++++", "unSplash return data -" + returnedIntent);
                try {
                    String yourUrl = returnedIntent.getStringExtra("key");
                    Log.w("DiyActivity+++++", "Back photo1111111--" + yourUrl);
                    showProgressDialog();
                    Random value = new Random();
                    int secretId = value.nextInt(10000);
                    String mPath = "/temp" + secretId + ".jpg";
                    if (!new File(PathData.file_path).exists()) {
                        new File(PathData.file_path).mkdir();
                    }
                    if (!new File(PathData.file_path + "DIYBackground/").exists()) {
                        new File(PathData.file_path + "DIYBackground/").mkdir();
                    }

                    Log.w("DiyActivity+++++", "back  11 ====" + new File(PathData.file_path + "/DIYBackground", mPath));
                    AndroidNetworking.download(yourUrl, PathData.file_path + "DIYBackground", mPath)
                            .setTag("downloadTest")
                            .setPriority(Priority.IMMEDIATE)
                            .build()
                            .setDownloadProgressListener((bytesDownloaded, totalBytes) -> ignoreProgress(bytesDownloaded, totalBytes))
                            .startDownload(new DownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    Log.w("DiyActivity+++++", "onDownloadComplete== " + "");
                                    dismissProgressDialog();
                                    Uri yourUri = Uri.fromFile(new File(PathData.file_path + "/DIYBackground", mPath));
                                    Log.w("DiyActivity+++++", " back  yourUri ====" + yourUri);
                                    startCropActivity(yourUri);
                                }

                                @Override
                                public void onError(ANError error) {
                                    Log.w("DiyActivity+++++", "error1== " + error.getMessage());
                                    dismissProgressDialog();
                                }
                            });


                } catch (Exception e) {
                    Log.w("DiyActivity+++++", "error11== " + e.getMessage());
                }
            }
        }
        // Checked apart from the chain above, so request 1992 starts the save whatever branch
        // matched.
        if (requestCode == 1992) {
            createSaveClick();
        }
    }

    /**
     * Back hides a visible preview first; with the preview hidden it resets the temporary
     * transparency and asks before leaving.
     */
    @Override
    public void onBackPressed() {
        previewContainer.removeAllViews();
        if ((keyboardLayout != null) && (keyboardLayout.getVisibility() == View.VISIBLE)) {
            hidePreview();
        } else {
            Utils.transparentKeytmp = Utils.transparentKey;
            leaveDialog();
        }
    }
    ImageView diyIconImageS;

    /**
     * Setup order matters: initVar sets act, findViewByIdAll finds views, initValue reads extras
     * and seeds state, setKeyboard applies the starting look, setVisibility hides the preview,
     * then listeners and ads are set up.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_diy);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);

        isCappingShow = true;
        initVar();
        findViewByIdAll();
        hideKeyboard(this);
        initValue();
        setKeyboard();
        // Setters run during initValue and setKeyboard, such as setTransparncy and setKey_height,
        // make the preview visible; this call puts the screen back in its hidden start state.
        setVisibility();
        PerformOnTouch();
        PerformOnClick();
        loadAd();
    }

    /**
     * Closes both dialogs so their windows are not left attached after the activity ends.
     */
    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        try {
            // A failure here is only logged, so the dialog below is still dismissed.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.alertDialog1 != null) {
            this.alertDialog1.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Glide's requests for this activity are released only when the activity is finishing.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any change in the pager's scroll state hides a visible preview.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        Log.w("DiyActivity+++++", "onPageScrollStateChanged");
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            hidePreview();
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        Log.w("DiyActivity+++++", "onPageScrolled");
    }

    /**
     * Selects the page the pager reports, which is already its current page.
     */
    @Override
    public void onPageSelected(int i) {
        viewPager.setCurrentItem(i);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN calls getUnPressClick and ACTION_UP calls getPressClick. Moves and
        // cancels are ignored.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_UP) {
                getPressClick(view);
            }
        } else {
            getUnPressClick(view);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            setViewEffect();
        }
        // Returning true consumes the event, so the rest of the gesture, including ACTION_UP,
        // keeps coming to this listener.
        return true;
    }

    /**
     * Rebuilds the four background setting tabs (text color, menu color, blur, background color)
     * and refreshes the adapter settitle_Bg just created.
     */
    public void refreshDiyBgAdapter() {
        ArrayList<CustomBgTitle> titles = new ArrayList<>();
        titles.add(new CustomBgTitle("Text Color", "from_bg"));
        titles.add(new CustomBgTitle("Menu Color", "from_bg"));
        titles.add(new CustomBgTitle("Blur", "from_bg"));
        titles.add(new CustomBgTitle("Bg Color", "from_bg"));
        settitle_Bg(titles);
        DiySubDataAdapter.notifyDataSetChanged();
    }

    /**
     * Each of the nine preferences points to a fixed file name inside folderPath. The keys are spelled as they stand, and anything that reads them must use the same
     * spelling.
     */
    public void setAllKey(String folderPath) {
        setDiyPrefrenceString("key_presed_bitmap", folderPath + "/key_presed.png");
        setDiyPrefrenceString("key_unpresed_bitmap", folderPath + "/key_unpresed.png");
        setDiyPrefrenceString("del_unpresed_bitmap", folderPath + "/delkey_unpresed.png");
        setDiyPrefrenceString("delkey_presed_bitmap", folderPath + "/delkey_presed.png");
        setDiyPrefrenceString("dot_unpresed_bitmap", folderPath + "/dotkey_unpresed.png");
        setDiyPrefrenceString("dotkey_presed_bitmap", folderPath + "/dotkey_presed.png");
        setDiyPrefrenceString("spacekey_unpresed", folderPath + "/spacekey_unpresed.png");
        setDiyPrefrenceString("spacekey_presed", folderPath + "/spacekey_presed.png");
        setDiyPrefrenceString("popup_bg", folderPath + "/popup_bg.png");
    }

    /**
     * Tints the stored picture in bitmapBlur with the color and records it as the live preview
     * color.
     */
    public void setBgcolor(int color) {
        backgroundImage.setImageBitmap(bitmapBlur);
        backgroundImage.setColorFilter(color);
        setDiyPrefrenceInt("live_preview_color_tmp", color);
        setDiyPrefrenceBoolean("preview_color_change", true);
    }

    /**
     * Puts one set of images on the preview: bitmap on the letters, bitmap2 menu, bitmap3 emoji,
     * bitmap4 theme icon (hidden when null), bitmap5 voice (built-in image when null), bitmap6
     * close button, bitmap7 dot and comma, bitmap8 delete, enter, number and shift, and bitmap9
     * space.
     */
    public void setBitmap(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4, Bitmap bitmap5, Bitmap bitmap6, Bitmap bitmap7, Bitmap bitmap8, Bitmap bitmap9) {
        for (ImageView imageBitmap : keyImages) {
            imageBitmap.setImageBitmap(bitmap);
        }
        diyIconImageP.setImageBitmap(bitmap2);
        try {
            if (bitmap4 != null) {
                themeIcon.setImageBitmap(bitmap4);
                themeIcon.setVisibility(View.VISIBLE);
            } else {
                themeIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (bitmap5 != null) {
                voiceIcon.setImageBitmap(bitmap5);
            } else {
                voiceIcon.setImageResource(R.drawable.voice);
            }
        } catch (Exception unused) {
            voiceIcon.setImageResource(R.drawable.voice);
        }
        diyIconImageS.setImageBitmap(bitmap3);
        closeButtonImage.setImageBitmap(bitmap6);
        keyImageI.setImageBitmap(bitmap7);
        keyImageJ.setImageBitmap(bitmap7);
        keyImageL.setImageBitmap(bitmap8);
        keyImageN.setImageBitmap(bitmap8);
        keyImageO.setImageBitmap(bitmap8);
        keyImageK.setImageBitmap(bitmap8);
        spaceKeyImage.setImageBitmap(bitmap9);
    }

    /**
     * Colors the suggestion hint and records the color in preferences and the temporary model;
     * with a null model the preferences are still written and the exception is caught.
     */
    public void setDiyHintColor(int color) {
        try {
            show_diy_hint.setTextColor(color);
            setDiyPrefrenceBoolean("preview_color_select", true);
            setDiyPrefrenceInt("preview_color", color);
            Utils.themeSaveTmpModel.hintColor = color;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a gif background from a file path, making the preview visible and removing any color
     * tint. Null, empty or "null" paths are ignored.
     */
    public void setGifKeyboardBackgrounds(String backgroundPath) {
        if (backgroundPath != null && !backgroundPath.isEmpty() && !backgroundPath.equals("null")) {
            if (keyboardLayout.getVisibility() == View.GONE) {
                StaticData.checkMenuColor = false;
                Log.w("DiyActivity+++++", " keyboard visi 4 ");
                keyboardLayout.setVisibility(View.VISIBLE);
                previewFab.setVisibility(View.VISIBLE);
                keyboardContainer.setVisibility(View.VISIBLE);
                defaultPanel.setVisibility(View.GONE);
                dismissFab.setVisibility(View.GONE);
                settingsLayout.setVisibility(View.VISIBLE);
            }
            setDiyPrefrenceBoolean("preview_color_change", false);
            backgroundImage.setColorFilter(null);
            ImageRequest.create(backgroundImage).setTargetFile(backgroundPath).execute();
        }

    }

    /**
     * Blurs bitmapBlur into the background at the given radius; 0 and 1 restore the plain picture.
     * Nothing changes while a gif background is selected.
     */
    public void setImageBlur(int radius) {
        if (radius != 1 && radius != 0) {
            try {
                if (!StaticData.diyGfSelected) {
                    Blurry.with(this).radius(radius).sampling(1).from(bitmapBlur).into(backgroundImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!StaticData.diyGfSelected) {
            backgroundImage.setImageBitmap(bitmapBlur);
        }
    }

    /**
     * Loads a font file for the letter labels and records its path in the temporary model. When
     * the file is missing, the last loaded typeface is applied again.
     */
    public void setKeyFont(String fontPath) {
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 8 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            settingsLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
        }
        try {
            Utils.themeSaveTmpModel.fontPath = fontPath;

            if (new File(fontPath).exists()) {
                fontstyle = Typeface.createFromFile(fontPath);
            }

            TextTypeFace(fontstyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setKey_height(int height) {
        Log.w("DiyActivity+++++", "height== " + height);
        // keyboard height is the requested height plus 23%
        int keyboardHeight = height + (23 * height) / 100;
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 6 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
            if (StaticData.fragSettingvisible) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
            }
        }
        // Only the height is fixed here.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, keyboardHeight);
        keyboardLayout.setLayoutParams(layoutParams);
        View rowQ = (LinearLayout) findViewById(R.id.linerQ);
        ViewGroup.LayoutParams rowQParams = rowQ.getLayoutParams();
        // Rows get a quarter and keys a fifth of the keyboard height: for height 640 the keyboard
        // is 640 + 147 = 787, rows are 196 and keys 157 pixels.
        int rowHeight = keyboardHeight / 4;
        rowQParams.height = rowHeight;
        rowQ.setLayoutParams(rowQParams);
        View rowA = (LinearLayout) findViewById(R.id.lineA);
        ViewGroup.LayoutParams rowAParams = rowA.getLayoutParams();
        rowAParams.height = rowHeight;
        rowA.setLayoutParams(rowAParams);
        View rowZ = (LinearLayout) findViewById(R.id.linerZ);
        ViewGroup.LayoutParams rowZParams = rowZ.getLayoutParams();
        rowZParams.height = rowHeight;
        rowZ.setLayoutParams(rowZParams);
        View rowS = (LinearLayout) findViewById(R.id.linerS);
        ViewGroup.LayoutParams rowSParams = rowS.getLayoutParams();
        rowSParams.height = rowHeight;
        rowS.setLayoutParams(rowSParams);
        this.keyQImage.requestLayout();
        ViewGroup.LayoutParams keyQParams = this.keyQImage.getLayoutParams();
        int keyHeight = keyboardHeight / 5;
        keyQParams.height = keyHeight;
        this.keyQImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextA.setGravity(Gravity.CENTER);
        keyWImage.requestLayout();
        keyWImage.getLayoutParams().height = keyHeight;
        keyWImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextB.setGravity(Gravity.CENTER);
        keyEImage.requestLayout();
        keyEImage.getLayoutParams().height = keyHeight;
        keyEImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextC.setGravity(Gravity.CENTER);
        keyRImage.requestLayout();
        keyRImage.getLayoutParams().height = keyHeight;
        keyRImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextD.setGravity(Gravity.CENTER);
        keyTImage.requestLayout();
        keyTImage.getLayoutParams().height = keyHeight;
        keyTImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextE.setGravity(Gravity.CENTER);
        keyYImage.requestLayout();
        keyYImage.getLayoutParams().height = keyHeight;
        keyYImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextF.setGravity(Gravity.CENTER);
        keyUImage.requestLayout();
        keyUImage.getLayoutParams().height = keyHeight;
        keyUImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextG.setGravity(Gravity.CENTER);
        keyIImage.requestLayout();
        keyIImage.getLayoutParams().height = keyHeight;
        keyIImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextH.setGravity(Gravity.CENTER);
        keyOImage.requestLayout();
        keyOImage.getLayoutParams().height = keyHeight;
        keyOImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextI.setGravity(Gravity.CENTER);
        keyPImage.requestLayout();
        keyPImage.getLayoutParams().height = keyHeight;
        keyPImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextJ.setGravity(Gravity.CENTER);
        keyAImage.requestLayout();
        keyAImage.getLayoutParams().height = keyHeight;
        keyAImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextK.setGravity(Gravity.CENTER);
        keySImage.requestLayout();
        keySImage.getLayoutParams().height = keyHeight;
        keySImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextL.setGravity(Gravity.CENTER);
        keyDImage.requestLayout();
        keyDImage.getLayoutParams().height = keyHeight;
        keyDImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextM.setGravity(Gravity.CENTER);
        keyFImage.requestLayout();
        keyFImage.getLayoutParams().height = keyHeight;
        keyFImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextN.setGravity(Gravity.CENTER);
        keyGImage.requestLayout();
        keyGImage.getLayoutParams().height = keyHeight;
        keyGImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextO.setGravity(Gravity.CENTER);
        keyHImage.requestLayout();
        keyHImage.getLayoutParams().height = keyHeight;
        keyHImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextP.setGravity(Gravity.CENTER);
        keyJImage.requestLayout();
        keyJImage.getLayoutParams().height = keyHeight;
        keyJImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextQ.setGravity(Gravity.CENTER);
        keyKImage.requestLayout();
        keyKImage.getLayoutParams().height = keyHeight;
        keyKImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextR.setGravity(Gravity.CENTER);
        keyLImage.requestLayout();
        keyLImage.getLayoutParams().height = keyHeight;
        keyLImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextS.setGravity(Gravity.CENTER);
        keyZImage.requestLayout();
        keyZImage.getLayoutParams().height = keyHeight;
        keyZImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextT.setGravity(Gravity.CENTER);
        keyXImage.requestLayout();
        keyXImage.getLayoutParams().height = keyHeight;
        keyXImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextU.setGravity(Gravity.CENTER);
        keyCImage.requestLayout();
        keyCImage.getLayoutParams().height = keyHeight;
        keyCImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextV.setGravity(Gravity.CENTER);
        keyVImage.requestLayout();
        keyVImage.getLayoutParams().height = keyHeight;
        keyVImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextW.setGravity(Gravity.CENTER);
        keyBImage.requestLayout();
        keyBImage.getLayoutParams().height = keyHeight;
        keyBImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextX.setGravity(Gravity.CENTER);
        keyNImage.requestLayout();
        keyNImage.getLayoutParams().height = keyHeight;
        keyNImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextY.setGravity(Gravity.CENTER);
        keyMImage.requestLayout();
        keyMImage.getLayoutParams().height = keyHeight;
        keyMImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextZ.setGravity(Gravity.CENTER);
        keyImageK.requestLayout();
        keyImageK.getLayoutParams().height = keyHeight;
        keyImageK.setScaleType(ImageView.ScaleType.FIT_XY);
        keyImageL.requestLayout();
        keyImageL.getLayoutParams().height = keyHeight;
        keyImageL.setScaleType(ImageView.ScaleType.FIT_XY);
        keyImageI.requestLayout();
        keyImageI.getLayoutParams().height = keyHeight;
        keyImageI.setScaleType(ImageView.ScaleType.FIT_XY);
        keyImageO.requestLayout();
        keyImageO.getLayoutParams().height = keyHeight;
        keyImageO.setScaleType(ImageView.ScaleType.FIT_XY);
        centerLabel.setGravity(Gravity.CENTER);
        spaceKeyImage.requestLayout();
        spaceKeyImage.getLayoutParams().height = keyHeight;
        spaceKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
        keyImageJ.requestLayout();
        keyImageJ.getLayoutParams().height = keyHeight;
        keyImageJ.setScaleType(ImageView.ScaleType.FIT_XY);
        keyImageN.requestLayout();
        keyImageN.getLayoutParams().height = keyHeight;
        keyImageN.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setKey_size(int sizeOffset) {
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 7 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
            if (StaticData.fragSettingvisible) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
            }
        }
        // sizeOffset is added to the key_text_size dimension before the conversion, and
        // getDimension returns that dimension in pixels. setTextSize(float) reads the result as
        // sp.
        float keyTextSize = convertPixelsToDp((float) (sizeOffset + ((int) getResources().getDimension(R.dimen.key_text_size))), this);
        // The preference stores the converted size truncated to an int. The tmp model keeps the
        // raw sizeOffset, so the two hold different quantities.
        setDiyPrefrenceInt("key_size_tmp", (int) keyTextSize);
        Utils.themeSaveTmpModel.textsize = sizeOffset;
        // For example, if key_text_size resolves to 45 px on a 480 dpi screen, sizeOffset 14 gives
        // 59 px, 19.67 after conversion, and 19 in the preference.
        diyTextA.setTextSize(keyTextSize);
        diyTextB.setTextSize(keyTextSize);
        diyTextC.setTextSize(keyTextSize);
        diyTextD.setTextSize(keyTextSize);
        diyTextE.setTextSize(keyTextSize);
        diyTextF.setTextSize(keyTextSize);
        diyTextG.setTextSize(keyTextSize);
        diyTextH.setTextSize(keyTextSize);
        diyTextI.setTextSize(keyTextSize);
        diyTextJ.setTextSize(keyTextSize);
        diyTextK.setTextSize(keyTextSize);
        diyTextL.setTextSize(keyTextSize);
        diyTextM.setTextSize(keyTextSize);
        diyTextN.setTextSize(keyTextSize);
        diyTextO.setTextSize(keyTextSize);
        diyTextP.setTextSize(keyTextSize);
        diyTextQ.setTextSize(keyTextSize);
        diyTextR.setTextSize(keyTextSize);
        diyTextS.setTextSize(keyTextSize);
        diyTextT.setTextSize(keyTextSize);
        diyTextU.setTextSize(keyTextSize);
        diyTextV.setTextSize(keyTextSize);
        diyTextW.setTextSize(keyTextSize);
        diyTextX.setTextSize(keyTextSize);
        diyTextY.setTextSize(keyTextSize);
        diyTextZ.setTextSize(keyTextSize);
    }


    //***Key Icons
    ImageView  keyImageI, keyImageJ, keyImageK, keyImageL, keyImageN, keyImageO;

    /**
     * Applies the starting look in order: keyboard height, popup color, text color, hint color and
     * font, background picture, then key images and icons, each chosen by edit mode and themeType.
     */
    public void setKeyboard()
    {
        if (diyFlagU) {
            if (themeType != null) {
                if (themeType.equals("diy")) {
                    try {
                        if (currentThemeModel != null) {
                            if (currentThemeModel.keyboardHeight > 0) {
                               // A saved diy theme uses its stored height; other cases fall back
                               // to a third of the screen height.
                               setKey_height(currentThemeModel.keyboardHeight);
                            } else {
                               setKey_height(metrics.heightPixels / 3);
                            }
                        }
                    } catch (Exception e) {
                        setKey_height(metrics.heightPixels / 3);
                    }
                } else {
                    if ((metrics.heightPixels / 3) > 0) {
                        setKey_height(metrics.heightPixels / 3);
                    }
                }
            }
        } else {
            if ((metrics.heightPixels / 3) > 0) {
                setKey_height(metrics.heightPixels / 3);
            }
        }
        if (diyFlagU) {
            if (themeType != null) {
                if (themeType.equals("static")) {
                    popuptxt.setTextColor(Color.WHITE);
                } else {
                    changeEffect();
                    changeEffectTouch();
                    // Edited themes that are not static read the popup hint color from config.json
                    // in the "folderName" folder.
                    addDataTOHintCOlor(loadJSONFromAsset(currentSoundName));
                }
            }
        } else {
            popuptxt.setTextColor(Color.WHITE);
        }
        // Text color by type: static is white, online reads the "theme_color" string resource of
        // the theme's package, sdcard and downloaded read the "Themes" array of config.json, and
        // diy or an unlisted type reads its integer "text_color".
        if (diyFlagU) {
            try {
                if (themeType != null) {
                    int i = -1;
                    switch (themeType) {
                        case "downloaded":
                            i = 3;
                            break;
                        case "static":
                            i = 0;
                            break;
                        case "online":
                            i = 1;
                            break;
                        case "sdcard":
                            i = 2;
                            break;
                    }

                    switch (i) {
                        case 0:
                            TextColor(Color.WHITE);
                            //***Text Color
                            try {
                                if (Utils.themeSaveTmpModel != null) {
                                    Utils.themeSaveTmpModel.textColor = Color.WHITE;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 1:
                            // Online Theme
                            try {
                                // Reads resources from the installed theme package; a missing
                                // package is logged and the text color stays as it was.
                                Resources onlineTheme = getPackageManager().getResourcesForApplication(assetThemeModel.getPackName() + "");
                                String getOnlineThemeDiyTextColor = onlineTheme.getString(onlineTheme.getIdentifier("theme_color", "string", assetThemeModel.getPackName()));
                                TextColor(Color.parseColor(getOnlineThemeDiyTextColor));

                                //***Text Color
                                Utils.themeSaveTmpModel.textColor = Color.parseColor(getOnlineThemeDiyTextColor);

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            break;

                        case 2:
                        case 3:
                            addDataTOSdcardTextColor(loadJSONFromAsset(currentSoundName));
                            break;

                        default:
                            addDataTOTextCOlor(loadJSONFromAsset(currentSoundName));
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            TextColor(Color.WHITE);
        }

        if (diyFlagU) {
            if (themeType != null) {
                if (themeType.equals("static")) {
                    setDiyHintColor(Color.WHITE);
                } else if (themeType.equals("sdcard") || themeType.equals("downloaded")) {
                    try {
                        setDiyHintColor(assetThemeModel.hintColor);
                        popuptxt.setTextColor(assetThemeModel.hintColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // sdcard and downloaded themes take the font file from the "fontPath"
                        // extra and fall back to the default typeface.
                        fontstyle = Typeface.createFromFile(new File(currentBgName));
                        Log.w("DiyActivity+++++", "fontStyle=-=" + fontstyle);
                        TextTypeFace(fontstyle);
                    } catch (Exception e) {
                        fontstyle = Typeface.DEFAULT;
                        Log.w("DiyActivity+++++", "fontStyle=-=" + fontstyle);
                        TextTypeFace(fontstyle);
                    }
                } else {
                    // Other edited types read "font_path" from config.json.
                    addDataTOFontPath(loadJSONFromAsset(currentSoundName));
                }
            }
        }
        // A new theme starts from the bundled default theme.
        if (!diyFlagU) {
            loadDefaultTheme();
        }
        try {
            if (diyFlagU) {
                Utils.onlineSelectedThemePackageName = getDiyPrefrenceString("onlineTheme");
                Log.w("DiyActivity+++++", "fromTheme-= " + themeType);
                if (themeType != null) {
                    if (themeType.equals("static")) {
                        // Static themes load a bundled asset picture, sdcard and downloaded themes
                        // the asset theme's file, and diy themes their saved color or picture. The
                        // file loads skip Glide's caches, so a picture rewritten at the same path
                        // is read again.
                        Glide.with(act).asBitmap().load("file:///android_asset/background/keyboard_bg11.jpg")
                                .skipMemoryCache(true)
                                .into(backgroundImage);
                    } else if (themeType.equals("sdcard") || themeType.equals("downloaded")) {
                        Log.w("DiyActivity+++++", "sdcard bg_img" + assetThemeModel.itemPath);
                        try {
                            if (assetThemeModel.itemPath != null) {
                                Glide.with(this).asBitmap().load(Uri.fromFile(new File(assetThemeModel.itemPath))).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(backgroundImage);
                            }
                        } catch (Exception e) {
                            Glide.with(act)
                                    .asBitmap()
                                    .load("file:///android_asset/background/keyboard_bg11.jpg")
                                    .skipMemoryCache(true)
                                    .into(backgroundImage);
                        }
                    } else {
                        // A theme saved with a preview color shows that color instead of a
                        // picture.
                        if (currentThemeModel.isPreviewColorChange) {
                            backgroundImage.setImageResource(0);
                            backgroundImage.setBackgroundColor(currentThemeModel.live_preview_color);
                        } else {
                            try
                            {
                                if (currentThemeModel.itemPath != null && !currentThemeModel.itemPath.endsWith(".gif")) {
                                 Glide.with(this).asBitmap().load(Uri.fromFile(new File(currentThemeModel.itemPath))).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(backgroundImage);

                                } else {
                                    // No static image path (or a gif): load the background a moment later
                                    new Handler().postDelayed(() -> loadKeyboardPreview(), 100);
                                }
                            } catch (Exception e) {
                                Glide.with(this).asBitmap().load(Uri.fromFile(new File(currentThemeModel.getBgPath()))).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(backgroundImage);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Key images by type: static uses LatinIME resource arrays, diy and sdcard read named
        // files from the "keyPath" folder, and any other type uses a third set of file names
        // there.
        try {
            if (diyFlagU) {
                if (themeType != null) {
                    int themeIndex = -1;
                    switch (themeType) {
                        case "diy":
                            themeIndex = 1;
                            break;
                        case "static":
                            themeIndex = 0;
                            break;
                        case "sdcard":
                            themeIndex = 2;
                            break;
                    }

                    switch (themeIndex) {
                        case 0:
                            popupDrawable = getResources().getDrawable(LatinIME.popUpDrawables[0]);
                            for (int i = 1; i < keyImages.length; i++) {
                                keyImages[i].setImageResource(LatinIME.generalKeys_presed[0]);
                            }

                            diyIconImageP.setImageResource(LatinIME.menuKeys[0]);
                            voiceIcon.setImageResource(LatinIME.voiceKeys[0]);
                            themeIcon.setImageResource(LatinIME.theme_key[0]);
                            diyIconImageS.setImageResource(LatinIME.emojiKeys[0]);
                            closeButtonImage.setImageResource(LatinIME.closeKeys[0]);
                            keyImageI.setImageResource(LatinIME.dotKeys_unpresed[0]);
                            keyImageJ.setImageResource(LatinIME.dotKeys_unpresed[0]);
                            keyImageL.setImageResource(LatinIME.delkey_unpresed[0]);
                            keyImageN.setImageResource(LatinIME.delkey_unpresed[0]);
                            keyImageO.setImageResource(LatinIME.delkey_unpresed[0]);
                            keyImageK.setImageResource(LatinIME.delkey_unpresed[0]);
                            spaceKeyImage.setImageResource(LatinIME.spacekey_unpresed[0]);
                            break;
                        case 1:


                            popupDrawable = Drawable.createFromPath(currentFontName + "/popup_bg.png");
                            Log.w("DiyActivity+++++", "key_unpresed== " + new File(currentFontName + "/key_unpresed.png").exists());
                            //***First Keyboard Icon Initialization
                            key_unpresed_bitmap = getBitmap(currentFontName + "/key_unpresed.png");
                            try {
                                String path = currentFontName + "/key_presed.png";
                                Log.w("DiyActivity+++++", "key_presed_bitmap===" + path);
                                key_presed_bitmap = getBitmap(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                dot_unpresed_bitmap = getBitmap(currentFontName + "/dotkey_unpresed.png");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                dot_presed_bitmap = getBitmap(currentFontName + "/dotkey_presed.png");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                del_unpresed_bitmap = getBitmap(currentFontName + "/delkey_unpresed.png");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                del_presed_bitmap = getBitmap(currentFontName + "/delkey_presed.png");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                spacekey_unpresed_bitmap = getBitmap(currentFontName + "/spacekey_unpresed.png");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                spacekey_presed_bitmap = getBitmap(currentFontName + "/spacekey_presed.png");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Icons are scaled to a 24 dp square. A missing menu icon throws and
                            // the outer catch ends this case, skipping the remaining steps.
                            int k = GifskeyUtils.dpToPx(this, 24);

                            ic_menu_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_menu.png"), k, k, true);

                            try {

                                    ic_theme_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_theme.png"), k, k, true);

                                themeIcon.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                themeIcon.setVisibility(View.GONE);
                            }
                            try {


                                    ic_voice_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_voice.png"), k, k, true);

                            } catch (Exception e) {
                                voiceIcon.setImageResource(R.drawable.voice);
                            }
                            try {
                                ic_emoji_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_emoji.png"), k, k, true);
                            } catch (Exception e) {
                                ic_emoji_bitmap = BitmapFactory.decodeResource(act.getResources(), R.drawable.ic_emoji29);
                            }
                            try {
                                ic_keyboard_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_keyboard.png"), k, k, true);
                            } catch (Exception e) {
                                ic_keyboard_bitmap = BitmapFactory.decodeResource(act.getResources(), R.drawable.ic_keyboard29);
                            }
                           try
                            {
                                setBitmap(key_unpresed_bitmap, ic_menu_bitmap, ic_emoji_bitmap, ic_theme_bitmap, ic_voice_bitmap, ic_keyboard_bitmap, dot_unpresed_bitmap, del_unpresed_bitmap, spacekey_unpresed_bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // A saved menu color replaces the top icons with built-in images
                            // tinted in that color.
                            if (currentThemeModel.menu_color_check_save) {

                                diyIconImageP.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu29));
                                themeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_theme29));
                                voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice29));
                                closeButtonImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard29));
                                diyIconImageS.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji29));
                                diyIconImageP.setColorFilter(new PorterDuffColorFilter(currentThemeModel.menu_color_final, PorterDuff.Mode.SRC_IN));
                                themeIcon.setColorFilter(new PorterDuffColorFilter(currentThemeModel.menu_color_final, PorterDuff.Mode.SRC_IN));
                                voiceIcon.setColorFilter(new PorterDuffColorFilter(currentThemeModel.menu_color_final, PorterDuff.Mode.SRC_IN));
                                diyIconImageS.setColorFilter(new PorterDuffColorFilter(currentThemeModel.menu_color_final, PorterDuff.Mode.SRC_IN));
                                closeButtonImage.setColorFilter(new PorterDuffColorFilter(currentThemeModel.menu_color_final, PorterDuff.Mode.SRC_IN));

                            }
                            break;
                        // sdcard themes keep their icons under Top_Icons as webp files; a missing
                        // menu, emoji or keyboard icon ends the case through the outer catch.
                        case 2:
                            popupDrawable = Drawable.createFromPath(currentFontName + "/popup_bg.png");
                            //***First Keyboard Icon Initialization
                            key_unpresed_bitmap = getBitmap(currentFontName + "/key_unpresed.png");
                            key_presed_bitmap = getBitmap(currentFontName + "/key_presed.png");
                            dot_unpresed_bitmap = getBitmap(currentFontName + "/dotkey_unpresed.png");
                            dot_presed_bitmap = getBitmap(currentFontName + "/dotkey_presed.png");
                            del_unpresed_bitmap = getBitmap(currentFontName + "/delkey_unpresed.png");
                            del_presed_bitmap = getBitmap(currentFontName + "/delkey_presed.png");
                            spacekey_unpresed_bitmap = getBitmap(currentFontName + "/spacekey_unpresed.png");
                            spacekey_presed_bitmap = getBitmap(currentFontName + "/spacekey_presed.png");

                            k = GifskeyUtils.dpToPx(this, 24);

                            ic_menu_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/Top_Icons/ic_setting11.webp"), k, k, true);

                            try {
                                ic_theme_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/Top_Icons/ic_theme11.webp"), k, k, true);
                                themeIcon.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                themeIcon.setVisibility(View.GONE);
                            }
                            try {
                                ic_voice_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/Top_Icons/ic_voice11.webp"), k, k, true);
                            } catch (Exception e) {
                                voiceIcon.setImageResource(R.drawable.voice);
                            }
                            ic_emoji_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/Top_Icons/ic_emoji11.webp"), k, k, true);

                            ic_keyboard_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/Top_Icons/ic_keyboard11.webp"), k, k, true);

                            try {
                                setBitmap(key_unpresed_bitmap, ic_menu_bitmap, ic_emoji_bitmap, ic_theme_bitmap, ic_voice_bitmap, ic_keyboard_bitmap, dot_unpresed_bitmap, del_unpresed_bitmap, spacekey_unpresed_bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        // Downloaded and online themes use ic_setting.png for the menu icon.
                        default:
                            popupDrawable = Drawable.createFromPath(currentFontName + "/popup_bg.png");
                            //***First Keyboard Icon Initialization
                            key_unpresed_bitmap = getBitmap(currentFontName + "/key_unpresed.png");
                            key_presed_bitmap = getBitmap(currentFontName + "/key_presed.png");
                            dot_unpresed_bitmap = getBitmap(currentFontName + "/dotkey_unpresed.png");
                            dot_presed_bitmap = getBitmap(currentFontName + "/dotkey_presed.png");
                            del_unpresed_bitmap = getBitmap(currentFontName + "/delkey_unpresed.png");
                            del_presed_bitmap = getBitmap(currentFontName + "/delkey_presed.png");
                            spacekey_unpresed_bitmap = getBitmap(currentFontName + "/spacekey_unpresed.png");
                            spacekey_presed_bitmap = getBitmap(currentFontName + "/spacekey_presed.png");

                            k = GifskeyUtils.dpToPx(this, 24);

                            ic_menu_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_setting.png"), k, k, true);

                            try {
                                ic_theme_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_theme.png"), k, k, true);
                                themeIcon.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                themeIcon.setVisibility(View.GONE);
                            }
                            try {
                                ic_voice_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_voice.png"), k, k, true);
                            } catch (Exception e) {
                                voiceIcon.setImageResource(R.drawable.voice);
                            }
                            ic_emoji_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_emoji.png"), k, k, true);

                            ic_keyboard_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_keyboard.png"), k, k, true);


                            try {
                                setBitmap(key_unpresed_bitmap, ic_menu_bitmap, ic_emoji_bitmap, ic_theme_bitmap, ic_voice_bitmap, ic_keyboard_bitmap, dot_unpresed_bitmap, del_unpresed_bitmap, spacekey_unpresed_bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    // for change color
    ImageView backgroundImage;
    ImageView previewImage;


    /**
     * Shows a picture as the keyboard background and keeps it in bitmapBlur for later blur and
     * tint. It clears the gif and preview color flags; a null bitmap gives the default background
     * color.
     */
    public void setKeyboardBackgrounds(Bitmap bitmap) {
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 5 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            settingsLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
            refreshDiyBgAdapter();
        }

        setDiyPrefrenceBoolean("preview_color_change", false);
        setDiyPrefrenceBoolean("gif_select", false);
        backgroundImage.setColorFilter(null);
        // The picture replaces the default theme's image drawn over the background (null clears
        // it); the save writes the theme's preview from this image.
        backgroundImage.setImageBitmap(bitmap);

        try {
            backgroundImage.setBackground(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (bitmap != null) {
                // The background drawable is set 100 ms later, after the background was cleared
                // above.
                new Handler().postDelayed(() -> backgroundImage.setBackground(new BitmapDrawable(act.getResources(), bitmap)), 100);
            } else {
                backgroundImage.setBackgroundColor(Utils.defaultBgColor);
            }
        } catch (Exception | OutOfMemoryError e) {
            backgroundImage.setBackgroundColor(Utils.defaultBgColor);
        }
        bitmapBlur = bitmap;
    }

    /**
     * Sets the letter color, uses the same color for the menu icons, and stores it as "ColorCode".
     */
    public void setKeyboardTextColor(int textColor) {
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 9 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
            if (StaticData.fragSettingvisible) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
            }
        }
        Utils.themeSaveTmpModel.textColor = textColor;

        TextColor(textColor);

        setMenu_Color(textColor);
        setDiyPrefrenceInt("ColorCode", textColor);
        setDiyPrefrenceBoolean("color_select", true);
    }

    /**
     * Replaces the top icons with built-in images tinted with SRC_IN, which keeps each icon's
     * shape and fills it with color, and records the menu color in preferences and the temporary
     * model.
     */
    public void setMenu_Color(int color) {
        Log.w("DiyActivity+++++", "color in DiyActivity------3680 " + color);
        PreferenceManager.saveData(this, "menu_color_check", true);
        PreferenceManager.saveData(this, "menu_color_final_tmp", color);
        Utils.themeSaveTmpModel.menu_color_check_save = true;
        Utils.themeSaveTmpModel.menu_color_final = color;
        diyIconImageP.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu29));
        themeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_theme29));
        voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice29));
        closeButtonImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard29));
        diyIconImageS.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji29));

        diyIconImageP.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        themeIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        voiceIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        closeButtonImage.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        diyIconImageS.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Applies a given typeface to the letter labels, showing the preview first.
     */
    public void setOfflinFont(Typeface textFont) {
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 11 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
            if (StaticData.fragSettingvisible) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
            }
        }
        TextTypeFace(textFont);
    }

    /**
     * Sets an alpha from 0 to 255 on each key image, where 255 is opaque. The value is not stored
     * here.
     */
    public void setTransparncy(int alpha) {
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 12 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
            if (StaticData.fragSettingvisible) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
            }
        }

        for (ImageView imageView : keyImages) {
            imageView.setAlpha(alpha);
        }

        keyImageK.setAlpha(alpha);
        keyImageO.setAlpha(alpha);
        spaceKeyImage.setAlpha(alpha);
        keyImageJ.setAlpha(alpha);
        keyImageI.setAlpha(alpha);
        keyImageN.setAlpha(alpha);
        keyImageL.setAlpha(alpha);
    }

    /**
     * Empty; onTouch calls it on each ACTION_DOWN.
     */
    public void setViewEffect() {
    }

    /**
     * Start state: preview hidden, default panel and dismissFab shown. keyboardContainer is
     * INVISIBLE, not GONE, so it keeps its space in the layout.
     */
    public void setVisibility() {
        keyboardLayout.setVisibility(View.GONE);
        dismissFab.setVisibility(View.VISIBLE);
        keyboardContainer.setVisibility(View.INVISIBLE);
        defaultPanel.setVisibility(View.VISIBLE);
        settingsLayout.setVisibility(View.GONE);

        // The navigation bar is hidden only when the remote config flag is on.
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            hidenavView();
        }
    }


    /**
     * Builds one settings grid page per title and adds it to a new pager adapter; the first
     * title's "from" value picks the items. The list must not be empty.
     */
    public void settitle_Bg(ArrayList<CustomBgTitle> subcat) {

        DiySubDataAdapter = new StickerSubDataAdapter();
        discreteScrollView.setVisibility(View.VISIBLE);


        if (subcat.get(0).getFrom().contains("bg")) {
            RelativeLayout view;
            for (int i = 0; i < subcat.size(); i++) {
                ArrayList<CustomBgClass> stickerclass = new ArrayList<>();
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "text_color", i));
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "menu_color", i));
                // Blur is left out while a gif background is selected.
                if (!StaticData.diyGfSelected) {
                    stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "blur", i));
                }
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "bg_color", i));
                view = (RelativeLayout) layoutInflater.inflate(R.layout.diy_setting_gridview, null);
                GridView gridView1 = (GridView) view.findViewById(R.id.setting);
                bgThemeAdapter = new DiyBgThemeAdpter(act, stickerclass, false);
                gridView1.setAdapter(bgThemeAdapter);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                DiySubDataAdapter.addView(view, i);
                DiySubDataAdapter.notifyDataSetChanged();
                // The adapter is set on each pass, so after the loop the pager shows every page
                // added.
                themePager.setAdapter(DiySubDataAdapter);
            }
            initMagicIndicator(subcat);

        } else if (subcat.get(0).getFrom().contains("from_gif")) {
            RelativeLayout view;
            for (int i = 0; i < subcat.size(); i++) {
                ArrayList<CustomBgClass> stickerclass = new ArrayList<>();
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "text_color", i));
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "menu_color", i));
                view = (RelativeLayout) layoutInflater.inflate(R.layout.diy_setting_gridview, null);
                GridView gridView1 = (GridView) view.findViewById(R.id.setting);
                bgThemeAdapter = new DiyBgThemeAdpter(act, stickerclass, false);
                gridView1.setAdapter(bgThemeAdapter);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                DiySubDataAdapter.addView(view, i);
                DiySubDataAdapter.notifyDataSetChanged();
                themePager.setAdapter(DiySubDataAdapter);
            }
            initMagicIndicator(subcat);

        } else if (subcat.get(0).getFrom().equals("from_key")) {
            RelativeLayout view;
            for (int i = 0; i < subcat.size(); i++) {
                ArrayList<CustomBgClass> stickerclass = new ArrayList<>();
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "key_trans", i));
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "key_height", i));
                view = (RelativeLayout) layoutInflater.inflate(R.layout.diy_setting_gridview, null);
                GridView gridView1 = (GridView) view.findViewById(R.id.setting);
                keyThemeAdapter = new DiyKeyThemeAdpter(act, stickerclass);
                gridView1.setAdapter(keyThemeAdapter);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                DiySubDataAdapter.addView(view, i);
                DiySubDataAdapter.notifyDataSetChanged();
                themePager.setAdapter(DiySubDataAdapter);
            }
            initMagicIndicator(subcat);

        } else if (subcat.get(0).getFrom().equals("from_font")) {
            RelativeLayout view;
            for (int i = 0; i < subcat.size(); i++) {
                ArrayList<CustomBgClass> stickerclass = new ArrayList<>();
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "font_color", i));
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "font_size", i));
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "font_shaddow", i));
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "suggest_text_color", i));
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "suggest_text_size", i));
                view = (RelativeLayout) layoutInflater.inflate(R.layout.diy_setting_gridview, null);
                GridView gridView1 = (GridView) view.findViewById(R.id.setting);
                fontThemeAdapter = new DiyFontThemeAdpter(act, stickerclass);
                gridView1.setAdapter(fontThemeAdapter);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                DiySubDataAdapter.addView(view, i);
                DiySubDataAdapter.notifyDataSetChanged();
                themePager.setAdapter(DiySubDataAdapter);
            }
            initMagicIndicator(subcat);

        } else if (subcat.get(0).getFrom().equals("from_sound")) {
            RelativeLayout view;
            for (int i = 0; i < subcat.size(); i++) {
                ArrayList<CustomBgClass> stickerclass = new ArrayList<>();
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "key_volume", i));
                view = (RelativeLayout) layoutInflater.inflate(R.layout.diy_setting_gridview, null);
                GridView gridView1 = (GridView) view.findViewById(R.id.setting);
                soundThemeAdapter = new DiySoundThemeAdpter(act, stickerclass);
                gridView1.setAdapter(soundThemeAdapter);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                DiySubDataAdapter.addView(view, i);
                DiySubDataAdapter.notifyDataSetChanged();
                themePager.setAdapter(DiySubDataAdapter);
            }
            initMagicIndicator(subcat);

        } else if (subcat.get(0).getFrom().contains("gravity")) {
            RelativeLayout view;
            for (int i = 0; i < subcat.size(); i++) {
                ArrayList<CustomBgClass> stickerclass = new ArrayList<>();
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "key_popup", i));
                view = (RelativeLayout) layoutInflater.inflate(R.layout.diy_setting_gridview, null);
                GridView gridView1 = (GridView) view.findViewById(R.id.setting);
                gravityThemeAdapter = new DiyGravityThemeAdpter(act, stickerclass, false);
                gridView1.setAdapter(gravityThemeAdapter);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                DiySubDataAdapter.addView(view, i);
                DiySubDataAdapter.notifyDataSetChanged();
                themePager.setAdapter(DiySubDataAdapter);
            }
            initMagicIndicator(subcat);
            // The gravity section and the effect section hide the title scroller.
            discreteScrollView.setVisibility(View.GONE);


        } else if (subcat.get(0).getFrom().contains("effect")) {

            discreteScrollView.setVisibility(View.GONE);

        }
    }

    /**
     * Last picture set as the background, the source for blur and tint.
     */
    public Bitmap bitmapBlur;

    private Bitmap ic_keyboard_bitmap;
    public static LinearLayout relativehint;

    /**
     * Shows the extracted default theme: Keyboard_image.jpg as background and the Key folder as
     * key images and icons. Only out-of-memory errors are caught at the top; each file step
     * catches its own exceptions.
     */
    public void showDefaultTheme()
    {
        File file = null;

        try
        {
         file=new File(PathData.DiyDefaultThemeFile);

         if (file.exists())
                {
                    File[] listFile = file.listFiles();
                    if (listFile == null || listFile.length == 0) return;
                    for (File dir : listFile) {
                        File[] files = dir.listFiles();

                        if (dir.getName().equals("Default")) {
                            // A "Default" folder with two or fewer entries counts as incomplete:
                            // the whole extracted folder is deleted and loadDefaultTheme runs
                            // again, which recreates it and extracts the assets.
                            if (Objects.requireNonNull(dir.listFiles()).length <= 2) {
                                deleteRecursively(file);
                                try {
                                    loadDefaultTheme();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                for (File x : files) {
                                    // Matches any file name that contains "Keyboard_image.jpg".
                                    if (x.getName().contains("Keyboard_image.jpg")) {
                                        try {
                                            File imageFile = new File(x.getAbsolutePath());
                                            if (imageFile.exists()) {
                                                Picasso.get().load(Uri.fromFile(imageFile)).into(backgroundImage);
                                                bitmapBlur = BitmapFactory.decodeFile(x.getAbsolutePath());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The Key folder holds the key face pairs, popup_bg.png and
                                    // the top-row icons, loaded one by one so a missing file
                                    // affects only its own image.
                                    if (x.getName().equals("Key")) {
                                        popupDrawable = Drawable.createFromPath(x.getAbsolutePath() + "/popup_bg.png");
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/key_unpresed.png");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            key_unpresed_bitmap = decodeAndClose(fis);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/key_presed.png");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            key_presed_bitmap = decodeAndClose(fis);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/dotkey_unpresed.png");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            dot_unpresed_bitmap = decodeAndClose(fis);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/dotkey_presed.png");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            dot_presed_bitmap = decodeAndClose(fis);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/delkey_unpresed.png");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            del_unpresed_bitmap = decodeAndClose(fis);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/delkey_presed.png");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            del_presed_bitmap = decodeAndClose(fis);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/spacekey_unpresed.png");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            spacekey_unpresed_bitmap = decodeAndClose(fis);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/spacekey_presed.png");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            spacekey_presed_bitmap = decodeAndClose(fis);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // icon size in pixels, shared by all icons below
                                        int size = 0;
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/ic_menu.png");

                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            size = GifskeyUtils.dpToPx(DiyActivity.this, 24);
                                            ic_menu_bitmap = Bitmap.createScaledBitmap(decodeAndClose(fis), size, size, true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/ic_theme.png");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }

                                            // A missing icon file gives a null bitmap,
                                            // createScaledBitmap throws, and the catch hides the
                                            // theme icon.
                                            ic_theme_bitmap = Bitmap.createScaledBitmap(decodeAndClose(fis), size, size, true);
                                            themeIcon.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {
                                            themeIcon.setVisibility(View.GONE);
                                        }
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/ic_voice.png");

                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            ic_voice_bitmap = Bitmap.createScaledBitmap(decodeAndClose(fis), size, size, true);
                                        } catch (Exception e) {
                                            voiceIcon.setImageResource(R.drawable.voice);
                                        }
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/ic_emoji.png");

                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            ic_emoji_bitmap = Bitmap.createScaledBitmap(decodeAndClose(fis), size, size, true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/ic_keyboard.png");

                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            ic_keyboard_bitmap = Bitmap.createScaledBitmap(decodeAndClose(fis), size, size, true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            setBitmap(key_unpresed_bitmap,
                                                    ic_menu_bitmap,
                                                    ic_emoji_bitmap,
                                                    ic_theme_bitmap,
                                                    ic_voice_bitmap,
                                                    ic_keyboard_bitmap,
                                                    dot_unpresed_bitmap,
                                                    del_unpresed_bitmap,
                                                    spacekey_unpresed_bitmap);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
        }
        catch (OutOfMemoryError ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Applies a shadow of radius shadowValue, offset 0.5 px right and down, to the letter, dot,
     * comma and ?123 labels, and records the shadow as on in preferences and the temporary model.
     */
    public void showDiyTextShadow(float shadowValue) {
        setDiyPrefrenceBoolean("text_shadow", true);
        Utils.themeSaveTmpModel.text_shadow_value = (int) shadowValue;
        Utils.themeSaveTmpModel.text_shadow = true;
        setDiyPrefrenceFloat(shadowValue);
        float f = shadowValue;
        float shadowOffset = 0.5F;
        int DEFAULT_SHADOW_COLOR = getResources().getColor(R.color.diy_setting_text_shadow_color);

        diyTextA.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextA.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextB.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextC.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextD.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextE.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextF.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextG.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextH.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextI.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextJ.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextK.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextL.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextM.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextN.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextO.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextP.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextQ.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextR.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextS.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextT.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextU.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextV.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextW.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextX.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextY.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyTextZ.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        centerLabel.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyIconLabelB.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);
        diyIconLabelA.setShadowLayer(f, shadowOffset, shadowOffset, DEFAULT_SHADOW_COLOR);

    }
    /**
     * Shows the suggestion hint bar in place of the menu row.
     */
    public void showDiyhintText()
    {
        relativehint.setVisibility(View.VISIBLE);
        menu_diy.setVisibility(View.GONE);
    }
    /**
     * Shows the suggestion hint at a size scaled from hintSize and stores hintSize in the temporary
     * theme model.
     */
    public void showDiyhintTextsize(int hintSize)
    {
        show_diy_hint.setVisibility(View.VISIBLE);
        // Integer arithmetic truncates the result, which setTextSize reads as sp. For example,
        // hintSize = 10 gives 60 * 15 / 100 = 9, and hintSize = 0 gives 750 / 100 = 7. The raw
        // hintSize is what gets saved, not the computed size.
        show_diy_hint.setTextSize((50 + hintSize) * 15 / 100);
        Utils.themeSaveTmpModel.suggestiontextsize = hintSize;

    }
    String[] defaultThemeFiles;

    /**
     * Moves previewFab to dismissFab's place and, when hidden, shows the preview and settings.
     * dismissFab's visibility is left as it is.
     */
    public void showPreview() {
        previewFab.setX(dismissFab.getX());
        StaticData.checkMenuColor = false;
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
    /**
     * Shows the preview keyboard while keeping the settings panel hidden.
     */
    public void showPreviewForGravity() {
        StaticData.checkMenuColor = false;
        if (keyboardLayout.getVisibility() != View.VISIBLE) {
            Log.w("DiyActivity+++++", " keyboard visi 1 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            settingsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Extracts a zip into destDirectory, dropping the first folder of each entry name. Any
     * IOException, including an entry outside the target, returns false, and files written before
     * that stay.
     */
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
				// For example "Default/Key/a.png" becomes Key/a.png under destDir; a name with no
				// slash is kept whole, and "Default/" maps to destDir itself.
				File file = new File(destDir, strippedEntryName);
				String destCanonicalPath = destDir.getCanonicalPath();
				String fileCanonicalPath = file.getCanonicalPath();
				// The resolved path must be destDir or lie inside it, so an entry name with ".."
				// that points elsewhere is rejected.
				if (!fileCanonicalPath.equals(destCanonicalPath)
						&& !fileCanonicalPath.startsWith(destCanonicalPath + File.separator)) {
					throw new IOException("Entry is outside of the target dir: " + entryName);
				}
				// Folders, and the parent folders of files, are created when missing.
				File dir = entry.isDirectory() ? file : file.getParentFile();
				if (dir != null && !dir.isDirectory()) {
					if (!dir.mkdirs()) {
						throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
					}
				}
				if (entry.isDirectory()) {
					continue;
				}
                // zipIn.read returns -1 at the end of the current entry, so each pass of this loop
                // writes one file.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    int read;
                    while ((read = zipIn.read(buffer)) != -1) {
                        fos.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            return false;
        } finally {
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

    /**
     * Settings pages: two (font, sound) in edit mode, five (background, gif, key, font, sound) for
     * a new theme.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {

            super(fragmentManager);
        }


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
                        // The gif page gets a callback that shows and hides this activity's
                        // progress dialog.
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




        /**
         * Edit-mode titles come from colorOptions, new-mode titles from pageTitles.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (diyFlagU){
                return colorOptions[position].toUpperCase();
            }else {
                return pageTitles[position].toUpperCase();
            }
        }
    }


    /**
     * Lets the gif background page drive the progress dialog.
     */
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


    /**
     * Decodes a finished crop and shows it. In the background it resolves the crop's file path,
     * decodes a sampled bitmap, keeps it in bitmapBlur and writes a JPEG copy to "crop_path";
     * afterwards the file is loaded onto the preview.
     */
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
                // The decode height is the saved "height" preference, or a third of the screen
                // height when that is 0.
                if (PreferenceManager.getIntData(DiyActivity.this, "height", 0) == 0) {
                    bmp = createBitmap(getPathFromUri(DiyActivity.this,
                            res), metrics.heightPixels / 3, DiyActivity.crop_weight);
                } else {
                    bmp = createBitmap(getPathFromUri(DiyActivity.this, res),
                            getDiyPrefrenceInt("height", 0), DiyActivity.crop_weight);
                }
                bitmapBlur = bmp;
                Log.w("DiyActivity+++++", "crop_path== " + PreferenceManager.getStringData(DiyActivity.this, "crop_path"));
                // The temporary background path becomes the crop path.
                setDiyPrefrenceString("bg_bitmap_tmp", PreferenceManager.getStringData(DiyActivity.this, "crop_path"));

                try {
                    out = new FileOutputStream(PreferenceManager.getStringData(DiyActivity.this, "crop_path"));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // If opening the output failed, out is null, compress throws, and the outer catch
                // logs it.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
            return null;
        }


        /**
         * Loads the cropped file and passes it to setKeyboardBackgrounds. When the file is not
         * there yet it tries once more after one second.
         */
        protected void onPostExecute(String msg) {
            try {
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
                setKeyboardBackgrounds(null);
            }
            // Restores the save button hidden in onPreExecute.
            progressBar.setVisibility(View.GONE);
            actionButtonRipple.setVisibility(View.VISIBLE);
        }

        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            actionButtonRipple.setVisibility(View.GONE);
        }


    }
    /**
     * Extracts each zip under the DiyDefaultTheme assets into DiyDefaultThemeFile, then shows the
     * default theme from onPostExecute on the main thread.
     */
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
                    String themeName = name.replace(".zip","");
                    // Skipped when a folder of that name already exists directly under
                    // PathData.file_path.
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

            showDefaultTheme();
        }

    }


    /**
     * Saves the theme. onPreExecute captures and hides the preview on the main thread;
     * doInBackground picks the name, stores the model and waits while saveBitMap runs on the main
     * thread; onPostExecute moves on to the test screen or reports a failure.
     */
    private class Download_Image extends AsyncTask<String, Void, String> {
        String themeName;
        boolean anyError = false;
        Bitmap viewBitmap, orignalBitmap;

        @Override
        protected String doInBackground(String... f_url) {

            if (!anyError) {

                UpdateSound();

                // The next free "My Theme N" number, seeded from "customThemeCount".
                int oldCustomThemeCount = getTotalIndex(getDiyPrefrenceInt("customThemeCount", 1));
                themeName = "My Theme " + oldCustomThemeCount;
                // Only new themes advance the counter and record the folder path.
                if (!diyFlagU) {
                    PreferenceManager.saveData(DiyActivity.this, "customThemeCount", oldCustomThemeCount + 1);
                    setDiyPrefrenceString("Customize_Theme", PathData.DiyDefaultTheme + themeName);
                }
                saveChanges(themeName);

                // saveBitMap reads views, so it is posted to the main thread; the latch keeps this
                // worker waiting until it finishes, so onPostExecute runs after the files are
                // written.
                final CountDownLatch saved = new CountDownLatch(1);
                new Thread() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            try {
                                saveBitMap(DiyActivity.this, themeName, viewBitmap, orignalBitmap);
                            } finally {
                                saved.countDown();
                            }
                        });
                    }
                }.start();
                try {
                    saved.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }

            }

            return null;
        }


        /**
         * On success the saved theme list is refreshed and the test screen opens; on failure only
         * a toast shows.
         */
        protected void onPostExecute(String file_url) {
            if (!anyError) {
                if (MyThemeFragment.adapter != null) {
                    MyThemeFragment.adapter.notifyDataSetChanged();
                }
                actionButtonRipple.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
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

            // Hides the suggestion hint and shows the menu row before the capture.
            hideDiyhintText();
            if (diyFlagU) {

                    if (themeType.equals("diy")) {
                        if (currentThemeModel != null) {
                            if (currentThemeModel.itemPath != null) {
                                // For a gif theme the picture behind the keys is cleared before
                                // capture and the gif path stored as the big preview.
                                if (currentThemeModel.itemPath.endsWith(".gif")) {

                                    PreferenceManager.saveData(DiyActivity.this, "keyboard_gif_bigPreview",
                                            currentThemeModel.itemPath);
                                    keyboardLayout.setBackgroundColor(0);


                                    backgroundImage.setImageResource(0);

                                }

                            }
                        }

                    }

                    // The capture is 640 x 437 and the thumbnail made from it 240 x 164.
                    orignalBitmap = getOriginalBitmapFromView(keyboardLayout);
                    viewBitmap = getBitmapFromView(orignalBitmap);



            } else {


                if (getDiyPrefrenceBoolean("gif_select")){
                    keyboardLayout.setBackgroundColor(0);

                    PreferenceManager.saveData(DiyActivity.this, "diy_bg_path", PreferenceManager.getStringData(DiyActivity.this,"keyboard_gif_bigPreview"));


                    backgroundImage.setImageResource(0);

                }

                orignalBitmap = getOriginalBitmapFromView(keyboardLayout);
                viewBitmap = getBitmapFromView(orignalBitmap);

            }

                // The preview is hidden after the capture.
                hidePreview();

                // A failed capture marks the save as failed, so doInBackground does nothing.
                if (viewBitmap == null || orignalBitmap == null) {
                    anyError = true;
                }



        }

    }


    /**
     * Polls every 200 ms until this keyboard appears as enabled, then restarts the activity. It
     * reaches the activity through LeakGuardHandlerWrapper and stops when that returns null.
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
            if (ownerInstance == null) {
                return;
            }

            switch (msg.what) {
                case MSG_POLLING_IME_SETTINGS:
                    // Not enabled yet: the next check is scheduled.
                    if (!UncachedInputMethodManagerUtils.isThisImeEnabled(
                            ownerInstance, mImmInHandler)) {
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
