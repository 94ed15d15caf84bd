package com.gardevex.view;

import android.annotation.SuppressLint;
import android.graphics.Path;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputConnection;
import com.gardevex.service.LatinIME;
import com.gardevex.utility.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Keyboard view that adds a swipe trail, swipe-typed text, long-press popups and key previews on
 * top of KeyboardView.
 */
@SuppressLint("NewApi")
public class MyKeyboardView extends KeyboardView {
    
    Runnable longPressRunnable;
    final Handler longPressHandler;
    List<Keyboard.Key> keys, currentKeys;
    /**
     * Position of each character key, in order, used as hit boxes of keyWidth by keyHeight during
     * swipes.
     */
    int keyIndex, keyWidth, keyHeight, keyLefts[], keyTops[];
    private Path mPath;
    /**
     * Last touch point; the next trail segment starts here.
     */
    private float mX, mY;
    /**
     * Trail segments drawn for the current swipe, oldest first; cleared on lift.
     */
    ArrayList<Path> swipePaths;
    public boolean enableSwipe, tempSwipe;
    public int pointerCount;
    String swipeText;
    InputConnection inputConnection;
    NinePatchDrawable keyBackground, pressedKeyBackground, specialKeyBackground, spaceKeyBackground;

    @Override
    protected boolean onLongPress(Keyboard.Key key) {

        // swipeText must be non-null here. Two or more collected letters mean a swipe is under
        // way, and then the letter branches below add to it instead of showing popups.
        if (swipeText.length() >= 2) {
            Utils.isMoving = true;
        } else {
            Utils.isMoving = false;
        }

        int primaryCode = key.codes[0];
        // These function keys never open popups. Whether the long press counts as handled depends
        // only on the current Utils.deleteFlg, which is then flipped.
        if (primaryCode == -978903 || primaryCode == -2264 || primaryCode == -1) {
            if (Utils.deleteFlg) {
                Utils.deleteFlg = false;
                return true;
            } else {
                Utils.deleteFlg = true;
                return false;
            }
        } else if (primaryCode == 32) {
            try {
                // A long press on space runs longPressRunnable after 250 ms rather than at once.
                longPressHandler.postDelayed(longPressRunnable, 250);
            } catch (Exception e) {
                Log.e("msg", "MyKeyboardView " + e.getMessage());
            }
        } else if (primaryCode == -6003 || primaryCode == -6002 || primaryCode == -2831
                || primaryCode == -2830 || primaryCode == -5 || primaryCode == -4) {
            {
                if (Utils.deleteFlg) {
                    Utils.deleteFlg = false;
                    return true;
                } else {
                    Utils.deleteFlg = true;
                    return false;
                }
            }
        } else if (currentKeys != null && currentKeys.size() == 33) {
            if (hasSmallChar()) {
                try {
                        if (!Utils.isMoving) {
                            try {
                                {
                                    // charAt(0) throws when popupCharacters is null or empty. The
                                    // catch below then takes the key's own code instead of a
                                    // popup.
                                    char popupChar = key.popupCharacters.charAt(0);
                                    if (key.popupCharacters.length() > 1) {
                                        String[] popupCharacters = new String[key.popupCharacters.length()];
                                        for (int i = 0; i < key.popupCharacters.length(); i++) {
                                            char popupCharsample = key.popupCharacters.charAt(i);
                                            popupCharacters[i] = "" + popupCharsample;
                                        }
                                        try {
                                            dismissPreviewPopUp(2);
                                            dismissPreviewPopUp1();
                                        } catch (Exception ex) {
                                        }
                                        // With several characters only the choice popup is shown
                                        // and nothing is typed yet. With previews disabled this
                                        // long press produces no output.
                                        if (Utils.isPreviewEnabled) {
                                            showKeyLongpress(key, 10, 10, popupCharacters.length, popupCharacters);
                                        }


                                    } else {
                                        char popupChars = key.popupCharacters.charAt(0);
                                        if (Utils.isPreviewEnabled) {
                                            try {
                                                showLongPressPreviewPopup(key, popupChars);
                                            } catch (Exception ex) {
                                            }
                                        }
                                        // A single popup character is previewed and typed at once,
                                        // with no choice popup. popupChar and popupChars hold the
                                        // same character here.
                                        getOnKeyboardActionListener().onKey(popupChar, null);
                                    }

                                }

                            } catch (Exception e) {
                                if (Utils.isEnglish()) {
                                    // 44 is the comma key. While fancy fonts are displayed, its
                                    // long press toggles fancy mode and redraws the keyboard
                                    // instead of typing.
                                    if ((key.codes[0] == 44) && LatinIME.isFancyFontDisplay) {
                                        Utils.isApplyFancy = !Utils.isApplyFancy;
                                        try {
                                            dismissPreviewPopUp(3);
                                            dismissPreviewPopUp1();
                                        } catch (Exception ex) {
                                        }
                                        ((LatinIME) LatinIME.ims).FancyFontButtonHide();
                                        Utils.deleteFlg = false;
                                        init();
                                        invalidate();
                                        return true;
                                    } else {
                                        getOnKeyboardActionListener().onKey(key.codes[0], null);
                                    }
                                } else {
                                    getOnKeyboardActionListener().onKey(key.codes[0], null);
                                }

                            }

                    } else {
                        // During a swipe the first popup character joins the swipe text instead of
                        // opening a popup.
                        char popupChar = key.popupCharacters.charAt(0);
                        swipeText = swipeText + popupChar;
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (currentKeys != null && currentKeys.size() == 43) {
            if (hasSmallChar()) {
                try {
                        if (!Utils.isMoving) {
                            try {
                                {
                                    char popupChar = key.popupCharacters.charAt(0);
                                    if (key.popupCharacters.length() > 1) {
                                        String[] popupCharacters = new String[key.popupCharacters.length()];
                                        for (int i = 0; i < key.popupCharacters.length(); i++) {
                                            char popupCharsample = key.popupCharacters.charAt(i);
                                            popupCharacters[i] = "" + popupCharsample;
                                        }
                                        try {
                                            dismissPreviewPopUp(4);
                                            dismissPreviewPopUp1();
                                        } catch (Exception ex) {
                                        }
                                        if (Utils.isPreviewEnabled) {
                                            showKeyLongpress(key, 10, 10, popupCharacters.length, popupCharacters);
                                        }


                                    } else {
                                        char popupChars = key.popupCharacters.charAt(0);
                                        if (Utils.isPreviewEnabled) {
                                            try {
                                                showLongPressPreviewPopup(key, popupChars);
                                            } catch (Exception ex) {
                                            }
                                        }
                                        getOnKeyboardActionListener().onKey(popupChar, null);
                                    }

                                }

                            } catch (Exception e) {
                                if (Utils.isEnglish()) {
                                    if ((key.codes[0] == 44) && LatinIME.isFancyFontDisplay) {
                                        Utils.isApplyFancy = !Utils.isApplyFancy;
                                        try {
                                            dismissPreviewPopUp(5);
                                            dismissPreviewPopUp1();
                                        } catch (Exception ex) {
                                        }
                                        ((LatinIME) LatinIME.ims).FancyFontButtonHide();
                                        Utils.deleteFlg = false;
                                        init();
                                        invalidate();
                                        return true;
                                    } else {
                                        getOnKeyboardActionListener().onKey(key.codes[0], null);
                                    }
                                } else {
                                    getOnKeyboardActionListener().onKey(key.codes[0], null);
                                }

                            }

                        } else {
                            char popupChar = key.popupCharacters.charAt(0);
                            swipeText = swipeText + popupChar;
                        }

                } catch (Exception ignored) {
                }
            }
        } else if (Utils.isEnglish()) {

            if ((key.codes[0] == 44) && LatinIME.isFancyFontDisplay) {
                Utils.isApplyFancy = !Utils.isApplyFancy;
                try {
                    dismissPreviewPopUp(6);
                    dismissPreviewPopUp1();
                } catch (Exception ex) {
                }
                ((LatinIME) LatinIME.ims).FancyFontButtonHide();
                Utils.deleteFlg = false;
                init();
                invalidate();
                return true;
            } else {
                if (isLongChars()) {
                    try {
                        {

                            if (key.popupCharacters.length() >= 1) {

                                String[] popupCharacters = new String[key.popupCharacters.length()];
                                for (int i = 0; i < key.popupCharacters.length(); i++) {
                                    char popupCharsample = key.popupCharacters.charAt(i);
                                    popupCharacters[i] = "" + popupCharsample;
                                    // Popup choices follow the shift state for English characters:
                                    // uppercase when LatinIME.caps is set, lowercase otherwise.
                                    // Other characters are left as given.
                                    if (Utils.isEnglishCharacter() && LatinIME.caps) {
                                        popupCharacters[i] = popupCharacters[i].toUpperCase();
                                    } else if (Utils.isEnglishCharacter() && !LatinIME.caps) {
                                        popupCharacters[i] = popupCharacters[i].toLowerCase();
                                    }
                                }
                                try {
                                    dismissPreviewPopUp(7);
                                    dismissPreviewPopUp1();
                                } catch (Exception ex) {
                                }
                                if (Utils.isPreviewEnabled) {
                                    showKeyLongpress(key, 10, 10, popupCharacters.length, popupCharacters);
                                }


                            } else {
                                getOnKeyboardActionListener().onKey(key.codes[0], null);
                            }

                        }

                    } catch (Exception e) {
                        getOnKeyboardActionListener().onKey(key.codes[0], null);

                    }
                } else {
                    getOnKeyboardActionListener().onKey(key.codes[0], null);

                }

            }

        } else {
            if (isLongChars()) {
                try {
                    if (key.popupCharacters.length() >= 1) {

                        String[] popupCharacters = new String[key.popupCharacters.length()];
                        for (int i = 0; i < key.popupCharacters.length(); i++) {
                            char popupCharsample = key.popupCharacters.charAt(i);
                            popupCharacters[i] = "" + popupCharsample;
                            if (Utils.isEnglishCharacter() && LatinIME.caps) {
                                popupCharacters[i] = popupCharacters[i].toUpperCase();
                            } else if (Utils.isEnglishCharacter() && !LatinIME.caps) {
                                popupCharacters[i] = popupCharacters[i].toLowerCase();
                            }

                        }
                        try {
                            dismissPreviewPopUp(8);
                            dismissPreviewPopUp1();
                        } catch (Exception ex) {
                        }
                        if (Utils.isPreviewEnabled) {
                            showKeyLongpress(key, 10, 10, popupCharacters.length, popupCharacters);
                        }


                    } else {
                        getOnKeyboardActionListener().onKey(key.codes[0], null);
                    }
                } catch (Exception e) {
                    getOnKeyboardActionListener().onKey(key.codes[0], null);
                }
            } else {
                getOnKeyboardActionListener().onKey(key.codes[0], null);
            }

        }
        // Shared tail for every branch that falls through. The result alternates on successive
        // calls, true then false, through Utils.deleteFlg, which the function-key branches above
        // also flip.
        if (Utils.deleteFlg) {
            Utils.deleteFlg = false;
            return true;
        } else {
            Utils.deleteFlg = true;
            return false;
        }
    }

    public void setEffect(EffectView effectView) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            // This is the index of the pointer that changed, not a pointer ID; it indexes getX and
            // getY.
            int pointerId = motionEvent.getActionIndex();
            pointerCount = motionEvent.getPointerCount();

            float eventX = motionEvent.getX(pointerId);
            float eventY = motionEvent.getY(pointerId);
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    mX = eventX;
                    mY = eventY;
                    try {
                        dismisspopupnew();
                    } catch (Exception ignored) {
                    }
                    break;
                }

                case MotionEvent.ACTION_UP: {

                    // Any key coded -5 in the layout resets the delete repeat state on every lift,
                    // whichever key was touched.
                    for (Keyboard.Key key : keys) {
                        if (key.codes[0] == -5) {
                            LatinIME.DELETE_CODE_COUNTER = 0;
                            LatinIME.TextforHandleDelete = null;
                        }

                    }

                    try {
                        if (pointerCount == 1 && tempSwipe) {
                            Utils.isMoving = false;
                            // A single letter is not a swipe. Only two or more collected letters
                            // are handed on as Utils.SwipeWords.
                            if (swipeText.length() > 1) {
                                Utils.isSwipe = enableSwipe;
                                Utils.SwipeWords = swipeText;
                            }

                            // Cleared for the next gesture before the trail is wiped and redrawn.
                            swipeText = "";
                            invalidate();
                            try {
                                mPath.reset();
                                swipePaths.clear();
                            } catch (Exception ignored) {
                            }
                            // The swipe stays flagged only for a 33-key layout, or a 43-key layout
                            // with enableSwipe on. Every other layout drops it.
                            if (keys.size() == 33 || (keys.size() == 43 && enableSwipe)) {

                            } else {
                                Utils.isSwipe = false;
                            }
                        } else {
                            Utils.isSwipe = false;
                            Utils.isMoving = false;
                            // Multi-touch, or a gesture that never started a swipe, ends here with
                            // all swipe flags cleared.
                            tempSwipe = false;

                        }

                    } catch (Exception e)
                    {
                        Utils.isSwipe = false;

                        try {
                            mPath.reset();
                            swipePaths.clear();
                        } catch (Exception ignored) {
                        }
                        invalidate();
                    }

                    // Popups are dismissed after the lift rather than at it: the preview after 100
                    // ms and the other after 500 ms, so both stay visible briefly.
                    try {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                dismissPreviewPopUp1();
                            }
                        }, 100);
                    } catch (Exception ex) {

                    }
                    try{
                        Handler handler =  new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                dismisspopupnew();
                            }
                        }, 500);
                    } catch(Exception e1) {

                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE:
                    int i = 0;

                    // keyLefts and keyTops are read with a counter i that advances only for
                    // character keys under a single pointer. Those arrays must list the character
                    // keys in the same order as keys, with function keys left out.
                    for (Keyboard.Key key : keys) {

                        int primaryCode = key.codes[0];
                        // Function keys are never part of a swipe and do not advance the position
                        // index.
                        if (primaryCode == -978903 || primaryCode == -1 || primaryCode == 32
                                || primaryCode == -6003 || primaryCode == -6002 || primaryCode == -2831
                                || primaryCode == -2830 || primaryCode == -5 || primaryCode == -4) {
                            continue;
                        }
                        try {
                            if (hasCharKey(key)) {
                                if (pointerCount == 1) {
                                    // single pointer: collect the keys passed over into the swipe text
                                    tempSwipe = true;
                                    if (((eventX >= keyLefts[i]) && (eventX <= keyLefts[i] + keyWidth))) {
                                        if ((eventY >= keyTops[i]) && (eventY <= keyTops[i] + keyHeight)) {
                                            if (swipeText != null && !swipeText.contains("null") && swipeText.length() > 0) {
                                                // A letter is added only when it differs from the
                                                // last one. Passing over the same key twice in a
                                                // row, as in "ll", therefore yields one letter.
                                                if (!swipeText.endsWith(key.label.toString())) {
                                                    swipeText = swipeText + key.label;

                                                    if (Utils.popup1.isShowing()) {
                                                        try {
                                                            dismissPreviewPopUp1();
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                }
                                            } else {
                                                tempSwipe = false;
                                                Utils.isSwipe = false;
                                                swipeText = swipeText + key.label;

                                            }
                                        }
                                    }
                                    i = i + 1;
                                } else {
                                    tempSwipe = false;
                                    // With more than one pointer down no trail is drawn. A key
                                    // under the pointer only gets a press preview.
                                    if (((eventX >= keyLefts[i]) && (eventX <= keyLefts[i] + keyWidth))) {
                                        if ((eventY >= keyTops[i]) && (eventY <= keyTops[i] + keyHeight)) {
                                            if (swipeText != null && !swipeText.contains("null") && swipeText.length() > 0) {
                                                if (!swipeText.endsWith(key.label.toString())) {
                                                    if (Utils.isPreviewEnabled) {
                                                        try {
                                                            showPreviewPopup(key, key.codes[0]);
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }
                                                }
                                            } else {
                                                Utils.isSwipe = false;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    try {
                        if (pointerCount == 1 && tempSwipe) {
                            Log.w("msg" , "gesture pinter Count ");
                            Utils.isMoving = true;
                            // The trail keeps at most 16 segments. At 16 the oldest is dropped
                            // before the new one is added, so older parts of the line disappear as
                            // the finger moves on.
                            if (swipePaths.size() > 15) {
                                swipePaths.remove(0);
                            }
                            resetDirtyRect(eventX, eventY);
                            Log.w("msg" , "gesture mpath eventX ---"+eventX);
                            Log.w("msg" , "gesture mpath eventY ---"+eventY);
                            mPath = new Path();
                            // Each segment starts at the previous event's end point and runs
                            // through the batched historical samples to the current point. This
                            // makes the segments join into one continuous line.
                            mPath.moveTo(mX, mY);
                            final int historySize = motionEvent.getHistorySize();

                            for (int ii = 0; ii < historySize; ii++) {
                                float historicalX = motionEvent.getHistoricalX(ii);
                                float historicalY = motionEvent.getHistoricalY(ii);

                                expandDirtyRect(historicalX, historicalY);
                                mPath.lineTo(historicalX, historicalY);
                            }

                            // Saved as the start of the next segment.
                            mX = eventX;
                            mY = eventY;

                            Log.w("msg" , "gesture mpath mX ---"+mX);
                            Log.w("msg" , "gesture mpath mY ---"+mY);
                            Log.w("msg" , "gesture mPath  ---"+mPath);
                            mPath.lineTo(mX, mY);
                            swipePaths.add(mPath);
                        } else {
                            Utils.isSwipe = false;
                            Utils.isMoving = false;
                            tempSwipe = false;
                        }
                    } catch (Exception ignored) {
                    }
                    invalidate();
                    break;
            }
        } catch (OutOfMemoryError ex) {
            return false;
        } catch (Exception e) {
            return false;
        }
        try {
            // The base KeyboardView still gets the event after the swipe handling. That keeps
            // normal key presses, previews and long presses working.
            return super.onTouchEvent(motionEvent);
        } catch (OutOfMemoryError ex) {
        } catch (Exception e) {
        }
        return false;
    }

    public void pressEvent(int p, InputConnection iC) {
        inputConnection = iC;
        // The function and special keys listed here get no press preview. For any other code,
        // every key whose first code matches is previewed.
        if (p != -1 && p != -5 && p != -978903 && p != -4 && p != 32 && p != -2830
                && p != -2831 && p != -6002 && p != -6003 && p != -1762 && p != -1763
                && p != -1764 && p != -1765 && p != -97890 && p != -9789001 && p != -972550
                && p != -978901 && p != -978902 && p != -9789020 && p != -99255 && p != -97255
                && p != -2250 && p != -2251 && p != -2252 && p != -2264 && p != -2253
                && p != -2254 && p != -2255 && p != -2256 && p != -2257 && p != -2258
                && p != -2259 && p != -2260 && p != -2261 && p != -2262 && p != -2263) {
            try {
                for (Keyboard.Key key : keys) {
                    if (key.codes[0] == p) {
                        try {
                            showPreviewPopup(key, p);
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
