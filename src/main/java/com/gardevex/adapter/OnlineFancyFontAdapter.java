/*
 * Backs a list of fancy fonts that can be downloaded. Each row shows a save icon when the font is
 * bundled offline or its text file already exists under the Fancy_Font folder, and a download icon
 * otherwise. It also shows a sample string chosen by position. A tap is debounced for 700 ms and
 * then passed by position to the static `FancyFontDownloadActivity` instance, which must already
 * be set when a row is clicked.
 */
package com.gardevex.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.FancyFontDownloadActivity;
import com.gardevex.model.FancyFontModel;
import com.gardevex.staticdata.PathData;

import java.io.File;
import java.util.ArrayList;

public class OnlineFancyFontAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<FancyFontModel> fonts;
    /**
     * Sample text is chosen by list position. The array has 23 entries, for positions 0–22; a
     * higher row shows its font's name.
     */
    public static String[] fancyfontarrsss = {"\u04aa\u042f\u0414\u046f\u04b0\u04b0 \u0492\u04e9\u048bt.",
            "j\u0446ll\u0457\u0451\u0438 f\u043e\u0438\u0442.", "\u10e5\u10aei\u10d4\u10c4f\u10e2\u10b6\u10a0.",
            "t\u03c3\u03c3\u03b7 \u0192\u03c3\u03b7t.",
            "\ud83c\udde7 \ud83c\uddee \ud83c\uddec \ud83c\uddeb \ud83c\uddf4 \ud83c\uddf3 \ud83c\uddf9.",
            "\u2669\u1e73\u2135! \u1e1f\u273a\u2135\u0442.", "\u2128\u03b5\u044f\u00f8 \u1e1f\u00f8\u03b7\u22a5.",
            "\u054f\u03f2\u027e\u0251\u0539 \u0192\u0585\u0572\u0535.",
            "\u03c2\u042f\u2211\u2206\u3115\u311a\uff93\u25ca\u0438\u026c.",
            "d\u0308o\u0308t\u0308t\u0308e\u0308d\u0308 f\u0308o\u0308n\u0308t\u0308.",
            "b\u0305\u0332a\u0305\u0332r\u0305\u0332s\u0305\u0332 f\u0305\u0332o\u0305\u0332n\u0305\u0332t\u0305\u0332.",
            "\u029f\u0131\u1e6d\u1e6d\u029f\u0454 \u0262\u044f\u0467\u1e45\u0500 \u0493\u020f\u1e45\u1e6d.",
            "m\u032bu\u032bs\u032bt\u032ba\u032bc\u032bh\u032be\u032b f\u032bo\u032bn\u032bt\u032b.",
            "p\u0303\u0330s\u0303\u0330k\u0303\u0330i\u0303\u0330  f\u0303\u0330o\u0303\u0330n\u0303\u0330t\u0303\u0330.",
            "|b\u0305\u0332||o\u0305\u0332||x\u0305\u0332||e\u0305\u0332||d\u0305\u0332| |f\u0305\u0332||o\u0305\u0332||n\u0305\u0332||t\u0305\u0332|.",
            "w\u0302\u032co\u0302\u032co\u0302\u032cp\u0302\u032cp\u0302\u032cp\u0302\u032c f\u0302\u032co\u0302\u032cn\u0302\u032ct\u0302\u032c.",
            "s\u031et\u031ea\u031en\u031ed\u031ey\u031e f\u031eo\u031en\u031et\u031e.",
            "c\u033d\u0353r\u033d\u0353o\u033d\u0353s\u033d\u0353s\u033d\u0353e\u033d\u0353d\u033d\u0353 f\u033d\u0353o\u033d\u0353n\u033d\u0353t\u033d\u0353.",
            "p\u0306o\u0306\u032fp\u0306 s\u0306\u032ft\u0306\u032fa\u0306\u032fn\u0306\u032fd\u0306\u032f f\u0306\u032fo\u0306\u032fn\u0306\u032ft\u0306\u032f.",
            "t\u03b1tt\u03c3\u03c3 \u0192\u03c3\u03b7t.", "f\u028a\u03b7\u043a\u0457\u212e\u212e f\u25ce\u03b7\u2020.",
            "\u03c9\u053b!\u2135\u043a\u1e67 \u1e1f\u273a\u2135\u0442.",
            "\u044a\u0433\ufee8\u09e8\u09e8\u10e7 \u0562\u0585\u057c\u0567."
    };
    /**
     * Shared by every row, so a tap on any row is ignored within 700 ms of the previous accepted
     * tap.
     */
    private long lastTimeClicked = 0;

    public OnlineFancyFontAdapter(Activity activity, ArrayList<FancyFontModel> fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        // Expects a non-null list; the adapter never replaces it after construction.
        return fonts.size();
    }

    @Override
    public Object getItem(int i) {
        return fonts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up views only for a new row. A recycled row gets its holder back from
        // the view tag.
        if (convertView == null) {
            // Inflated with no parent, so the layout parameters set on the layout's root are not
            // applied.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_dictionary, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.imageView1);
            holder.fontText = convertView.findViewById(R.id.textView1);
            holder.itemLayout = convertView.findViewById(R.id.rl_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FancyFontModel font = (FancyFontModel) getItem(position);
        File fontFolder = new File(PathData.file_path + "Fancy_Font");
        // Builds a path like file_path + "Fancy_Font/" + fileName + ".txt" and treats the
        // existence of that file as meaning the font is downloaded.
        File file = new File(fontFolder + "/" + font.fileName + ".txt");
        // Both branches set the icon because recycled rows keep the icon from their previous
        // position.
        if (font.isOffline || file.exists()) {
            holder.icon.setBackgroundResource(R.drawable.ic_save);
        } else {
            holder.icon.setBackgroundResource(R.drawable.ic_download);
        }
        holder.fontText.setText(position < fancyfontarrsss.length ? fancyfontarrsss[position] : font.fileName);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // Passes the row position and not the model, so the activity must index the same
                // list in the same order.
                FancyFontDownloadActivity.fancyFontDownloadActivity.onItemClick(position);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView fontText;
        ImageView icon;
        RelativeLayout itemLayout;
    }
}
