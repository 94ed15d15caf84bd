package com.gardevex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.text.InputType;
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
import org.robolectric.annotation.Config;

/** The keyboard types into a field: letters, shift, delete, and suggestions on the strip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // mApp is not in the build yet
public class LatinIMETest {

    @Test
    public void keysTypeIntoTheField() throws Exception {
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        EditText field = new EditText(ime);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        InputConnection ic = field.onCreateInputConnection(info);
        View root = ime.onCreateInputView();
        InputMethod input = ((InputMethodService) ime).onCreateInputMethodInterface();
        input.bindInput(new InputBinding(ic, null, 0, 0));
        input.startInput(ic, info);
        ime.onStartInputView(info, false);
        MyKeyboardView keys = root.findViewById(R.id.keyboard);

        press(ime, keys, "t");
        press(ime, keys, "h");
        assertEquals("th", field.getText().toString());
        CandidateView strip = root.findViewById(R.id.mCandidateView);
        for (int i = 0; i < 100 && !strip.getSuggestions().contains("the"); i++) {
            Thread.sleep(20); // the word list loads in the background
            ime.showhintnewkeyboard(0, false, null, false);
        }
        assertTrue(strip.getSuggestions().toString(), strip.getSuggestions().contains("the"));

        press(ime, keys, " ");
        ime.onKey(-1, null); // the shift key
        press(ime, keys, "a");
        press(ime, keys, "b");
        assertEquals("th Ab", field.getText().toString());

        ime.onKey(-5, null); // the delete key
        assertEquals("th A", field.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the key showing this label on the keyboard the view shows now. */
    private static void press(LatinIME ime, MyKeyboardView view, String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.label != null && key.label.toString().equalsIgnoreCase(label)) {
                ime.onKey(key.codes[0], null); // the view's listener
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }
}
