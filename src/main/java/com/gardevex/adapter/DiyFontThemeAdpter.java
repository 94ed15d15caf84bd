/*
 * Builds the single settings panel of a keyboard theme editor. It picks one of five sub-panels
 * (font color, font size, suggestion text size, suggestion text color, text shadow) from a tag
 * string in the data list. It wires that panel's controls so each change is written at once to the
 * "THEME_PREFS" preferences and passed to the hosting DiyActivity for a live preview. All
 * listeners share one preferences editor and one click timestamp, and every color choice passes
 * through the menu_color field before it is saved. The context must be a DiyActivity because
 * getView and the listeners cast it to one.
 */
package com.gardevex.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.model.CustomBgClass;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.Utils;
import com.gardevex.view.ColorSeekBar;
import com.gardevex.view.CustomTextViewSubTitle;

import java.util.ArrayList;

public class DiyFontThemeAdpter extends BaseAdapter {
    Context context;
    /**
     * Only the entry that item 0's getPosition() points to is read by getView, and its getFrom()
     * tag chooses the panel.
     */
    ArrayList<CustomBgClass> bgItems;
    private final LayoutInflater infalter;
    /**
     * Both picker dialogs open on this color, opaque white in ARGB; nothing in this class
     * reassigns it.
     */
    private int currentBackgroundColor = 0xFFFFFFFF;
    /**
     * Holds the most recent color from any picker or color bar, whether it was meant for key text
     * or for hints, and is overwritten before each save.
     */
    private int menu_color;
    SharedPreferences prefs;

    /**
     * One editor is created in the constructor and reused by every listener, and each handler
     * commits right after its puts, so values are persisted as the controls move.
     */
    SharedPreferences.Editor prefsEditor;
    // The first color change callback comes from the seek bar's initial setup and is skipped
    boolean textColorInitialized = false;
    /**
     * FontColorChangeListener also uses this flag when StaticData.isTextColor is false. Whichever
     * of the two listeners fires first consumes the skip, and the other acts from its first
     * callback.
     */
    boolean hintColorInitialized = false;

    public DiyFontThemeAdpter(Context context, ArrayList<CustomBgClass> bgItems) {
        super();
        this.context = context;
        this.bgItems = bgItems;
        infalter = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Every key read or written in this adapter lives in this private "THEME_PREFS" file.
        prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

    }

    private int getDiyPrefrenceInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    @Override
    public int getCount() {
        // There is only one row, so getView and getItem are only asked for position 0.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return bgItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Holder reuse: a freshly inflated row stores its holder in the tag and a recycled row
        // takes it back, so the findViewById lookups run once per inflated view.
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.diy_font_raw_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // In practice this is index 0. The panel is chosen by the getFrom() string of the entry
        // this index points to, matched by substring in the order below. If no branch matches,
        // visibility is left as it was and no listener is attached.
        int first_position = 0 + position;

        if (bgItems.get(bgItems.get(first_position).getPosition()).getFrom().contains("font_color")) {
            ((DiyActivity) context).hideDiyhintText();
            viewHolder.fontColorPreview.setVisibility(View.VISIBLE);
            viewHolder.fontSizePreview.setVisibility(View.GONE);
            viewHolder.suggTextColorPanel.setVisibility(View.GONE);
            viewHolder.suggTextSizePanel.setVisibility(View.GONE);
            viewHolder.textShadowPreview.setVisibility(View.GONE);

            // The image opens the full color wheel. The color bar goes to FontColorChangeListener,
            // which can apply the color to text or to hints depending on StaticData.isTextColor.
            viewHolder.bgImage.setOnClickListener(new FontColorClickListener());
            viewHolder.fontColorSeekBar.setOnColorChangeListener(new FontColorChangeListener());
        } else if (bgItems.get(bgItems.get(first_position).getPosition()).getFrom().contains("font_size")) {
            ((DiyActivity) context).hideDiyhintText();
            viewHolder.fontColorPreview.setVisibility(View.GONE);
            viewHolder.fontSizePreview.setVisibility(View.VISIBLE);
            viewHolder.suggTextColorPanel.setVisibility(View.GONE);
            viewHolder.suggTextSizePanel.setVisibility(View.GONE);
            viewHolder.textShadowPreview.setVisibility(View.GONE);

            Log.w("msg", "keyboardfonttext_size_tmp==" + prefs.getInt("keyboardfonttext_size_tmp", 15));
            viewHolder.fontSizeSeekBar.setProgress(prefs.getInt("keyboardfonttext_size_tmp", 15));
            // The percentage is held in a one-element array so the anonymous listener can update
            // it. It is relative to 25: the default 15 gives 15 * 100 / 25 = 60, and 13 gives 52
            // after integer division.
            int[] fontSizePercent = {prefs.getInt("keyboardfonttext_size_tmp", 15) * 100 / 25};
            viewHolder.fontSizePercentage.setText(fontSizePercent[0] + "%");

            // Setting the listener replaces any earlier one, so a recycled row keeps only one size
            // listener.
            viewHolder.fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    viewHolder.fontSizeSeekBar.setProgress(prefs.getInt("keyboardfont_progress", progress));
                    Log.w("msg", " Setting progress--------------------------" + progress);
                    DiyActivity.convertPixelsToDp((int) context.getResources()
                            .getDimension(R.dimen.key_text_size) +
                            progress, context);
                    // The size is stored under key_size and keyboardfonttext_size_tmp, with two
                    // flags set alongside. The _tmp key is the one this panel restores from the
                    // next time it is shown.
                    prefsEditor.putBoolean("text_size", true);
                    prefsEditor.putInt("key_size", progress);
                    ((DiyActivity) context).setKey_size(progress);
                    prefsEditor.putInt("keyboardfonttext_size_tmp", progress);
                    prefsEditor.putBoolean("saveclickfontsizechanges_size", true);

                    // Same 25-based percentage as above: progress 20 shows 80%.
                    fontSizePercent[0] = progress * 100 / 25;
                    viewHolder.fontSizePercentage.setText(fontSizePercent[0] + "%");
                    Log.w("msg", "setting onProgressChanged -----------------");
                    prefsEditor.commit();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } else if (bgItems.get(bgItems.get(first_position).getPosition()).getFrom().contains("suggest_text_size")) {
            // This is the only panel that calls showDiyhintText; the font color and font size
            // panels call hideDiyhintText instead.
            viewHolder.fontColorPreview.setVisibility(View.GONE);
            viewHolder.fontSizePreview.setVisibility(View.GONE);
            viewHolder.suggTextColorPanel.setVisibility(View.GONE);
            viewHolder.suggTextSizePanel.setVisibility(View.VISIBLE);
            viewHolder.textShadowPreview.setVisibility(View.GONE);
            ((DiyActivity) context).showDiyhintText();
            // The range is 0 to 100, and the label shows the raw progress followed by a percent
            // sign.
            viewHolder.suggSizeSeekBar.setMax(100);
            // With sugg_first set, the bar starts at 50 and the activity is not asked to resize
            // the hint. Otherwise the saved suggestion_size (default Utils.suggestiontextsize) is
            // both shown and sent to the activity as a preview.
            int suggSizeProg = 50;
            if (prefs.getBoolean("sugg_first", false)) {
                viewHolder.suggSizeSeekBar.setProgress(suggSizeProg);
            } else {
                suggSizeProg = prefs.getInt("suggestion_size", Utils.suggestiontextsize);
                viewHolder.suggSizeSeekBar.setProgress(suggSizeProg);

                ((DiyActivity) context).showDiyhintTextsize(suggSizeProg);
            }

            viewHolder.suggPercentage.setText(suggSizeProg + " %");

            viewHolder.suggSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    prefsEditor.putInt("suggestion_size", progress);
                    viewHolder.suggPercentage.setText(progress + " %");

                    ((DiyActivity) context).showDiyhintTextsize(progress);
                    // Any change clears sugg_first, so from then on this panel restores the saved
                    // size instead of 50. chenge_suggestionsize marks that a custom size has been
                    // set.
                    prefsEditor.putBoolean("chenge_suggestionsize", true);
                    prefsEditor.putBoolean("sugg_first", false);
                    prefsEditor.commit();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } else if (bgItems.get(bgItems.get(first_position).getPosition()).getFrom().contains("suggest_text_color")) {
            // The suggestion color panel neither shows nor hides the activity's hint text.
            viewHolder.fontColorPreview.setVisibility(View.GONE);
            viewHolder.fontSizePreview.setVisibility(View.GONE);
            viewHolder.suggTextColorPanel.setVisibility(View.VISIBLE);
            viewHolder.suggTextSizePanel.setVisibility(View.GONE);
            viewHolder.textShadowPreview.setVisibility(View.GONE);

            viewHolder.fontColorImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps within 700 ms of the last accepted click are ignored. The timestamp is
                    // shared with every other guarded click in this adapter.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    showHintColorPicker();
                }
            });
            // The first callback of this bar is skipped through hintColorInitialized, the same
            // flag FontColorChangeListener may consume.
            viewHolder.hintColorSeekBar.setOnColorChangeListener(new HintColorChangeListener());

        } else if (bgItems.get(bgItems.get(first_position).getPosition()).getFrom().contains("font_shaddow")) {
            viewHolder.fontColorPreview.setVisibility(View.GONE);
            viewHolder.fontSizePreview.setVisibility(View.GONE);
            viewHolder.suggTextColorPanel.setVisibility(View.GONE);
            viewHolder.suggTextSizePanel.setVisibility(View.GONE);
            viewHolder.textShadowPreview.setVisibility(View.VISIBLE);

            // Shadow progress runs from 0 to 100 and is saved and displayed as is.
            viewHolder.shadowSeekBar.setMax(100);

            viewHolder.shadowSeekBar.setProgress(prefs.getInt("shadow_progress", 0));
            int shadowPercentage[] = new int[]{prefs.getInt("shadow_progress", 0)};
            viewHolder.shadowPercentage.setText(shadowPercentage[0] + " %");

            viewHolder.shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    prefsEditor.putInt("shadow_progress", progress);
                    shadowPercentage[0] = progress;

                    viewHolder.shadowPercentage.setText(shadowPercentage[0] + " %");
                    // Commits first, then passes progress / 30 to the activity using integer
                    // division: 0–29 gives 0, 30–59 gives 1, 60–89 gives 2 and 90–100 gives 3.
                    prefsEditor.commit();

                    ((DiyActivity) context).showDiyTextShadow(progress / 30);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        return convertView;
    }

    /**
     * Time of the last accepted click, taken from SystemClock.elapsedRealtime, which does not move
     * with wall-clock changes. The image clicks and both dialogs' OK buttons share it.
     */
    private long lastTimeClicked = 0;

    /**
     * Saves a picked color under menu_color and sets menu_color_check to mark it present. Both
     * picker dialogs call this, so text and hint choices overwrite the same key.
     */
    void saveMenuColor(int menu_color) {
        prefsEditor.putBoolean("menu_color_check", true);
        prefsEditor.putInt("menu_color", menu_color);
        prefsEditor.commit();
    }

    /**
     * Opens a flower-style color wheel with density 12. Only the OK button acts, applying the
     * chosen color as the key text color.
     */
    void showTextColorPicker() {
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
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The click that opened this dialog also set the timestamp, so OK is
                        // ignored until 700 ms after that click.
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();

                        DiyFontThemeAdpter.this.menu_color = selectedColor;
                        saveMenuColor(DiyFontThemeAdpter.this.menu_color);
                        ((DiyActivity) context).setKeyboardTextColor(DiyFontThemeAdpter.this.menu_color);
                        if (allColors != null) {

                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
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
     * Works like showTextColorPicker, but the chosen color is applied to the hint text through
     * setDiyHintColor.
     */
    void showHintColorPicker() {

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
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        menu_color = selectedColor;
                        saveMenuColor(menu_color);
                        ((DiyActivity) context).setDiyHintColor(menu_color);
                        if (allColors != null) {

                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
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
     * Debounced opener for the text color wheel, attached to bgImage in the font color panel.
     */
    private class FontColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            showTextColorPicker();
        }
    }

    /**
     * StaticData.isTextColor decides the target. If it is true, the color goes to key text and the
     * position is saved as colorBarTextPosition; otherwise the color goes to hints and is saved as
     * colorBarHintPosition.
     */
    private class FontColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            // menu_color is updated even on a skipped first callback, so it can hold the bar's
            // starting color with nothing saved.
            DiyFontThemeAdpter.this.menu_color = color;
            Log.w("msg ", " setMenu_Color11---------" + StaticData.isMenuColor);
            if (StaticData.isTextColor) {
                if (textColorInitialized) {
                    prefsEditor.putInt("colorBarTextPosition", colorBarPosition);
                    prefsEditor.commit();
                    ((DiyActivity) context).setKeyboardTextColor(DiyFontThemeAdpter.this.menu_color);
                } else {
                    textColorInitialized = true;
                }
            } else {
                if (hintColorInitialized) {
                    prefsEditor.putInt("colorBarHintPosition", colorBarPosition);
                    prefsEditor.commit();
                    ((DiyActivity) context).setDiyHintColor(DiyFontThemeAdpter.this.menu_color);
                } else {
                    hintColorInitialized = true;
                }
            }
        }
    }

    /**
     * Handles the hint color bar. It always targets the hint color and stores the bar position
     * that ViewHolder restores the next time a row is built.
     */
    private class HintColorChangeListener implements ColorSeekBar.OnColorChangeListener {
        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            DiyFontThemeAdpter.this.menu_color = color;
            Log.w("msg ", " setMenu_Color11---------" + StaticData.isMenuColor);
            if (hintColorInitialized) {
                prefsEditor.putInt("colorBarHintPosition", colorBarPosition);
                prefsEditor.commit();
                ((DiyActivity) context).setDiyHintColor(DiyFontThemeAdpter.this.menu_color);
            } else {
                hintColorInitialized = true;
            }
        }
    }

    /**
     * Caches the views of diy_font_raw_item. Although it extends RecyclerView.ViewHolder, this
     * adapter uses it only as the object kept in the row's tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        ImageView bgImage;
        ImageView fontColorImage;
        LinearLayout fontColorPreview;
        LinearLayout fontSizePreview;
        LinearLayout suggTextColorPanel;
        LinearLayout suggTextSizePanel;
        LinearLayout textShadowPreview;
        ColorSeekBar fontColorSeekBar;
        ColorSeekBar hintColorSeekBar;
        SeekBar fontSizeSeekBar;
        SeekBar suggSizeSeekBar;
        SeekBar shadowSeekBar;
        CustomTextViewSubTitle fontSizePercentage;
        CustomTextViewSubTitle suggPercentage;
        CustomTextViewSubTitle shadowPercentage;


        /**
         * As an inner class it reads the adapter's prefs, which the adapter constructor sets
         * before any getView call.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            fontColorPreview = rootView.findViewById(R.id.font_color_preview);
            fontSizePercentage = rootView.findViewById(R.id.fontsize_percentage);
            suggPercentage = rootView.findViewById(R.id.sugg_percentage);
            shadowPercentage = rootView.findViewById(R.id.shadow_percentage);
            fontSizePreview = rootView.findViewById(R.id.font_size_preview);
            suggTextColorPanel = rootView.findViewById(R.id.sugg_text_color);
            suggTextSizePanel = rootView.findViewById(R.id.sugg_text_size);
            textShadowPreview = rootView.findViewById(R.id.text_shadow_preview);
            bgImage = rootView.findViewById(R.id.bg_img);
            fontColorImage = rootView.findViewById(R.id.setting_fontcolor_img);
            fontColorSeekBar = rootView.findViewById(R.id.setting_fontcolorseekbar);
            fontSizeSeekBar = rootView.findViewById(R.id.setting_fontsizeseekbar);
            suggSizeSeekBar = rootView.findViewById(R.id.sugge_seekBarTextSize);
            hintColorSeekBar = rootView.findViewById(R.id.setting_hintcolor);
            shadowSeekBar = rootView.findViewById(R.id.setting_fontshadow);
            // Both color bars span positions 0 to 100 over the material_colors seeds and restore
            // their saved positions, defaulting to 15. The listeners attached in getView save
            // positions under the same keys.
            fontColorSeekBar.setMaxPosition(100);
            fontColorSeekBar.setColorSeeds(R.array.material_colors);
            fontColorSeekBar.setColorBarPosition(prefs.getInt("colorBarTextPosition", 15));
            fontColorSeekBar.setBarHeight(3);
            fontColorSeekBar.setThumbHeight(20);
            fontColorSeekBar.setBarMargin(10);

            hintColorSeekBar.setMaxPosition(100);
            hintColorSeekBar.setColorSeeds(R.array.material_colors);
            hintColorSeekBar.setColorBarPosition(prefs.getInt("colorBarHintPosition", 15));
            hintColorSeekBar.setBarHeight(3);
            hintColorSeekBar.setThumbHeight(20);
            hintColorSeekBar.setBarMargin(10);
        }
    }


}
