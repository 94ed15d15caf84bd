/*
 * Drives the input method end to end under Robolectric: the service is created and bound to an
 * EditText's input connection, and its input view is attached to an activity window and drawn.
 * Keys are then tapped by sending touch events at their centres. The test checks the typed text,
 * that the suggestion strip comes to offer a word, that shift capitalises the next letter and that
 * delete removes one character. The press helpers look keys up on whatever keyboard the view holds
 * at that moment, so they follow a switch to the shifted layout.
 */
package com.gardevex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.gardevex.view.CandidateView;
import com.gardevex.view.MyKeyboardView;
import com.raltanor.colorful.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The keyboard types into a field: letters, shift, delete, and suggestions on the strip. */
@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {

    @Test
    public void keysTypeIntoTheField() throws Exception {
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        InputConnection ic = field.onCreateInputConnection(info);
        View root = ime.onCreateInputView();
        // Binding and starting input through the interface the system would call gives the service
        // the field's connection before onStartInputView, and the keystrokes are later committed
        // into that connection.
        InputMethod input = ((InputMethodService) ime).onCreateInputMethodInterface();
        input.bindInput(new InputBinding(ic, null, 0, 0));
        input.startInput(ic, info);
        ime.onStartInputView(info, false);
        MyKeyboardView keys = root.findViewById(R.id.keyboard);
        // shown as the system shows the input view: attached to a window, laid out and drawn
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        // Idling runs the layout pass queued by setContentView, so the keyboard view gets its real
        // size; the Math.max(1, ...) guards keep createBitmap from being asked for a zero width or
        // height.
        shadowOf(Looper.getMainLooper()).idle();
        keys.draw(new Canvas(Bitmap.createBitmap(Math.max(1, keys.getWidth()), Math.max(1, keys.getHeight()), Bitmap.Config.ARGB_8888)));

        press(keys, "t");
        press(keys, "h");
        assertEquals("th", field.getText().toString());
        CandidateView strip = root.findViewById(R.id.mCandidateView);
        // Polls up to 100 times at 20 ms, about two seconds, and asks for hints again each round
        // so the strip refreshes once the word list is ready; the assert after the loop prints the
        // strip's contents if "the" never shows up.
        for (int i = 0; i < 100 && !strip.getSuggestions().contains("the"); i++) {
            Thread.sleep(20); // the word list loads in the background
            ime.showhintnewkeyboard(0, false, null, false);
        }
        assertTrue(strip.getSuggestions().toString(), strip.getSuggestions().contains("the"));

        press(keys, " ");
        press(keys, -1); // the shift key
        press(keys, "a");
        press(keys, "b");
        // The space ends "th", and shift applies only to the next letter, so "a" comes out as "A"
        // while "b" stays lower case.
        assertEquals("th Ab", field.getText().toString());

        press(keys, -5); // the delete key
        assertEquals("th A", field.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the key with this code on the keyboard the view shows now. */
    private static void press(MyKeyboardView view, int code) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                touch(view, key);
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /** Touches the key showing this label on the keyboard the view shows now. */
    private static void press(MyKeyboardView view, String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // Labels are matched ignoring case, so "a" still finds its key while the shifted
            // keyboard shows "A".
            if (key.label != null && key.label.toString().equalsIgnoreCase(label)) {
                touch(view, key);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private static void touch(MyKeyboardView view, Keyboard.Key key) {
        // The centre of the key keeps the hit test off its neighbours; the up event follows the
        // down 50 ms later at the same point, and idling afterwards runs whatever the key handler
        // posted to the main looper.
        float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
