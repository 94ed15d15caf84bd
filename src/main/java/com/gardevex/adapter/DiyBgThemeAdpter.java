/*
 * Builds the single row of a DIY keyboard theme screen: it inflates one layout with four panels
 * (text colour, menu colour, background colour, blur) and shows only one of them. The panel is
 * chosen by the "from" string of the item that the row's item points to. Each panel wires its
 * controls to listeners that save the choice through PreferenceManager and pass it to the hosting
 * DiyActivity, so the Context given must be a DiyActivity. A colour comes either from a sliding
 * ColorSeekBar or from a flower-wheel picker dialog opened by tapping an image. Both paths share
 * menu_color as scratch and lastTimeClicked as a 700 ms tap guard, and saved slider positions and
 * blur progress are read back whenever a row view is built.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base_module.PreferenceManager;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.model.CustomBgClass;
import com.gardevex.staticdata.StaticData;
import com.gardevex.view.ColorSeekBar;
import com.gardevex.view.CustomTextViewSubTitle;

import java.util.ArrayList;

public class DiyBgThemeAdpter extends BaseAdapter {
    /**
     * Holds the last colour taken from any slider or dialog in this adapter, whatever its panel;
     * each listener overwrites it and then passes it on at once.
     */
    private int menu_color;
    /**
     * Initial colour for all three picker dialogs; nothing in this class reassigns it, so every
     * dialog opens at this colour rather than at the last one chosen.
     */
    private int currentBackgroundColor = -1;
    /**
     * Arms the background slider: its first colour callback only sets this to true, and later
     * callbacks save and apply. It starts false for each adapter instance.
     */
    boolean bgColorReady=false;
    Context context;
    ArrayList<CustomBgClass> items;
    /**
     * Same first-callback skip as bgColorReady, for the text colour slider.
     */
    private boolean checkFontColor = false;
    /**
     * Time of the last accepted tap, shared by every image click and every dialog OK button; a new
     * tap less than 700 ms after it is dropped. Opening a dialog records a tap, so an OK pressed
     * soon after opening is dropped too: open at 1000, OK at 1500 gives 500 < 700 and nothing is
     * applied.
     */
    private long lastTimeClicked=0;
    private final LayoutInflater infalter;

    /**
     * The third argument is not read. Resetting the static menu-slider flag makes each new adapter
     * skip the first menu slider callback again.
     */
    public DiyBgThemeAdpter(Context context, java.util.ArrayList<CustomBgClass> arrayList, boolean z) {
        this.context = context;
        this.items = arrayList;
        StaticData.checkMenuColor = false;
        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The menu dialog and the menu slider both store their colour through this, under the same
     * "menu_color" keys.
     */
    void saveMenuColor(int color) {
        PreferenceManager.saveData(context, "menu_color_check", true);
        PreferenceManager.saveData(context, "menu_color", color);
    }

    @Override
    public int getCount() {
        // Only position 0 is ever shown, whatever the list size; other items are reached only
        // through the getPosition lookup in getView.
        return 1;
    }

    @Override
    public Object getItem(int i) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder cached in the view tag, while a recycled row reuses
        // its cached holder, so the listeners set below replace those of the same views from
        // earlier use.
        if (view == null) {
            // With a null parent, the layout params of the layout's root are not applied.
            view = infalter.inflate(R.layout.diy_bg_raw_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both images get the resource of the item at i before the bounds check below, so an empty
        // list throws here, outside the try block.
        viewHolder.bgImage.setImageResource(this.items.get(i).getImageView());
        viewHolder.textColorImage.setImageResource(this.items.get(i).getImageView());
        // Any exception inside this block is caught and ignored; the row is then returned with
        // whatever visibility and listeners it already had.
        try {
            // The row's item holds an index into the same list, and the panel is chosen by the
            // from string of the item at that index, not by the row item itself. When either index
            // is not below the size, no panel is changed; a negative index throws and is caught.
            if (i < this.items.size() && this.items.get(i).getPosition() < this.items.size()) {
                // Checks run in this order and use contains, so a from string matching several
                // keys takes the first: one containing both text_color and blur shows the text
                // colour panel.
                if (this.items.get(this.items.get(i).getPosition()).getFrom().contains("text_color")) {
                    viewHolder.bgImage.setVisibility(View.GONE);
                    viewHolder.textColorPreview.setVisibility(View.VISIBLE);
                    viewHolder.backgroundPreview.setVisibility(View.GONE);
                    viewHolder.bgPreview.setVisibility(View.GONE);
                    viewHolder.blurPreview.setVisibility(View.GONE);
                    // Tapping the image opens the text colour dialog, while the slider applies
                    // colours as it moves.
                    viewHolder.textColorImage.setOnClickListener(new TextColorClickListener());
                    viewHolder.textcolorSlider.setOnColorChangeListener(new TextColorChangeListener());
                } else if (this.items.get(this.items.get(i).getPosition()).getFrom().contains("menu_color")) {
                    // Static flag set whenever the menu panel is shown; nothing in this class sets
                    // it back to false.
                    StaticData.isMenuColor = true;
                    viewHolder.bgImage.setVisibility(View.VISIBLE);
                    viewHolder.backgroundPreview.setVisibility(View.VISIBLE);
                    viewHolder.bgPreview.setVisibility(View.GONE);
                    viewHolder.textColorPreview.setVisibility(View.GONE);
                    viewHolder.blurPreview.setVisibility(View.GONE);
                    viewHolder.bgImage.setOnClickListener(new MenuColorClickListener());
                    viewHolder.colorSeekBar.setOnColorChangeListener(new MenuColorChangeListener());
                } else if (this.items.get(this.items.get(i).getPosition()).getFrom().contains("bg_color")) {
                    viewHolder.bgImage.setVisibility(View.VISIBLE);
                    viewHolder.backgroundPreview.setVisibility(View.GONE);
                    viewHolder.textColorPreview.setVisibility(View.GONE);
                    viewHolder.bgPreview.setVisibility(View.VISIBLE);
                    viewHolder.blurPreview.setVisibility(View.GONE);
                    // In this panel the dialog opens from the second image, bg_img1; bg_img is
                    // only made visible.
                    viewHolder.bgImageSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                return;
                            }
                            lastTimeClicked = SystemClock.elapsedRealtime();
                                showBgColorPicker();
                        }
                    });
                    viewHolder.colorSeekBar1.setOnColorChangeListener(new BgColorChangeListener());
                } else if (this.items.get(this.items.get(i).getPosition()).getFrom().contains("blur")) {
                    Log.w("msg", "blur " + i);
                    viewHolder.backgroundPreview.setVisibility(View.GONE);
                    viewHolder.textColorPreview.setVisibility(View.GONE);
                    viewHolder.blurPreview.setVisibility(View.VISIBLE);
                    viewHolder.bgPreview.setVisibility(View.GONE);
                    // The saved progress is set before the new listener is attached, so restoring
                    // it does not go through that listener and neither re-saves nor re-applies the
                    // blur.
                    viewHolder.blurSeekBar.setProgress(PreferenceManager.getIntData(context, "blur_progress", 0));
                    // The label shows the saved percentage instead of recomputing it from the
                    // progress.
                    viewHolder.blurText.setText(PreferenceManager.getIntData(context, "blur_progress_per", 0) + " %");
                    viewHolder.blurSeekBar.setOnSeekBarChangeListener(new imageBlurListener(viewHolder.blurText));
                }
            }
        } catch (Exception e) {
        }
        return view;
    }

    /**
     * The dialog hands the colour to DiyActivity.setBgcolor, which stores it as the preview colour.
     */
    void showBgColorPicker() {
        // The selection listener and the cancel button do nothing, so a colour takes effect only
        // through OK; cancelling leaves the preview and preferences unchanged.
        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose Background Color")
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor1, Integer[] allColors) {
                        // This guard shares lastTimeClicked with the tap that opened the dialog,
                        // so OK within 700 ms of that tap returns without applying the colour.
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        menu_color = selectedColor1;
                        // gif_select is cleared before the colour goes to the activity, in the
                        // same order the background slider uses.
                        PreferenceManager.saveData(context, "gif_select", false);
                        ((DiyActivity) context).setBgcolor(menu_color);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer integer : allColors) {
                                if (integer != null) {
                                    if (sb == null) {
                                        sb = new StringBuilder("Color List:");
                                    }
                                    sb.append("\r\n#" + Integer.toHexString(integer).toUpperCase());
                                }
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(false)
                .setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();

    }

    /**
     * Same dialog setup as the background picker, but OK sends the colour to setKeyboardTextColor
     * and writes no preference, unlike the text slider, which also saves its bar position.
     */
    void showTextColorPicker() {
        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose Text Color")
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor1, Integer[] allColors) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        menu_color = selectedColor1;
                        ((DiyActivity) context).setKeyboardTextColor(menu_color);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer integer : allColors) {
                                if (integer != null) {
                                    if (sb == null) {
                                        sb = new StringBuilder("Color List:");
                                    }
                                    sb.append("\r\n#" + Integer.toHexString(integer).toUpperCase());
                                }
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(false)
                .setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();

    }

    /**
     * Same dialog setup again; OK stores the colour through saveMenuColor and then passes it to
     * setMenu_Color, as the menu slider does, but saves no slider position.
     */
    void showMenuColorPicker() {
        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose Color")
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor1, Integer[] allColors) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        menu_color = selectedColor1;
                        saveMenuColor(menu_color);
                        ((DiyActivity) context).setMenu_Color(menu_color);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer integer : allColors) {
                                if (integer != null) {
                                    if (sb == null) {
                                        sb = new StringBuilder("Color List:");
                                    }
                                    sb.append("\r\n#" + Integer.toHexString(integer).toUpperCase());
                                }
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .showColorEdit(false)
                .setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();

    }

    /**
     * The first callback after the adapter is created only sets checkFontColor; from the second
     * on, each callback saves the bar position and applies the colour. menu_color is updated on
     * every call, including the skipped first one.
     */
    private class TextColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            menu_color = color;
            if (checkFontColor) {
                PreferenceManager.saveData(context, "colorBarTextPosition", colorBarPosition);
                ((DiyActivity) context).setKeyboardTextColor(menu_color);
                return;
            }
            checkFontColor = true;
        }
    }

    /**
     * Uses the same 700 ms guard as the other click listeners and the dialog OK buttons, so a
     * recent tap on any of them blocks this one.
     */
    private class TextColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(SystemClock.elapsedRealtime()-lastTimeClicked <700){
                return;
            }
            lastTimeClicked=SystemClock.elapsedRealtime();
                showTextColorPicker();
        }
    }

    /**
     * Opens the menu colour dialog, subject to the shared 700 ms guard.
     */
    private class MenuColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(SystemClock.elapsedRealtime()-lastTimeClicked <700){
                return;
            }
            lastTimeClicked=SystemClock.elapsedRealtime();
            showMenuColorPicker();
        }
    }

    /**
     * Works like the text slider listener, but its skip flag is StaticData.checkMenuColor; being
     * static, it is shared by every adapter instance and is reset only by the adapter constructor
     * here.
     */
    private class MenuColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            menu_color = color;
            if (StaticData.checkMenuColor) {
                PreferenceManager.saveData(context, "colorBarMenuPosition", colorBarPosition);
                saveMenuColor(menu_color);
                ((DiyActivity) context).setMenu_Color(menu_color);
                return;
            }
            StaticData.checkMenuColor = true;
        }
    }

    /**
     * The first callback only arms bgColorReady; later ones save the bar position, clear
     * gif_select and send the colour to setBgcolor.
     */
    private class BgColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            menu_color = color;
            if (bgColorReady) {
                PreferenceManager.saveData(context, "colorBarBgPosition", colorBarPosition);
                PreferenceManager.saveData(context, "gif_select", false);
                ((DiyActivity) context).setBgcolor(menu_color);
                return;
            }
           bgColorReady = true;
        }
    }

    /**
     * Applies, saves and labels every progress change, whether it comes from the user or from
     * code, since fromUser is not checked.
     */
    private class imageBlurListener implements SeekBar.OnSeekBarChangeListener {
       CustomTextViewSubTitle text;
        public imageBlurListener(CustomTextViewSubTitle textView) {
            text = textView;
        }
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reads the value from the bar itself, which equals the progress argument.
            int blurValue = seekBar.getProgress();
            ((DiyActivity) context).setImageBlur(blurValue);
            // Blur range is 0..25, shown as a percentage
            int percent = (blurValue * 100) / 25;
            // Both values are saved because getView restores the bar from the raw progress and the
            // label from the percentage. Example: progress 10 gives 10 * 100 / 25 = 40, saved as
            // 40 and shown as 40%.
            PreferenceManager.saveData(context, "blur_progress", blurValue);
            PreferenceManager.saveData(context, "blur_progress_per", percent);
            text.setText(percent + "%");
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * A non-static inner class that reads preferences through the adapter's context; it is stored
     * in the row's tag, and its constructor sets up all three colour sliders before getView
     * attaches their listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bgImage;
        ImageView textColorImage;
        ImageView bgImageSecond;
        private ColorSeekBar colorSeekBar;
        private ColorSeekBar textcolorSlider;
        private ColorSeekBar colorSeekBar1;
        LinearLayout backgroundPreview;
        LinearLayout textColorPreview;
        LinearLayout bgPreview;
        LinearLayout blurPreview;
        SeekBar blurSeekBar;
        CustomTextViewSubTitle blurText;
        View rootView;

        public ViewHolder(View v) {
            super(v);
            this.rootView = v;
            this.bgImage = (ImageView) this.rootView.findViewById(R.id.bg_img);
            this.textColorImage = (ImageView) this.rootView.findViewById(R.id.textColor_img);
            this.bgImageSecond = (ImageView) this.rootView.findViewById(R.id.bg_img1);
            this.colorSeekBar = (ColorSeekBar) this.rootView.findViewById(R.id.colorSlider);
            this.textcolorSlider = (ColorSeekBar) this.rootView.findViewById(R.id.textcolorSlider);
            this.colorSeekBar1 = (ColorSeekBar) this.rootView.findViewById(R.id.colorSlider1);
            this.backgroundPreview = (LinearLayout) this.rootView.findViewById(R.id.background_preview);
            this.textColorPreview = (LinearLayout) this.rootView.findViewById(R.id.textColor_preview);
            this.bgPreview = (LinearLayout) this.rootView.findViewById(R.id.bg_preview);
            this.blurPreview = (LinearLayout) this.rootView.findViewById(R.id.blur_preview);
            this.blurSeekBar = (SeekBar) this.rootView.findViewById(R.id.blur_image);
            this.blurText = (CustomTextViewSubTitle) this.rootView.findViewById(R.id.blur_txt);
            // Each slider spans positions 0 to 100 over the material_colors seeds and starts at
            // its saved position, or 15 when none is saved. This happens before any listener is
            // attached, so restoring it never reaches the adapter's colour listeners.
            this.textcolorSlider.setMaxPosition(100);
            this.textcolorSlider.setColorSeeds(R.array.material_colors);
            this.textcolorSlider.setColorBarPosition(PreferenceManager.getIntData(context, "colorBarTextPosition", 15));
            this.textcolorSlider.setBarHeight(3.0f);
            this.textcolorSlider.setThumbHeight(20.0f);
            this.textcolorSlider.setBarMargin(10.0f);
            this.colorSeekBar.setMaxPosition(100);
            this.colorSeekBar.setColorSeeds(R.array.material_colors);
            // Reads the key that MenuColorChangeListener writes; the text and background sliders
            // likewise read the keys their own listeners save.
            this.colorSeekBar.setColorBarPosition(PreferenceManager.getIntData(context, "colorBarMenuPosition", 15));
            this.colorSeekBar.setBarHeight(3.0f);
            this.colorSeekBar.setThumbHeight(20.0f);
            this.colorSeekBar.setBarMargin(10.0f);
            this.colorSeekBar1.setMaxPosition(100);
            this.colorSeekBar1.setColorSeeds(R.array.material_colors);
            this.colorSeekBar1.setColorBarPosition(PreferenceManager.getIntData(context, "colorBarBgPosition", 15));
            this.colorSeekBar1.setBarHeight(3.0f);
            this.colorSeekBar1.setThumbHeight(20.0f);
            this.colorSeekBar1.setBarMargin(10.0f);
        }
    }
}
