package com.gardevex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.base_module.PreferenceManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.utility.Utils;

/**
 * Key previews live in static Utils fields, so every instance of this view reuses the same popup
 * windows and text views.
 */
@SuppressLint("NewApi")
public class MyKeyboardView extends KeyboardView {
	public boolean enableSwipe;
	Paint gesturePaint;
	Context context;

	int textColor;
	int hintColor;

	NinePatchDrawable lowerShift;
	NinePatchDrawable shiftOnDrawable;
	NinePatchDrawable langKeyBg;
	NinePatchDrawable delKeyPressedDrawable;
	NinePatchDrawable delKeyUnpressedDrawable;
	NinePatchDrawable deleteKeyBg;
	NinePatchDrawable defaultNormal;
	NinePatchDrawable defaultPressed;
	NinePatchDrawable backgroundNinePatch;
	NinePatchDrawable dotKeyPressedDrawable;
	NinePatchDrawable dotKeyUnpressedDrawable;
	NinePatchDrawable altKeyOverlay;
	NinePatchDrawable doneKeyOverlay;
	NinePatchDrawable arrow1Drawable;
	NinePatchDrawable arrow2Drawable;
	NinePatchDrawable arrow3Drawable;
	NinePatchDrawable arrow4Drawable;
	NinePatchDrawable previewBg;
	NinePatchDrawable popupBg;
	Paint insideKeyPaint;
	private static Paint mPaint_text;

	Drawable popupDrawable;

	private SharedPreferences prefs1;
	LayoutInflater popupInflater;
	LayoutInflater keyInflater;

	/**
	 * Parameters are positional and their order differs from the field order (arrow2 comes before
	 * arrow1, arrow4 before arrow3), so callers must pass them exactly in this sequence.
	 */
	public void setOnlineKeyboard(NinePatchDrawable defaultNormal, NinePatchDrawable defaultPressed, NinePatchDrawable langKeyBg, NinePatchDrawable lowerShift, NinePatchDrawable shiftOnDrawable, NinePatchDrawable altKeyOverlay, NinePatchDrawable doneKeyOverlay, Drawable popupDrawable, NinePatchDrawable arrow2Drawable, NinePatchDrawable arrow1Drawable, NinePatchDrawable arrow4Drawable, NinePatchDrawable arrow3Drawable, NinePatchDrawable deleteKeyBg, NinePatchDrawable backgroundNinePatch, NinePatchDrawable delKeyUnpressedDrawable, NinePatchDrawable delKeyPressedDrawable, NinePatchDrawable popupBg, NinePatchDrawable previewBg, NinePatchDrawable dotKeyUnpressedDrawable, NinePatchDrawable dotKeyPressedDrawable) {
		// The theme drawables are only replaced when every one of them is present
		if (defaultNormal != null && defaultPressed != null && langKeyBg != null && lowerShift != null && shiftOnDrawable != null && altKeyOverlay != null && doneKeyOverlay != null && popupDrawable != null && arrow2Drawable != null && arrow1Drawable != null && arrow4Drawable != null && arrow3Drawable != null && deleteKeyBg != null && backgroundNinePatch != null && delKeyUnpressedDrawable != null && delKeyPressedDrawable != null && popupBg != null && previewBg != null && dotKeyUnpressedDrawable != null && dotKeyPressedDrawable != null) {
			this.dotKeyUnpressedDrawable = dotKeyUnpressedDrawable;
			this.dotKeyPressedDrawable = dotKeyPressedDrawable;
			this.defaultNormal = defaultNormal;
			this.defaultPressed = defaultPressed;
			this.backgroundNinePatch = backgroundNinePatch;
			this.deleteKeyBg = deleteKeyBg;
			this.delKeyPressedDrawable = delKeyPressedDrawable;
			this.delKeyUnpressedDrawable = delKeyUnpressedDrawable;
			this.previewBg = previewBg;
			this.popupBg = popupBg;
			this.altKeyOverlay = altKeyOverlay;
			this.doneKeyOverlay = doneKeyOverlay;
			this.lowerShift = lowerShift;
			this.shiftOnDrawable = shiftOnDrawable;
			this.langKeyBg = langKeyBg;
			this.arrow2Drawable = arrow2Drawable;
			this.arrow1Drawable = arrow1Drawable;
			this.arrow4Drawable = arrow4Drawable;
			this.arrow3Drawable = arrow3Drawable;
		}
		prefs1 = getContext().getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
		// Swipe stays off until the preference is set.
		enableSwipe = this.prefs1.getBoolean("swipeEnable", false);
		textColor = Utils.textColorCode;
		hintColor = prefs1.getInt("hintColorCode", 0);
		// Unlike the other drawables, the popup background is taken even when the set is
		// incomplete, and setPopup and setPopup1 apply it to both previews.
		this.popupDrawable = popupDrawable;
		// The rgb mode tints only the static paint, which all instances share. Otherwise only this
		// view's key and gesture paints are tinted.
		if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
			mPaint_text.setColor(Utils.textColorCode);
		} else {
			insideKeyPaint.setColor(Utils.textColorCode);
			gesturePaint.setColor(Utils.textColorCode);
		}
		// This tints the fields, not the arguments, so an incomplete set re-tints the previous
		// theme. If a field is still null, the first failure silently skips all tints after it.
		try {
			this.shiftOnDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.lowerShift.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.langKeyBg.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.doneKeyOverlay.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.altKeyOverlay.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.arrow2Drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.arrow1Drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.arrow4Drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
			this.arrow3Drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
		} catch (Exception ignored) {
		}
		// These must run after prefs1 and popupDrawable are set above, because both methods read
		// them.
		setPopup();
		setPopup1();
		invalidate();
	}

	@SuppressLint("NewApi")
	public void setPopup() {
		popupInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Clipping is enabled only on Android 10 (API 29) and later.
		final boolean clipping = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
		try {
			// The popups are created once and reused. Their content, background and animation are
			// reapplied on every call so that theme changes take effect.
			if (Utils.popup == null) {
				Utils.popup = new PopupWindow(context);
			}
		} catch (Exception e) {
		}
		try {
			if (Utils.popupnew == null) {
				Utils.popupnew = new PopupWindow(context);
			}
		} catch (Exception e) {
		}
		if (Utils.tt == null) {
			Utils.tt = (TextView)popupInflater.inflate(R.layout.view_popup_text_preview10, null, false);
		}
		// An unset hint colour reads as 0, which is a fully transparent colour.
		Utils.tt.setTextColor(prefs1.getInt("hintColorCode", 0));
		Utils.tt.setBackground(popupDrawable);
		if (Utils.CurrentFontStyle != 0) {
			Utils.tt.setPadding(0, Utils.pxFromDp(context, 8.0f), 0, 0);
		}
		try {
			if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
				Utils.tt.setLayerPaint(mPaint_text);
			}
			Utils.popup.setContentView(Utils.tt);
			// The popup window draws no background of its own, so only the text view's
			// popupDrawable shows.
			Utils.popup.setBackgroundDrawable(null);
			Utils.popupnew.setBackgroundDrawable(null);
			Utils.popup.setClippingEnabled(clipping);
			// A non-touchable preview lets touches fall through to the keys beneath it.
			Utils.popup.setTouchable(false);
		} catch (Exception e) {
		}
		try {
			if (Utils.popupAnim) {
				Utils.popup.setAnimationStyle(R.style.PreviewPopupAnimation);
			} else {
				Utils.popup.setAnimationStyle(R.style.KeyPreviewAnimation);
			}
		} catch (Exception e) {
		}
	}

	@SuppressLint("NewApi")
	public void setPopup1() {
		keyInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final boolean clipping = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
		try {
			if (Utils.popup1 == null) {
				Utils.popup1 = new PopupWindow(context);
			}
		} catch (Exception e) {
		}
		if (Utils.tt1 == null) {
			Utils.tt1 = (TextView)keyInflater.inflate(R.layout.view_popup_text_preview11, null, false);
		}
		Utils.tt1.setTextColor(prefs1.getInt("hintColorCode", 0));
		Utils.tt1.setBackground(popupDrawable);
		if (Utils.CurrentFontStyle != 0) {
			Utils.tt1.setPadding(0, Utils.pxFromDp(context, 8.0f), 0, 0);
		}
		try {
			if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
				Utils.tt1.setLayerPaint(mPaint_text);
			}
			Utils.popup1.setContentView(Utils.tt1);
			Utils.popup1.setBackgroundDrawable(null);
			Utils.popup1.setClippingEnabled(clipping);
			Utils.popup1.setTouchable(false);
		} catch (Exception e) {
		}
		try {
			if (Utils.popupAnim) {
				Utils.popup1.setAnimationStyle(R.style.PreviewPopupAnimation);
			} else {
				Utils.popup1.setAnimationStyle(R.style.KeyPreviewAnimation);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The listener is kept in a static field, so the last view to set it replaces any earlier one.
	 */
	public void set_longPressed(LongpressListener listener) {
		Utils.LongpressListener = listener;
	}

	public interface LongpressListener {
		void LongClickListenerForLanguageDialog(boolean longPressed);
	}
}
