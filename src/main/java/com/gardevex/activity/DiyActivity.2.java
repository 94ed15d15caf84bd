package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;
import com.bumptech.glide.Glide;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.TabTitlesAdapter;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.Utils;
import com.gardevex.view.MovableFloatingActionButton;
import com.gardevex.view.NonSwipeableViewPager;
import com.squareup.picasso.Picasso;
import com.renrorex.staticData.Data;
import java.io.File;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Editor screen for building a custom keyboard theme. It toggles between a live keyboard preview
 * and a settings panel, and sends the user to system settings to enable or switch the keyboard.
 * Most handlers share one 700 ms tap debounce.
 */
@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    /**
     * Set by the SoundPool load callback below. It is static, so it is shared by every instance
     * and outlives this activity.
     */
    public static boolean isSoundLoaded;
    /**
     * Static so that hideDiyhintText can reach it without an instance. It must be assigned before
     * that method runs.
     */
    public static LinearLayout menu_diy;
    public static LinearLayout relativehint;
    ImageView keyQImage, keyWImage, keyEImage, keyRImage, keyTImage, keyYImage, keyUImage, keyIImage, keyOImage, keyPImage,
            keyAImage, keySImage, keyDImage, keyFImage, keyGImage, keyHImage, keyJImage, keyKImage, keyLImage,
            keyZImage, keyXImage, keyCImage, keyVImage, keyBImage, keyNImage, keyMImage,
            dotKeyImage, dotKeyImage2, delKeyImage, delKeyImage2, delKeyImage3, delKeyImage4, spaceKeyImage;

    MagicIndicator magicIndicator;
    FrameLayout previewContainer;
    RtlViewPager viewPager;
    NonSwipeableViewPager themePager;
    public DiyActivity act;
    RelativeLayout keyboardLayout, keyboardContainer;
    RelativeLayout defaultPanel;
    LinearLayout settingsLayout;
    MovableFloatingActionButton previewFab, dismissFab;
    ProgressBar progressBar;
    Context appContext;
    RcAdmobManager admobManager;
    private AlertDialog alertDialog1;

    String currentFontName;
    /**
     * diyFlagU selects the alternate icon arrays in the tab indicator. While both flags are false,
     * showing the keyboard loads the default theme first.
     */
    boolean diyFlagU = false, diyFlagV = false;
    /**
     * One timestamp shared by every debounced control and dialog button. A tap anywhere is ignored
     * if any other debounced tap happened within the last 700 ms.
     */
    private long lastTimeClicked = 0;

    private Drawable popupDrawable;

    private Bitmap spacekey_presed_bitmap, spacekey_unpresed_bitmap, key_presed_bitmap, key_unpresed_bitmap,
            dot_presed_bitmap, dot_unpresed_bitmap,
            del_presed_bitmap, del_unpresed_bitmap;

    String[] pageTitles;

    /**
     * The constant is the receiver of equals, so a Uri with no authority gives false instead of
     * throwing.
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

    private void onCancelClick(View view) {
        // Taps under 700 ms apart are dropped. For example, taps at 1000 ms and 1500 ms leave only
        // the first one handled.
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        StaticData.isMyThemeRefreshNeeded = true;
        previewContainer.removeAllViews();
        // Cancel acts in two stages. With the preview showing, it only closes the preview.
        // Otherwise it keeps the current transparent-key value in the temp copy and asks before
        // leaving.
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            hidePreview();
        } else {
            Utils.transparentKeytmp = Utils.transparentKey;
            leaveDialog();
        }
        GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.DIY, GoogleAnalytics.DIY_topbar_cancel);
    }

    private void onPrimaryActionClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        // There are three outcomes. If the keyboard is enabled and selected, the theme is saved.
        // If it is enabled but not selected, the switch prompt opens. If it is not enabled, the
        // enable prompt opens.
        if (KeyboardIsEnabled() && KeyboardIsSet()) {
            createSaveClick();
            return;
        }
        Object systemService;
        if (KeyboardIsEnabled()) {
            PreferenceManager.saveData(this, "SystemDialogOpened", true);
            // The switch path records that this is not a first setup. The enable path below
            // records the opposite.
            PreferenceManager.saveData(this, "isFirstSetup", false);
            SwitchDialog dialog = new SwitchDialog(this);
            dialog.setDialogType(3)
                    .setAnimationEnable(true)
                    .setTitleText("Switch LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                    .setOtherContentText("")
                    .setPositiveListener("Go to Switch", dialog1 -> {
                        // This check shares the timestamp the outer tap just set. A press on the
                        // dialog button within 700 ms of opening the dialog is therefore ignored.
                        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
                            return;
                        }
                        this.lastTimeClicked = SystemClock.elapsedRealtime();
                        dialog1.dismiss();
                        Data.gotoSwitchKeyboard(this);
                    }).show();

            return;
        }
        PreferenceManager.saveData(this, "SystemDialogOpened", true);
        systemService = getSystemService(Context.INPUT_METHOD_SERVICE);
        final InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        // The handler is created before the dialog so the button can start polling the IME
        // settings once the system settings screen is launched.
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
                    // Polling starts after startActivity, while the user is in system settings.
                    handler.startPollingImeSettings();

                }).show();
    }

    private void onHidePanelClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        // Unlike onHideKeyboardClick, this leaves dismissFab at its current position.
        keyboardLayout.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        previewFab.setVisibility(View.GONE);
        dismissFab.setVisibility(View.VISIBLE);
        keyboardContainer.setVisibility(View.GONE);
        defaultPanel.setVisibility(View.VISIBLE);
        previewContainer.removeAllViews();
    }

    private void onHideKeyboardClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        GoogleAnalytics.passEventWithLabel_forActivity(act, GoogleAnalytics.DIY,
                GoogleAnalytics.DIY_Keyboard_Show_Hide_Button, GoogleAnalytics.DIY_Keyboard_Hide);
        // The dismiss button takes the preview button's x position so the floating button appears
        // to stay put when they swap. onShowKeyboardClick copies it back.
        float pos = previewFab.getX();
        dismissFab.setX(pos);

        keyboardLayout.setVisibility(View.GONE);
        previewFab.setVisibility(View.GONE);
        dismissFab.setVisibility(View.VISIBLE);
        keyboardContainer.setVisibility(View.GONE);
        defaultPanel.setVisibility(View.VISIBLE);
        settingsLayout.setVisibility(View.GONE);
    }

    private void onShowKeyboardClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        GoogleAnalytics.passEventWithLabel_forActivity(act, GoogleAnalytics.DIY,
                GoogleAnalytics.DIY_Keyboard_Show_Hide_Button, GoogleAnalytics.DIY_Keyboard_Show);
        // The background adapter is refreshed before the default theme may be loaded and before
        // the preview becomes visible.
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
     * Static and reads static views. Calling it before they are assigned throws
     * NullPointerException.
     */
    public static void hideDiyhintText() {
        relativehint.setVisibility(View.GONE);
        menu_diy.setVisibility(View.VISIBLE);
    }

    private void hidenavView() {
        // hide the navigation bar in sticky immersive mode
        View decorView = getWindow().getDecorView();
        // In sticky immersive mode the navigation bar shows only briefly after an edge swipe, then
        // hides again.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        // With nothing focused, a throwaway View stands in so there is still a view to ask for a
        // window token.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The selected arrays must be at least as long as their matching icon arrays, since title
     * views and selection callbacks index them by the same position.
     */
    private void initMagicIndicator7(final int[] defaultIcons, final int[] alternateIcons,
                                     final int[] defaultSelectedIcons, final int[] alternateSelectedIcons) {
        magicIndicator = findViewById(R.id.tabHost);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the active icon set. A null array gives zero tabs, so
                // getTitleView is never called with it.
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
                // A zero-height line makes the indicator invisible. The icon swap in onSelected
                // and onDeselected is the only selection cue.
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
                // index is captured per title view, so each tab jumps the pager to its own page.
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
        // Binding keeps the indicator in step with swipes on viewPager, not only with taps on the
        // tabs.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void onTabSelected(TabTitlesAdapter.ViewHolder holder, int index) {
        // A null holder makes the whole call a no-op, including the font setting update.
        if (holder != null) {
            themePager.setCurrentItem(index, true);
            // Tab 1 turns both the menu-color and text-color flags off. Every other tab turns them
            // on.
            if (index == 1) {
                StaticData.isMenuColor = false;
                StaticData.isTextColor = false;
            } else {
                StaticData.isMenuColor = true;
                StaticData.isTextColor = true;
            }
            holder.showText();
            getDiy_bgsetting("font", index);
        }
    }

    /**
     * Each key group is loaded in its own try block, so a missing or bad file in one group does
     * not stop the others. A group whose file is absent leaves its earlier bitmaps unchanged.
     */
    private void applyKeyImages(String normalPath, Context context, String pressedNormalPath, String dotPath, String dotPressedPath,
                                String delPath, String delPressedPath, String spacePath, String spacePressedPath, String popupPath) {
        try {
            // Only the unpressed path is checked. The pressed path is decoded without a check, and
            // decodeFile returns null if that file can't be decoded.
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
            // The space key's normal and pressed images are checked separately, so either one can
            // exist alone.
            if (new File(spacePath).exists()) {
                Glide.with(context).load(Uri.fromFile(new File(spacePath))).into(this.spaceKeyImage);
                spacekey_unpresed_bitmap = BitmapFactory.decodeFile(spacePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (new File(spacePressedPath).exists()) {
                spacekey_presed_bitmap = BitmapFactory.decodeFile(spacePressedPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // createFromPath returns null when the file can't be read, which clears any earlier
            // popup drawable.
            popupDrawable = Drawable.createFromPath(popupPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLeaveDialogCancelClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        this.alertDialog1.dismiss();
        GoogleAnalytics.passEvent_forActivity(act, GoogleAnalytics.DIY, GoogleAnalytics.DIY_Exit_Dialog_cancel);
    }

    private void onLeaveDialogOkClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastTimeClicked < 700) {
            return;
        }
        this.lastTimeClicked = SystemClock.elapsedRealtime();
        // The OPENAD flag is set to false before the activity finishes.
        PreferenceManager.saveData(this, "OPENAD", false);
        this.alertDialog1.dismiss();

        // An unset flag counts as true, which means finishing without an interstitial.
        if (PreferenceManager.getBooleanData(this, "is_notification_from_firebase", true)) {
            finishActivityOnBackPressed();
        } else {
            Log.e("OpenAdApplication: ", "come here -------");
            // All three callbacks finish the activity, so the screen closes whatever the ad
            // outcome.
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
     * No-op progress callback.
     */
    private static void ignoreProgress(long current, long total) {
    }

    /**
     * The flag is set whatever the status value is.
     */
    private static void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        isSoundLoaded = true;
    }

    private void runDownloadImage() {
        new Download_Image().execute("");
    }

    /**
     * No-op dismiss listener.
     */
    private static void ignoreDialogDismiss(DialogInterface dialog) {
    }

    /**
     * Shaped as a Kotlin Unit-returning callback. It returns null, so callers must not use the
     * result.
     */
    private Unit showAppliedThenOpenDiy(String themeName) {
        Toast.makeText(DiyActivity.this, "Keyboard applied successfully!", Toast.LENGTH_SHORT).show();
        openDIYScreen(themeName);
        return null;
    }


    /**
     * Same body as showAppliedThenOpenDiy. It is kept separate so the dismiss path has its own
     * callback.
     */
    private Unit showAppliedThenOpenDiyOnDismiss(String themeName) {
        Toast.makeText(DiyActivity.this, "Keyboard applied successfully!", Toast.LENGTH_SHORT).show();
        openDIYScreen(themeName);
        return null;
    }

    /**
     * Opens the DIY screen without the toast, for the path that runs after an ad.
     */
    private Unit openDiyAfterAd(String themeName) {
        openDIYScreen(themeName);
        return null;
    }



}
