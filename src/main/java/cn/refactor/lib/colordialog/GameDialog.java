/*
 * Stores configuration from chainable setters in fields, then builds a themed dialog with a title,
 * an apply button and an optional background image loaded with Glide. Nothing reaches the views
 * until onCreate inflates layout_gamedialog, binds its children and applies the stored title,
 * image, title color and top background color, so the setters must run before the dialog is first
 * shown. With animation enabled, onStart plays the in-animation and dismiss plays the
 * out-animation. The out-animation's listener then posts callDismiss, which closes the window
 * through the parent class.
 */
package cn.refactor.lib.colordialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.refactor.lib.colordialog.util.DisplayUtil;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;

public class GameDialog extends AlertDialog implements View.OnClickListener {

    private Drawable mDrawable;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    private int mBackgroundColor;
    private View mBkgView;
    private View mDialogView;
    private boolean mIsShowAnim;
    private int mContentTextColor;
    /**
     * Kept from the constructor so onCreate can pass it to Glide.with.
     */
    private Context con;
    private int mTitleTextColor;
    AppCompatImageView ivApply;
    private boolean mApplied;
    private boolean mIsCustomGIFTheme = false;
    private CharSequence mGifPath;
    private View mBtnGroupView;
    private ImageView ivThemeBg;
    private CharSequence mImagePath;
    /**
     * Zero means no placeholder, and onCreate then skips the image load entirely.
     */
    private int mPlaceHolder;
    private LinearLayout lay_apply;
    private TextView mTitleTv;
    private CharSequence mTitleText;

    private OnApplyListener applyListener;
    private MaterialRippleLayout ripple_apply;
    /**
     * Position reported to the apply listener when the ripple wrapper is clicked.
     */
    private int mpos;

    public interface OnApplyListener {
        void onClick(GameDialog dialog, int position);
    }

    public interface OnDeleteListener {

        void onClick(GameDialog dialog);

    }

    public interface OnDismissListener {
        void onClick(GameDialog dialog);
    }

    public interface OnShareListener {
        void onClick(GameDialog dialog);
    }

    public interface OnEditListener {
        void onClick(GameDialog dialog);
    }

    /**
     * Initialize with default theme.
     *
     * @param context Context
     */
    public GameDialog(Context context) {
        // The theme argument is not used, because the two-argument constructor always passes the
        // color_dialog_3 style.
        this(context, 0);
    }

    public GameDialog(Context context, int themeResId) {
        super(context, R.style.color_dialog_3);
        con = context;
        // Loads the default animations and attaches the out-listener, so mAnimOut is non-null and
        // dismiss can animate even if no custom animation is set.
        init();
    }

    public GameDialog setAllowDelete(boolean allowDelete) {
        return this;
    }

    /**
     * Whether show animation or not.
     *
     * @param bool True if show otherwise not
     * @return Object of GameDialog
     */
    public GameDialog setAnimationEnable(boolean bool) {
        mIsShowAnim = bool;
        return this;
    }

    /**
     * Set the animation to show dialog.
     *
     * @param in AnimationSet
     * @return Object of GameDialog
     */
    public GameDialog setAnimationIn(AnimationSet in) {
        mAnimIn = in;
        return this;
    }

    /**
     * Set animation to dismiss dialog.
     *
     * @param out AnimationSet
     * @return Object of GameDialog
     */
    public GameDialog setAnimationOut(AnimationSet out) {
        mAnimOut = out;
        // The new AnimationSet has no listener yet. Without re-attaching it, an animated dismiss
        // would play the animation but never close the dialog.
        initAnimListener();
        return this;
    }

    public GameDialog setApplied(boolean applied) {
        mApplied = applied;
        return this;
    }

    /**
     * Set the background color of top area of dialog.
     *
     * @param color Color
     * @return GameDialog
     */
    public GameDialog setColor(int color) {
        // Zero is treated as no color: setBackgroundColor returns early on 0, so fully transparent
        // black cannot be chosen here.
        mBackgroundColor = color;
        return this;
    }

    /**
     * Set the background color of top area of dialog.
     *
     * @param color Color string format is: "#FFFFFF" or "#FFF"
     * @return GameDialog
     */
    public GameDialog setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse. The exception
        // is printed, the previous color stays and the chain continues.
        try {
            setColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Content image by resource; currently has no effect.
     *
     * @param resId The ID of resource.
     * @return GameDialog
     */
    public GameDialog setContentImage(int resId) {
        return this;
    }

    /**
     * Store the drawable of content area of dialog.
     *
     * @param drawable Drawable
     * @return GameDialog
     */
    public GameDialog setContentImage(Drawable drawable) {
        mDrawable = drawable;
        return this;
    }

    /**
     * Content image as bitmap; currently has no effect.
     *
     * @param bitmap Bitmap
     * @return GameDialog
     */
    public GameDialog setContentImage(Bitmap bitmap) {
        return this;
    }

    /**
     * Set content text color.
     *
     * @param color Color
     * @return GameDialog
     */
    public GameDialog setContentTextColor(int color) {
        mContentTextColor = color;
        return this;
    }

    /**
     * Set content text color.
     *
     * @param color Color string format is: "#FFFFFF" or "#FFF"
     * @return GameDialog
     */
    public GameDialog setContentTextColor(String color) {
        try {
            setContentTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public GameDialog setCustomGifTheme(boolean isFromUri, String gifPath) {

        // The first argument is stored in mIsCustomGIFTheme, not in a field named after a URI.
        mIsCustomGIFTheme = isFromUri;
        mGifPath = gifPath;
        return this;
    }

    public GameDialog setCustomTheme(boolean isCustomTheme) {

        return this;
    }

    public GameDialog setDeleteListener(OnDeleteListener listener) {
        return this;
    }

    public GameDialog setEditListener(OnEditListener listener) {
        return this;
    }

    /**
     * Both values are only read in onCreate, and the image loads only when the path is non-null
     * and the placeholder is non-zero.
     */
    public GameDialog setImagePath(String thumbPath, int placeHolder) {
        mImagePath = thumbPath;
        mPlaceHolder = placeHolder;
        return this;
    }

    public GameDialog setOnlineTheme(boolean onlineTheme) {
        return this;
    }

    public GameDialog setShareListener(OnShareListener listener) {
        return this;
    }

    public GameDialog setTitleText(CharSequence text) {
        mTitleText = text;
        return this;
    }

    /**
     * Set title.
     *
     * @param title CharSequence
     */
    @Override
    public void setTitle(CharSequence title) {
        // Stores the text instead of calling the parent, so the window title is untouched. The
        // text reaches tvTitle only in onCreate, and later calls do not update a dialog already
        // created.
        this.mTitleText = title;
    }

    /**
     * Set title.
     *
     * @param resId The ID of resource.
     */
    @Override
    public void setTitle(int resId) {
        // getText keeps any styling in the resource string, unlike getString.
        setTitle(getContext().getText(resId));
    }

    /**
     * Set title text color.
     *
     * @param color Color
     */
    public GameDialog setTitleTextColor(int color) {
        // Zero leaves the layout's own title color, because setTextColor skips a value of 0.
        mTitleTextColor = color;
        return this;
    }

    /**
     * Set title text color.
     *
     * @param color Color string format is: "#FFFFFF" or "#FFF"
     */
    public GameDialog setTitleTextColor(String color) {
        try {
            setTitleTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Reaches AlertDialog's dismiss directly. Calling this.dismiss() here would go through the
     * override and start the out-animation again.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * With animation on, the dialog stays open until the out-animation ends and the posted
     * callDismiss runs.
     */
    private void dismissWithAnimation(boolean isPositive) {
        if (isPositive) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    private void init() {
        mAnimIn = AnimationLoader.getInAnimation(getContext());
        mAnimOut = AnimationLoader.getOutAnimation(getContext());
        initAnimListener();
    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real dismissal until after the animation callback returns,
                // rather than removing the window from inside it.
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

    private void setBackgroundColor() {
        // Zero means unset, matching setColor; the layout's own background then stays.
        if (mBackgroundColor == 0) {
            return;
        }
        int radius = DisplayUtil.dp2px(getContext(), 6);
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the top two
        // corners are rounded, each by 6dp.
        float[] outerR = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        RoundRectShape r = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        shapeDrawable.getPaint().setColor(mBackgroundColor);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        mBkgView.setBackgroundDrawable(shapeDrawable);
    }

    private void setBottomCorners(View v) {
        /*
         * float[] holds x/y radius pairs for left-top, right-top, right-bottom, left-bottom
         */
        int radius = DisplayUtil.dp2px(getContext(), 10);
        //set corners
        float[] outerR = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        RoundRectShape r = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        //set color of corners
        shapeDrawable.getPaint().setColor(getContext().getResources().getColor(R.color.diy_actionbar));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        v.setBackgroundDrawable(shapeDrawable);

    }

    private void setTextColor() {
        // Needs mTitleTv, so it only works after onCreate has bound the views.
        if (mTitleTextColor != 0) {
            mTitleTv.setTextColor(mTitleTextColor);
        }
    }

    private void startWithAnimation(boolean isPositive) {
        if (isPositive) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * Every dismiss() call, including those Android makes on cancel, goes through the animation
     * choice instead of closing at once.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    public CharSequence getTitleText() {
        return mTitleText;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.layout_gamedialog, null);
        setContentView(view);
        // Animations run on the window's content frame, so the whole dialog body moves, not just
        // the inflated view.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        mBkgView = view.findViewById(R.id.llBkg);
        ripple_apply = (MaterialRippleLayout) view.findViewById(R.id.ripple_apply);
        mTitleTv = (TextView) view.findViewById(R.id.tvTitle);
        ivThemeBg = (ImageView) view.findViewById(R.id.ivThemeBg);
        ivApply = (AppCompatImageView) view.findViewById(R.id.ivApply);
        mBtnGroupView = view.findViewById(R.id.llBtnGroup);
        lay_apply = (LinearLayout) view.findViewById(R.id.lay_apply);
        // The outer apply area always reports position 0, while the ripple wrapper below reports
        // mpos.
        lay_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyListener != null) {
                    applyListener.onClick(GameDialog.this, 0);
                }
            }
        });
        ripple_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyListener != null) {
                    applyListener.onClick(GameDialog.this, mpos);
                }
            }
        });

        // A null title keeps whatever text the layout gives tvTitle.
        if (mTitleText != null)
            mTitleTv.setText(mTitleText);

        // A path with a placeholder of 0 loads nothing, and ivThemeBg keeps its layout image.
        if (mImagePath != null) {
            if (mPlaceHolder != 0) {
                try {
                    // Failures from Glide are printed instead of thrown, so the dialog still shows
                    // without the image. For example, Glide.with throws for a context whose
                    // activity is already destroyed.
                    Glide.with(con).load(mImagePath.toString()).placeholder(mPlaceHolder).into(ivThemeBg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Both calls run after the views are bound, because they write to mTitleTv and mBkgView,
        // which are null before onCreate.
        setTextColor();
        setBackgroundColor();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each show, so the in-animation replays every time the dialog reappears.
        startWithAnimation(mIsShowAnim);
    }

    public GameDialog setApplyListener(OnApplyListener applyListener) {
        this.applyListener = applyListener;
        return this;
    }

    /**
     * Sets the value the ripple click passes to OnApplyListener. The default is 0, the same as the
     * outer apply area.
     */
    public GameDialog setpos(int mpos) {
        this.mpos = mpos;
        return this;
    }
}
