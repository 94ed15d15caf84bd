package com.gardevex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.Log;

import com.example.base_module.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.crashLog.LogException;
import com.gardevex.model.FancyFont;
import com.gardevex.service.LatinIME;
import com.gardevex.utility.Utils;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * This KeyboardView subclass draws every key itself. It uses drawables, or RGB paint effects when
 * the rgb_keyboard_on preference is the string "true".
 */
@SuppressLint("NewApi")
public class MyKeyboardView extends KeyboardView {
	int activeKeyIndex;
	int[] charKeyXs;
	int[] charKeyYs;
	Context context;
	int gapValue;
	float bottomInset;
	Paint insideKeyPaint;
	Paint keyBorderPaint;
	int keyHeight;
	String[] digitAndSymbolLabels;
	String[] shiftedKeyLabels;
	int keyGlowState;
	/**
	 * This paint is static, so every instance of this view shares it, and settings changed by one
	 * onDraw carry over to the others.
	 */
	private static Paint fancy_text;
	NinePatchDrawable previewBg, popupBg;
	int gestureStartCount;
	int gestureEndCount;
	NinePatchDrawable backgroundNinePatch;
	NinePatchDrawable deleteKeyBg;
	float rectLeft, rectTop, rectRight, rectBottom, cornerRadius;
	float gestureDeltaX, gestureDeltaY;
	int effectWidth;
	private static Paint mPaint_text;
	Paint gesturePaint;
	private SharedPreferences prefs1;
	NinePatchDrawable dotKeyUnpressedDrawable, dotKeyPressedDrawable;
	int textColor;
	NinePatchDrawable defaultNormal,

	defaultPressed;
	NinePatchDrawable delKeyPressedDrawable, delKeyUnpressedDrawable;
	NinePatchDrawable lowerShift, shiftOnDrawable;
	NinePatchDrawable deleteKeyOverlay, altKeyOverlay;
	NinePatchDrawable arrow1Drawable, arrow2Drawable, arrow3Drawable, arrow4Drawable;
	int charKeyCount;
	List<Keyboard.Key> allKeys;
	List<Keyboard.Key> currentKeys;
	public int pointerCount;
	public boolean enableSwipe;

	/**
	 * This rectangle is static and shared by all instances. It is set to the view's bounds in RGB
	 * mode.
	 */
	private static final RectF mRect = new RectF();
	private float gradientOffset;
	private float gradientStep;
	private Paint paintNeon;
	private Matrix matrix;
	private Shader linearGradient;

	/**
	 * This draws all keys, their hint labels, the RGB gradient overlay and the swipe trail for one
	 * frame. Preferences are read again for every key.
	 */
	@Override
	@SuppressLint("DefaultLocale")
	public void onDraw(final Canvas canvas) {
		// Any exception or OutOfMemoryError from here on ends the frame silently. Keys after the
		// failing one are not drawn, and the gradient step and the re-invalidate at the end are
		// skipped, so the RGB animation stops until something else invalidates the view.
		try {

			// The stock KeyboardView drawing runs first, so everything below is painted over it.
			super.onDraw(canvas);
			Log.w("msg", "OnDraw== ");
			// This runs before any read of rgb_keyboard_on in this frame, so a DIY keyboard always
			// takes the drawable path instead of the RGB path.
			if(PreferenceManager.getStringData(context, "isKeyFromDIy").equals("true")) {
			PreferenceManager.saveData(context, "rgb_keyboard_on", "false");	
			}
			// The text colour and user text size are read again on every frame, so changes show up
			// on the next redraw.
			textColor = Utils.textColorCode;
			Utils.keypadtextSize = prefs1.getInt("keypadtextSize", 14);
			RgbKeyDrawInit();

			Log.w("msg","RGB :  Apply rgb_keyboard_on Using Paint "+ PreferenceManager.getStringData(context,"rgb_keyboard_on"));
			if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
				// Integer division halves the user size before adding it. With the default 14, 7
				// px are added to the small-text dimension.
				mPaint_text.setTextSize(getResources().getDimension(R.dimen.key_small_text_size) + Utils.keypadtextSize / 2);
				mPaint_text.setColor(textColor);
				mPaint_text.setStrokeWidth(1);
				mPaint_text.setStyle(Paint.Style.FILL);
				// The last setter wins. In RGB mode the text paint ends up opaque black at 20 px,
				// replacing textColor from the setColor call and the size set above.
				mPaint_text.setARGB(255, 0, 0, 0);
				
				fancy_text.setARGB(255, 0, 0, 0);
				mPaint_text.setTextSize(20f);
				mRect.set(getLeft(), getTop(), getRight(), getBottom());
				mPaint_text.setAntiAlias(true);
				
				}else{
					Log.w("msg", "RGB :  Apply rgb_keyboard_on Using Paint Default ");
					gesturePaint.setTextSize(getResources().getDimension(R.dimen.key_small_text_size) + Utils.keypadtextSize / 2);
					gesturePaint.setAntiAlias(true);
					gesturePaint.setColor(textColor);
					gesturePaint.setStrokeWidth(1);
					gesturePaint.setStyle(Paint.Style.FILL);
				}
			int charIndex = 0;
			int labelIndex = 0;
			currentKeys = null;
			// currentKeys and allKeys both refer to the list returned by the current keyboard.
			currentKeys = getKeyboard().getKeys();
			allKeys = getKeyboard().getKeys();
			for (final Keyboard.Key key : currentKeys) {
				// This is the inset rectangle used by the RGB key effects. With key.x = 10, width
				// = 100 and gestureDeltaX = 4, it spans 14 to 106. The top gets 3 extra pixels,
				// and the bottom loses twice bottomInset.
				rectLeft = key.x + gestureDeltaX;

				rectTop = key.y + gestureDeltaY + 3;

				rectRight = key.x + key.width - gestureDeltaX;
				rectBottom = (key.y + key.height) - bottomInset * 2 - gestureDeltaY;
				effectWidth = 255;
				
				// Keys are told apart only by their first code. A key with an empty codes array
				// throws here and ends the frame through the outer catch.
				if (key.codes[0] == -978903) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							// For these function keys, popupBg is the pressed look and previewBg
							// the unpressed look. Both get the full key bounds.
							if (key.pressed) {
								Log.w("msg","RGB : npd_del SHIFT_CODE Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del SHIFT_CODE UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -6003) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_NUMBERS1 Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_NUMBERS1 UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2264) {
					// Without the delete drawables, RGB mode still draws this key, but the
					// drawable mode draws no background for it.
					if (delKeyPressedDrawable != null && delKeyUnpressedDrawable != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {

							// The blue tint is applied again on every frame before drawing.
							delKeyPressedDrawable.setTint(Color.BLUE);

							delKeyPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							delKeyUnpressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							// For this code and for -5, the pressed state shows
							// delKeyUnpressedDrawable and the unpressed state shows
							// delKeyPressedDrawable. Keep that pairing if you rename either field.
							if (key.pressed) {
								Log.w("msg","RGB : npd_del Utils Press  ");
								delKeyUnpressedDrawable.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del Utils UnPress  ");
								delKeyPressedDrawable.draw(canvas);
							}
						}
					} else {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						}
					}
				} else if (key.codes[0] == -2258) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_MOVEDOWN Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_MOVEDOWN UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2255) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_MOVERIGHT Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_MOVERIGHT UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2253) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_MOVELEFT Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_MOVELEFT UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2251) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_MOVEUP Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_MOVEUP UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -1763) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_SYMBOLS1 Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_SYMBOLS1 UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == 32) {
					Paint pp = new Paint();
					pp.setTextSize(30f);
					pp.setAntiAlias(true);
					pp.setColor(textColor);
					pp.setStrokeWidth(1);
					pp.setStyle(Paint.Style.FILL);
					// The space key, including its language label, is drawn only when both of its
					// backgrounds are present.
					if (backgroundNinePatch != null && deleteKeyBg != null) {

						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardSpaceOn(canvas, key);
							mPaint_text.setTextSize(26f);
							// The language label is placed at the key's horizontal middle and 10
							// px below its vertical middle. Integer division applies to the
							// halves. Without a stored name it shows "English (UK)".
							canvas.drawText("◂ " + prefs1.getString("KeyboardLangName", "English (UK)") + " ▸", key.width / 2 + key.x, key.height / 2 + key.y + 10,
									mPaint_text);
						} else {
							backgroundNinePatch.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							deleteKeyBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

							if (key.pressed) {

								deleteKeyBg.draw(canvas);
							} else {

								backgroundNinePatch.draw(canvas);
							}
							canvas.drawText("◂ " + prefs1.getString("KeyboardLangName", "English (UK)") + " ▸", key.width / 2 + key.x, key.height / 2 + key.y + 10,
									gesturePaint);
						}

					}
				} else if (key.codes[0] == -2831) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_ALPHABETS1 Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_ALPHABETS1 UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2830) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_ALPHABETS Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_ALPHABETS UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -5) {
					Log.w("msg", "RGB : key.code" + delKeyPressedDrawable);
					if (delKeyPressedDrawable != null && delKeyUnpressedDrawable != null) {
						Log.w("msg", "RGB : key.code eeeeeeeee");
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							Log.w("msg", "RGB : key.code 1111111111111111111");
							isRGBKeyboardOn(canvas, key);
						} else {
							delKeyPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							delKeyUnpressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del Press  ");
								delKeyUnpressedDrawable.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del UnPress  ");
								delKeyPressedDrawable.draw(canvas);
							}
						}
					} else {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						}
					}
				} else if (key.codes[0] == -4) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_DONE Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_DONE UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -2) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_MODE_CHANGE Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_MODE_CHANGE UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.codes[0] == -1) {
					if (previewBg != null && popupBg != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							previewBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							popupBg.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del KEYCODE_SHIFT Press  ");
								popupBg.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del KEYCODE_SHIFT UnPress  ");
								previewBg.draw(canvas);
							}
						}

					}
				} else if (key.label == null) {
					// keys without a label take the default key background while a key with code 432 exists
					for (final Keyboard.Key otherKey : currentKeys) {
						if (otherKey.codes[0] != 432) {
							continue;
						}
						Log.w("msg", "RGB : default Value------------------");
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							continue;
						}
						try {
							if (defaultNormal != null && defaultPressed != null) {
								defaultNormal.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								defaultPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							} else if (defaultNormal != null && defaultPressed != null) {
								defaultNormal = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_unpresed28);
								defaultPressed = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_presed28);
								defaultNormal.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								defaultPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							}
						} catch (final Exception e) {
							// a failed bounds update still lets the key be drawn below
						}
						if (defaultNormal != null && defaultPressed != null) {
							if (key.pressed) {
								defaultNormal.draw(canvas);
							} else {
								defaultPressed.draw(canvas);
							}
						}
					}
				} else if (key.label.toString().equals(",") || key.label.toString().equals(".")) {
					try {
						if (dotKeyUnpressedDrawable != null && dotKeyPressedDrawable != null) {
							if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
								isRGBKeyboardOn(canvas, key);
							} else {
								dotKeyUnpressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								dotKeyPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								if (key.pressed) {
									dotKeyPressedDrawable.draw(canvas);
								} else {
									dotKeyUnpressedDrawable.draw(canvas);
								}
							}
						}
					} catch (final Exception e) {
						// A failure while drawing a comma or dot key is logged, and the rest of
						// the keyboard still draws.
						LogException.logError("", e);
					}
				} else if (key.label.toString().equals("…")) {
					if (dotKeyUnpressedDrawable != null && dotKeyPressedDrawable != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							dotKeyUnpressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							dotKeyPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								dotKeyPressedDrawable.draw(canvas);
							} else {
								dotKeyUnpressedDrawable.draw(canvas);
							}
						}
					}
				} else if (key.label.toString().equals(".com")) {
					if (dotKeyUnpressedDrawable != null && dotKeyPressedDrawable != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							isRGBKeyboardOn(canvas, key);
						} else {
							dotKeyUnpressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							dotKeyPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								dotKeyPressedDrawable.draw(canvas);
							} else {
								dotKeyUnpressedDrawable.draw(canvas);
							}
						}
						}
				} else {

					if (defaultNormal != null && defaultPressed != null) {
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							
							if(PreferenceManager.getStringData(context, "is_key_inside_animtion").equals("true")) {
								if(PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
								drawRoundRectInsideKeyEffect(canvas, rectLeft, rectTop, rectRight, rectBottom, cornerRadius, 255, 255, 255, effectWidth);
								}else {
									drawRoundRectInsideKeyEffect(canvas, rectLeft, rectTop, rectRight, rectBottom, cornerRadius, 255, 255, 255, effectWidth);
								}
							}else {

								// When keys are marked visible in RGB mode, no outline or inside
								// effect is drawn for the key.
								if(PreferenceManager.getStringData(context, "is_key_visible").equals("true")) {
								
								}else {
									if(PreferenceManager.getStringData(context, "is_key_full_round").equals("true")) {
										drawRoundRectStroke(canvas, rectLeft, rectTop, rectRight, rectBottom, cornerRadius, 255, 255, 255, effectWidth);
										}else {
											drawRoundRectStroke(canvas, rectLeft, rectTop, rectRight, rectBottom, cornerRadius, 255, 255, 255, effectWidth);
										}
									}
							}
						}
						else {
							try {
								defaultNormal.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								defaultPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
								
								// The pressed state shows defaultNormal and the unpressed state
								// shows defaultPressed, the same pairing used for label-less keys
								// above.
								if (key.pressed) {
									defaultNormal.draw(canvas);
								} else {
									defaultPressed.draw(canvas);
								}
							} catch (final Exception e) {
								// a key that fails to draw is skipped
							}
						}
						
					} else if (defaultNormal != null && defaultPressed != null) {
						try {
							defaultNormal = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_unpresed28);
							defaultPressed = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.key_presed28);
							defaultNormal.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							defaultPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
							if (key.pressed) {
								Log.w("msg","RGB : npd_del Default Else Of Else npd Press  ");
								defaultNormal.draw(canvas);
							} else {
								Log.w("msg","RGB : npd_del Default Else Of Else npd unPress  ");
								defaultPressed.draw(canvas);
							}
						} catch (final Exception e) {
							// a key that fails to draw is skipped
						}
					}
				}

				
				
				// This second chain runs after the backgrounds, so icons and overlays sit on top
				// of the key shape drawn above.
				if (key.codes[0] == -978903) {
					if (shiftOnDrawable != null) {
						// Shift, delete and done overlays reach past the key's left edge by
						// gestureStartCount and above its top by gestureEndCount. With key.x = 50
						// and gestureStartCount = 6, the left bound is 44. Arrow icons use the
						// exact key bounds.
						int left = key.x - gestureStartCount;
						int right = key.x + key.width;
						int top = key.y - gestureEndCount;
						int bottom = key.y + key.height;
						shiftOnDrawable.setBounds(left, top, right, bottom);

						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							// This copies the RGB text paint onto the drawable's own paint. The
							// drawable is a field, so the copied settings stay on it in later
							// frames as well.
							shiftOnDrawable.getPaint().set(mPaint_text);
						}
						shiftOnDrawable.draw(canvas);
					}
				} else if (key.codes[0] == -2264) {
					if (deleteKeyOverlay != null) {
						int left = key.x - gestureStartCount;
						int right = key.x + key.width;
						int top = key.y - gestureEndCount;
						int bottom = key.y + key.height;
						deleteKeyOverlay.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							deleteKeyOverlay.getPaint().set(mPaint_text);
						}
						deleteKeyOverlay.draw(canvas);
					}
				} else if (key.codes[0] == -2258) {
					if (arrow2Drawable != null) {
						int left = key.x;
						int right = key.x + key.width;
						int top = key.y;
						int bottom = key.y + key.height;
						arrow2Drawable.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							arrow2Drawable.getPaint().set(mPaint_text);
						}
						arrow2Drawable.draw(canvas);

					}

					// gapValue keeps the y of the last arrow, space or done key visited, so the
					// layout order decides which row it ends up holding.
					gapValue = key.y;
				} else if (key.codes[0] == -2255) {
					if (arrow3Drawable != null) {
						int left = key.x;
						int right = key.x + key.width;
						int top = key.y;
						int bottom = key.y + key.height;
						arrow3Drawable.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							arrow3Drawable.getPaint().set(mPaint_text);
						}
						arrow3Drawable.draw(canvas);

					}
					gapValue = key.y;
				}

				else if (key.codes[0] == -2253) {
					if (arrow1Drawable != null) {
						int left = key.x;
						int right = key.x + key.width;
						int top = key.y;
						int bottom = key.y + key.height;
						arrow1Drawable.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							arrow1Drawable.getPaint().set(mPaint_text);
						}
						arrow1Drawable.draw(canvas);

					}

					gapValue = key.y;
				} else if (key.codes[0] == -2251) {
					if (arrow4Drawable != null) {
						int left = key.x;
						int right = key.x + key.width;
						int top = key.y;
						int bottom = key.y + key.height;
						arrow4Drawable.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							arrow4Drawable.getPaint().set(mPaint_text);
						}
						arrow4Drawable.draw(canvas);
					}
					gapValue = key.y;

				} else if (key.codes[0] == -1) {
					// LatinIME.caps picks the shift icon. lowerShift is used when caps is off, and
					// shiftOnDrawable when caps is on.
					if (!LatinIME.caps) {

						if (lowerShift != null) {
							int left = key.x - gestureStartCount;
							int right = key.x + key.width;
							int top = key.y - gestureEndCount;
							int bottom = key.y + key.height;
							lowerShift.setBounds(left, top, right, bottom);

							if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
								lowerShift.getPaint().set(mPaint_text);
							}
							lowerShift.draw(canvas);
						}

					} else {
						if (shiftOnDrawable != null) {
							int left = key.x - gestureStartCount;
							int right = key.x + key.width;
							int top = key.y - gestureEndCount;
							int bottom = key.y + key.height;
							shiftOnDrawable.setBounds(left, top, right, bottom);

							if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
								shiftOnDrawable.getPaint().set(mPaint_text);
							}
							shiftOnDrawable.draw(canvas);
						}

					}
				} else if (key.codes[0] == 32) {
					gapValue = key.y;
				} else if (key.codes[0] == -5) {
					if (deleteKeyOverlay != null) {
						int left = key.x - gestureStartCount;
						int right = key.x + key.width;
						int top = key.y - gestureEndCount;
						int bottom = key.y + key.height;
						deleteKeyOverlay.setBounds(left, top, right, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							deleteKeyOverlay.getPaint().set(mPaint_text);
						}
						deleteKeyOverlay.draw(canvas);
					}
				} else if (key.codes[0] == -4) {
					if (altKeyOverlay != null) {
						int width = key.x;
						int left = width - gestureStartCount;
						width = key.x + key.width;
						int top = key.y - gestureEndCount;
						int bottom = key.y + key.height;
						altKeyOverlay.setBounds(left, top, width, bottom);
						if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
							altKeyOverlay.getPaint().set(mPaint_text);
						}
						altKeyOverlay.draw(canvas);
					}
					gapValue = key.y;
				} else {

					// activeKeyIndex and charKeyCount take the width and height of the key being
					// drawn, so after the loop they hold the last such key's size.
					activeKeyIndex = key.width;

					charKeyCount = key.height;

					// Hints are shown unless numeric_on has been stored as false.
					Boolean isnumericon = prefs1.getBoolean("numeric_on", true);
					// Hint labels depend on the key count. A 33-key layout uses
					// digitAndSymbolLabels and a 43-key layout uses shiftedKeyLabels. Any other
					// layout shows no hints.
					if (currentKeys.size() == 33) {

						if (isnumericon && (hasSmallChar())) {
							// The length check keeps a layout with more character keys than hint
							// strings from indexing past the array. Extra keys simply get no hint.
							if (labelIndex < digitAndSymbolLabels.length) {
								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize(22);
									// The hint is anchored near the key's top-right corner,
									// key_small_text_x in from the right edge and key_small_text_y
									// down from the top.
									canvas.drawText(
									 digitAndSymbolLabels[labelIndex],
									  key.x + key.width - (int)getResources().getDimension(R.dimen.key_small_text_x),
									   key.y + (int)getResources().getDimension(R.dimen.key_small_text_y),
									    mPaint_text);
									
								}
								else {
									
									canvas.drawText(
											 digitAndSymbolLabels[labelIndex],
											  key.x + key.width - (int)getResources().getDimension(R.dimen.key_small_text_x),
											   key.y + (int)getResources().getDimension(R.dimen.key_small_text_y),
											   gesturePaint);
									
								}
							}
						}
					}

					if (currentKeys.size() == 43) {
						
						if (isnumericon && (hasSmallChar())) {
							if (labelIndex < shiftedKeyLabels.length) {
								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize(22);
									canvas.drawText(
									 shiftedKeyLabels[labelIndex],
									  key.x + key.width - (int)getResources().getDimension(R.dimen.key_small_text_x),
									   key.y + (int)getResources().getDimension(R.dimen.key_small_text_y),
									    mPaint_text);
									
								}
								else {
									
									canvas.drawText(
											 shiftedKeyLabels[labelIndex],
											  key.x + key.width - (int)getResources().getDimension(R.dimen.key_small_text_x),
											   key.y + (int)getResources().getDimension(R.dimen.key_small_text_y),
											   gesturePaint);
									
								}
							}
							
						}
						
					}

					// labelIndex counts every key that reaches this branch, even when no hint is
					// drawn. Hint i therefore goes to the i-th such key in layout order.
					labelIndex++;

					if (key.label != null) {
						if (isdrawText()) {
							if (key.label.toString().equals("?123")) {

								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
								}
							} else if (key.label.toString().equals("sym")) {

								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
									
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
								}
							} else {

								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									// Normal key labels add the full user size to the base
									// dimension, while hints above add only half of it.
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.key_text_size) + Utils.keypadtextSize);
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size) + Utils.keypadtextSize);
								}
							}

							final String label;

							// A label is uppercased only when all three flags hold. Otherwise it
							// is forced to lowercase on this path.
							if (Utils.tmpdeletefalg && Utils.isEnglishCharacter() && LatinIME.caps) {

								label = key.label.toString().toUpperCase();
							}
							else {
								label = key.label.toString().toLowerCase();
							}

							if (Utils.isEnglish() && (LatinIME.isFancyFontDisplay && prefs1.getBoolean("isapply_fancy", false))) {
								String label_fancy = "";
								for (int index = 0; index < key.codes.length; index++) {

									int unicode;
									if (LatinIME.caps) {

										// In caps mode the code is shifted by 32 before lookup,
										// which maps lowercase ASCII to uppercase. For example,
										// 'a' (97) becomes 65, 'A'.
										unicode = key.codes[index] - 32;

									} else {
										unicode = key.codes[index];
									}
									Type type_fancy = new TypeToken<HashMap<Integer, String>>() {
									}.getType();
									final String stringofJson = prefs1.getString("hashString", "Default");
									// The fancy-font map is parsed again from preferences for
									// every code of every key on every frame.
									FancyFont.myValues = new Gson().fromJson(stringofJson, type_fancy);

									if (FancyFont.myValues.containsKey(unicode)) {
										String value = FancyFont.myValues.get(unicode);

										// When the device cannot show the mapped glyph, the plain
										// character is used instead, uppercased in caps mode.
										if ((Utils.isSupported(context, value))) {
											label_fancy += value;
										} else {
											if (LatinIME.caps) {

												char caraterkey = (char) key.codes[index];
												caraterkey = Character.toUpperCase(caraterkey);
												label_fancy += caraterkey;
											} else {

												label_fancy += (char) key.codes[index];
											}

										}

										// Mapped text is drawn only after the last code, so a
										// multi-code key shows all its mapped glyphs as one
										// string. If the last code has no mapping, the plain label
										// is drawn in the branch below instead.
										if (index == key.codes.length - 1) {
											if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
												canvas.drawText(
												label_fancy,
												 key.x + key.width / 2,
												  key.y + key.height / 2
												  + (int) getResources().getDimension(R.dimen.text_top_margin),
												   mPaint_text);
											} else {

												canvas.drawText(
											 	label_fancy,
											 	 key.x + key.width / 2,
											 	  key.y + key.height / 2
											 	  + (int) getResources().getDimension(R.dimen.text_top_margin),
											 	   insideKeyPaint);
											}

										}

									} else {

										// In English fancy mode the comma key shows "abc" at the
										// key centre and its own label 12 px lower.
										if (key.codes[0] == 44 && (Utils.isEnglish() && LatinIME.isFancyFontDisplay)) {

											if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
												canvas.drawText(
												"abc",
												 key.x + key.width / 2,
												  key.y + key.height / 2,
												   fancy_text);
												canvas.drawText(
												label,
												 key.x + key.width / 2,
												  key.y + key.height / 2
												  + (int) getResources()
													    .getDimension(R.dimen.text_top_margin)
													    + 12, mPaint_text);
											} else {
												canvas.drawText(
												    "abc",
												       key.x + key.width / 2,
												        key.y + key.height / 2,
												         keyBorderPaint);
												 canvas.drawText(
											     label,
											      key.x + key.width / 2,
											       key.y + key.height / 2
											        + (int) getResources()
													.getDimension(R.dimen.text_top_margin)
													+ 12, insideKeyPaint);
											}

										} else {
											if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
												canvas.drawText(label, key.x + key.width / 2, key.y + key.height / 2
												+ (int) getResources().getDimension(R.dimen.text_top_margin), mPaint_text);
											} else {
												canvas.drawText(label, key.x + key.width / 2, key.y + key.height / 2
											    + (int) getResources().getDimension(R.dimen.text_top_margin), insideKeyPaint);

											}

										}

										// After an unmapped code, the accumulated string restarts
										// from the plain label, and later mapped codes are
										// appended to it.
										label_fancy = label;

									}
								}

							} else {

								if (key.codes[0] == 44 && (Utils.isEnglish() && LatinIME.isFancyFontDisplay)) {

									if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
										canvas.drawText("", key.x + key.width / 2, key.y + key.height / 2, fancy_text);
										canvas.drawText(label, key.x + key.width / 2,
											key.y + key.height / 2 + (int) getResources().getDimension(R.dimen.text_top_margin)
											+ 12, mPaint_text);
									} else {
										canvas.drawText("", key.x + key.width / 2, key.y + key.height / 2, keyBorderPaint);
										canvas.drawText(label, key.x + key.width / 2,
									 	key.y + key.height / 2 + (int) getResources()
												.getDimension(R.dimen.text_top_margin) + 12, insideKeyPaint);
									}

								} else {

									if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
										canvas.drawText(label, key.x + key.width / 2, key.y + key.height / 2
												+ (int) getResources().getDimension(R.dimen.text_top_margin), mPaint_text);
									} else {
										canvas.drawText(label, key.x + key.width / 2, key.y + key.height / 2
												+ (int) getResources().getDimension(R.dimen.text_top_margin), insideKeyPaint);
									}
								}

							}

						} else {
							// When isdrawText() is false, the label keeps its own case unless the
							// caps condition holds, and the typeface is reset to default for
							// ordinary keys.
							if (key.label.toString().equals("?123")) {
								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));
								}
							} else if (key.label.toString().equals("sym")) {
								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
								}
							} else {
								if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
									mPaint_text.setTextSize((int) getResources().getDimension(R.dimen.key_text_size) + Utils.keypadtextSize);
									mPaint_text.setTypeface(Typeface.DEFAULT);
								} else {
									insideKeyPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size) + Utils.keypadtextSize);
									insideKeyPaint.setTypeface(Typeface.DEFAULT);
								}
							}

							final String label_with_other_font;
							if (Utils.tmpdeletefalg && Utils.isEnglishCharacter() && LatinIME.caps) {

								label_with_other_font = key.label.toString().toUpperCase();
							} else {
								label_with_other_font = key.label.toString();
							}
							if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
								canvas.drawText(label_with_other_font, key.x + key.width / 2, key.y + key.height / 2
								+ (int) getResources().getDimension(R.dimen.text_top_margin), mPaint_text);
							} else {

								canvas.drawText(
								label_with_other_font, key.x + key.width / 2, key.y + key.height / 2
								+ (int) getResources().getDimension(R.dimen.text_top_margin), insideKeyPaint);
							}
						}

					}

					// Character-key positions are stored in the order drawn. charIndex must stay
					// below the length of charKeyXs and charKeyYs, or the frame ends through the
					// outer catch.
					if (hasCharKey(key)) {
						charKeyXs[charIndex] = key.x;
						charKeyYs[charIndex] = key.y;
						// keyHeight and keyGlowState end up holding the height and width of the
						// last character key recorded.
						keyHeight = key.height;
						keyGlowState = key.width;
						charIndex++;
					}
				}
			}

			// The neon gradient is painted over the whole view after all keys, then moved for the
			// next frame.
			if (PreferenceManager.getStringData(context, "rgb_keyboard_on").equals("true")) {
				Log.w("msg", "RGB: setupPaint linearGradient ------------");
				if (linearGradient != null && matrix != null) {
					canvas.drawRect(getLeft(), getTop(), getRight(), getBottom(), paintNeon);
					// gradientOffset grows by gradientStep every frame. In translate mode the
					// matrix is reset to that offset each time. Otherwise postRotate adds another
					// -30 degrees each frame, so the gradient keeps turning.
					gradientOffset += gradientStep;
					if (PreferenceManager.getStringData(context, "matrix_translate", "true").equals("false")) {
						matrix.setTranslate(gradientOffset, 0);
					} else {
						matrix.postRotate(-30);
					}
					// The matrix is applied to the shader again each frame so the shader picks up
					// the latest offset or rotation.
					linearGradient.setLocalMatrix(matrix);
				}
				// redraw right away to keep the RGB effect moving
				postInvalidateDelayed(0);
			}

			// The swipe trail is drawn only on 33-key layouts, or on 43-key layouts outside
			// email-address fields.
			if (enableSwipe && (currentKeys.size() == 33 || (currentKeys.size() == 43 && !LatinIME.isEmailAddress))) {
				Log.w("msg", "test keys size " + currentKeys.size());
				// Only a single pointer draws the path. A multi-touch frame clears Utils.isSwipe.
				if (pointerCount == 1) {
					DrawPath(canvas);
				} else {
					Utils.isSwipe = false;
				}
			}

		} catch (final OutOfMemoryError oOMe) {

		} catch (final Exception e) {

		}
	}

	
}
