/*
 * Shows a Google Mobile Ads native ad inside a FrameLayout whose child is a layout chosen through
 * the TemplateView styleable attribute, defaulting to theme_admob_dialog_view. The constructors
 * that take an AttributeSet inflate that layout. onFinishInflate then finds the asset views by id,
 * setNativeAd fills them from the ad and registers them with the NativeAdView, and setStyles
 * optionally restyles the headline and call-to-action views. destroyNativeAd releases the current
 * ad and asks BigNativeAdLoader to load again.
 */
package com.gardevex.view;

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
import com.raltanor.colorful.keyboard.R;
import com.gardevex.prefixAd.BigNativeAdLoader;

// com.gardevex.view.FontDialogTemplateView

public class FontDialogTemplateView extends FrameLayout {
    private int templateType;
    private NativeAd nativeAd;

    private NativeAdView nativeAdView;
    private TextView primaryView;
    private TextView tertiaryView;
    private TextView callToActionView;
    private ImageView iconView;
    private MediaView mediaView;
    /**
     * applyStyles reads this field, so it must be non-null by the time applyStyles runs.
     */
    private NativeTemplateStyle styles;
    private static final String SMALL_TEMPLATE = "small_template";
    private static final String MEDIUM_TEMPLATE = "medium_template";

    /**
     * Inflates no layout, so the asset view fields stay null and setNativeAd has nothing to bind.
     */
    public FontDialogTemplateView(Context context) {
        super(context);
    }

    public FontDialogTemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public FontDialogTemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public FontDialogTemplateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Reads index 0 of the TemplateView styleable array as a layout id and falls back to
     * theme_admob_dialog_view when the attribute is absent. It then inflates that layout with this
     * view as parent, so the template becomes this view's child.
     */
    private void initView(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TemplateView, 0, 0);

        try {
            templateType = attributes.getResourceId(0, R.layout.theme_admob_dialog_view);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the attribute
            // throws.
            attributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(templateType, this);
    }

    /**
     * Destroys the current ad, if one is set, then starts a new load; any exception from the
     * reload is swallowed so teardown still completes.
     */
    public void destroyNativeAd(Context context) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        try {
            BigNativeAdLoader.reloadAds(context);
        } catch (Exception ignored) {
        }
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Runs only when this view is itself inflated from XML, after the constructor has inflated the
     * template, so these ids resolve inside the template. findViewById returns null for any id the
     * chosen layout lacks.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        tertiaryView = findViewById(R.id.body);
        callToActionView = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
    }



    /**
     * Logs every extras entry with its value class, then binds headline, call-to-action, media,
     * icon and body. It calls nativeAdView.setNativeAd last, because the SDK ties the ad to the
     * asset views already registered on the NativeAdView. Only the body view is null-checked, so
     * the other views must exist.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        Bundle b = nativeAd.getExtras();

        if(b!= null) {
            for(String key: b.keySet()) {
                Object value = b.get(key);
                Log.d("msg", String.format("%s %s (%s)", key, value, value == null ? "null" : value.getClass().getName()));
            }
        }

        Log.w("msg", "extras " );

        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        Log.w("msg", "body " + body);
        Log.w("msg", "headline " + headline);
        String cta = nativeAd.getCallToAction();

        nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        // Add the call to action view.
        nativeAdView.setCallToActionView(callToActionView);

        // Add the headline view.
        nativeAdView.setHeadlineView(primaryView);

        // Only registered here, not filled; the NativeAdView shows the ad's media content in it
        // once setNativeAd runs.
        nativeAdView.setMediaView(mediaView);

        primaryView.setText(headline);

        // Add the call to action button.
        callToActionView.setText(cta);

        // The icon view is shown for an ad with an icon and hidden for an ad without one.
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }
        // The body view is optional in the template, so it is filled and registered only when the
        // layout has one.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
            nativeAdView.setBodyView(tertiaryView);
        }

        // Assign the native ad to the native ad view.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Stores the style set and applies it at once. Called before onFinishInflate finds the views,
     * the styles are skipped for those null views, and setNativeAd does not reapply them.
     */
    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        applyStyles();
    }

    /**
     * Applies each style value only when it is set: null drawables and typefaces, zero colours and
     * non-positive text sizes are skipped. An empty style set therefore leaves the template's own
     * look untouched.
     */
    private void applyStyles() {
        ColorDrawable mainBackground = styles.getMainBackgroundColor();
        if (mainBackground != null) {
            if (primaryView != null) {
                primaryView.setBackground(mainBackground);
            }
        }

        Typeface primaryTextTypeface = styles.getPrimaryTextTypeface();
        if (primaryTextTypeface != null) {
            if (primaryView != null) {
                primaryView.setTypeface(primaryTextTypeface);
            }
        }

        Typeface ctaTypeface = styles.getCallToActionTextTypeface();
        if (ctaTypeface != null) {
            if (callToActionView != null) {
                callToActionView.setTypeface(ctaTypeface);
            }
        }

        int primaryTextTypefaceColor = styles.getPrimaryTextTypefaceColor();
        // Any non-zero colour is applied, opaque ones (negative as ints) included.
        if (primaryTextTypefaceColor != 0) {
            if (primaryView != null) {
                primaryView.setTextColor(primaryTextTypefaceColor);
            }
        }

        int ctaColor = styles.getCallToActionTypefaceColor();
        if (ctaColor != 0) {
            if (callToActionView != null) {
                callToActionView.setTextColor(ctaColor);
            }
        }

        float callToActionTextSize = styles.getCallToActionTextSize();
        // setTextSize(float) reads the value as sp, so 14 shows as 14sp, scaled by display density
        // and the user's font scale.
        if (callToActionTextSize > 0) {
            if (callToActionView != null) {
                callToActionView.setTextSize(callToActionTextSize);
            }
        }

        float primaryTextSize = styles.getPrimaryTextSize();
        if (primaryTextSize > 0) {
            if (primaryView != null) {
                primaryView.setTextSize(primaryTextSize);
            }
        }

        ColorDrawable ctaBackground = styles.getCallToActionBackgroundColor();
        if (ctaBackground != null) {
            if (callToActionView != null) {
                callToActionView.setBackground(ctaBackground);
            }
        }

        // Applied after the main background on the same headline view, so when both are set this
        // one wins: a red main background and a blue primary-text background end up blue.
        ColorDrawable primaryTextBackground = styles.getPrimaryTextBackgroundColor();
        if (primaryTextBackground != null) {
            if (primaryView != null) {
                primaryView.setBackground(primaryTextBackground);
            }
        }

        // Typeface and size changes can change the views' measured size, so both a redraw and a
        // new layout pass are requested.
        invalidate();
        requestLayout();
    }
}
