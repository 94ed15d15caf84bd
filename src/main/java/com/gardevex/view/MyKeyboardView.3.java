package com.gardevex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.AvoidXfermode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.base_module.PreferenceManager;
import com.gardevex.service.LatinIME;
import com.gardevex.utility.Utils;
import java.util.List;

@SuppressLint("NewApi")
public class MyKeyboardView extends KeyboardView{

	int viewScreenY;
	int offsetX;
	int offsetY;
	int popupPreviewX;
	int popupPreviewY;
	float bottomInset;
	float cornerRadius;
	float gestureDeltaX;
	float gestureDeltaY;
	float rectLeft;
	float rectTop;
	private Paint mPaint;
	private float mX;
	private float mY;
	float rectRight;
	float rectBottom;
	int effectWidth;
	private final RectF dirtyRect = new RectF();
	List<Keyboard.Key> currentKeys;
	int[] highlightColors;
	int popupVerticalOffset;
	int keyInsetLeft;
	int keyInsetTop;
	int keyInsetRight;
	int bottomInset2;
	int spaceInsetLeft;
	int spaceInsetTop;
	int spaceInsetRight;
	int spaceInsetBottom;
	Context context;
	NinePatchDrawable normalKeyDrawable;
	NinePatchDrawable pressedKeyDrawable;
	NinePatchDrawable spaceKeyDrawable;

		/**
		 * Precondition: resetDirtyRect has run, so left <= right and top <= bottom. Because of
		 * else-if, one point can extend at most one edge per axis.
		 */
		private void expandDirtyRect(float paramFloat1, float paramFloat2)
		  {
			Log.w("msg", "gesture expandDirtyRect  ---"+paramFloat1);
			Log.w("msg", "gesture expandDirtyRect 2 ---"+paramFloat2);
		    if (paramFloat1 < this.dirtyRect.left) {
		      this.dirtyRect.left = paramFloat1;
		    } else if (paramFloat1 > this.dirtyRect.right) {
		      this.dirtyRect.right = paramFloat1;
		    } 
		    if (paramFloat2 < this.dirtyRect.top) {
		      this.dirtyRect.top = paramFloat2;
		    } else if (paramFloat2 > this.dirtyRect.bottom) {
		      this.dirtyRect.bottom = paramFloat2;
		    } 
		  }

		  public static DisplayMetrics getDisplyMetrics()
		  {
		    return Resources.getSystem().getDisplayMetrics();
		  }

		  /**
		   * Scales each pair of factors by bottomInset. For 2, 3 and a bottomInset of 1.5,
		   * gestureDeltaX is 2 * 3 * 1.5 = 9.
		   */
		  private void getRgbRadiusOrElse(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
		  {
		    this.gestureDeltaX = (paramFloat2 * (paramFloat1 * this.bottomInset));
		    this.gestureDeltaY = (paramFloat4 * (paramFloat3 * this.bottomInset));
		  }

		  /**
		   * Converts dp to px with the system display density, not this view's context. For 10 at
		   * density 2.75, 27.5 rounds to 28.
		   */
		  public static int getRoundValue(int originalValue)
		  {
		    return Math.round(originalValue * getDisplyMetrics().density);
		  }

		// mode-switch and other special keys are not character keys
		private boolean hasCharKey(Keyboard.Key key) {
		    // Only the first code decides the result, and an empty codes array throws.
		    int keyCode = key.codes[0];

		    if ( (keyCode == -2830)
		      || (keyCode == -9789020)
		      || (keyCode == -2831)
		      || (keyCode == -5000)
		      || (keyCode == -3500)
		      || (keyCode == -6002)
		      || (keyCode == -6003)
		      || (keyCode == -1762)
		      || (keyCode == -1763)
		      || (keyCode == -1764)
		      || (keyCode == -1765)
		      || (keyCode == 978907)
		      || (keyCode == -97890)
		      || (keyCode == -9789001)
		      || (keyCode == -972550)
		      || (keyCode == -978903)
		      || (keyCode == -99255)
		      || (keyCode == -97255)
		      || (keyCode == -978901)
		      || (keyCode == -978902)) {
		      return false;
		    } else {
		      return true;
		    }

		}
		/**
		 * True for the same languages as isdrawText: 0, 1 and 2.
		 */
		private boolean hasSmallChar()
		  {
		    return (Utils.CurrentLang == 0)
		      || (Utils.CurrentLang == 1)
		      || (Utils.CurrentLang == 2);
		  }

		  /**
		   * The hint is shown only when both suggestion flags are set, but the popup is dismissed
		   * in every case.
		   */
		  private void hintAndDismissPopup(Keyboard.Key key)
		  {
		    if ((Utils.SuggestionView) && (LatinIME.tmpShowSuggestion)) {
		      ((LatinIME)LatinIME.ims).showhintnewkeyboard(key.codes[0], false, null, false);
		    }
		    dismisspopupnew();
		  }

		  /**
		   * Only language 3 counts as long characters.
		   */
		  private boolean isLongChars()
		  {
		    return Utils.CurrentLang == 3;
		  }

		  /**
		   * Reading the DIY flag also forces rgb_keyboard_on to "false" on every call. Inside
		   * animation wins over is_key_visible, and nothing is drawn when the inside animation is
		   * off and keys are visible.
		   */
		  private void isRGBKeyboardOn(Canvas canvas, Keyboard.Key key)
		  {
		    if (PreferenceManager.getStringData(this.context, "isKeyFromDIy").equals("true")) {
		      PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
		    }
		    if (PreferenceManager.getStringData(this.context, "is_key_inside_animtion").equals("true")) {
		      if (PreferenceManager.getStringData(this.context, "is_key_full_round").equals("true")) {
		        drawRoundRectInsideKeyEffect(canvas, key.x + this.keyInsetLeft, key.y + this.keyInsetTop, key.x + key.width - this.keyInsetRight, key.y + key.height - this.bottomInset2, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      } else {
		        // Uses the shared rectLeft..rectBottom fields, which must already hold this key's
		        // bounds.
		        drawRoundRectInsideKeyEffect(canvas, this.rectLeft, this.rectTop, this.rectRight, this.rectBottom, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      }
		    } else if (!PreferenceManager.getStringData(this.context, "is_key_visible").equals("true")) {
		      if (PreferenceManager.getStringData(this.context, "is_key_full_round").equals("true")) {
		        drawRoundRectStroke(canvas, key.x + this.keyInsetLeft, key.y + this.keyInsetTop, key.x + key.width - this.keyInsetRight, key.y + key.height - this.bottomInset2, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      } else {
		        drawRoundRectStroke(canvas, this.rectLeft, this.rectTop, this.rectRight, this.rectBottom, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      }
		    }
		  }

		  /**
		   * Same rules as isRGBKeyboardOn, but the full-round case uses the space-key insets.
		   */
		  private void isRGBKeyboardSpaceOn(Canvas canvas, Keyboard.Key key)
		  {
		    if (PreferenceManager.getStringData(this.context, "isKeyFromDIy").equals("true")) {
		      PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
		    }
		    if (PreferenceManager.getStringData(this.context, "is_key_inside_animtion").equals("true")) {
		      if (PreferenceManager.getStringData(this.context, "is_key_full_round").equals("true")) {
		        drawRoundRectInsideKeyEffect(canvas, key.x + this.spaceInsetLeft, key.y + this.spaceInsetTop, key.x + key.width - this.spaceInsetRight, key.y + key.height - this.spaceInsetBottom, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      } else {
		        drawRoundRectInsideKeyEffect(canvas, this.rectLeft, this.rectTop, this.rectRight, this.rectBottom, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      }
		    } else if (!PreferenceManager.getStringData(this.context, "is_key_visible").equals("true")) {
		      if (PreferenceManager.getStringData(this.context, "is_key_full_round").equals("true")) {
		        drawRoundRectStroke(canvas, key.x + this.spaceInsetLeft, key.y + this.spaceInsetTop, key.x + key.width - this.spaceInsetRight, key.y + key.height - this.spaceInsetBottom, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      } else {
		        drawRoundRectStroke(canvas, this.rectLeft, this.rectTop, this.rectRight, this.rectBottom, this.cornerRadius, 255, 255, 255, this.effectWidth);
		      }
		    }
		  }

		  private boolean isdrawText()
		  {
		    return (Utils.CurrentLang == 0)
		      || (Utils.CurrentLang == 1)
		      || (Utils.CurrentLang == 2);
		  }

		  /**
		   * Starts the rect as the box spanning the last stored point (mX, mY) and the new point.
		   * min/max keep left <= right and top <= bottom.
		   */
		  private void resetDirtyRect(float paramFloat1, float paramFloat2)
		  {
			  Log.w("msg", "gesture resetDirtyRect 2 ---"+paramFloat1);
			  Log.w("msg", "gesture resetDirtyRect eventY ---"+paramFloat2);
		    this.dirtyRect.left = Math.min(this.mX, paramFloat1);
		    this.dirtyRect.right = Math.max(this.mX, paramFloat1);
		    this.dirtyRect.top = Math.min(this.mY, paramFloat2);
		    this.dirtyRect.bottom = Math.max(this.mY, paramFloat2);
		  }

		  /**
		   * Both branches build the same stroke paint, so rgb_keyboard_on only changes the log
		   * output here.
		   */
		  private void setupPaint()
		  {
		    if (PreferenceManager.getStringData(this.context, "isKeyFromDIy").equals("true")) {
		      PreferenceManager.saveData(this.context, "rgb_keyboard_on", "false");
		    }
		    if (PreferenceManager.getStringData(this.context, "rgb_keyboard_on").equals("true")) {
		      Log.w("msg", "RGB: setupPaint------------");
		      this.mPaint = new Paint(1);
		      this.mPaint.setAntiAlias(true);
		      this.mPaint.setDither(true);
		      this.mPaint.setStyle(Paint.Style.STROKE);
		      this.mPaint.setStrokeJoin(Paint.Join.ROUND);
		      this.mPaint.setStrokeCap(Paint.Cap.ROUND);
		      this.mPaint.setStrokeMiter(50.0F);
		      // A swipeColorCode of -1 means no colour is chosen, so the fixed default colour is
		      // used. AvoidXfermode gets a tolerance of 220 around that same colour.
		      if (Utils.swipeColorCode != -1) {
		        this.mPaint.setColor(Utils.swipeColorCode);
		        this.mPaint.setXfermode(new AvoidXfermode(Utils.swipeColorCode, 220, AvoidXfermode.Mode.AVOID));
		      }else{
		      this.mPaint.setColor(-14521120);
		      this.mPaint.setXfermode(new AvoidXfermode(-14521120, 220, AvoidXfermode.Mode.AVOID));
		      }
		    }else{
		      this.mPaint = new Paint(1);
		      this.mPaint.setAntiAlias(true);
		      this.mPaint.setDither(true);
		      this.mPaint.setStyle(Paint.Style.STROKE);
		      this.mPaint.setStrokeJoin(Paint.Join.ROUND);
		      this.mPaint.setStrokeCap(Paint.Cap.ROUND);
		      this.mPaint.setStrokeMiter(50.0F);
		      if (Utils.swipeColorCode != -1) {
		        this.mPaint.setColor(Utils.swipeColorCode);
		        this.mPaint.setXfermode(new AvoidXfermode(Utils.swipeColorCode, 220, AvoidXfermode.Mode.AVOID));
		      }else{
		      this.mPaint.setColor(-14521120);
		      this.mPaint.setXfermode(new AvoidXfermode(-14521120, 220, AvoidXfermode.Mode.AVOID));
		      }
		    }
		  }

		  private void showKey(TextView paramTextView, Keyboard.Key key, int paramInt1, int paramInt2)
		  {
		    if (key == null) {
		      return;
		    }
		    paramTextView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
		    int i = key.width + paramInt2;
		    int j = key.height + paramInt1;
		    // Centres a popup wider than the key over it. For key.x 100, width 80 and paramInt2
		    // 40, the popup is 120 wide and starts at x 80, so 20 px hang over each side.
		    int k = key.x - (i - key.width) / 2;
		    // The top edge sits a full popup height above the key's top, so the popup appears over
		    // the key, moved down by popupVerticalOffset.
		    int m = key.y - j + this.popupVerticalOffset;
		    // The window location plus offsetX/offsetY is read only on the first call and then
		    // cached in highlightColors. If the view moves later, the popup keeps the old origin
		    // until the field is cleared.
		    if (this.highlightColors == null)
		    {
		      this.highlightColors = new int[2];
		      getLocationInWindow(this.highlightColors);
		      int[] arrayOfInt2 = this.highlightColors;
		      arrayOfInt2[0] = (arrayOfInt2[0] + this.offsetX);
		      int[] arrayOfInt1 = this.highlightColors;
		      arrayOfInt1[1] = (arrayOfInt1[1] + this.offsetY);
		      int[] arrayOfInt = new int[2];
		      getLocationOnScreen(arrayOfInt);
		      this.viewScreenY = arrayOfInt[1];
		    }
		    int n = k + this.highlightColors[0];
		    int i1 = m + this.highlightColors[1];
		    this.popupPreviewX = n;
		    this.popupPreviewY = i1;

		    // Any exception from the popup calls is swallowed, so the preview is simply not shown.
		    try
		    {

		      // A popup that is already showing is only moved and resized. The 400 ms dismissal is
		      // scheduled only when it is first shown, so repeated updates do not push that
		      // dismissal back.
		      if (Utils.popup.isShowing())
		      {
		    	  Log.w("msg", " showKey popupPreviewX 1--------------" + n);

		    	  PopupWindow popup = Utils.popup;
		    	  popup.update(n,  8 + i1, i, j);
		      }
		      else
		      {
		    	  Utils.popup.setWidth(i);
		    	  Utils.popup.setHeight(j);

		    	  PopupWindow popup = Utils.popup;
		    	  // Gravity 0 places the popup at raw window coordinates. It sits 8 px lower than
		    	  // popupPreviewY records.
		    	  popup.showAtLocation(this, 0, n, 8 + i1);

                  //--dismiss the popup after a short time--
                  new Handler().postDelayed(new Runnable() {

                      @Override
                      public void run() {
                          dismissPreviewPopUp(1);
                      } }, 400L); // wait 400 milliseconds

		      }


		    }
		    catch (Exception localException)
		    {
		    }

		  }

		/**
		 * Same geometry as showKey but on popup1, and it never schedules a dismissal, so popup1
		 * stays up until closed elsewhere.
		 */
		private void showKey1(TextView paramTextView, Keyboard.Key key, int paramInt1, int paramInt2)
		{
		    if (key == null) {
		      return;
		    }
		    paramTextView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
		    int i = key.width + paramInt2;
		    int j = key.height + paramInt1;
		    int k = key.x - (i - key.width) / 2;
		    int m = key.y - j + this.popupVerticalOffset;
		    if (this.highlightColors == null)
		    {
		      this.highlightColors = new int[2];
		      getLocationInWindow(this.highlightColors);
		      int[] arrayOfInt2 = this.highlightColors;
		      arrayOfInt2[0] = (arrayOfInt2[0] + this.offsetX);
		      int[] arrayOfInt1 = this.highlightColors;
		      arrayOfInt1[1] = (arrayOfInt1[1] + this.offsetY);
		      int[] arrayOfInt = new int[2];
		      getLocationOnScreen(arrayOfInt);
		      this.viewScreenY = arrayOfInt[1];
		    }
		    int n = k + this.highlightColors[0];
		    int i1 = m + this.highlightColors[1];
		    this.popupPreviewX = n;
		    this.popupPreviewY = i1;

		    try
		    {

		      if (Utils.popup1.isShowing())
		      {
			      PopupWindow popup1 = Utils.popup1;
			      popup1.update(n,  8 + i1, i, j);
		      }
		      else
		      {
			    	  Utils.popup1.setWidth(i);
			    	  Utils.popup1.setHeight(j);

			    	  PopupWindow popup1 = Utils.popup1;
			    	  popup1.showAtLocation(this, 0, n, 8 + i1);

		      }


		    }
		    catch (Exception localException)
		    {
		    }

		  }
}
