/*
 * Shows an AdMob native ad inside a dialog layout and lets callers restyle its text views. A
 * constructor that receives attributes reads the template layout and inflates it into this view.
 * onFinishInflate then looks up the child views. setNativeAd fills those views from a loaded ad
 * and registers them with the NativeAdView. setStyles copies the colors, typefaces and sizes of a
 * NativeTemplateStyle onto the headline and call-to-action views. Both setNativeAd and setStyles
 * rely on the view lookups having already run.
 */
package cn.refactor.lib.colordialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ThemeDialogTemplateView extends FrameLayout {

    /**
     * Null until setStyles is called, and applyStyles reads it without a null check.
     */
    private NativeTemplateStyle styles;
    /**
     * Layout resource id read from the gnt_template_type attribute and inflated as this view's
     * content.
     */
    private int templateType;
    private NativeAdView nativeAdView;
    Context context;
    private TextView primaryView;
    private TextView tertiaryView;
    private TextView callToActionView;
    private ImageView iconView;
    private MediaView mediaView;
    /**
     * Held so that destroyNativeAd can release the same ad that setNativeAd showed.
     */
    private NativeAd nativeAd;
    private static final String SMALL_TEMPLATE = "small_template";
    private static final String MEDIUM_TEMPLATE = "medium_template";






    /**
     * Returns true only when the store text is non-empty and the advertiser text is empty or null.
     * An ad with a store and no advertiser gives true, and an ad with both gives false.
     */
    private boolean adHasOnlyStore(NativeAd ad) {
        final String store = ad.getStore();
        final String advertiser = ad.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    /**
     * Each style applies only when it is set and its target view exists. Colors of zero
     * and sizes of zero or below leave the layout's own values.
     */
    private void applyStyles() {
        // The main background goes on primaryView, so it can be replaced further down by
        // primaryTextBackgroundColor.
        final ColorDrawable mainBackgroundColor = styles.getMainBackgroundColor();
        if (mainBackgroundColor != null) {
            if (primaryView != null) {
                primaryView.setBackground(mainBackgroundColor);
            }

        }

        final Typeface primaryTextTypeface = styles.getPrimaryTextTypeface();
        if (primaryTextTypeface != null) {
            if (primaryView != null) {
                primaryView.setTypeface(primaryTextTypeface);
            }
        }

        final Typeface secondaryTextTypeface = styles.getCallToActionTextTypeface();
        if (secondaryTextTypeface != null) {
            if (callToActionView != null) {
                callToActionView.setTypeface(secondaryTextTypeface);
            }
        }

        final int primaryTextTypefaceColor = styles.getPrimaryTextTypefaceColor();
        if (primaryTextTypefaceColor != 0) {
            if (primaryView != null) {
                primaryView.setTextColor(primaryTextTypefaceColor);
            }
        }
        final int secondaryTextTypefaceColor = styles.getCallToActionTypefaceColor();
        if (secondaryTextTypefaceColor != 0) {
            if (callToActionView != null) {
                callToActionView.setTextColor(secondaryTextTypefaceColor);
            }
        }

        final float secondaryTextSize = styles.getCallToActionTextSize();
        if (secondaryTextSize > 0) {
            if (callToActionView != null) {
                callToActionView.setTextSize(secondaryTextSize);
            }
        }

        final float primaryTextSize = styles.getPrimaryTextSize();
        if (primaryTextSize > 0) {
            if (primaryView != null) {
                primaryView.setTextSize(primaryTextSize);
            }
        }



        final ColorDrawable callToActionBackgroundColor =
                styles.getCallToActionBackgroundColor();
        if (callToActionBackgroundColor != null) {
            if (callToActionView != null) {
                callToActionView.setBackground(callToActionBackgroundColor);
            }
        }

        // This runs after the main background step, so when both backgrounds are set the headline
        // ends up with this one.
        final ColorDrawable primaryTextBackgroundColor = styles.getPrimaryTextBackgroundColor();
        if (primaryTextBackgroundColor != null) {
            if (primaryView != null) {
                primaryView.setBackground(primaryTextBackgroundColor);
            }
        }




        // Typeface and size changes can alter measured sizes, so a layout pass is requested as
        // well as a redraw.
        invalidate();
        requestLayout();
    }

    public ThemeDialogTemplateView(Context context) {
        super(context);
    }

    public ThemeDialogTemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);

    }

    public ThemeDialogTemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);

    }

    public ThemeDialogTemplateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);

    }

    /**
     * Keeps the context, then inflates the chosen layout as children of this view. The
     * one-argument constructor skips this step, so it inflates no layout.
     */
    private void initView(Context context, AttributeSet attrs) {

        this.context=context;
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TemplateView, 0, 0);

        try {
            // Without the attribute, the small dialog layout is used.
            templateType = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.admob_native_small_dialog);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading the
            // attribute throws.
            attributes.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views directly under this FrameLayout.
        inflater.inflate(templateType, this);
    }

    /**
     * To prevent memory leaks, make sure to destroy your ad when you don't need it anymore. This
     * method does not destroy the template view.
     * For example, a good place to destroy a lazy loaded ad is in onDestroy() in an activity.
     */
    public void destroyNativeAd() {

        // Does nothing if no ad has been set. The view and its children are left in place.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * This method is called when all the view inflation is complete.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup gives null when the inflated layout lacks that id. Of these views, only
        // tertiaryView is null-checked later.
        nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
        primaryView = (TextView) findViewById(R.id.primary);
        tertiaryView = (TextView) findViewById(R.id.body);

        callToActionView = (TextView) findViewById(R.id.cta);

        iconView = (ImageView) findViewById(R.id.icon);

        mediaView = (MediaView) findViewById(R.id.media_view);

    }

    /**
     * Call only after inflation. nativeAdView, primaryView, callToActionView and iconView are used
     * without null checks, and a null ad fails at its first getter.
     */
    public void setNativeAd(NativeAd nativeAd) {

        this.nativeAd = nativeAd;


            // Logs each extras key with its value and the value's class name, or "null" when the
            // value is null.
            Bundle extras = nativeAd.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object object = extras.get(key);
                    Log.d("msg",String.format("%s %s (%s)", key, object, object == null ? "null" : object.getClass().getName()));
                }
            }
            Log.w("msg", "extras ");
            nativeAd.getStore();
            nativeAd.getAdvertiser();
            String headline = nativeAd.getHeadline();
            String body = nativeAd.getBody();
            Log.w("msg", "body "+body);
            Log.w("msg", "headline "+headline);

            String cta = nativeAd.getCallToAction();
            nativeAd.getStarRating();
            NativeAd.Image icon = nativeAd.getIcon();

        // The views are registered before the ad is attached, so the attached ad finds its asset
        // views already in place.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);

        // Set the text views.
        primaryView.setText(headline);
        callToActionView.setText(cta);

        // The icon view is shown for an ad with an icon and hidden for an ad without one.
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }

        // The body text is optional. Layouts without a body view skip it and register no body
        // view.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
            nativeAdView.setBodyView(tertiaryView);
        }

        // Attaching the ad last binds it to every view registered above.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Replaces any earlier style and applies it at once. Styles set later do not undo values
     * already applied for fields they leave unset.
     */
    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        this.applyStyles();
    }
}
