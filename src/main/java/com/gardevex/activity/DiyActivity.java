package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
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

@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements View.OnTouchListener, ViewPager.OnPageChangeListener {
    public static int crop_weight = 780;
    public static boolean isSoundLoaded;
    public static LinearLayout menu_diy, relativehint;
    public static Boolean isCappingShow = true;
    private static final String TAG = "DiyActivity+++++";
    public SoundPool spool;
    public int soundID;
    public TextView show_diy_hint;
    public DiyActivity act;
    public Bitmap bitmapBlur;
    public int de_h = 1080;
    private Bitmap spacekey_presed_bitmap, spacekey_unpresed_bitmap;
    private Bitmap del_presed_bitmap, del_unpresed_bitmap;
    private Bitmap dot_presed_bitmap, dot_unpresed_bitmap;
    private Bitmap key_presed_bitmap, key_unpresed_bitmap;
    private Bitmap ic_emoji_bitmap, ic_keyboard_bitmap, ic_menu_bitmap, ic_theme_bitmap, ic_voice_bitmap;
    private DisplayMetrics metrics;
    private Drawable popupDrawable;
    private TextView popuptxt;
    RcAdmobManager admobManager;
    int tabIndexQ, menuColorFinal, tabIndexS;
    int diyValueT = 100;
    private StickerSubDataAdapter DiySubDataAdapter;
    private AlertDialog alertDialog1;
    Context appContext;
    ProgressBar progressBar;
    MagicIndicator magicIndicator;
    NonSwipeableViewPager themePager;
    StaticThemeModel assetThemeModel;
    StaticThemeModel currentThemeModel;

    Handler delayHandler = new Handler();
    Handler uiHandler = new Handler();
    private ProgressDialog progressDialog;
    String[] currentPagerTagKey;
    String[] pageTitles = new String[]{"BACKGROUND", "GIF BACKGROUND", "KEY", "GRAVITY", "Effect", "FONT STYLE", "SOUND", "GRAVITY"};
    String[] editPageTitles = new String[]{"GRAVITY", "Effect", "FONT STYLE", "SOUND"};
    String backgroundPath, themeType;
    LinearLayout diyTabLayoutL, settingsLayout, closeKeyboardLayout;
    FrameLayout admobBannerLayout, previewContainer;
    RecyclerView diyRecyclerView;
    ImageView keyAImage, keyBImage, keyCImage, keyDImage, keyEImage, keyFImage, keyGImage, keyHImage,
            keyIImage, keyJImage, keyKImage, keyLImage, keyMImage, keyNImage, keyOImage, keyPImage,
            keyQImage, keyRImage, keySImage, keyTImage, keyYImage;
    ImageView keyImageI, keyImageJ, keyImageK, keyImageL, keyImageM, keyImageN, keyImageO, keyImageP,
            keyImageQ, keyImageR, keyImageS, keyImageT, keyImageU, keyImageV, keyImageW, keyImageX,
            keyImageY, keyImageZ;
    ImageView[] keyImages;
    TextView diyTextA, diyTextB, diyTextC, diyTextD, diyTextE, diyTextF, diyTextG, diyTextH, diyTextI,
            diyTextJ, diyTextK, diyTextL, diyTextM, diyTextN, diyTextO, diyTextP, diyTextQ, diyTextR,
            diyTextS, diyTextT, diyTextU, diyTextV, diyTextW, diyTextX, diyTextY, diyTextZ, centerLabel,
            diyIconLabelA, diyIconLabelB;
    ImageView diyIconImageP, diyIconImageU, diyIconImageW, diyIconImageX;
    boolean diyFlagU, diyFlagW, diyFlagX, diyFlagY;
    RelativeLayout defaultPanel, keyboardContainer, keyboardLayout;
    RtlViewPager viewPager;
    GridView diyGridView;
    MyPagerAdapter diyPagerAdapter;
    DiyBgThemeAdpter bgThemeAdapter;
    DiyKeyThemeAdpter keyThemeAdapter;
    DiySoundThemeAdpter soundThemeAdapter;
    DiyGravityThemeAdpter gravityThemeAdapter;
    DiyFontThemeAdpter fontThemeAdapter;
    LayoutInflater diyInflaterM, layoutInflater;
    String currentBgName, currentSoundName, currentGravityName, currentFontName;
    MovableFloatingActionButton previewFab, dismissFab;
    boolean diyFlagV = false;
    MaterialRippleLayout actionButtonRipple;
    DiscreteScrollView discreteScrollView;
    private final int BUFFER_SIZE = 8192;
    private long mLastClickTime = 0L;
    private long lastTimeClicked = 0L;
    private File diyShareFileDir1;
    private Typeface fontstyle;
    /**
     * Index-aligned with diypressimageArray, so both arrays must keep the same length and order.
     */
    private final int[] diyimageArray = new int[]{R.drawable.ic_image, R.drawable.ic_gif, R.drawable.ic_key,
            R.drawable.ic_font, R.drawable.ic_music};
    /**
     * Index-aligned with editpressimageArray, one pressed icon per entry.
     */
    private final int[] editimageArray = new int[]{R.drawable.ic_font, R.drawable.ic_music};
    private final int[] editpressimageArray = new int[]{R.drawable.ic_font_press, R.drawable.ic_music_press};
    private final int[] diypressimageArray = new int[]{R.drawable.ic_image_press, R.drawable.ic_gif_press,
            R.drawable.ic_key_press, R.drawable.ic_font_press, R.drawable.ic_music_press};

    /**
     * Matches the package name anywhere in the string form of the enabled list. A failing lookup
     * leaves an empty string, so the result is false.
     */
    private boolean KeyboardIsEnabled() {
        String str;
        String str2 = "";
        try {
            str = ((InputMethodManager) getSystemService("input_method")).getEnabledInputMethodList().toString();
            Log.w(TAG, "KeyboardIsEnabled list " + str);
        } catch (Exception e) {
            str = str2;
        }
        return str.contains(getPackageName());
    }

    /**
     * Compares the current default input method against LatinIME. SWITCH is stored as true
     * whenever a default input method is set, even when it is another keyboard.
     */
    private boolean KeyboardIsSet() {
        String string = Settings.Secure.getString(getContentResolver(), "default_input_method");
        if (string != null) {
            PreferenceManager.saveData(this, "SWITCH", true);
            return new ComponentName(this, LatinIME.class).equals(ComponentName.unflattenFromString(string));
        }
        return false;
    }

    private void LoadBottomBannerAd() {
        findViewById(R.id.admob_banner).setVisibility(View.VISIBLE);
        JavaKotlinMediatorKt.loadBannerForHome(this, DiyActivity.class.getSimpleName()
                , (FrameLayout) findViewById(R.id.admob_banner),
                admobManager.getEnable_banner_all_screen(), false);
    }

    /**
     * Replaces any existing file of the same name and writes it as JPEG at quality 100. The File
     * is returned even when writing failed.
     */
    private File SaveImage(Bitmap bitmap, String str) {
        File file = new File(diyShareFileDir1.getPath(), str);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Stores the colour in the temporary theme model, when one exists, before applying it. Letter
     * labels get it as text colour and icon images as a tint.
     */
    private void TextColor(int i) {
        try {
            if (Utils.themeSaveTmpModel != null) {
                Utils.themeSaveTmpModel.textColor = i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.diyTextA.setTextColor(i);
        this.diyTextB.setTextColor(i);
        this.diyTextC.setTextColor(i);
        this.diyTextD.setTextColor(i);
        this.diyTextE.setTextColor(i);
        this.diyTextF.setTextColor(i);
        this.diyTextG.setTextColor(i);
        this.diyTextH.setTextColor(i);
        this.diyTextI.setTextColor(i);
        this.diyTextJ.setTextColor(i);
        this.diyTextK.setTextColor(i);
        this.diyTextL.setTextColor(i);
        this.diyTextM.setTextColor(i);
        this.diyTextN.setTextColor(i);
        this.diyTextO.setTextColor(i);
        this.diyTextP.setTextColor(i);
        this.diyTextQ.setTextColor(i);
        this.diyTextR.setTextColor(i);
        this.diyTextS.setTextColor(i);
        this.diyTextT.setTextColor(i);
        this.diyTextU.setTextColor(i);
        this.diyTextV.setTextColor(i);
        this.diyTextW.setTextColor(i);
        this.diyTextX.setTextColor(i);
        this.diyTextY.setTextColor(i);
        this.diyTextZ.setTextColor(i);
        this.centerLabel.setTextColor(i);
        this.diyIconLabelB.setTextColor(i);
        this.diyIconLabelA.setTextColor(i);
        this.diyIconImageP.setColorFilter(i);
        this.diyIconImageU.setColorFilter(i);
        this.diyIconImageW.setColorFilter(i);
        this.diyIconImageX.setColorFilter(i);
    }

    /**
     * Applies only to the letter labels A to Z, not to centerLabel or the icon labels.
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
     * size; i is the requested width and i2 the requested height. For a 3000x4000 image and a
     * request of 780x1080, the halves are 1500x2000. At 1 both halves still fit, so the size
     * becomes 2. At 2 the height gives 1000, below 1080, so the result is 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int i, int i2) {
        int i3 = options.outHeight;
        int i4 = options.outWidth;
        int i5 = 1;
        if (i3 > i2 || i4 > i) {
            int i6 = i3 / 2;
            int i7 = i4 / 2;
            // Both halves must stay at or above the request, so the result never shrinks the image
            // below the requested size on either side.
            while (i6 / i5 >= i2 && i7 / i5 >= i) {
                i5 *= 2;
            }
        }
        return i5;
    }

    /**
     * densityDpi / 160 is pixels per dp. At 480 dpi the factor is 3, so 300 px gives 100 dp.
     */
    public static float convertPixelsToDp(float f, Context context) {
        return f / (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f);
    }

    /**
     * Copies the stream into the file at str, then unzips it into str2. The temporary file at str
     * is deleted on success, on a caught exception, and on any other throwable, which is rethrown.
     */
    private void copyAssetFiles(InputStream inputStream, OutputStream outputStream, String str, String str2) {
        try {
            byte[] bArr = new byte[BUFFER_SIZE];
            for (int read = inputStream.read(bArr); read != -1; read = inputStream.read(bArr)) {
                outputStream.write(bArr, 0, read);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();
            unzip(str, str2);
            new File(str).delete();
        } catch (Exception e) {
            e.printStackTrace();
            new File(str).delete();
        } catch (Throwable th) {
            new File(str).delete();
            throw th;
        }
    }

    /**
     * Copies recursively. mkdir creates only the last level, so the parent of file2 must already
     * exist. Throws NullPointerException when the source directory cannot be listed.
     */
    public static void copyDirectoryOneLocationToAnotherLocation(File file, File file2) throws IOException {
        if (file.isDirectory()) {
            if (!file2.exists()) {
                file2.mkdir();
            }
            String[] list = file.list();
            int i = 0;
            while (true) {
                // The loop bound comes from listFiles() while the child names come from list(), so
                // both must list the same entries.
                File[] files = file.listFiles();
                Objects.requireNonNull(files);
                if (i >= files.length) {
                    return;
                }
                if (list != null) {
                    copyDirectoryOneLocationToAnotherLocation(new File(file, list[i]), new File(file2, list[i]));
                }
                i++;
            }
        } else {
            FileInputStream fileInputStream = new FileInputStream(file);
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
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
     * Overwrites file2. Copies in 1 KB chunks until read returns 0 or -1.
     */
    public static void copyFile(File file, File file2) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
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
     * Saving requires this keyboard to be the default input method. Taps within 700 ms of the last
     * accepted one are ignored. The timestamp is only updated once the keyboard check passes.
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
                if (this.keyboardLayout.getVisibility() == View.GONE) {
                    Log.w(TAG, "---createSaveClick-----keyboard.getVisibility() == GONE------------");
                    // give the preview time to show before saving
                    showPreview();
                    i = 500;
                } else {
                    Log.w(TAG, "---createSaveClick-----keyboard.getVisibility() == VISIBLE------------");
                }
                // Runs immediately when the keyboard was already visible, or after 500 ms when the
                // preview had to be shown first.
                new Handler().postDelayed(() -> finishSaveClick(), i);
            } catch (Exception e) {
                e.printStackTrace();
                Log.w(TAG, " catch-----createSaveClick------------ " + e.getMessage());
            }
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * When opened from the keyboard with "fromKbd", the theme list is started instead of
     * finishing. The leave event is logged in both cases.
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
     * Scales to a fixed 240x164 whatever the source ratio. Returns null on failure, including
     * OutOfMemoryError.
     */
    private Bitmap getBitmapFromView(Bitmap bitmap) {
        Bitmap bitmap2 = null;
        try {
            bitmap2 = Bitmap.createScaledBitmap(bitmap, 240, 164, true);
            return bitmap2;
        } catch (Exception | OutOfMemoryError unused) {
            return bitmap2;
        }
    }

    /**
     * Returns the _data column of the first row, or null when there is no cursor or no row. The
     * cursor is closed on every path. getColumnIndexOrThrow throws if the provider has no _data
     * column.
     */
    public static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        Cursor cursor = null;
        String[] strArr2 = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, strArr2, str, strArr, null);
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

    private Boolean getDiyPrefrenceBoolean(String str) {
        return PreferenceManager.getBooleanData(this, str, false);
    }

    private int getDiyPrefrenceInt(String str, int i) {
        return PreferenceManager.getIntData(this, str, i);
    }

    private String getDiyPrefrenceString(String str) {
        return PreferenceManager.getStringData(this, str);
    }

    /**
     * Returns null until the view has been measured, or when allocation fails. The output is
     * always 640x437, which has the same aspect ratio as the 240x164 thumbnail.
     */
    private Bitmap getOriginalBitmapFromView(View view) {
        try {
            if (view.getMeasuredHeight() <= 0 || view.getMeasuredWidth() <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable background = view.getBackground();
            // The background is drawn first so transparent areas of the view come out opaque. -1
            // is opaque white when the view has no background.
            if (background != null) {
                background.draw(canvas);
            } else {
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
     * Document ids have the form "type:id". Only the "primary" volume is mapped, onto
     * PathData.mainPath plus the relative part; other volumes fall through to null.
     */
    @RequiresApi(api = 19)
    @TargetApi(19)
    public static String getPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (DiyActivity.isExternalStorageDocument(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String str = split[0];
                if ("primary".equalsIgnoreCase(str)) {
                    return PathData.mainPath + "/" + split[1];
                }
            } else if (DiyActivity.isDownloadsDocument(uri)) {
                // The downloads document id must be numeric, or Long.parseLong throws
                // NumberFormatException.
                return DiyActivity.getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
            } else if (DiyActivity.isMediaDocument(uri)) {
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String str2 = split2[0];
                Uri uri2 = null;
                if ("image".equals(str2)) {
                    uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(str2)) {
                    uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(str2)) {
                    uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The second half of the document id is the row _id in the matching MediaStore
                // table.
                return DiyActivity.getDataColumn(context, uri2, "_id=?", new String[]{split2[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For this authority the last path segment is returned as is, not a file path.
            if (DiyActivity.isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return DiyActivity.getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

}
