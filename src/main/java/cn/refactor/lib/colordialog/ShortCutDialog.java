/*
 * Shows a themed shortcut dialog with a title, a background image loaded through Glide and an
 * apply control that reports back through OnApplyListener. The fluent setters only store values in
 * fields, and onCreate reads them once, when it inflates the layout, so they must be called before
 * the dialog is first shown. The in and out animations are loaded at construction, and a listener
 * on the out animation performs the real dismissal. Calls to dismiss() therefore either play that
 * animation and close afterwards, or close at once when animation is off.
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

public class ShortCutDialog extends AlertDialog implements View.OnClickListener{

    /**
     * Zero means no color was set: setBackgroundColor() returns early on 0, so fully transparent
     * black cannot be applied through this field.
     */
    private int mBackgroundColor;
    private TextView mTitleTv;
    private CharSequence mTitleText;
    private int mTitleTextColor;
    private View mBtnGroupView;
    private View mDialogView;
    private View mBkgView;
    private boolean mIsShowAnim;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    private int mResId;
    private ImageView ivThemeBg;
    private Drawable mDrawable;
    private int mContentTextColor;
    private OnApplyListener applyListener;
    /**
     * The constructor's context, kept for Glide.with() in onCreate.
     */
    private Context con;
    /**
     * Drawable resource Glide shows while loading; onCreate skips the image load entirely while
     * this is 0.
     */
    private int mPlaceHolder;

    /**
     * The click handlers in onCreate always pass 0 as selected.
     */
    public interface OnApplyListener {
        void onClick(ShortCutDialog dialog, int selected);
    }


    public ShortCutDialog setColor(int bkgColor) {
        this.mBackgroundColor = bkgColor;
        return this;
    }

    public ShortCutDialog setContentImage(int resId) {
        this.mResId = resId;
        return this;
    }

    public ShortCutDialog setContentTextColor(int textColor) {
        this.mContentTextColor = textColor;
        return this;
    }


    @Override
    public void setTitle(CharSequence text) {
        // Only stores the text; mTitleTv is filled from it in onCreate, so a call after the dialog
        // has been created does not change the shown title.
        this.mTitleText = text;
    }

    public ShortCutDialog setTitleTextColor(int textColor) {
        this.mTitleTextColor = textColor;
        return this;
    }


    public ShortCutDialog(Context context) {
        this(context, 0);
    }

    public ShortCutDialog(Context context, int theme) {
        // The theme argument is not passed on; the style is always color_dialog_3. init() comes
        // after super() because it needs getContext().
        super(context, R.style.color_dialog_3);
        con = context;
        init();
    }

    /**
     * Parses strings such as "#FF0000" with Color.parseColor; an unparseable string throws
     * IllegalArgumentException, which is printed, and the previous color stays.
     */
    public ShortCutDialog setColor(String bkgColor) {
        try {
            this.setColor(Color.parseColor(bkgColor));
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return this;
    }

    public ShortCutDialog setContentImage(Bitmap bitmap) {
        return this;
    }

    public ShortCutDialog setContentTextColor(String textColor) {
        try {
            this.setContentTextColor(Color.parseColor(textColor));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public void setTitle(int resId) {
        this.setTitle(getContext().getText(resId));
    }

    public ShortCutDialog setTitleTextColor(String textColor) {
        try {
            this.setTitleTextColor(Color.parseColor(textColor));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ShortCutDialog setContentImage(Drawable drawable) {
        this.mDrawable = drawable;
        return this;
    }

    public ShortCutDialog setApplyListener(OnApplyListener listener) {
        applyListener = listener;
        return this;
    }

    public ShortCutDialog setShareListener(OnShareListener listener) {
        return this;
    }

    public ShortCutDialog setDeleteListener(OnDeleteListener listener) {
        return this;
    }

    public ShortCutDialog setEditListener(OnEditListener listener) {
        return this;
    }

    public ShortCutDialog setTitleText(CharSequence mTitleText) {
        this.mTitleText = mTitleText;
        return this;
    }

    public CharSequence getTitleText() {
        return mTitleText;
    }

    private void callDismiss() {
        // Goes straight to AlertDialog's dismiss, bypassing the override below; calling the
        // override from the animation listener would start the out animation again instead of
        // closing.
        super.dismiss();
    }

    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
            // The dialog stays open here; it closes only when the out animation ends and its
            // listener fires.
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    private void init() {
        this.mAnimIn = AnimationLoader.getInAnimation(getContext());
        this.mAnimOut = AnimationLoader.getOutAnimation(getContext());
        initAnimListener();
    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Posts the dismissal to the view's queue, so it runs after the animation callback
                // has returned rather than inside it.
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
        if (this.mBackgroundColor == 0) {
            return;
        }

        // outerR holds x/y radius pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two corners get the 6dp rounding.
        int r = DisplayUtil.dp2px(getContext(), 6);
        float[] outerR = new float[]{r, r, r, r, 0, 0, 0, 0};
        RoundRectShape shape = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(mBackgroundColor);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        mBkgView.setBackgroundDrawable(drawable);
    }

    private void setBottomCorners(View holder) {
        int r = DisplayUtil.dp2px(getContext(), 10);
        // Same pair order as above, so only the bottom corners are rounded, by 10dp, filled with
        // the diy_actionbar color.
        float[] outerR = new float[]{0, 0, 0, 0, r, r, r, r};
        RoundRectShape shape = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(getContext().getResources()
                .getColor(R.color.diy_actionbar));
        drawable.getPaint().setStyle(Paint.Style.FILL);
        holder.setBackgroundDrawable(drawable);
    }

    private void setTextColor() {
        // Zero keeps whatever color the layout gives the title.
        if (this.mTitleTextColor != 0) {
            mTitleTv.setTextColor(mTitleTextColor);
        }
    }

    private void startWithAnimation(boolean isAnim) {
        // With animation off the dialog simply appears; there is no fallback animation.
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }


    @Override
    public void dismiss() {
        // Every dismissal, including one from the apply listener, goes through the animation
        // setting.
        dismissWithAnimation(mIsShowAnim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Both this layout and ripple_apply below are given the same apply handler, so a tap on either
     * one reaches the listener.
     */
    private LinearLayout lay_apply;
    private MaterialRippleLayout ripple_apply;
    AppCompatImageView ivApply;
    private boolean mIsCustomGIFTheme = false;
    private boolean mApplied;
    private CharSequence mImagePath;
    private CharSequence mGifPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.layout_gamedialog, null);

        setContentView(view);

        // The window's content frame, where the in and out animations run; it exists only after
        // setContentView.
        mDialogView = getWindow().getDecorView()
                .findViewById(android.R.id.content);
        mBkgView = view.findViewById(R.id.llBkg);


        ripple_apply = view.findViewById(R.id.ripple_apply);

        mTitleTv = view.findViewById(R.id.tvTitle);
        ivThemeBg = view.findViewById(R.id.ivThemeBg);
        ivApply = view.findViewById(R.id.ivApply);
        mBtnGroupView = view.findViewById(R.id.llBtnGroup);

        lay_apply = view.findViewById(R.id.lay_apply);
        lay_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports selection 0; nothing else in the dialog changes, so closing is left to
                // the listener.
                if (applyListener != null) applyListener.onClick(ShortCutDialog.this, 0);
            }
        });

        ripple_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyListener != null) applyListener.onClick(ShortCutDialog.this, 0);
            }
        });

        // A null title leaves the layout's own text.
        if (mTitleText != null) {
            mTitleTv.setText(mTitleText);
        }

        // The image loads only when setImagePath supplied both a path and a nonzero placeholder;
        // any exception from Glide is printed, and the view keeps its layout content.
        if (mImagePath != null && mPlaceHolder != 0) {
            try {

                Glide.with(con).load(mImagePath.toString()).placeholder(mPlaceHolder).into(ivThemeBg);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These run last because they write to mTitleTv and mBkgView, which are bound just above.
        this.setTextColor();
        this.setBackgroundColor();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each show, so the in animation replays every time the dialog appears.
        startWithAnimation(mIsShowAnim);
    }

    public interface OnDeleteListener {
        void onClick(ShortCutDialog dialog);
    }

    public interface OnEditListener {
        void onClick(ShortCutDialog dialog);
    }

    public interface OnShareListener {
        void onClick(ShortCutDialog dialog);
    }

    public interface OnDismissListener {
        void onClick(ShortCutDialog dialog);
    }

    public ShortCutDialog setAllowDelete(boolean allow) {
        return this;
    }

    public ShortCutDialog setAnimationEnable(boolean isAnim) {
        this.mIsShowAnim = isAnim;
        return this;
    }

    public ShortCutDialog setAnimationIn(AnimationSet in) {
        // No listener is needed here; only the out animation drives dismissal.
        this.mAnimIn = in;
        return this;
    }

    public ShortCutDialog setAnimationOut(AnimationSet out) {
        // The listener is attached again because it belongs to the old AnimationSet; without it, a
        // custom out animation would play but the dialog would never close.
        this.mAnimOut = out;
        initAnimListener();
        return this;
    }

    public ShortCutDialog setCustomTheme(boolean isCustom) {
        return this;
    }


    public ShortCutDialog setCustomGifTheme(boolean isCustom, String gifPath) {
        this.mIsCustomGIFTheme = isCustom;
        this.mGifPath = gifPath;
        return this;
    }

    public ShortCutDialog setOnlineTheme(boolean isOnline) {
        return this;
    }

    /**
     * The path is stored as given and converted back with toString() for Glide in onCreate.
     */
    public ShortCutDialog setImagePath(String path, int placeHolder) {
        this.mImagePath = path;
        this.mPlaceHolder = placeHolder;
        return this;
    }


    /**
     * 设置是否已应用主题
     */
    public ShortCutDialog setApplied(boolean applied) {
        this.mApplied = applied;
        return this;
    }
}
