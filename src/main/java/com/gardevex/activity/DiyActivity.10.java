package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.model.StaticThemeModel;
import com.gardevex.service.LatinIME;
import com.gardevex.utility.GifskeyUtils;
import com.gardevex.utility.Utils;
import java.io.File;

@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    //***Key Icons
    ImageView  keyImageI, keyImageJ, keyImageK, keyImageL, keyImageN, keyImageO;
    ImageView  spaceKeyImage;
    ImageView diyIconImageP;
    ImageView themeIcon;
    ImageView voiceIcon;
    ImageView diyIconImageS,closeButtonImage;
    /**
     * When false, setKeyboard applies only defaults: a third of the screen height, white text and
     * popup text, and loadDefaultTheme.
     */
    boolean diyFlagU;

    ImageView backgroundImage;
    ImageView[] keyImages;
    public DiyActivity act;
    private Bitmap del_presed_bitmap;
    private Bitmap del_unpresed_bitmap;
    private Bitmap dot_presed_bitmap;
    private Bitmap dot_unpresed_bitmap;
    private Typeface fontstyle;
    String currentFontName;
    private Bitmap ic_emoji_bitmap;
    private Bitmap ic_keyboard_bitmap;
    private Bitmap ic_menu_bitmap;
    private Bitmap ic_theme_bitmap;
    private Bitmap ic_voice_bitmap;
    String currentSoundName;
    String themeType;
    private Bitmap key_presed_bitmap;
    private Bitmap key_unpresed_bitmap;
    String currentBgName;
    private DisplayMetrics metrics;
    StaticThemeModel assetThemeModel;
    StaticThemeModel currentThemeModel;
    private Drawable popupDrawable;
    private TextView popuptxt;
    ImageView keyAImage;
    private Bitmap spacekey_presed_bitmap;
    private Bitmap spacekey_unpresed_bitmap;
    ImageView keyGImage;

    /**
     * Applies the current theme in fixed stages: height, popup text and effects, text color, hint
     * color and font, background, then key and icon images. themeType picks the branch in each
     * stage ("diy", "static", "online", "sdcard", "downloaded"). A null themeType with diyFlagU
     * set leaves most stages untouched. Most stages catch their own exceptions, so later stages
     * still run.
     */
    public void setKeyboard()
    {
        if (diyFlagU) {
            if (themeType != null) {
                if (themeType.equals("diy")) {
                    try {
                        // With a null model no height is set at all.
                        if (currentThemeModel != null) {
                            if (currentThemeModel.keyboardHeight > 0) {
                               setKey_height(currentThemeModel.keyboardHeight);
                            } else {
                               // Without a saved height the keyboard uses a third of the screen; a
                               // 1920 px tall screen gives 640.
                               setKey_height(metrics.heightPixels / 3);
                            }
                        }
                    } catch (Exception e) {
                        setKey_height(metrics.heightPixels / 3);
                    }
                } else {
                    // The guard fails only when heightPixels is below 3, where integer division
                    // gives 0. The diy branch above has no such guard.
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
        // Static themes and the non-diyFlagU path get white popup text. Other types load the
        // effects and the JSON hint color. This stage has no try, so an exception here ends the
        // method.
        if (diyFlagU) {
            if (themeType != null) {
                if (themeType.equals("static")) {
                    popuptxt.setTextColor(Color.WHITE);
                } else {
                    changeEffect();
                    changeEffectTouch();
                    // The JSON is chosen by currentSoundName, and the same lookup feeds the text
                    // color and font stages.
                    addDataTOHintCOlor(loadJSONFromAsset(currentSoundName));
                }
            }
        } else {
            popuptxt.setTextColor(Color.WHITE);
        }
        if (diyFlagU) {
            try {
                if (themeType != null) {
                    // "diy" is not listed, so it keeps -1 and takes the default branch, which
                    // reads the text color from the JSON.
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
                                // Null-checked, and the view color above is applied either way.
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
                                // Concatenating with "" turns a null package name into the string
                                // "null" instead of passing null.
                                Resources onlineTheme = getPackageManager().getResourcesForApplication(assetThemeModel.getPackName() + "");
                                // getIdentifier returns 0 when the package has no "theme_color"
                                // string, and getString(0) then throws
                                // Resources.NotFoundException. That is not a
                                // NameNotFoundException, so it reaches the outer catch and the
                                // rest of this stage is skipped.
                                String getOnlineThemeDiyTextColor = onlineTheme.getString(onlineTheme.getIdentifier("theme_color", "string", assetThemeModel.getPackName()));
                                // Color.parseColor throws IllegalArgumentException for an
                                // unrecognised color string, which also lands in the outer catch.
                                // The view color is set before the temp model, so a failure on the
                                // model line still leaves the preview colored.
                                TextColor(Color.parseColor(getOnlineThemeDiyTextColor));

                                //***Text Color
                                Utils.themeSaveTmpModel.textColor = Color.parseColor(getOnlineThemeDiyTextColor);

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            break;

                        // sdcard and downloaded themes share the sdcard text-color reader.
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
                        // Kept apart from the font try so a failed hint color doesn't skip the
                        // font.
                        setDiyHintColor(assetThemeModel.hintColor);
                        popuptxt.setTextColor(assetThemeModel.hintColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // In this branch currentBgName is read as a font file path. If no Typeface
                        // can be created, the catch falls back to Typeface.DEFAULT so the keys
                        // still get a font.
                        fontstyle = Typeface.createFromFile(new File(currentBgName));
                        Log.w("DiyActivity+++++", "fontStyle=-=" + fontstyle);
                        TextTypeFace(fontstyle);
                    } catch (Exception e) {
                        fontstyle = Typeface.DEFAULT;
                        Log.w("DiyActivity+++++", "fontStyle=-=" + fontstyle);
                        TextTypeFace(fontstyle);
                    }
                } else {
                    addDataTOFontPath(loadJSONFromAsset(currentSoundName));
                }
            }
        }
        // Only the non-diyFlagU path loads the default theme. The background and key-image stages
        // below require diyFlagU and do nothing in that case.
        if (!diyFlagU) {
            loadDefaultTheme();
        }
        try {
            if (diyFlagU) {
                // Set whenever diyFlagU is true, even when themeType is null and no background
                // loads.
                Utils.onlineSelectedThemePackageName = getDiyPrefrenceString("onlineTheme");
                Log.w("DiyActivity+++++", "fromTheme-= " + themeType);
                if (themeType != null) {
                    // Static themes always use the bundled asset background.
                    if (themeType.equals("static")) {
                        ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>) Glide.with(act).asBitmap().load("file:///android_asset/background/keyboard_bg11.jpg")
                                .skipMemoryCache(true)))
                                .into(backgroundImage);
                    } else if (themeType.equals("sdcard") || themeType.equals("downloaded")) {
                        Log.w("DiyActivity+++++", "sdcard bg_img" + assetThemeModel.itemPath);
                        try {
                            // Both Glide caches are bypassed so a theme file rewritten at the same
                            // path is decoded again. A null itemPath loads nothing, and the
                            // previous image stays.
                            if (assetThemeModel.itemPath != null) {
                                ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>) Glide.with(this).asBitmap().load(Uri.fromFile(new File(assetThemeModel.itemPath))).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(backgroundImage);
                            }
                        } catch (Exception e) {
                            ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>) Glide.with(act)
                                    .asBitmap()
                                    .load("file:///android_asset/background/keyboard_bg11.jpg")
                                    .skipMemoryCache(true)))
                                    .into(backgroundImage);
                        }
                    } else {
                        // A live preview color wins over any image. setImageResource(0) clears the
                        // image so the background color shows.
                        if (currentThemeModel.isPreviewColorChange) {
                            backgroundImage.setImageResource(0);
                            backgroundImage.setBackgroundColor(currentThemeModel.live_preview_color);
                        } else {
                            try
                            {
                                // new Handler() binds to the calling thread's Looper, so this
                                // needs a thread that has one. If loading the path throws, the
                                // catch falls back to getBgPath.
                                if (currentThemeModel.itemPath != null && !currentThemeModel.itemPath.endsWith(".gif")) {
                                 ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>) Glide.with(this).asBitmap().load(Uri.fromFile(new File(currentThemeModel.itemPath))).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(backgroundImage);

                                } else {
                                    // No static image path (or a gif): load the background a moment later
                                    new Handler().postDelayed(() -> loadDelayedBackground(), 100);
                                }
                            } catch (Exception e) {
                                ((RequestBuilder<Bitmap>) ((RequestBuilder<Bitmap>) Glide.with(this).asBitmap().load(Uri.fromFile(new File(currentThemeModel.getBgPath()))).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(backgroundImage);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (diyFlagU) {
                if (themeType != null) {
                    // "online" and "downloaded" are not listed, so they keep -1 and take the
                    // default branch with the png icon names.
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
                            // Starts at 1, so keyImages[0] keeps whatever image it already had.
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


                            // createFromPath returns null when the file can't be decoded, leaving
                            // popupDrawable null.
                            popupDrawable = Drawable.createFromPath(currentFontName + "/popup_bg.png");
                            Log.w("DiyActivity+++++", "key_unpresed== " + new File(currentFontName + "/key_unpresed.png").exists());
                            //***First Keyboard Icon Initialization
                            key_unpresed_bitmap = getBitmap(currentFontName + "/key_unpresed.png");
                            // Each optional image has its own try, so one missing file doesn't
                            // stop the rest. key_unpresed above and ic_menu below are not wrapped.
                            // If either throws, the outer catch ends this whole stage and
                            // setBitmap never runs.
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

                            // k is declared in this case, but the switch body is one scope. Cases
                            // 2 and default therefore assign it without redeclaring, and every
                            // case must assign it before reading it. All top-bar icons are scaled
                            // to the same k by k square.
                            int k = GifskeyUtils.dpToPx(this, 24);

                            ic_menu_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_menu.png"), k, k, true);

                            try {

                                    // The theme icon is shown only when its image loads; otherwise
                                    // it is hidden.
                                    ic_theme_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_theme.png"), k, k, true);

                                themeIcon.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                themeIcon.setVisibility(View.GONE);
                            }
                            try {


                                    ic_voice_bitmap = Bitmap.createScaledBitmap(getBitmap(currentFontName + "/ic_voice.png"), k, k, true);

                            } catch (Exception e) {
                                // A missing voice image puts the bundled drawable straight on the
                                // view. The emoji and keyboard fallbacks below instead replace the
                                // bitmap passed to setBitmap.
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


                            // Replaces the theme's top-bar icons with bundled ones and tints all
                            // five with menu_color_final. It runs after setBitmap, so these
                            // drawables are the ones left on the views.
                            if (currentThemeModel.menu_color_check_save) {

                                diyIconImageP.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu29));
                                themeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_theme29));
                                voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice29));
                                closeButtonImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard29));
                                diyIconImageS.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji29));
                                // SRC_IN keeps each icon's alpha shape and fills it with the tint
                                // color.
                                diyIconImageP.setColorFilter(new PorterDuffColorFilter(currentThemeModel.menu_color_final, PorterDuff.Mode.SRC_IN));
                                themeIcon.setColorFilter(new PorterDuffColorFilter(currentThemeModel.menu_color_final, PorterDuff.Mode.SRC_IN));
                                voiceIcon.setColorFilter(new PorterDuffColorFilter(currentThemeModel.menu_color_final, PorterDuff.Mode.SRC_IN));
                                diyIconImageS.setColorFilter(new PorterDuffColorFilter(currentThemeModel.menu_color_final, PorterDuff.Mode.SRC_IN));
                                closeButtonImage.setColorFilter(new PorterDuffColorFilter(currentThemeModel.menu_color_final, PorterDuff.Mode.SRC_IN));

                            }
                            break;
                        // Icons come from Top_Icons as webp files. Only the theme and voice icons
                        // are guarded, so any other failed load ends the stage through the outer
                        // catch.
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

                            // Default themes name the menu icon ic_setting.png, unlike ic_menu.png
                            // in the diy case.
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


}
