package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.example.base_module.PreferenceManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.DiyBgThemeAdpter;
import com.gardevex.adapter.DiyFontThemeAdpter;
import com.gardevex.adapter.DiyGravityThemeAdpter;
import com.gardevex.adapter.DiyKeyThemeAdpter;
import com.gardevex.adapter.DiySoundThemeAdpter;
import com.gardevex.adapter.StickerSubDataAdapter;
import com.gardevex.model.CustomBgClass;
import com.gardevex.model.CustomBgTitle;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.Utils;
import com.gardevex.view.MovableFloatingActionButton;
import com.gardevex.view.NonSwipeableViewPager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import java.util.ArrayList;

@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    public DiyActivity act;

    LayoutInflater layoutInflater;

    public Bitmap bitmapBlur;
    private StickerSubDataAdapter DiySubDataAdapter;

    DiyBgThemeAdpter bgThemeAdapter;
    DiyKeyThemeAdpter keyThemeAdapter;
    DiyFontThemeAdpter fontThemeAdapter;
    DiySoundThemeAdpter soundThemeAdapter;
    DiyGravityThemeAdpter gravityThemeAdapter;


    ImageView themeIcon;
    ImageView voiceIcon;
    // for change color
    ImageView backgroundImage;
    ImageView diyIconImageP;
    ImageView diyIconImageS;
    ImageView closeButtonImage;
    ImageView[] keyImages;
    ImageView keyImageO;
    ImageView keyImageK;
    ImageView keyGImage;
    ImageView spaceKeyImage;
    ImageView keyImageJ;
    ImageView keyImageI;
    ImageView keyImageN;
    ImageView keyImageL;
    ImageView previewImage;
    MovableFloatingActionButton previewFab;
    MovableFloatingActionButton dismissFab;
    RelativeLayout keyboardLayout, defaultPanel, keyboardContainer;
    String currentFontName;
    NonSwipeableViewPager themePager;
    DiscreteScrollView discreteScrollView;
    LinearLayout settingsLayout;


    /**
     * Applies a chosen background bitmap to the keyboard preview, or the default background color
     * when bitmap is null, and reveals the preview if it was hidden.
     */
    public void setKeyboardBackgrounds(Bitmap bitmap) {
        // The preview starts hidden after setVisibility(). The first change brings it back, with
        // the settings row always shown here, and rebuilds the background adapter.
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
        // Clears any tint left by an earlier color choice so the new background shows unaltered.
        backgroundImage.setColorFilter(null);

        try {
            backgroundImage.setBackground(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An OutOfMemoryError is caught along with exceptions, so a failure on this path falls
        // back to the default color instead of ending the activity.
        try {
            if (bitmap != null) {
                // The drawable is set 100 ms later through a Handler, after the background has
                // been cleared above.
                new Handler().postDelayed(() -> backgroundImage.setBackground(new BitmapDrawable(act.getResources(), bitmap)), 100);
            } else {
                backgroundImage.setBackgroundColor(Utils.defaultBgColor);
            }
        } catch (Exception | OutOfMemoryError e) {
            backgroundImage.setBackgroundColor(Utils.defaultBgColor);
        }
        // Kept even when null, so bitmapBlur always matches the last call.
        bitmapBlur = bitmap;
    }

    /**
     * Applies the key text color, tints the menu icons with the same color and saves it as
     * "ColorCode" with "color_select" set to true.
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
            // Unlike setKeyboardBackgrounds, the settings row is shown only while
            // StaticData.fragSettingvisible is true.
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
     * Saves the menu color both in preferences and in Utils.themeSaveTmpModel, then tints the five
     * toolbar icons.
     */
    public void setMenu_Color(int color) {
        Log.w("DiyActivity+++++", "color in DiyActivity------3680 " + color);
        PreferenceManager.saveData(this, "menu_color_check", true);
        PreferenceManager.saveData(this, "menu_color_final_tmp", color);
        Utils.themeSaveTmpModel.menu_color_check_save = true;
        Utils.themeSaveTmpModel.menu_color_final = color;
        // Each icon is reset to its base drawable before tinting, so an earlier image does not
        // stay under the new filter.
        diyIconImageP.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu29));
        themeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_theme29));
        voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice29));
        closeButtonImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard29));
        diyIconImageS.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji29));

        // SRC_IN keeps each icon's shape from its alpha and replaces its pixels with the given
        // color.
        diyIconImageP.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        themeIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        voiceIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        closeButtonImage.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        diyIconImageS.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Shows the preview if hidden, then applies the typeface to the preview keys.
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
     * Sets the same alpha on every preview key image. ImageView.setAlpha(int) takes 0 (clear) to
     * 255 (opaque), so 128 draws the keys at about half opacity.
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

        // keyImages covers the grouped keys. The loose key views below need their own calls.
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

    public void setViewEffect() {
    }

    /**
     * Hides the keyboard preview and shows the default panel and dismiss button.
     */
    public void setVisibility() {
        keyboardLayout.setVisibility(View.GONE);
        dismissFab.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the container keeps its place in the layout while hidden.
        keyboardContainer.setVisibility(View.INVISIBLE);
        defaultPanel.setVisibility(View.VISIBLE);
        settingsLayout.setVisibility(View.GONE);

        // Hiding the navigation view is controlled by the remote config flag
        // "hide_navigation_view_enabled".
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            hidenavView();
        }
    }


    /**
     * Builds one settings page per entry in subcat and sets them on themePager. The page type
     * comes only from the first entry's getFrom(), so subcat must not be empty. An empty list
     * throws at get(0).
     */
    public void settitle_Bg(ArrayList<CustomBgTitle> subcat) {

        // A new pager adapter on each call, so pages from an earlier category are dropped.
        DiySubDataAdapter = new StickerSubDataAdapter();
        discreteScrollView.setVisibility(View.VISIBLE);


        // The checks run in order, so a source containing "bg" is handled here before any later
        // match.
        if (subcat.get(0).getFrom().contains("bg")) {
            RelativeLayout view;
            for (int i = 0; i < subcat.size(); i++) {
                ArrayList<CustomBgClass> stickerclass = new ArrayList<>();
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "text_color", i));
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "menu_color", i));
                // The blur option is left out while StaticData.diyGfSelected is true.
                if (!StaticData.diyGfSelected) {
                    stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "blur", i));
                }
                stickerclass.add(new CustomBgClass(R.drawable.ic_choosecolor, "bg_color", i));
                view = (RelativeLayout) layoutInflater.inflate(R.layout.diy_setting_gridview, null);
                GridView gridView1 = (GridView) view.findViewById(R.id.setting);
                // Each page gets its own adapter. The field only keeps the one from the last page.
                bgThemeAdapter = new DiyBgThemeAdpter(act, stickerclass, false);
                gridView1.setAdapter(bgThemeAdapter);
                // A view inflated with a null root has no parent. This check only matters if
                // addView is ever given a view that is still attached.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // The page index i is passed both here and in each CustomBgClass, so items can
                // tell which page they belong to.
                DiySubDataAdapter.addView(view, i);
                DiySubDataAdapter.notifyDataSetChanged();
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
            // The scroll view made visible at the start is hidden again for the gravity category.
            discreteScrollView.setVisibility(View.GONE);


        } else if (subcat.get(0).getFrom().contains("effect")) {

            discreteScrollView.setVisibility(View.GONE);

        }
    }


}
