/*
 * Builds the theme preview dialog in onCreate from fields that the chained setters stored earlier.
 * It inflates the layout, wires the four button rows to onClick, hides the rows and groups that
 * are not enabled, and loads a preview from a file, an asset or file path, an installed package's
 * resources or a GIF. onClick passes each tapped row to its listener with this dialog, and the
 * dialog stays open unless that listener dismisses it. With animation on, onStart scales and fades
 * the content in, and dismiss plays the reverse animation, closing the window only from that
 * animation's end callback.
 */
package cn.refactor.lib.colordialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.refactor.lib.colordialog.util.DisplayUtil;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Dialog that previews one keyboard theme of "My themes" and offers apply, edit, share and delete
 * buttons, each reported to its listener. Like RGbThemeDialog, the setters only store fields that
 * onCreate reads, so configure the dialog before the first show().
 */
public class ThemeDialog extends AlertDialog implements View.OnClickListener {

    /**
     * The window's content frame, not the inflated layout, so both animations move the whole
     * dialog body; it is set in onCreate.
     */
    private View mDialogView;
    private AnimationSet mAnimIn, mAnimOut;
    private OnApplyListener mApplyListener;
    private OnEditListener mEditListener;
    private OnShareListener mShareListener;
    private OnDeleteListener mDeleteListener;

    /**
     * Read in onStart and dismiss rather than onCreate, so unlike the other flags a change after
     * the first show still affects the next show or dismiss.
     */
    private boolean mIsShowAnim;
    private boolean mAllowDelete;
    private boolean mAllowUpload;
    private boolean mIsOnlineTheme;
    private boolean mApplied;
    private boolean mIsCustomTheme;
    private boolean mIsCustomGIFTheme = false;
    private CharSequence mImagePath, mGifPath;
    private int mPlaceHolder;
    private CharSequence mTitleText;

    /**
     * The constructor's context, kept for the Glide loads and the PackageManager lookup in
     * onCreate.
     */
    private final Context con;

    public ThemeDialog(Context context) {
        super(context, R.style.color_dialog_2);
        con = context;
        mAnimIn = AnimationLoader.getInAnimation(getContext());
        mAnimOut = AnimationLoader.getOutAnimation(getContext());
        // This listener finishes an animated dismiss: dismiss only starts mAnimOut, and the window
        // is removed here once the fade-out ends.
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted, so the window goes away after the animation callback has returned.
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
        });
    }

    /**
     * Goes straight to Dialog.dismiss; calling this class's dismiss instead would start mAnimOut
     * again from its end callback, and the window would never close.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * With animation on, this only starts mAnimOut; the window closes when it ends.
     */
    @Override
    public void dismiss() {
        if (mIsShowAnim) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Row ids are compared one by one, and a tap on any other view does nothing. Apply and
        // delete call their listeners directly, so setApplyListener must be called, and
        // setDeleteListener must be called too whenever setAllowDelete(true) leaves the delete row
        // visible.
        int id = v.getId();
        if (R.id.lay_apply == id) {
            mApplyListener.onClick(this);
        } else if (R.id.lay_edit == id) {
            if (mEditListener != null) {
                mEditListener.onClick(this);
            }
        } else if (R.id.lay_share == id) {
            if (mShareListener != null) {
                mShareListener.onClick(this);
            }
        } else if (R.id.lay_delete == id) {
            mDeleteListener.onClick(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.layout_themedialog, null);
        setContentView(view);
        // android.R.id.content is the frame that holds the inflated layout, so animating it moves
        // everything the dialog shows.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        TextView titleTv = view.findViewById(R.id.tvTitle);
        ImageView ivThemeBg = view.findViewById(R.id.ivThemeBg);
        ImageView ivThemeGIFBg = view.findViewById(R.id.ivThemeGIFBg);
        ImageView ivApply = view.findViewById(R.id.ivApply);
        ImageView ivThemeGIFTag = view.findViewById(R.id.ivThemeGIFTag);
        MaterialRippleLayout layDeleteRipple = view.findViewById(R.id.ripple_delete);
        View btnGroupView = view.findViewById(R.id.llBtnGroup);
        LinearLayout layDelete = view.findViewById(R.id.lay_delete);

        view.findViewById(R.id.lay_apply).setOnClickListener(this);
        view.findViewById(R.id.lay_edit).setOnClickListener(this);
        view.findViewById(R.id.lay_share).setOnClickListener(this);
        layDelete.setOnClickListener(this);

        if (mTitleText != null) {
            titleTv.setText(mTitleText);
        }
        // The delete row and its ripple layout are both hidden, so neither takes space or taps.
        if (!mAllowDelete) {
            layDelete.setVisibility(View.GONE);
            layDeleteRipple.setVisibility(View.GONE);
        }
        if (mApplied) {
            ivApply.setImageResource(R.drawable.apply_press);
        }
        // The edit and share group hides only when neither listener is set; with one of them set,
        // the other button still shows, and its tap does nothing because onClick checks that
        // listener for null.
        if (mEditListener == null && mShareListener == null) {
            btnGroupView.setVisibility(View.GONE);
        }

        // No preview unless setImagePath gave a path and a placeholder. The path is a file for
        // custom themes, an asset or file path for the others, and a package name for an installed
        // online theme.
        if (mImagePath != null && mPlaceHolder != 0) {
            String path = mImagePath.toString();
            try {
                // Order matters: a theme flagged both custom and online loads as a file, and the
                // GIF check only sees paths that are neither.
                if (mIsCustomTheme) {
                    // Caches are skipped: a custom theme is rewritten under the same path.
                    Glide.with(con).load(Uri.fromFile(new File(path))).placeholder(mPlaceHolder)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivThemeBg);
                } else if (mIsOnlineTheme) {
                    // Throws NameNotFoundException when no installed package has this name. The
                    // catch below then also skips the GIF part, and ivThemeBg keeps whatever the
                    // layout gave it.
                    Resources themeResources = con.getPackageManager().getResourcesForApplication(path);
                    // getIdentifier returns 0 when the package has no drawable named
                    // small_preview, and ivThemeBg is left unchanged. The placeholder is not used
                    // on this path.
                    int previewId = themeResources.getIdentifier("small_preview", "drawable", path);
                    if (previewId != 0) {
                        ivThemeBg.setImageDrawable(themeResources.getDrawable(previewId));
                    }
                } else if (path.toLowerCase().endsWith(".gif")) {
                    Glide.with(con).asGif().load(path).placeholder(mPlaceHolder).into(ivThemeBg);
                } else {
                    Glide.with(con).load(path).placeholder(mPlaceHolder).into(ivThemeBg);
                }
                // A GIF theme shows its still image above and the animation in the second view.
                if (mIsCustomGIFTheme && mGifPath != null) {
                    ivThemeGIFTag.setVisibility(View.VISIBLE);
                    Glide.with(con).load(Uri.fromFile(new File(mGifPath.toString()))).into(ivThemeGIFBg);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Applied whether or not the button group was hidden above.
        setBottomCorners(btnGroupView);
    }

    /**
     * RoundRectShape takes x/y radius pairs for the top-left, top-right, bottom-right and
     * bottom-left corners, so the four zeros keep the top square and only the bottom corners
     * round. At density 2, 10 dp gives 20 px (10 × 2 + 0.5, truncated).
     */
    private void setBottomCorners(View view) {
        int radius = DisplayUtil.dp2px(getContext(), 10);
        float[] radiusArray = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radiusArray, null, null));
        shapeDrawable.getPaint().setColor(getContext().getResources().getColor(R.color.diy_actionbar));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        view.setBackground(shapeDrawable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so a dialog shown again animates in again.
        if (mIsShowAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    public ThemeDialog setAllowDelete(boolean allowDelete) {
        this.mAllowDelete = allowDelete;
        return this;
    }

    public ThemeDialog setAllowUpload(boolean allowUpload) {
        this.mAllowUpload = allowUpload;
        return this;
    }

    public ThemeDialog setAnimationEnable(boolean animationEnable) {
        mIsShowAnim = animationEnable;
        return this;
    }

    /**
     * Only switches the apply icon to its pressed image; the apply row still responds to taps.
     */
    public ThemeDialog setApplied(boolean applied) {
        this.mApplied = applied;
        return this;
    }

    public ThemeDialog setApplyListener(OnApplyListener applyListener) {
        this.mApplyListener = applyListener;
        return this;
    }

    /**
     * gifPath is only read when isCustomGIFTheme is true.
     */
    public ThemeDialog setCustomGifTheme(boolean isCustomGIFTheme, String gifPath) {
        this.mIsCustomGIFTheme = isCustomGIFTheme;
        this.mGifPath = gifPath;
        return this;
    }

    public ThemeDialog setCustomTheme(boolean isCustomTheme) {
        this.mIsCustomTheme = isCustomTheme;
        return this;
    }

    public ThemeDialog setDeleteListener(OnDeleteListener deleteListener) {
        this.mDeleteListener = deleteListener;
        return this;
    }

    public ThemeDialog setEditListener(OnEditListener editListener) {
        this.mEditListener = editListener;
        return this;
    }

    /**
     * A null path or a placeHolder of 0 turns off the whole preview, including the GIF view.
     */
    public ThemeDialog setImagePath(String imagePath, int placeHolder) {
        this.mImagePath = imagePath;
        this.mPlaceHolder = placeHolder;
        return this;
    }

    /**
     * With this set, and setCustomTheme not set, the image path is read as a package name rather
     * than a file.
     */
    public ThemeDialog setOnlineTheme(boolean onlineTheme) {
        this.mIsOnlineTheme = onlineTheme;
        return this;
    }

    public ThemeDialog setShareListener(OnShareListener shareListener) {
        this.mShareListener = shareListener;
        return this;
    }

    public ThemeDialog setTitleText(final CharSequence title) {
        mTitleText = title;
        return this;
    }

    public interface OnApplyListener {
        void onClick(ThemeDialog dialog);
    }

    public interface OnEditListener {
        void onClick(ThemeDialog dialog);
    }

    public interface OnShareListener {
        void onClick(ThemeDialog dialog);
    }

    public interface OnDeleteListener {
        void onClick(ThemeDialog dialog);
    }
}
