/*
 * Builder-style dialog with a title, two text bodies, an optional icon and one positive button,
 * tinted by a dialog type. Setters only store values in fields; onCreate inflates the layout and
 * copies them into views, so they must be called before the dialog is first shown, and the
 * text-view getters return null until then. onStart plays an entry animation and dismiss plays an
 * exit animation whose listener performs the real dismiss once it ends, both only when animation
 * is enabled. The positive button ignores taps within 1.5 seconds of the last accepted one and
 * does not close the dialog by itself.
 */
package com.renrorex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.refactor.lib.colordialog.AnimationLoader;
import com.renrorex.R;

public class PromptDialog extends Dialog {
    /**
     * ARGB_8888 keeps an alpha channel, so the area around the drawn triangle stays transparent.
     */
    private Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * Corner radius in dp, converted to pixels by dp2px before the corner drawables are built.
     */
    private int DEFAULT_RADIUS = 6;
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mOtherContent;
    private CharSequence mBtnText;
    private CharSequence mNoBtnTest;
    private int mIcon;
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mOtherContentTv;
    private TextView mPositiveBtn;
    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * Types are plain instance ints; DIALOG_TYPE_DEFAULT and DIALOG_TYPE_INFO share the value 0,
     * so the lookups below always take the default branch for 0.
     */
    public int DIALOG_TYPE_INFO = 0;
    public int DIALOG_TYPE_HELP = 1;
    public int DIALOG_TYPE_WRONG = 2;
    public int DIALOG_TYPE_SUCCESS = 3;
    public int DIALOG_TYPE_WARNING = 4;
    private int mDialogType;
    public int DIALOG_TYPE_DEFAULT = 0;
    private View mDialogView;
    private boolean mIsShowAnim;
    /**
     * Time of the last accepted positive-button tap, in elapsedRealtime milliseconds.
     */
    private long lastTimeClicked = 0;

    public PromptDialog(Context context) {
        this(context, 0);
    }

    /**
     * Both constructors end here, which always opens the dialog with the R.style.color_dialog
     * theme and loads the default animations.
     */
    public PromptDialog(Context context, int themeResId) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * Unpressed text uses defaultColor and pressed text uses pressedColor; the focused and
     * checkable slots of the four-argument version are both black.
     */
    private ColorStateList createColorStateList(int defaultColor, int pressedColor) {
        return createColorStateList(defaultColor, pressedColor, Color.BLACK, Color.BLACK);
    }

    public PromptDialog setContentText(@StringRes int resId) {
        return this.setContentText(this.getContext().getString(resId));
    }

    public PromptDialog setContentText(CharSequence text) {
        this.mContent = text;
        return this;
    }

    public TextView getContentTextView() {
        return this.mContentTv;
    }

    public PromptDialog setDialogType(int type) {
        this.mDialogType = type;
        return this;
    }

    public int getDialogType() {
        return this.mDialogType;
    }

    /**
     * Read only in onStart and dismiss; it is false unless set, so by default the dialog appears
     * and closes without animation.
     */
    public PromptDialog setAnimationEnable(boolean enable) {
        this.mIsShowAnim = enable;
        return this;
    }

    public PromptDialog setAnimationIn(AnimationSet animIn) {
        this.mAnimIn = animIn;
        return this;
    }

    /**
     * A new exit animation needs the listener that finishes the dismiss, so it is attached again
     * here; without it an animated dismiss would play but never close the dialog.
     */
    public PromptDialog setAnimationOut(AnimationSet animOut) {
        this.mAnimOut = animOut;
        this.initAnimListener();
        return this;
    }

    public PromptDialog setIcon(int resId) {
        this.mIcon = resId;
        return this;
    }

    public PromptDialog setNegativeListener(PromptDialog.OnNegativeListener listener) {
        this.mOnNegativeListener = listener;
        return this;
    }

    public PromptDialog setOtherContentText(CharSequence text) {
        this.mOtherContent = text;
        return this;
    }

    public TextView getOtherContentTextView() {
        return this.mOtherContentTv;
    }

    public PromptDialog setPositiveListener(PromptDialog.OnPositiveListener listener) {
        this.mOnPositiveListener = listener;
        return this;
    }

    public PromptDialog setNegativeListener(CharSequence btnText, PromptDialog.OnNegativeListener listener) {
        this.mNoBtnTest = btnText;
        return this.setNegativeListener(listener);
    }

    public PromptDialog setPositiveListener(CharSequence btnText, PromptDialog.OnPositiveListener listener) {
        this.mBtnText = btnText;
        return this.setPositiveListener(listener);
    }

    public PromptDialog setPositiveListener(@StringRes int resId, PromptDialog.OnPositiveListener listener) {
        return this.setPositiveListener(this.getContext().getString(resId), listener);
    }

    public PromptDialog setTitleText(@StringRes int resId) {
        return this.setTitleText(this.getContext().getString(resId));
    }

    public PromptDialog setTitleText(CharSequence text) {
        this.mTitle = text;
        return this;
    }

    public TextView getTitleTextView() {
        return this.mTitleTv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView calls setContentView, because the window rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.initView();
        this.initListener();
    }

    public interface OnNegativeListener {
        void onClick(PromptDialog dialog);
    }

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.startWithAnimation(this.mIsShowAnim);
    }

    /**
     * Overridden so that every call to dismiss goes through the exit animation when enabled;
     * callDismiss reaches the real Dialog.dismiss.
     */
    @Override
    public void dismiss() {
        this.dismissWithAnimation(this.mIsShowAnim);
    }

    private void callDismiss() {
        super.dismiss();
    }

    private void dismissWithAnimation(boolean isAnim) {
        // Before onCreate there is no dialog view to animate, so the dialog is dismissed directly.
        if (isAnim && this.mDialogView != null) {
            this.mDialogView.startAnimation(this.mAnimOut);
        } else {
            super.dismiss();
        }
    }

    /**
     * Relies on onCreate having set mDialogView, which holds because Dialog runs onCreate before
     * onStart.
     */
    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            this.mDialogView.startAnimation(this.mAnimIn);
        }
    }

    /**
     * Returns null for a zero or negative size instead of letting Bitmap.createBitmap throw;
     * otherwise the triangle takes the colour of the current dialog type.
     */
    private Bitmap createTriangel(int width, int height) {
        return width > 0 && height > 0 ? this.getBitmap(width, height, this.getContext().getResources().getColor(this.getColorResId(this.mDialogType))) : null;
    }

    /**
     * Draws a downward-pointing triangle with the full top edge and its apex at the bottom centre;
     * for width 20 and height 10 the points are (0,0), (20,0) and (10,10), and the rest of the
     * bitmap stays transparent.
     */
    private Bitmap getBitmap(int width, int height, int topColor) {
        Bitmap output = Bitmap.createBitmap(width, height, this.BITMAP_CONFIG);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(topColor);
        Path path = new Path();
        path.moveTo(0.0F, 0.0F);
        path.lineTo((float)width, 0.0F);
        path.lineTo((float)(width / 2), (float)height);
        path.close();
        canvas.drawPath(path, paint);
        return output;
    }

    /**
     * Maps the type to a colour resource; type 0 and any unknown type get the info colour.
     */
    private int getColorResId(int dialogType) {
        if (this.DIALOG_TYPE_DEFAULT == dialogType) {
            return R.color.color_type_info;
        } else if (this.DIALOG_TYPE_INFO == dialogType) {
            return R.color.color_type_info;
        } else if (this.DIALOG_TYPE_HELP == dialogType) {
            return R.color.color_type_help;
        } else if (this.DIALOG_TYPE_WRONG == dialogType) {
            return R.color.color_type_wrong;
        } else if (this.DIALOG_TYPE_SUCCESS == dialogType) {
            return R.color.color_type_success;
        } else {
            return this.DIALOG_TYPE_WARNING == dialogType ? R.color.color_type_warning : R.color.color_type_info;
        }
    }

    /**
     * Type 0 returns sel_btn because the default check comes first, so the sel_btn_info branch is
     * not reached with the values set above; unknown types also get sel_btn.
     */
    private int getSelBtn(int dialogType) {
        if (this.DIALOG_TYPE_DEFAULT == dialogType) {
            return R.drawable.sel_btn;
        } else if (this.DIALOG_TYPE_INFO == dialogType) {
            return R.drawable.sel_btn_info;
        } else if (this.DIALOG_TYPE_HELP == dialogType) {
            return R.drawable.sel_btn_help;
        } else if (this.DIALOG_TYPE_WRONG == dialogType) {
            return R.drawable.sel_btn_wrong;
        } else if (this.DIALOG_TYPE_SUCCESS == dialogType) {
            return R.drawable.sel_btn_success;
        } else {
            return this.DIALOG_TYPE_WARNING == dialogType ? R.drawable.sel_btn_warning : R.drawable.sel_btn;
        }
    }

    private void init() {
        this.mAnimIn = AnimationLoader.getInAnimation(this.getContext());
        this.mAnimOut = AnimationLoader.getOutAnimation(this.getContext());
    }

    private void initAnimListener() {
        this.mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Posting the real dismiss to the view's queue runs it after this animation
                // callback has returned rather than inside it.
                mDialogView.post(new Runnable() {
                    public void run() {
                        callDismiss();
                    }
                });
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initListener() {
        this.mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Taps within 1500 ms of the last accepted one are ignored; only accepted taps
                // move the timestamp.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                // With no listener set, an accepted tap does nothing; closing the dialog is left
                // to the listener.
                if (PromptDialog.this.mOnPositiveListener != null) {
                    PromptDialog.this.mOnPositiveListener.onClick(PromptDialog.this);
                }

            }
        });
        this.initAnimListener();
    }

    private void initView() {
        View viewRoot = View.inflate(this.getContext(), R.layout.layout_promptdialog, (ViewGroup) null);
        // Content is set before resizeDialog and before the dialog-level findViewById calls, which
        // search the window's content.
        this.setContentView(viewRoot);
        this.resizeDialog();
        // The window's content frame is the view the entry and exit animations run on, so they
        // move the whole layout.
        this.mDialogView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        this.mTitleTv = viewRoot.findViewById(R.id.tvTitle);
        this.mContentTv = viewRoot.findViewById(R.id.tvContent);
        this.mOtherContentTv = viewRoot.findViewById(R.id.tvOtherContent);
        this.mPositiveBtn = viewRoot.findViewById(R.id.btnPositive);
        View llBtnGroup = this.findViewById(R.id.llBtnGroup);
        ImageView tvlogo = viewRoot.findViewById(R.id.logoIv);
        // An icon of 0 means none was set, so the layout's own logo stays.
        if (this.mIcon != 0) {
            tvlogo.setBackgroundResource(this.mIcon);
        }

        LinearLayout llTop = (LinearLayout) this.findViewById(R.id.llTop);
        // The button row and the top block get opaque white backgrounds with their outer corners
        // rounded.
        this.setBottomCorners(llBtnGroup);
        this.setTopCorners(llTop);
        this.mTitleTv.setText(this.mTitle);
        this.mContentTv.setText(this.mContent);
        this.mOtherContentTv.setText(this.mOtherContent);
        this.setBtnBackground(this.mPositiveBtn);
        // Without custom text the button keeps the text given in the layout.
        if (this.mBtnText != null) {
            this.mPositiveBtn.setText(this.mBtnText);
        }
    }

    private void resizeDialog() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        int screenWidth = getScreenSize(this.getContext()).x;
        // Width is 70% of the screen width in pixels, truncated; a 1080 px wide screen gives 756.
        params.width = (int) (screenWidth * 0.7);
        this.getWindow().setAttributes(params);
    }

    /**
     * ColorStateList returns the colour of the first state set the view's state matches, so order
     * matters: pressed-and-enabled, then enabled-and-focused, enabled, focused, checkable, and the
     * empty set last as the catch-all that returns normal.
     */
    private ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        int[] colors = new int[]{pressed, focused, normal, focused, unable, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_checkable};
        states[5] = new int[0];
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    public static int dp2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel; 6 dp at density
        // 2.625 gives 15.75 + 0.5 = 16.25, so 16.
        return (int) (value * scale + 0.5F);
    }

    private void setBottomCorners(View view) {
        int r = dp2px(this.getContext(), (float) this.DEFAULT_RADIUS);
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two bottom corners are rounded here; colour -1 is opaque white.
        float[] outerR = new float[]{0.0F, 0.0F, 0.0F, 0.0F, (float) r, (float) r, (float) r, (float) r};
        RoundRectShape roundRect = new RoundRectShape(outerR, (RectF) null, (float[]) null);
        ShapeDrawable drawable = new ShapeDrawable(roundRect);
        drawable.getPaint().setColor(-1);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        view.setBackgroundDrawable(drawable);
    }

    private void setTopCorners(View view) {
        int r = dp2px(this.getContext(), (float) this.DEFAULT_RADIUS);
        // Same order of pairs, with only the two top corners rounded.
        float[] outerR = new float[]{(float) r, (float) r, (float) r, (float) r, 0.0F, 0.0F, 0.0F, 0.0F};
        RoundRectShape roundRect = new RoundRectShape(outerR, (RectF) null, (float[]) null);
        ShapeDrawable drawable = new ShapeDrawable(roundRect);
        drawable.getPaint().setColor(-1);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        view.setBackgroundDrawable(drawable);
    }

    /**
     * Returns the default display's size in pixels as reported by Display.getSize, which can leave
     * out system decorations such as the navigation bar.
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    private void setBtnBackground(TextView btnOk) {
        // The button text takes the type colour normally and the gray colour while pressed; the
        // background selector comes from getSelBtn for the same type.
        btnOk.setTextColor(createColorStateList(this.getContext().getResources().getColor(this.getColorResId(this.mDialogType)), this.getContext().getResources().getColor(R.color.color_dialog_gray)));
        btnOk.setBackgroundDrawable(this.getContext().getResources().getDrawable(this.getSelBtn(this.mDialogType)));
    }
}
