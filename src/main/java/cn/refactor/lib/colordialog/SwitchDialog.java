/*
 * Shows a titled dialog with an optional icon and an image button that acts as the positive
 * action. Colors, logos and button selectors are picked by an integer dialog type from 0 to 4.
 * Setters store values in fields before the dialog is shown. onCreate then builds the views in
 * initView() and wires the button and the out-animation listener in initListener(), in that order,
 * because the listener needs mPositiveBtn. dismiss() either plays the out animation and closes
 * when it ends, or closes at once, and onStop also routes through it.
 */
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.refactor.lib.colordialog.util.DisplayUtil;

public class SwitchDialog extends Dialog {

    private TextView mContentTv;
    private View mDialogView;
    private boolean mIsShowAnim;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    private int mIcon;
    private CharSequence mBtnText;
    private OnPositiveListener mOnPositiveListener;
    private int mDialogType;

    private TextView mTitleTv;

    /**
     * ARGB_8888 keeps an alpha channel, so the area outside the drawn triangle stays transparent.
     */
    private Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * In dp; each corner method converts it to pixels with dp2px.
     */
    private int DEFAULT_RADIUS = 12;

    private CharSequence mTitle;

    ImageView mPositiveBtn;

    /**
     * These type codes are instance fields, not constants. DEFAULT and INFO are both 0, and every
     * lookup tests DEFAULT first, so type 0 always takes the DEFAULT branch.
     */
    public int DIALOG_TYPE_INFO = 0;
    public int DIALOG_TYPE_HELP = 1;
    public int DIALOG_TYPE_WRONG = 2;
    public int DIALOG_TYPE_SUCCESS = 3;
    public int DIALOG_TYPE_WARNING = 4;
    public int DIALOG_TYPE_DEFAULT = 0;

    public interface OnPositiveListener {
        void onClick(SwitchDialog dialog);
    }

    public SwitchDialog(Context context) {
        this(context, 0);
    }

    public SwitchDialog(Context context, int theme) {
        // The theme argument is not passed on; the style is always color_dialog_2. Unlike
        // ShortCutDialog, init() attaches no out-animation listener; that happens in
        // initListener() during onCreate, or in setAnimationOut.
        super(context, R.style.color_dialog_2);
        init();
    }

    public SwitchDialog setContentText(CharSequence text) {
        return this;
    }

    public SwitchDialog setContentText(int resId) {
        return setContentText(getContext().getString(resId));
    }

    public SwitchDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        return setNegativeListener(listener);
    }

    public SwitchDialog setNegativeListener(OnNegativeListener listener) {
        return this;
    }

    public SwitchDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        // Stores the label, then delegates to the single-argument overload to store the listener.
        mBtnText = text;
        return setPositiveListener(listener);
    }

    public SwitchDialog setPositiveListener(OnPositiveListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

    public SwitchDialog setTitleText(int resId) {
        return setTitleText(getContext().getString(resId));
    }

    public SwitchDialog setTitleText(CharSequence text) {
        mTitle = text;
        return this;
    }

    public SwitchDialog setOtherContentText(CharSequence text) {
        return this;
    }

    /**
     * Resolves the string resource, then delegates to the CharSequence overload.
     */
    public SwitchDialog setPositiveListener(int resId, OnPositiveListener listener) {
        return setPositiveListener(getContext().getString(resId), listener);
    }

    private ColorStateList createColorStateList(int normal, int pressed) {
        // Focused and disabled states both fall back to black.
        return createColorStateList(normal, pressed, Color.BLACK, Color.BLACK);
    }

    private ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        // A ColorStateList returns the color of the first state set that matches, so order
        // matters. For an enabled button that is neither pressed nor focused, states[0] and
        // states[1] fail, and states[2] matches, giving normal. The empty set in states[5] matches
        // anything and acts as the fallback.
        int[] colors = new int[]{pressed, focused, normal, focused, unable, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled,
                android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    private void callDismiss() {
        // Reaches Dialog.dismiss directly; calling the override would start the out animation
        // again.
        super.dismiss();
    }

    private Bitmap createTriangel(int width, int height) {
        // Returns null for sizes that are zero or negative, because Bitmap.createBitmap rejects
        // them.
        if (width <= 0 || height <= 0) {
            return null;
        }

        return getBitmap(width, height, getContext().getResources().
                getColor(getColorResId(mDialogType)));
    }

    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    private Bitmap getBitmap(int width, int height, int corlor) {
        // Draws a downward triangle whose full-width top edge meets an apex at bottom center; for
        // width 40 and height 20 the corners are (0,0), (40,0) and (20,20). width / 2 is integer
        // division, so odd widths shift the apex half a pixel left.
        Bitmap bitmap = Bitmap.createBitmap(width, height, BITMAP_CONFIG);
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(corlor);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width / 2, height);
        path.close();
        canvas.drawPath(path, mPaint);
        return bitmap;
    }

    private int getColorResId(int dialogType) {
        // The initial value is the fallback, so any type outside 0–4 gets the info color.
        int resId = R.color.color_type_info;
        if (DIALOG_TYPE_DEFAULT == dialogType) {
            resId = R.color.color_type_info;
        } else if (DIALOG_TYPE_INFO == dialogType) {
            resId = R.color.color_type_info;
        } else if (DIALOG_TYPE_HELP == dialogType) {
            resId = R.color.color_type_help;
        } else if (DIALOG_TYPE_WRONG == dialogType) {
            resId = R.color.color_type_wrong;
        } else if (DIALOG_TYPE_SUCCESS == dialogType) {
            resId = R.color.color_type_success;
        } else if (DIALOG_TYPE_WARNING == dialogType) {
            resId = R.color.color_type_warning;
        }

        return resId;
    }

    private int getLogoResId(int dialogType) {
        // Same pattern: unknown types fall back to ic_info.
        int resId = R.mipmap.ic_info;
        if (DIALOG_TYPE_DEFAULT == dialogType) {
            resId = R.mipmap.ic_info;
        } else if (DIALOG_TYPE_INFO == dialogType) {
            resId = R.mipmap.ic_info;
        } else if (DIALOG_TYPE_HELP == dialogType) {
            resId = R.mipmap.ic_help;
        } else if (DIALOG_TYPE_WRONG == dialogType) {
            resId = R.mipmap.ic_wrong;
        } else if (DIALOG_TYPE_SUCCESS == dialogType) {
            resId = R.mipmap.ic_success;
        } else if (DIALOG_TYPE_WARNING == dialogType) {
            resId = R.mipmap.icon_warning;
        }

        return resId;
    }

    private int getSelBtn(int dialogType) {
        // Because DEFAULT is tested first, getSelBtn(0) returns sel_btn rather than sel_btn_info;
        // type 1 returns sel_btn_help; and type 9 keeps sel_btn.
        int resId = R.drawable.sel_btn;
        if (DIALOG_TYPE_DEFAULT == dialogType) {
            resId = R.drawable.sel_btn;
        } else if (DIALOG_TYPE_INFO == dialogType) {
            resId = R.drawable.sel_btn_info;
        } else if (DIALOG_TYPE_HELP == dialogType) {
            resId = R.drawable.sel_btn_help;
        } else if (DIALOG_TYPE_WRONG == dialogType) {
            resId = R.drawable.sel_btn_wrong;
        } else if (DIALOG_TYPE_SUCCESS == dialogType) {
            resId = R.drawable.sel_btn_success;
        } else if (DIALOG_TYPE_WARNING == dialogType) {
            resId = R.drawable.sel_btn_warning;
        }

        return resId;
    }

    private void init() {
        this.mAnimIn = AnimationLoader.getInAnimation(getContext());
        this.mAnimOut = AnimationLoader.getOutAnimation(getContext());
    }

    private void initAnimListener() {
        // On end, the dismissal is posted to mDialogView's queue so it runs after this animation
        // callback has returned.
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void initListener() {
        // Clicking only notifies the listener; the dialog stays open unless the listener dismisses
        // it.
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(SwitchDialog.this);
                }
            }
        });

        // The default out animation gets its dismissing listener here, so it exists only once
        // onCreate has run.
        initAnimListener();
    }

    private void initView() {
        // Must come before setContentView; Android rejects window feature requests made after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), R.layout.layout_switchdialog, null);
        setContentView(view);

        // The window's content frame, the view the in and out animations run on.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        mTitleTv = view.findViewById(R.id.tvTitle);
        mContentTv = view.findViewById(R.id.tvContent);
        mPositiveBtn = view.findViewById(R.id.btnPositive);
        // These two are looked up through the dialog's own findViewById, which searches the window
        // content set just above.
        View llBtnGroup = findViewById(R.id.llBtnGroup);
        ImageView logoiv = (ImageView) view.findViewById(R.id.logoIv);
        // An icon of 0 keeps the layout's logo background.
        if (mIcon != 0) {
            logoiv.setBackgroundResource(mIcon);
        }
        LinearLayout llTop = (LinearLayout) findViewById(R.id.llTop);

        // Both sections get white 12dp corners, the top pair on llTop and the bottom pair on
        // llBtnGroup, so together they form one rounded card.
        setBottomCorners(llBtnGroup);
        setTopCorners(llTop);

        // A null title shows as empty text, since TextView treats null as an empty string.
        mTitleTv.setText(mTitle);
    }

    private void resizeDialog() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window width to 70% of the screen width, truncated; a 1080 px wide screen gives
        // 756 px.
        lp.width = (int) (DisplayUtil.getScreenSize(getContext()).x * 0.7);
        getWindow().setAttributes(lp);
    }

    private void setBottomCorners(View holder) {
        int r = DisplayUtil.dp2px(getContext(), DEFAULT_RADIUS);
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the bottom
        // corners are rounded.
        float[] outerR = new float[]{0, 0, 0, 0
                , r, r, r, r};
        RoundRectShape shape = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(Color.WHITE);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        holder.setBackgroundDrawable(drawable);
    }

    private void setBtnBackground(TextView btn) {
        // The text uses the type color normally and color_dialog_gray when pressed, and the
        // background selector is chosen by getSelBtn for the same type.
        btn.setTextColor(createColorStateList(getContext().getResources().
                getColor(getColorResId(mDialogType)), getContext().getResources().
                getColor(R.color.color_dialog_gray)));
        btn.setBackgroundDrawable(getContext().getResources().getDrawable(getSelBtn(mDialogType)));
    }

    private void setTopCorners(View holder) {
        int r = DisplayUtil.dp2px(getContext(), DEFAULT_RADIUS);
        // Only the first two radius pairs are set, so only the top corners are rounded.
        float[] outerR = new float[]{r, r, r, r, 0, 0, 0, 0};
        RoundRectShape shape = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(Color.WHITE);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        holder.setBackgroundDrawable(drawable);
    }

    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    public TextView getContentTextView() {
        // Returns null until onCreate has run initView(), because the field is assigned there.
        return mContentTv;
    }

    public int getDialogType() {
        return mDialogType;
    }

    public TextView getTitleTextView() {
        return mTitleTv;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();
        this.initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    @Override
    protected void onStop() {
        // Stopping goes through the overridden dismiss(), so the animation setting applies here
        // too.
        super.onStop();
        dismiss();
    }

    public SwitchDialog setAnimationEnable(boolean isAnim) {
        this.mIsShowAnim = isAnim;
        return this;
    }

    public SwitchDialog setAnimationIn(AnimationSet in) {
        this.mAnimIn = in;
        return this;
    }

    public SwitchDialog setAnimationOut(AnimationSet out) {
        // Attaches the dismissing listener to the new set; otherwise a custom out animation would
        // play but the dialog would never close.
        this.mAnimOut = out;
        initAnimListener();
        return this;
    }

    public SwitchDialog setDialogType(int dialogType) {
        // Values 0–4 select the matching resources; any other value falls back to the info color
        // and logo and the sel_btn selector.
        this.mDialogType = dialogType;
        return this;
    }

    public SwitchDialog setIcon(int resId) {
        // A drawable resource id applied as the logo background in initView(); 0 leaves the
        // layout's own logo.
        this.mIcon = resId;
        return this;
    }

    public interface OnNegativeListener {
        void onClick(SwitchDialog dialog);
    }
}
