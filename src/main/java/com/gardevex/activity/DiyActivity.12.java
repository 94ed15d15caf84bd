package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.DiyGravityThemeAdpter;
import com.gardevex.staticdata.PathData;
import com.gardevex.utility.GifskeyUtils;
import com.gardevex.utility.Utils;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Objects;

/**
 * Preview screen for building a DIY keyboard theme. It listens for ViewPager page changes and
 * touch events.
 */
@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    DiyGravityThemeAdpter gravityThemeAdapter;

    /**
     * Decoded from the Default theme's Keyboard_image.jpg. It stays null until that file is found
     * and decodes.
     */
    public Bitmap bitmapBlur;
    String currentFontName;

    Handler uiHandler;

    /**
     * Icon and key bitmaps loaded from the Default theme's Key folder. Each stays null, or keeps
     * its earlier value, when its file fails to load.
     */
    private Bitmap ic_keyboard_bitmap;
    private Bitmap ic_menu_bitmap;
    private Bitmap ic_theme_bitmap;
    private Bitmap ic_emoji_bitmap;
    private Bitmap ic_voice_bitmap;
    private Bitmap key_presed_bitmap;
    private Bitmap key_unpresed_bitmap;
    private Bitmap dot_presed_bitmap;
    private Bitmap dot_unpresed_bitmap;
    private Bitmap del_presed_bitmap;
    private Bitmap del_unpresed_bitmap;
    private Bitmap spacekey_presed_bitmap;
    private Bitmap spacekey_unpresed_bitmap;
    private Drawable popupDrawable;


    ImageView backgroundImage;
    public TextView show_diy_hint;
    ImageView themeIcon;
    ImageView voiceIcon;
    /**
     * These static fields are shared by all instances and point at the views most recently
     * assigned to them.
     */
    public static LinearLayout relativehint;
    public static LinearLayout menu_diy;

    ImageView keyAImage;
    ImageView keyQImage;
    ImageView delIconImage;
    TextView diyIconLabelA;
    TextView diyIconLabelB;
    TextView centerLabel;
    TextView diyTextA;
    TextView diyTextB;
    TextView diyTextC;
    TextView diyTextD;
    TextView diyTextE;
    TextView diyTextF;
    TextView diyTextG;
    TextView diyTextH;
    TextView diyTextI;
    TextView diyTextJ;
    TextView diyTextK;
    TextView diyTextL;
    TextView diyTextM;
    TextView diyTextN;
    TextView diyTextO;
    TextView diyTextP;
    TextView diyTextQ;
    TextView diyTextR;
    TextView diyTextS;
    TextView diyTextT;
    TextView diyTextU;
    TextView diyTextV;
    TextView diyTextW;
    TextView diyTextX;
    TextView diyTextY;
    TextView diyTextZ;

    /**
     * Scans every theme folder under DiyDefaultThemeFile and loads assets only from folders named
     * Default. The background goes into backgroundImage and bitmapBlur, and key and icon bitmaps
     * go into the fields. Does nothing when the root is missing.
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
                    // An empty or unreadable root returns without touching any view or field.
                    if (listFile == null || listFile.length == 0) return;
                    for (File dir : listFile) {
                        File[] files = dir.listFiles();

                        if (dir.getName().equals("Default")) {
                            // A Default folder with two or fewer entries counts as incomplete. The
                            // whole DiyDefaultThemeFile tree is then deleted and loadDefaultTheme
                            // rebuilds it. requireNonNull throws if Default is not a directory,
                            // and that exception is not caught here.
                            if (Objects.requireNonNull(dir.listFiles()).length <= 2) {
                                deleteRecursively(file);
                                try {
                                    loadDefaultTheme();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                for (File x : files) {
                                    // This uses contains rather than equals, so any file whose
                                    // name includes Keyboard_image.jpg is used. A later match
                                    // overwrites an earlier one.
                                    if (x.getName().contains("Keyboard_image.jpg")) {
                                        try {
                                            File file1 = new File(x.getAbsolutePath());
                                            if (file1.exists()) {
                                                // Picasso loads into the view on its own schedule.
                                                // bitmapBlur is decoded separately and synchronously
                                                // at full size, so it is available as soon as this
                                                // returns.
                                                Picasso.get().load(Uri.fromFile(file1)).into(backgroundImage);
                                                bitmapBlur = BitmapFactory.decodeFile(x.getAbsolutePath());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Key is a subfolder holding the popup background, key, dot,
                                    // delete and space images, plus the toolbar icons.
                                    if (x.getName().equals("Key")) {
                                        // createFromPath returns null when the file is missing or
                                        // cannot be decoded, so popupDrawable may be null
                                        // afterwards.
                                        popupDrawable = Drawable.createFromPath(x.getAbsolutePath() + "/popup_bg.png");
                                        // Each asset has its own try block, so a missing or broken
                                        // file is logged and the remaining assets still load.
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/key_unpresed.png");
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            key_unpresed_bitmap = BitmapFactory.decodeStream(fis);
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
                                            key_presed_bitmap = BitmapFactory.decodeStream(fis);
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
                                            dot_unpresed_bitmap = BitmapFactory.decodeStream(fis);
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
                                            dot_presed_bitmap = BitmapFactory.decodeStream(fis);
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
                                            del_unpresed_bitmap = BitmapFactory.decodeStream(fis);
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
                                            del_presed_bitmap = BitmapFactory.decodeStream(fis);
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
                                            spacekey_unpresed_bitmap = BitmapFactory.decodeStream(fis);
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
                                            spacekey_presed_bitmap = BitmapFactory.decodeStream(fis);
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
                                            // The size is computed before the menu icon is
                                            // decoded, so the later icons still get the 24 dp size
                                            // even when the menu icon fails. If this moved after
                                            // the decode, a menu failure would leave size at 0,
                                            // and createScaledBitmap rejects a zero width or
                                            // height.
                                            size = GifskeyUtils.dpToPx(DiyActivity.this, 24);
                                            ic_menu_bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(fis), size, size, true);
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

                                            // The theme icon is shown only when its bitmap scales
                                            // without error. Any failure, including a missing
                                            // file, hides it.
                                            ic_theme_bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(fis), size, size, true);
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
                                            ic_voice_bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(fis), size, size, true);
                                        } catch (Exception e) {
                                            // On failure the voice view falls back to the built-in
                                            // drawable. ic_voice_bitmap is not reassigned here, so
                                            // it keeps whatever it held before.
                                            voiceIcon.setImageResource(R.drawable.voice);
                                        }
                                        try {
                                            FileInputStream fis = null;
                                            try {
                                                fis = new FileInputStream(x.getAbsolutePath() + "/ic_emoji.png");

                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            ic_emoji_bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(fis), size, size, true);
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
                                            ic_keyboard_bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(fis), size, size, true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            // Only the unpressed variants are passed on, while the
                                            // pressed bitmaps stay in their fields. The argument
                                            // order (menu, emoji, theme, voice, keyboard) differs
                                            // from the loading order and must match setBitmap's
                                            // parameters.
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
     * Turns on the text shadow for every key label and the three extra labels. It records the
     * value both in preferences and in Utils.themeSaveTmpModel, so both agree on the shadow state.
     */
    public void showDiyTextShadow(float shadowValue) {
        setDiyPrefrenceBoolean("text_shadow", true);
        // The model keeps the radius truncated to int (2.7 becomes 2), while the views below get
        // the full float.
        Utils.themeSaveTmpModel.text_shadow_value = (int) shadowValue;
        Utils.themeSaveTmpModel.text_shadow = true;
        setDiyPrefrenceFloat(shadowValue);
        float f = shadowValue;
        // The same 0.5 px offset is used on both axes, so the shadow always falls down and to the
        // right.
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
     * Shows the hint row and hides the DIY menu. Both fields are static, so this acts on whichever
     * views were last assigned to them.
     */
    public void showDiyhintText()
    {
        relativehint.setVisibility(View.VISIBLE);
        menu_diy.setVisibility(View.GONE);
    }
    /**
     * Shows the suggestion hint at a size scaled from i and stores i in the temporary theme model.
     */
    public void showDiyhintTextsize(int i)
    {
        show_diy_hint.setVisibility(View.VISIBLE);
        // Integer arithmetic truncates the result, which setTextSize reads as sp. For example, i =
        // 10 gives 60 * 15 / 100 = 9, and i = 0 gives 750 / 100 = 7. The raw i is what gets saved,
        // not the computed size.
        show_diy_hint.setTextSize((50 + i) * 15 / 100);
        Utils.themeSaveTmpModel.suggestiontextsize = i;

    }

}
