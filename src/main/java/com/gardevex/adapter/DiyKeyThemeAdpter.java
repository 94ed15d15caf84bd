/*
 * Backs a one-row settings list for the DIY keyboard screen. The row becomes a menu-colour picker,
 * a key-transparency slider or a keyboard-height slider, depending on the chosen item's from
 * string. getView reads current values from the THEME_PREFS SharedPreferences and shared static
 * fields. It then wires listeners that write changes back with commit() and push them live to the
 * hosting DiyActivity, which the context must be because the listeners cast it. The colour slider
 * and the picker dialog share menu_color, and the dialog opener and its OK button share one 700 ms
 * click timestamp.
 */
package com.gardevex.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.gardevex.utility.Utils;
import com.gardevex.view.ColorSeekBar;
import com.gardevex.view.CustomTextViewSubTitle;

import java.util.ArrayList;

public class DiyKeyThemeAdpter extends BaseAdapter {
    /**
     * Context the adapter works in
     */
    Context context;
    /**
     * Last colour taken from either the slider or the picker dialog; persisted through
     * saveMenuColor and forwarded to the activity.
     */
    private int menu_color;
    /**
     * Items to show in the list
     */
    ArrayList<CustomBgClass> items;
    /**
     * LayoutInflater Object
     */
    private final LayoutInflater infalter;
    /**
     * SharedPreferences Object
     */
    SharedPreferences prefs;
    /**
     * Editor Object
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Set by showProgress and dismissed by hideProgress; null until showProgress is first called.
     */
    private ProgressDialog pd;
    /**
     * A third of the display height in pixels, set once in the constructor; a height-slider
     * progress of 50 maps to this value plus a zero offset.
     */
    private int defaultKeyboardHeight = 0;
    /**
     * Starting colour for the picker dialog; -1 is 0xFFFFFFFF, opaque white, and nothing in this
     * class changes it.
     */
    private int currentBackgroundColor = -1;
    /**
     * Constructor to initialize
     *
     * @param context Context of current state of object
     * @param items   list of CustomBgClass items
     */

    public DiyKeyThemeAdpter(Context context, ArrayList<CustomBgClass> items) {
        this.context = context;
        this.items = items;

        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Display display = ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();

        display.getMetrics(metrics);

        // Integer division, e.g. a 1920 px tall display gives 640 px.
        defaultKeyboardHeight = metrics.heightPixels / 3;
        // Same preference file every listener writes to; the one editor created here is reused by
        // all of them.
        prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    /**
     * Does nothing when no dialog is showing, and exceptions thrown while dismissing are
     * swallowed, so callers never see a failure here.
     */
    private void hideProgress() {
        try {
            if (pd != null && pd.isShowing()) {
                try {
                    pd.dismiss();
                } catch (Exception ignored) {
                } finally {
                    pd.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a new dialog on every call and stores it in pd for hideProgress; setCancelable(false)
     * means the back button cannot close it.
     */
    private void showProgress() {
        pd = new ProgressDialog(context);
        pd.setMessage("Please Wait...");
        pd.setCancelable(false);
        pd.setTitle(context.getResources().getString(R.string.app_name));
        pd.show();
    }

    @Override
    public int getCount() {
        // Always one row, so the list only asks for position 0 whatever the size of items, and
        // items must hold at least one element.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Chooses the row's mode by indirection: the item at position supplies an index through
     * getPosition, and the item at that index supplies the from string. Branches are tested in
     * order, so a string containing both menu_color and key_trans is treated as menu colour. With
     * no match, the row is returned without changing visibility or listeners.
     */
    public View getView(int position, View view, ViewGroup parent) {
        /**
         * ViewHolder Object
         */
        DiyKeyThemeAdpter.ViewHolder viewHolder = null;


        // Inflating with a null parent ignores the root's layout params. Tagging the holder lets
        // recycled rows skip the findViewById lookups.
        if (view == null) {
            // inflate your layout and pass null as parent
            view = infalter.inflate(R.layout.diy_key_raw_item, null);
            // make a new ViewHolder
            viewHolder = new ViewHolder(view);

            // make the view tag the ViewHolder
            view.setTag(viewHolder);
        } else {
            // otherwise, we've seen this view before
            // just get your ViewHolder from the view's tag
            viewHolder = (ViewHolder) view.getTag();
        }

        Log.w("msg ", "key_trans _From------------" + items.get(position).getPosition());

        Log.w("msg ", "key_trans _From------------" + items.get(0).getFrom());
        if (items.get(items.get(position).getPosition()).getFrom().contains("menu_color")) {
            // Global flag read by ColorBarChangeListener to send slider changes to the menu colour
            // instead of the background colour.
            StaticData.isMenuColor = true;
            viewHolder.bgImage.setVisibility(View.VISIBLE);
            viewHolder.backgroundPreview.setVisibility(View.VISIBLE);
            viewHolder.bgImage.setOnClickListener(new MenuColorClickListener());
            viewHolder.colorSlider.setOnColorChangeListener(new ColorBarChangeListener());
            viewHolder.keyTransPreview.setVisibility(View.GONE);

        } else if (items.get(items.get(position).getPosition()).getFrom().contains("key_trans")) {

            viewHolder.keyTransPreview.setVisibility(View.VISIBLE);
            viewHolder.keyHeightPreview.setVisibility(View.GONE);
            viewHolder.bgImage.setVisibility(View.GONE);
            viewHolder.backgroundPreview.setVisibility(View.GONE);

            // The copy is needed because viewHolder is assigned in two places and so cannot be
            // captured by the anonymous listener.
            final ViewHolder finalViewHolder = viewHolder;
            // Utils.transparentKeytmp is on a 0-255 scale, e.g. 128 gives 12800 / 255 = 50%.
            int p = (Utils.transparentKeytmp * 100) / (255);
            viewHolder.percentageText.setText(p + "%");
            // On a freshly inflated row the progress is restored before any listener is attached,
            // so restoring does not write preferences or call the activity.
            viewHolder.keyTransSeekBar.setProgress(Utils.transparentKeytmp);
            viewHolder.keyTransSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    // The raw 0-255 value lives only in the shared static field the activity
                    // receives; preferences get just the key_trans flag.
                    Utils.transparentKeytmp = i;
                    int percent = (i * 100) / 255;
                    finalViewHolder.percentageText.setText(percent + "%");
                    prefsEditor.putBoolean("key_trans", true);
                    prefsEditor.commit();
                    ((DiyActivity) context).setTransparncy(Utils.transparentKeytmp);
                    prefsEditor.commit();

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

        } else if (items.get(items.get(position).getPosition()).getFrom().contains("key_height")) {
            Log.w("msg", "key_height----------------");
            viewHolder.keyTransPreview.setVisibility(View.GONE);
            viewHolder.keyHeightPreview.setVisibility(View.VISIBLE);
            viewHolder.bgImage.setVisibility(View.GONE);
            viewHolder.backgroundPreview.setVisibility(View.GONE);

            final ViewHolder finalViewHolder = viewHolder;
            // Defaults to 50 when nothing is stored, which corresponds to the unchanged default
            // height.
            viewHolder.keyHeightSeekBar.setProgress(prefs.getInt("height_progress", 50));
            // One-element array so the listener can reassign the label value; 50 gives 5000 / 73 =
            // 68 %.
            final int[] p = {(prefs.getInt("height_progress", 50) * 100) / (73)};
            viewHolder.heightPercentageText.setText(p[0] + " %");
            viewHolder.keyHeightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    Log.w("msg", "onProgressChange===");
                    prefsEditor.putBoolean("portrait_key_height", true);
                    prefsEditor.commit();
                    // Progress 0 is saved as 1, but the label and the height below still use the
                    // raw 0.
                    if (i == 0) {
                        prefsEditor.putInt("height_progress", 1);
                    } else {
                        prefsEditor.putInt("height_progress", i);
                    }
                    p[0] = (i * 100) / (73);
                    finalViewHolder.heightPercentageText.setText(p[0] + " %");
                    // The offset passed to Utils.pxFromDp is i - 50, so progress 50 passes 0, 40
                    // passes -10 and 0 passes -50.
                    height = defaultKeyboardHeight + Utils.pxFromDp(context,
                            (i - 50));
                    // The same height is written under three keys and sent live to the activity,
                    // then all of it is saved by one commit.
                    prefsEditor.putInt("keyboardHeight", height);
                    prefsEditor.putInt("height", height);
                    ((DiyActivity) context).setKey_height(height);
                    prefsEditor.putInt("height_tmp", height);
                    prefsEditor.commit();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

        }

        return view;
    }

    void showColorPicker() {
        // Records in the app preferences that a dialog was opened, before the dialog is built.
        PreferenceManager.saveData(context, "SystemDialogOpened", true);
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
                        // Shares lastTimeClicked with MenuColorClickListener, which stamps it when
                        // opening this dialog, so an OK pressed within 700 ms of opening is
                        // ignored as well.
                        long n = SystemClock.elapsedRealtime() - lastTimeClicked;
                        if (n < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        // The chosen colour is persisted first and then applied live through the
                        // activity.
                        menu_color = selectedColor;
                        saveMenuColor(menu_color);
                        ((DiyActivity) context).setMenu_Color(menu_color);

                        StringBuilder stringBuilder = null;
                        if (allColors != null) {
                            stringBuilder = null;
                            for (Integer color : allColors) {
                                if (color == null) {
                                    continue;
                                }
                                if (stringBuilder == null)
                                    stringBuilder = new StringBuilder("Color List:");

                                stringBuilder.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .showColorEdit(false)
                .setColorEditTextColor(context.getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();

    }

    /**
     * commit() writes synchronously, so the values are stored before the callers in this class
     * notify the activity.
     */
    void saveMenuColor(int color) {
        prefsEditor.putBoolean("menu_color_check", true);
        prefsEditor.putInt("menu_color", color);
        prefsEditor.commit();
    }

    /**
     * Swallows the first background-mode slider callback: it starts false, the first change only
     * sets it true, and each later change is saved and applied. Nothing here resets it.
     */
    boolean bgColorPending = false;
    /**
     * ViewHolder Class
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ImageView to show background image
         */
        ImageView bgImage;

        /**
         * Previews that getView shows or hides per mode; all three live in the same inflated row.
         */
        LinearLayout backgroundPreview, keyTransPreview, keyHeightPreview;
        ColorSeekBar colorSlider;

        CustomTextViewSubTitle percentageText, heightPercentageText;

        SeekBar keyTransSeekBar;
        SeekBar keyHeightSeekBar;
        /**
         * View to store root view of layout
         */
        View rootView;


        public ViewHolder(View view) {
            super(view);

            rootView = view;

            bgImage = (ImageView) rootView.findViewById(R.id.bg_img);

            colorSlider = (ColorSeekBar) rootView.findViewById(R.id.colorSlider);
            backgroundPreview = (LinearLayout) rootView.findViewById(R.id.background_preview);
            keyTransSeekBar = (SeekBar) rootView.findViewById(R.id.key_trans_seekBar);
            keyHeightSeekBar = (SeekBar) rootView.findViewById(R.id.key_height_seekBar);
            percentageText = (CustomTextViewSubTitle) rootView.findViewById(R.id.percentage);
            heightPercentageText = (CustomTextViewSubTitle) rootView.findViewById(R.id.height_percentage);
            keyTransPreview = (LinearLayout) rootView.findViewById(R.id.key_trans_preview);
            keyHeightPreview = (LinearLayout) rootView.findViewById(R.id.key_height_preview);

            // The slider spans 100 positions seeded from material_colors. The saved menu position,
            // default 15, is restored when the holder is created.
            colorSlider.setMaxPosition(100);
            colorSlider.setColorSeeds(R.array.material_colors);
            colorSlider.setColorBarPosition(prefs.getInt("colorBarMenuPosition", 15));
            colorSlider.setBarHeight(3f); //dp
            colorSlider.setThumbHeight(20f); //dp
            colorSlider.setBarMargin(10f); //dp
        }
    }//END ViewHolder

    /**
     * Shared timestamp for the colour-picker opener and its OK button, compared against
     * elapsedRealtime.
     */
    private long lastTimeClicked = 0;
    /**
     * Last keyboard height in pixels, computed and written by the height-slider listener.
     */
    private int height;

    private class ColorBarChangeListener implements ColorSeekBar.OnColorChangeListener {


        @Override
        public void onColorChangeListener(int pos, int z, int colorBarPosition) {
            menu_color = colorBarPosition;
            Log.w("msg "," setMenu_Color11---------" + StaticData.isMenuColor);
            // In menu mode a false StaticData.checkMenuColor swallows one callback and then
            // becomes true, so only later changes are saved.
            if (StaticData.isMenuColor) {
                Log.w("msg "," C01221 setMenu_Color---------"  + StaticData.checkMenuColor);
                if (StaticData.checkMenuColor) {
                    prefsEditor.putInt("colorBarMenuPosition", pos);
                    prefsEditor.commit();
                    saveMenuColor(menu_color);

                    ((DiyActivity) context).setMenu_Color(menu_color);
                }
                else{
                    StaticData.checkMenuColor = true;
                }
            } else {
                // Background mode stores only the bar position; the colour itself goes only to the
                // activity.
                if(bgColorPending) {
                    prefsEditor.putInt("colorBarBgPosition", pos);
                    prefsEditor.commit();
                    ((DiyActivity) context).setBgcolor(menu_color);
                } else {
                    bgColorPending = true;
                }
            }

        }
    }

    public class MenuColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Rejects taps within 700 ms of the last accepted tap or OK press, so rapid taps open
            // one dialog.
            long n = SystemClock.elapsedRealtime() - lastTimeClicked;
            if (n < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            showColorPicker();
        }
    }
}
