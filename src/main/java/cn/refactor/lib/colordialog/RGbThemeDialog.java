/*
 * Shows a theme preview dialog with apply, edit, share and delete buttons. Chained setters only
 * store values in fields, and onCreate reads those fields once, so they take effect only if called
 * before the dialog is first shown. onCreate inflates the layout and sends the button taps to
 * onClick. It then picks one of three ways to load the preview: a custom theme's image and GIF
 * files through Glide, a local file chosen by its extension, or drawable/raw resources of an
 * installed theme package found by package name. onStart plays the entry animation, and dismiss
 * plays the exit animation, whose end listener performs the real dismissal.
 */
package cn.refactor.lib.colordialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Extends AlertDialog but uses its own content view, so the framework's title and buttons are
 * never used; it is also its own click listener for the four button containers.
 */
public class RGbThemeDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Set in onCreate to the window's content frame; both animations run on it, and the exit
     * animation posts the final dismissal to it.
     */
    private View mDialogView;
    private AnimationSet mAnimIn, mAnimOut;
    /**
     * Zero means not set: setBackgroundColor then leaves the layout's own background, so fully
     * transparent black cannot be chosen here.
     */
    private int mBackgroundColor;
    private OnApplyListener mApplyListener;
    private OnEditListener mEditListener;
    private OnShareListener mShareListener;
    private OnDeleteListener mDeleteListener;
    private OnUploadListener mUploadListener;

    /**
     * Defaults to false, in which case dismiss closes at once and onStart plays nothing.
     */
    private boolean mIsShowAnim;

    private Bitmap mContentBitmap;
    private Drawable mDrawable;

    private int mResId;
    private boolean mAllowDelete;
    private boolean mAllowUpload;
    /**
     * These flags together pick the preview loading branch in onCreate; mIsCustomTheme takes
     * priority over mIsOnlineTheme.
     */
    private boolean mIsOnlineTheme;
    private boolean mApplied;
    private boolean mIsCustomTheme;
    private boolean mIsCustomGIFTheme = false;
    /**
     * mImagePath is a file path or a Glide-loadable string for local and custom themes, but a
     * package name for online themes that are not custom.
     */
    private CharSequence mImagePath, mGifPath;
    /**
     * Besides being Glide's placeholder, a zero value skips all preview loading in onCreate.
     */
    private int mPlaceHolder;
    private CharSequence mTitleText;
    private int mTitleTextColor;
    private int mContentTextColor;

    private View mBkgView;
    private TextView mTitleTv;

    private LinearLayout lay_apply, lay_edit, lay_share, lay_delete;
    ImageView ivApply;
    private View mBtnGroupView;

    private MaterialRippleLayout mLayDelete;

    private ImageView ivThemeBg, ivThemeGIFBg;
    private ImageView ivThemeGIFTag;
    private TextView tvApply;

    /**
     * Kept from the constructor and used for SharedPreferences, Glide requests and the
     * PackageManager lookup.
     */
    private Context con;
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;

    /**
     * The 0 passed on is ignored, because the two-argument constructor always uses
     * R.style.color_dialog_2.
     */
    public RGbThemeDialog(Context context) {
        this(context, 0);
    }

    public RGbThemeDialog setColor(int color) {
        this.mBackgroundColor = color;
        return this;
    }

    public RGbThemeDialog setContentImage(int id) {
        this.mResId = id;
        return this;
    }

    public RGbThemeDialog setContentTextColor(int color) {
        this.mContentTextColor = color;
        return this;
    }

    /**
     * Only records the text instead of calling the framework's setTitle; onCreate copies it into
     * the custom title view, so a later call does not update a dialog that is already created.
     */
    @Override
    public void setTitle(final CharSequence title) {
        mTitleText = title;
    }

    public RGbThemeDialog setTitleTextColor(int color) {
        this.mTitleTextColor = color;
        return this;
    }

    /**
     * themeResId is not used. init runs here so that default animations and the exit listener
     * exist even if no animation setter is called.
     */
    public RGbThemeDialog(Context context, int themeResId) {
        super(context, R.style.color_dialog_2);
        con = context;
        init();
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" becomes
     * 0xFFFF0000. Text it cannot parse is printed, and the previous color stays.
     */
    public RGbThemeDialog setColor(String color) {
        try {
            setColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public RGbThemeDialog setContentImage(final Bitmap bitmap) {
        mContentBitmap = bitmap;
        return this;
    }

    public RGbThemeDialog setContentTextColor(String color) {
        try {
            setContentTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Resolves the string resource and goes through the overridden setTitle, so it is stored
     * rather than shown right away.
     */
    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public RGbThemeDialog setTitleTextColor(String color) {
        try {
            setTitleTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public RGbThemeDialog setContentImage(final Drawable drawable) {
        this.mDrawable = drawable;
        return this;
    }

    /**
     * Lets the anonymous animation listener reach AlertDialog's dismiss; calling the overridden
     * dismiss there would start the exit animation again.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * With animation, the dialog stays open until the exit animation's listener ends it; without
     * animation, it closes immediately.
     */
    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    /**
     * Loads the default entry and exit animations; setAnimationIn and setAnimationOut can replace
     * them later.
     */
    private void init() {
        mAnimIn = AnimationLoader.getInAnimation(getContext());
        mAnimOut = AnimationLoader.getOutAnimation(getContext());
        initAnimListener();
    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the dismissal until after the animation callback has returned, so
                // the window is not removed from inside that callback.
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

    private void setBackgroundColor() {
        if (mBackgroundColor == 0) return;

        // The 6dp radius goes through DisplayUtil.dp2px, so the corner size follows screen
        // density.
        int radius = DisplayUtil.dp2px(getContext(), 6);

        // RoundRectShape takes x/y radius pairs for the corners, clockwise from top-left, so only
        // the top-left and top-right corners are rounded here.
        float[] radiusArray = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        RoundRectShape r = new RoundRectShape(radiusArray, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);

        shapeDrawable.getPaint().setColor(mBackgroundColor);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        //noinspection deprecation
        mBkgView.setBackgroundDrawable(shapeDrawable);
    }


    private void setBottomCorners(View view) {
        int radius = DisplayUtil.dp2px(getContext(), 10);
        // The reverse of the background shape: only the bottom-right and bottom-left corners get
        // the 10dp radius, filled with R.color.diy_actionbar.
        float[] radiusArray = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        RoundRectShape r = new RoundRectShape(radiusArray, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        shapeDrawable.getPaint().setColor(getContext().getResources().getColor(R.color.diy_actionbar));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        //noinspection deprecation
        view.setBackgroundDrawable(shapeDrawable);
    }

    private void setTextColor() {
        // Zero keeps the title color from the layout.
        if (mTitleTextColor != 0) mTitleTv.setTextColor(mTitleTextColor);
    }

    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * Sends every dismissal, including framework-initiated ones such as cancel, through the
     * optional exit animation.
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
        // Apply and delete call their listeners directly, so those must be set before the button
        // can be tapped; edit and share do nothing without one.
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

        View view = View.inflate(getContext(), R.layout.layout_rgbthemedialog, null);
        setContentView(view);

        // Opened from the constructor's context under "THEME_PREFS"; the editor is created only
        // when the preferences object is non-null.
        prefs = con.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        if (prefs != null) {
            edit = prefs.edit();
        }

        // The animation target is the window's content frame rather than the inflated view, so the
        // whole content animates as one.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        mBkgView = view.findViewById(R.id.llBkg);

        mTitleTv = view.findViewById(R.id.tvTitle);

        ivThemeBg = view.findViewById(R.id.ivThemeBg);
        ivThemeGIFBg = view.findViewById(R.id.ivThemeGIFBg);

        ivApply = view.findViewById(R.id.ivApply);
        ivThemeGIFTag = view.findViewById(R.id.ivThemeGIFTag);
        mLayDelete = view.findViewById(R.id.ripple_delete);
        mBtnGroupView = view.findViewById(R.id.llBtnGroup);

        lay_apply =view.findViewById(R.id.lay_apply);
        lay_edit = view.findViewById(R.id.lay_edit);
        lay_share = view.findViewById(R.id.lay_share);
        lay_delete = view.findViewById(R.id.lay_delete);

        lay_apply.setOnClickListener(this);
        lay_edit.setOnClickListener(this);
        lay_share.setOnClickListener(this);
        lay_delete.setOnClickListener(this);

        if (mTitleText != null) {
            mTitleTv.setText(mTitleText);
        }

        // Hides both the delete container and its ripple wrapper, so no empty ripple area is left.
        if (!mAllowDelete) {
            lay_delete.setVisibility(View.GONE);
            mLayDelete.setVisibility(View.GONE);
        }

        if (mApplied) {
            ivApply.setImageResource(R.drawable.apply_press);
        }

        // The edit/share group is hidden when neither listener was set before the dialog was
        // created.
        if (mEditListener == null && mShareListener == null) {
            mBtnGroupView.setVisibility(View.GONE);
        }

        // Preview loading needs both a path and a non-zero placeholder; otherwise ivThemeBg keeps
        // whatever the layout gives it.
        if (mImagePath != null && mPlaceHolder != 0) {

            // custom themes and local files; installed theme packages are handled below
            if (!mIsOnlineTheme || mIsCustomTheme) {

                // Custom themes load straight from the file with disk and memory caching off, so a
                // file rewritten at the same path shows its new content.
                if (mIsCustomTheme) {

                    try {
                        // A custom GIF theme shows the still image in ivThemeBg, the animated GIF
                        // in the overlaid ivThemeGIFBg, and the GIF tag.
                        if (!mIsCustomGIFTheme) {
                            Glide.with(con).load(Uri.fromFile(new File(mImagePath.toString()))).placeholder(mPlaceHolder).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivThemeBg);
                        } else {

                            ivThemeGIFTag.setVisibility(View.VISIBLE);
                            Glide.with(con).load(Uri.fromFile(new File(mImagePath.toString()))).placeholder(mPlaceHolder).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivThemeBg);
                            Glide.with(con).load(Uri.fromFile(new File(mGifPath.toString()))).into(ivThemeGIFBg);
                        }
                    } catch (Exception w) {

                    }


                } else {
                    String extension;
                    String[] arr;

                    // The extension is the text after the last dot: "/a/theme.PNG" gives "PNG",
                    // which matches case-insensitively. A path with no dot gives the whole string,
                    // which matches no branch, so nothing is loaded.
                    arr = mImagePath.toString().split("\\.");
                    extension = arr[arr.length - 1];

                    if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("webp") || extension.equalsIgnoreCase("png")) {

                        try {
                            Glide.with(con).load(mImagePath.toString()).placeholder(mPlaceHolder).into(ivThemeBg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (extension.equalsIgnoreCase("gif")) {

                        try {
                            // GIFs are decoded as animations from a file URI string with full disk
                            // caching.
                            Glide.with(con).asGif().load("" + Uri.fromFile(new File(mImagePath.toString()))).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivThemeBg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // For a GIF-flagged local theme this loads the file into ivThemeBg again;
                    // Glide's into() on the same view replaces the request started above.
                    if (mIsCustomGIFTheme) {
                        ivThemeGIFTag.setVisibility(View.VISIBLE);
                        Glide.with(con).load(Uri.fromFile(new File(mImagePath.toString()))).placeholder(mPlaceHolder).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivThemeBg);
                        Glide.with(con).load("" + Uri.fromFile(new File(mGifPath.toString()))).into(ivThemeGIFBg);
                    }

                }
            } else {

                // Here mImagePath is treated as an installed package name, whose resources are
                // read through the PackageManager.
                PackageManager manager = con.getPackageManager();
                try {
                    Resources themeResources = manager.getResourcesForApplication(mImagePath.toString());

                    // Lookup order: drawable "small_preview", then raw "album_icon" as a GIF, then
                    // drawable "album_icon". If none exists, the view keeps its layout image.
                    int preview_id = themeResources.getIdentifier("small_preview", "drawable", mImagePath.toString());

                    if (preview_id == 0) {
                        //getting GIF Preview

                        int gifPreviewId = themeResources.getIdentifier("album_icon", "raw", mImagePath.toString());

                        if (gifPreviewId == 0) {
                            int replacablePreviewId = themeResources.getIdentifier("album_icon", "drawable", mImagePath.toString());
                            if (replacablePreviewId != 0) {
                                ivThemeBg.setImageDrawable(themeResources.getDrawable(replacablePreviewId));
                            }
                        } else {

                            // The raw GIF is copied into files/Gif_Preview/<package>.gif because
                            // Glide loads it here from a file URI. An existing file is reused
                            // without copying, so the copy happens only on the first preview.
                            File root = new File(con.getFilesDir().getAbsolutePath() + "/" + "Gif_Preview" + "/");
                            if (!root.exists()) {
                                root.mkdir();
                            }
                            File gifFile = new File(root + "/" + mImagePath.toString() + ".gif");
                            if (!gifFile.exists()) {
                                InputStream is = themeResources.openRawResource(gifPreviewId);

                                FileOutputStream fos = null;
                                try {
                                    fos = new FileOutputStream(gifFile.getAbsolutePath());
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // Copies in 1 KB chunks until read returns -1 at the end of the
                                // stream.
                                byte[] buf = new byte[1024];
                                int len;
                                try {
                                    while ((len = is.read(buf)) > 0) {
                                        fos.write(buf, 0, len);
                                    }
                                } catch (IOException e) {
                                    // copy failed; the streams are still closed below
                                } finally {
                                    try {
                                        is.close();
                                        fos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            Glide.with(con).asGif().load("" + Uri.fromFile(gifFile)).placeholder(mPlaceHolder).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivThemeBg);

                        }
                    } else {
                        ivThemeBg.setImageDrawable(themeResources.getDrawable(preview_id));
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // A package that is not installed only prints the stack trace and leaves the
                    // preview empty.
                    e.printStackTrace();
                }
            }

        }

        // Styling runs after all views are bound. The bottom corners are applied to the button
        // group even when it was hidden above.
        setTextColor();

        setBackgroundColor();

        setBottomCorners(mBtnGroupView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so reshowing a dismissed dialog plays the entry animation again.
        startWithAnimation(mIsShowAnim);
    }

    public RGbThemeDialog setAllowDelete(boolean allowDelete) {
        this.mAllowDelete = allowDelete;
        return this;
    }

    public RGbThemeDialog setAllowUpload(boolean allowUpload) {
        this.mAllowUpload = allowUpload;
        return this;
    }

    public RGbThemeDialog setAnimationEnable(boolean animationEnable) {
        mIsShowAnim = animationEnable;
        return this;
    }

    /**
     * No listener is needed on the entry animation, because nothing waits for it to end.
     */
    public RGbThemeDialog setAnimationIn(AnimationSet enter) {
        this.mAnimIn = enter;
        return this;
    }

    /**
     * The exit listener must be attached to the new set, or the animated dismiss would never close
     * the dialog.
     */
    public RGbThemeDialog setAnimationOut(AnimationSet exit) {
        this.mAnimOut = exit;
        initAnimListener();
        return this;
    }

    public RGbThemeDialog setApplied(boolean applied) {
        this.mApplied = applied;
        return this;
    }

    public RGbThemeDialog setApplyListener(OnApplyListener applyListener) {
        this.mApplyListener = applyListener;
        return this;
    }

    /**
     * The GIF path is used only when isCustomGIFTheme is true, and then it must be non-null,
     * because onCreate builds a File from it.
     */
    public RGbThemeDialog setCustomGifTheme(boolean isCustomGIFTheme, String gifPath) {
        this.mIsCustomGIFTheme = isCustomGIFTheme;
        this.mGifPath = gifPath;
        Log.w("msg", "RGB : MYTHeme name" + " " + " mGifPath" + mGifPath);
        return this;
    }

    public RGbThemeDialog setCustomTheme(boolean isCustomTheme) {
        this.mIsCustomTheme = isCustomTheme;
        return this;
    }

    public RGbThemeDialog setDeleteListener(OnDeleteListener deleteListener) {
        this.mDeleteListener = deleteListener;
        return this;
    }

    public RGbThemeDialog setEditListener(OnEditListener editListener) {
        this.mEditListener = editListener;
        return this;
    }

    /**
     * Passing 0 as placeholder turns off preview loading entirely, as onCreate checks it together
     * with the path.
     */
    public RGbThemeDialog setImagePath(String imagePath, int placeHolder) {
        this.mImagePath = imagePath;
        this.mPlaceHolder = placeHolder;
        return this;
    }

    public RGbThemeDialog setOnlineTheme(boolean onlineTheme) {
        this.mIsOnlineTheme = onlineTheme;
        return this;
    }

    public RGbThemeDialog setShareListener(OnShareListener shareListener) {
        this.mShareListener = shareListener;
        return this;
    }

    /**
     * Same effect as setTitle(CharSequence) but returns the dialog for chaining.
     */
    public RGbThemeDialog setTitleText(final CharSequence title) {
        mTitleText = title;
        return this;
    }

    public RGbThemeDialog setUploadListener(OnUploadListener uploadListener) {
        this.mUploadListener = uploadListener;
        return this;
    }


    /**
     * A callback listener if you want to do something when dismissDialog this dialog.
     */
    public interface OnDismissListener {
        /**
         * This method will be invoke when dismissDialog dialog.
         */
        void onClick(RGbThemeDialog dialog);
    }

    /**
     * Called from onClick when the apply container is tapped, with no null check.
     */
    public interface OnApplyListener {
        void onClick(RGbThemeDialog dialog);
    }

    public interface OnEditListener {
        void onClick(RGbThemeDialog dialog);
    }

    public interface OnShareListener {
        void onClick(RGbThemeDialog dialog);
    }

    public interface OnDeleteListener {
        void onClick(RGbThemeDialog dialog);
    }

    public interface OnUploadListener {
        void onClick(RGbThemeDialog dialog);
    }

}
