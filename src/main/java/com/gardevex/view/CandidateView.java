/*
 * Keeps a copy of the words and rebuilds one TextView per word on every setSuggestions call. clear
 * is setSuggestions(null), which empties both the list and the cells. Each cell's click handler
 * holds its own word and reads mListener only when tapped, so a listener set after the cells exist
 * still gets taps.
 */
package com.gardevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevex.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestion strip above the keys: one equal-width cell per word; a tap hands the word to the
 * listener.
 */
public class CandidateView extends LinearLayout {

    public interface OnSuggestionPickedListener {
        void onSuggestionPicked(String word);
    }

    private final List<String> mSuggestions = new ArrayList<>();
    private OnSuggestionPickedListener mListener;

    public CandidateView(Context context) {
        this(context, null);
    }

    public CandidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The strip keeps a height of at least 40 dp even when it has no words.
        setMinimumHeight(Utils.DpToPx(context, 40));
    }

    public void setOnSuggestionPickedListener(OnSuggestionPickedListener listener) {
        mListener = listener;
    }

    /**
     * Returns the view's own list, which later setSuggestions calls clear and refill.
     */
    public List<String> getSuggestions() {
        return mSuggestions;
    }

    public void setSuggestions(List<String> suggestions) {
        // Copying first matters when the caller passes getSuggestions() itself: clear() below
        // would otherwise empty the input before it is read.
        if (suggestions != null) suggestions = new ArrayList<>(suggestions);
        mSuggestions.clear();
        removeAllViews();
        if (suggestions == null) {
            return;
        }
        mSuggestions.addAll(suggestions);
        for (final String word : suggestions) {
            TextView cell = new TextView(getContext());
            cell.setText(word);
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine(true);
            // The color is read when the cells are built, so a later change shows only on the next
            // setSuggestions.
            cell.setTextColor(Utils.textColorCode);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cell.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSuggestionPicked(word);
                }
            });
            // Zero width with weight 1 splits the strip evenly: three words across 360 px get 120
            // px each.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void clear() {
        setSuggestions(null);
    }
}
