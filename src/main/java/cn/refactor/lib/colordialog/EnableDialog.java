package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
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

/**
 * Single-button dialog whose title, logo, colours and button come from mDialogType. Setters only
 * store values, and onCreate reads them when it builds the view. Calls made after the dialog is
 * created do not change what is shown.
 */
public class EnableDialog extends Dialog {
    private Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * Corner radius in dp for the top and bottom panels. It is converted to pixels on each use so
     * the rounding looks the same across screen densities.
     */
    private int DEFAULT_RADIUS = 12;

    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    private CharSequence mBtnText;

    private TextView mContentTv;
    private int mDialogType;
    private View mDialogView;
    private int mIcon;
    private boolean mIsShowAnim;

    private OnPositiveListener mOnPositiveListener;
    ImageView mPositiveBtn;
    private CharSequence mTitle;
    private TextView mTitleTv;
    public int DIALOG_TYPE_INFO = 0; // Dialog Info type / title
    public int DIALOG_TYPE_HELP = 1; // Dialog Help type / title
    public int DIALOG_TYPE_WRONG = 2;// Dialog Wrong type / title
    public int DIALOG_TYPE_SUCCESS = 3; // Dialog Successtype / title
    public int DIALOG_TYPE_WARNING = 4; // Dialog Warning type / title
    /**
     * DEFAULT shares the value 0 with INFO. Every lookup below tests DEFAULT first, so its branch
     * decides type 0.
     */
    public int DIALOG_TYPE_DEFAULT = 0; // Dialog Default type / title


    public interface OnNegativeListener {
        /**
         * Negative button clickListener.
         *
         * @param dialog Object of EnableDialog
         */
        void onClick(EnableDialog dialog);
    }

    public interface OnPositiveListener {
        /**
         * Positive button clickListener.
         *
         * @param dialog Object of EnableDialog
         */
        void onClick(EnableDialog dialog);
    }

    /**
     * Initialize with default theme.
     *
     * @param context Context
     */
    public EnableDialog(Context context) {
        this(context, 0);
    }

    public EnableDialog(Context context, int themeResId) {
        super(context, R.style.color_dialog_2);
        init();
    }


    /**
     * Shorthand where the focused and window-focused states fall back to black.
     */
    private ColorStateList createColorStateList(int normal, int pressed) {
        return createColorStateList(normal, pressed, Color.BLACK, Color.BLACK);
    }

    /**
     * A ColorStateList returns the colour of the first row the view's state matches, so row order
     * is priority. Pressed beats focused, and the empty last row catches every state left over.
     */
    private ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        // colors[i] pairs with states[i], so both arrays must keep six entries in the same order.
        int[] colors = {pressed, focused, normal, focused, unable, normal};
        int[][] states = {{android.R.attr.state_pressed, android.R.attr.state_enabled},
                {android.R.attr.state_enabled, android.R.attr.state_focused}, {android.R.attr.state_enabled},
                {android.R.attr.state_focused}, {android.R.attr.state_window_focused}, new int[0]};
        return new ColorStateList(states, colors);
    }

    /**
     * Set the content text; it is currently not shown.
     *
     * @param content CharSequence
     * @return EnableDialog
     */

    public EnableDialog setContentText(CharSequence content) {

        return this;
    }

    /**
     * Set the content text from a string resource; it is currently not shown.
     *
     * @param resId Integer
     * @return EnableDialog
     */
    public EnableDialog setContentText(int resId) {
        return setContentText(getContext().getString(resId));
    }

    /**
     * Negative button clickListener, default text is cancel.
     *
     * @param listener OnNegativeListener
     * @return EnableDialog
     */
    public EnableDialog setNegativeListener(OnNegativeListener listener) {

        return this;
    }

    /**
     * Negative button clickListener.
     *
     * @param text     CharSequence
     * @param listener OnNegativeListener
     * @return EnableDialog
     */
    public EnableDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {

        return setNegativeListener(listener);
    }

    /**
     * Positive button clickListener, default text is OK.
     *
     * @param listener Object of OnPositiveListener
     * @return EnableDialog
     */
    public EnableDialog setPositiveListener(OnPositiveListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

    /**
     * Positive button clickListener, default text is OK.
     *
     * @param title    Title of button, e.g. ok, cancel
     * @param listener Object of OnPositiveListener
     * @return EnableDialog
     */
    public EnableDialog setPositiveListener(CharSequence title, OnPositiveListener listener) {
        mBtnText = title;
        return setPositiveListener(listener);
    }

    /**
     * set Title of dialog
     *
     * @param title Title in CharSequence
     * @return EnableDialog
     */
    public EnableDialog setTitleText(CharSequence title) {
        mTitle = title;
        return this;
    }

    /**
     * set Title of dialog
     *
     * @param resId Title in Integer
     * @return EnableDialog
     */
    public EnableDialog setTitleText(int resId) {
        return setTitleText(getContext().getString(resId));
    }

    /**
     * Convenience method for positive button clickListener.
     *
     * @param resId    resource String id
     * @param listener OnPositiveListener
     * @return EnableDialog
     */
    public EnableDialog setPositiveListener(int resId, OnPositiveListener listener) {
        return setPositiveListener(getContext().getString(resId), listener);
    }

    /**
     * Calls Dialog.dismiss directly, because going through this.dismiss would start the
     * out-animation again instead of closing.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Returns null rather than calling Bitmap.createBitmap, which throws for a zero or negative
     * size. The fill colour follows the current dialog type.
     */
    private Bitmap createTriangel(int width, int height) {
        Bitmap img = null;
        if (width > 0 && height > 0) {
            img = getBitmap(width, height, getContext().getResources().
                    getColor(getColorResId(mDialogType)));
            return img;
        } else {
            return null;
        }

    }

    /**
     * With animation on, the window closes only when mAnimOut ends (see initAnimListener);
     * otherwise it closes at once. mDialogView is set in onCreate, so the animated path assumes
     * the dialog has been created.
     */
    private void dismissWithAnimation(boolean isPositive) {
        if (isPositive) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    /**
     * Draws a filled, downward-pointing triangle spanning the full width. With width 40 and height
     * 20 the corners are (0,0), (40,0) and the apex (20,20). width / 2 is integer division, so an
     * odd width puts the apex half a pixel left of centre.
     */
    private Bitmap getBitmap(int width, int height, int colorBody) {

        Bitmap img = Bitmap.createBitmap(width, height, BITMAP_CONFIG);
        Canvas canvas = new Canvas(img);

        Paint paintBody = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBody.setColor(colorBody);

        Path bodyPath = new Path();
        bodyPath.moveTo(0, 0); // Top left
        bodyPath.lineTo(width, 0); // Top right
        bodyPath.lineTo(width / 2, height); // Bottom middle
        bodyPath.close();

        canvas.drawPath(bodyPath, paintBody);
        return img;
    }

    // returns the color resource id for the dialog type
    private int getColorResId(int dialogtype) {

        // default dialog
        if (DIALOG_TYPE_DEFAULT == dialogtype)
            return R.color.color_type_info;

        // info dialog
        if (DIALOG_TYPE_INFO == dialogtype)
            return R.color.color_type_info;

        // help dialog
        if (DIALOG_TYPE_HELP == dialogtype)
            return R.color.color_type_help;

        // wrong dialog
        if (DIALOG_TYPE_WRONG == dialogtype)
            return R.color.color_type_wrong;

        // success dialog
        if (DIALOG_TYPE_SUCCESS == dialogtype)
            return R.color.color_type_success;

        // warning dialog
        if (DIALOG_TYPE_WARNING == dialogtype)
            return R.color.color_type_warning;

            // unknown type falls back to info
        else

            return R.color.color_type_info;
    }

    // returns Logo for relevant type
    private int getLogoResId(int dialogtype) {

        // returns default logo
        if (DIALOG_TYPE_DEFAULT == dialogtype)
            return R.mipmap.ic_info;

        // returns info Logo
        if (DIALOG_TYPE_INFO == dialogtype)
            return R.mipmap.ic_info;

        // returns help Logo
        if (DIALOG_TYPE_HELP == dialogtype)
            return R.mipmap.ic_help;

        // returns wrong Logo
        if (DIALOG_TYPE_WRONG == dialogtype)
            return R.mipmap.ic_wrong;

        // returns success Logo
        if (DIALOG_TYPE_SUCCESS == dialogtype)
            return R.mipmap.ic_success;

        // returns warning Logo
        if (DIALOG_TYPE_WARNING == dialogtype)
            return R.mipmap.icon_warning;

            // unknown type falls back to info Logo
        else

            return R.mipmap.ic_info;
    }

    /**
     * While DEFAULT and INFO are both 0, type 0 matches the DEFAULT check first and gets sel_btn
     * rather than sel_btn_info.
     */
    private int getSelBtn(int dialogtype) {


        //default btn
        if (DIALOG_TYPE_DEFAULT == dialogtype)
            return R.drawable.sel_btn;

        // info btn
        if (DIALOG_TYPE_INFO == dialogtype)
            return R.drawable.sel_btn_info;

        // help btn
        if (DIALOG_TYPE_HELP == dialogtype)
            return R.drawable.sel_btn_help;

        // wrong btn
        if (DIALOG_TYPE_WRONG == dialogtype)
            return R.drawable.sel_btn_wrong;

        // success btn
        if (DIALOG_TYPE_SUCCESS == dialogtype)
            return R.drawable.sel_btn_success;

        // warning btn
        if (DIALOG_TYPE_WARNING == dialogtype)
            return R.drawable.sel_btn_warning;
        //default
        else

            return R.drawable.sel_btn;
    }

    /**
     * Loads the default in and out sets. The dismiss listener is not attached here; initListener
     * attaches it from onCreate.
     */
    private void init() {
        mAnimIn = AnimationLoader.getInAnimation(getContext());
        mAnimOut = AnimationLoader.getOutAnimation(getContext());
    }

    /**
     * Must run again whenever mAnimOut is replaced, since the listener belongs to the AnimationSet
     * object.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // post defers the close until after the animation callback returns, rather than
                // tearing the window down from inside it.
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
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the button does nothing, and clicking it never dismisses
                // the dialog on its own.
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(EnableDialog.this);
                }
            }
        });

        initAnimListener();
    }

    private void initView() {
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), R.layout.layout_enabledialog, null);
        setContentView(view);
        // Animations run on the window's content frame, so the whole layout moves, not only the
        // inflated view.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        mTitleTv = (TextView) view.findViewById(R.id.tvTitle);
        mContentTv = (TextView) view.findViewById(R.id.tvContent);
        mPositiveBtn = (ImageView) view.findViewById(R.id.btnPositive);
        View mBtnGroupView = findViewById(R.id.llBtnGroup);

        ImageView mLogoImageView = (ImageView) view.findViewById(R.id.logoIv);
        // 0 means no icon was set, so the layout's own logo background stays.
        if (mIcon != 0)
            mLogoImageView.setBackgroundResource(mIcon);
        LinearLayout mTopLayout = (LinearLayout) findViewById(R.id.llTop);
        // Each panel is rounded only on its outer edges, so together they form one rounded white
        // card.
        setBottomCorners(mBtnGroupView);
        setTopCorners(mTopLayout);

        // mTitle is read only here, so setTitleText after onCreate does not update the view.
        mTitleTv.setText(mTitle);
    }

    /**
     * Window width is 70% of the screen, truncated to an int. A 1080 px wide screen gives 756 px.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams params =
                getWindow().getAttributes();
        Point point = DisplayUtil.getScreenSize(getContext());
        params.width = (int) (point.x * 0.7);
        getWindow().setAttributes(params);
    }

    private void setBottomCorners(View v) {
        /*
         * float[] holds x/y radius pairs for left-top, right-top, right-bottom, left-bottom
         */
        int radius = DisplayUtil.dp2px(getContext(), DEFAULT_RADIUS);
        //set corners
        float[] outerR = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        // Only the two bottom corners are rounded. The null inset and inner radii give a solid
        // shape.
        RoundRectShape r = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        //set color of corners
        shapeDrawable.getPaint().setColor(Color.WHITE);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        v.setBackgroundDrawable(shapeDrawable);

    }

    /**
     * Text takes the type colour normally and gray while pressed. The background selector also
     * follows the type.
     */
    @SuppressWarnings("deprecation")
    private void setBtnBackground(TextView tx) {


        // set text colors and btns
        tx.setTextColor(createColorStateList(getContext().getResources().getColor(getColorResId(mDialogType)),
                getContext().getResources().getColor(R.color.color_dialog_gray)));

        tx.setBackgroundDrawable(getContext().getResources().getDrawable(getSelBtn(mDialogType)));
    }

    private void setTopCorners(View v) {
        /*
         * float[] holds x/y radius pairs for left-top, right-top, right-bottom, left-bottom
         */
        int radius = DisplayUtil.dp2px(getContext(), DEFAULT_RADIUS);
        //set corners
        float[] outerR = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        // Only the two top corners are rounded. The null inset and inner radii give a solid shape.
        RoundRectShape r = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        //set color of corners
        shapeDrawable.getPaint().setColor(Color.WHITE);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        v.setBackgroundDrawable(shapeDrawable);

    }

    private void startWithAnimation(boolean isPositive) {
        if (isPositive) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * Every dismissal, including the one from onStop, goes through the animation choice. The
     * window actually closes in callDismiss.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * get TextView object of content.
     *
     * @return Textview of content
     */
    public TextView getContentTextView() {
        return mContentTv;
    }

    /**
     * Get the current dialog type
     *
     * @return dialog type
     */
    public int getDialogType() {
        return mDialogType;
    }

    /**
     * get TextView object of title.
     *
     * @return Textview of Title
     */
    public TextView getTitleTextView() {
        return mTitleTv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The in-animation starts on every onStart, so showing the dialog again replays it.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping also dismisses, using the same animated path as dismiss().
        dismiss();
    }

    /**
     * Whether show animation or not.
     *
     * @param bool True if show otherwise not
     * @return Object of EnableDialog
     */
    public EnableDialog setAnimationEnable(boolean bool) {
        mIsShowAnim = bool;
        return this;
    }

    /**
     * Set the animation to show dialog.
     *
     * @param in AnimationSet
     * @return Object of EnableDialog
     */
    public EnableDialog setAnimationIn(AnimationSet in) {
        mAnimIn = in;
        return this;
    }

    /**
     * Set animation to dismiss dialog.
     *
     * @param out AnimationSet
     * @return Object of EnableDialog
     */
    public EnableDialog setAnimationOut(AnimationSet out) {
        mAnimOut = out;
        // A new set carries no listener, so it is reattached here; otherwise the out-animation
        // would end without closing the dialog.
        initAnimListener();
        return this;
    }

    /**
     * set the DialogType
     *
     * @param dialogType dialog type
     * @return enableDialog
     */
    public EnableDialog setDialogType(int dialogType) {

        // Read when the colour, logo and button selector are looked up. Values outside 0–4 fall
        // back to the info colour and logo.
        mDialogType = dialogType;

        return this;
    }


    /**
     * Set-up the Logo
     *
     * @param id drawable resource id of the logo
     * @return EnableDialog
     */
    public EnableDialog setIcon(int id) {

        mIcon = id;

        return this;
    }

    public EnableDialog setOtherContentText(CharSequence content) {

        return this;
    }


}
