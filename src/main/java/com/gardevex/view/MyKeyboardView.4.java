package com.gardevex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.service.LatinIME;
import com.gardevex.utility.Utils;

@SuppressLint("NewApi")
public class MyKeyboardView extends KeyboardView {
    int popupX;
    int popupY;
    InputConnection inputConnection;
    String[] longPressLabels;
    int popupTextColor;
    Context context;
    NinePatchDrawable popupKeyBackground;

    // Shows the long-press popup with up to twenty alternative characters for the given key
    private void showKeyLongpress(Keyboard.Key key, int keyIndex, int extraWidth, int count, String[] labels) {
        try {
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_lay, null, false);
            // The second row of the popup is only used for more than ten characters
            LinearLayout secondRow = (LinearLayout) view.findViewById(R.id.popup_linear2);
            if (count > 10) {
                // Each button loses ten pixels when two rows are used; with key width 60 and
                // extraWidth 30, buttons are 80 wide instead of 90.
                extraWidth -= 10;
                secondRow.setVisibility(View.VISIBLE);
            } else {
                secondRow.setVisibility(View.GONE);
            }
            // One LayoutParams instance is shared by all twenty buttons, so they all get the same
            // size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(key.width + extraWidth,
                    (int) getResources().getDimension(R.dimen.show_preview_height));
            Button[] buttons = {
                    (Button) view.findViewById(R.id.buttona),
                    (Button) view.findViewById(R.id.buttonb),
                    (Button) view.findViewById(R.id.buttonc),
                    (Button) view.findViewById(R.id.buttond),
                    (Button) view.findViewById(R.id.buttone),
                    (Button) view.findViewById(R.id.buttonf),
                    (Button) view.findViewById(R.id.buttong),
                    (Button) view.findViewById(R.id.buttonh),
                    (Button) view.findViewById(R.id.buttoni),
                    (Button) view.findViewById(R.id.buttonj),
                    (Button) view.findViewById(R.id.buttonk),
                    (Button) view.findViewById(R.id.buttonl),
                    (Button) view.findViewById(R.id.buttonm),
                    (Button) view.findViewById(R.id.buttonn),
                    (Button) view.findViewById(R.id.buttono),
                    (Button) view.findViewById(R.id.buttonp),
                    (Button) view.findViewById(R.id.buttonq),
                    (Button) view.findViewById(R.id.buttonr),
                    (Button) view.findViewById(R.id.buttons),
                    (Button) view.findViewById(R.id.buttont)
            };
            for (Button button : buttons) {
                button.setLayoutParams(params);
            }
            if (popupKeyBackground != null) {
                for (Button button : buttons) {
                    button.setBackground(popupKeyBackground);
                }
            }
            for (Button button : buttons) {
                button.setTextColor(popupTextColor);
            }
            // Only the first "count" buttons get a label and are shown
            if (count >= 1 && count <= buttons.length) {
                // If count is below 1 or above twenty, labels and visibility stay as inflated from
                // the layout.
                for (int index = 0; index < count; index++) {
                    buttons[index].setText(labels[index]);
                }
                for (int index = 0; index < buttons.length; index++) {
                    buttons[index].setVisibility(index < count ? View.VISIBLE : View.GONE);
                }
            }
            for (int index = 0; index < buttons.length; index++) {
                final Button button = buttons[index];
                final boolean isFirst = index == 0;
                // "Last" means the twentieth button, whatever count is, so with fewer labels no
                // shown button takes this path.
                final boolean isLast = index == buttons.length - 1;
                // All buttons except the twentieth go through hintAndDismissPopup; the first and
                // the twentieth also dismiss directly.
                button.setOnClickListener(clicked -> {
                    // Concatenating with "" turns the button's CharSequence into a String.
                    inputConnection.commitText("" + button.getText(), 1);
                    if (!isLast) {
                        hintAndDismissPopup(key);
                    }
                    if (isFirst || isLast) {
                        if (Utils.SuggestionView && LatinIME.tmpShowSuggestion) {
                            ((LatinIME) LatinIME.ims).showhintnewkeyboard(key.codes[0], false, null, false);
                        }
                        dismisspopupnew();
                    }
                });
            }
            Utils.popupnew.setContentView(view);
            if (count > 10) {
                // Two rows need twice the preview height.
                Utils.popupnew.setHeight((int) getResources().getDimension(R.dimen.show_preview_height) * 2);
            } else {
                Utils.popupnew.setHeight((int) getResources().getDimension(R.dimen.show_preview_height));
            }
            // Popup width is the per-button width times count; with key width 60, extraWidth 20
            // and count 5, that is 80 * 5 = 400.
            Utils.popupnew.setWidth((key.width + extraWidth) * count);
            // NO_GRAVITY places the popup at popupX and popupY in this view's window.
            Utils.popupnew.showAtLocation(this, Gravity.NO_GRAVITY, popupX, popupY);
        } catch (Exception e) {
        }
    }
}
