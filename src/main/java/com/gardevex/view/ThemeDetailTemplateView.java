/*
 * A FrameLayout that inflates a native ad layout chosen by an XML attribute and binds a NativeAd's
 * headline, call to action, icon, body and media into it. Constructors that receive an attribute
 * set inflate the layout. onFinishInflate then looks up the child views, and setNativeAd registers
 * those views with the NativeAdView before handing the ad over. setStyles stores a
 * NativeTemplateStyle and applies it to the headline and call-to-action views. Views that were not
 * found are skipped.
 */
package com.gardevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.prefixAd.BigNativeAdLoader;

public class ThemeDetailTemplateView extends FrameLayout {

    /**
     * Layout resource id read from the TemplateView styleable. Defaults to
     * admob_native_small_dialog when the attribute is absent.
     */
    private int templateType;
    private NativeAdView nativeAdView;
    private TextView primaryView;
    private TextView tertiaryView;
    private TextView callToActionView;
    private ImageView iconView;
    private MediaView mediaView;

    private NativeTemplateStyle styles;
    private NativeAd nativeAd;

    private static final String SMALL_TEMPLATE = "small_template";
    private static final String MEDIUM_TEMPLATE = "medium_template";

    public ThemeDetailTemplateView(@NonNull Context context) {
        super(context);
    }

    /**
     * Each style is applied only when it is set. Null drawables, sizes that are not above zero and
     * colors of zero are skipped, and views missing from the inflated layout are left alone.
     */
    private void applyStyles() {
        // Applied first, so the primary text background set further down replaces it when both are
        // present.
        ColorDrawable background = styles.getMainBackgroundColor();
        if (background != null) {
            if (primaryView != null) {
                primaryView.setBackground(background);
            }
        }

        Typeface primary = styles.getPrimaryTextTypeface();
        if (primary != null) {
            if (primaryView != null) {
                primaryView.setTypeface(primary);
            }
        }

        Typeface secondary = styles.getCallToActionTextTypeface();
        if (secondary != null) {
            if (callToActionView != null) {
                callToActionView.setTypeface(secondary);
            }
        }

        int primaryTypefaceColor = styles.getPrimaryTextTypefaceColor();
        if (primaryTypefaceColor != 0) {
            if (primaryView != null) {
                primaryView.setTextColor(primaryTypefaceColor);
            }
        }

        int secondaryTypefaceColor = styles.getCallToActionTypefaceColor();
        if (secondaryTypefaceColor != 0) {
            if (callToActionView != null) {
                callToActionView.setTextColor(secondaryTypefaceColor);
            }
        }

        // This is the call-to-action text size. setTextSize with a single float interprets it as
        // sp.
        float primarySize = styles.getCallToActionTextSize();
        if (primarySize > 0) {
            if (callToActionView != null) {
                callToActionView.setTextSize(primarySize);
            }
        }

        float tertiarySize = styles.getPrimaryTextSize();
        if (tertiarySize > 0) {
            if (primaryView != null) {
                primaryView.setTextSize(tertiarySize);
            }
        }

        ColorDrawable primaryBackground = styles.getCallToActionBackgroundColor();
        if (primaryBackground != null) {
            if (callToActionView != null) {
                callToActionView.setBackground(primaryBackground);
            }
        }

        ColorDrawable tertiaryBackground = styles.getPrimaryTextBackgroundColor();
        if (tertiaryBackground != null) {
            if (primaryView != null) {
                primaryView.setBackground(tertiaryBackground);
            }
        }

        // Redraws and re-measures, since new typefaces and text sizes can change the views'
        // dimensions.
        invalidate();
        requestLayout();
    }

    public ThemeDetailTemplateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ThemeDetailTemplateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ThemeDetailTemplateView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        // Reads index 0 of the TemplateView styleable as the layout resource. The finally block
        // recycles the array even if reading throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0);
        try {
            templateType = attributes.getResourceId(0, R.layout.admob_native_small_dialog);
        } finally {
            attributes.recycle();
        }
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(templateType, this);
    }

    /**
     * Destroys the bound ad, if any, and then calls BigNativeAdLoader.loadNativeAds. The nativeAd
     * field still refers to the destroyed ad afterwards.
     */
    public void destroyNativeAd(Context context) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        BigNativeAdLoader.loadNativeAds(context);

    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Any id absent from the template leaves its field null. applyStyles tolerates that, but
        // setNativeAd needs native_ad_view, primary, cta and icon.
        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        tertiaryView = findViewById(R.id.body);
        callToActionView = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);

    }

    /**
     * native_ad_view, primary and cta must exist in the layout. The body view is optional. With no
     * icon, the icon view is hidden.
     */
    public void setNativeAd(NativeAd nativeAd) {

        this.nativeAd = nativeAd;

        Bundle bundle = nativeAd.getExtras();

        // Logs each extra with its value's class name. This is diagnostic only and does not affect
        // binding.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                Log.d("msg", String.format("%s %s (%s)", key, value,
                        value == null ? "null" : value.getClass().getName()));
            }
        }
        Log.w("msg", "extras " );
        String store = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        Log.w("msg", "body " +body);
        Log.w("msg", "headline " +store);

        String callToAction = nativeAd.getCallToAction();

        NativeAd.Image icon = nativeAd.getIcon();

        // The asset views are registered with the NativeAdView before setNativeAd is called, so
        // the SDK knows which view shows which asset.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);

        primaryView.setText(store);
        callToActionView.setText(callToAction);

        // The icon view is hidden when the ad has no icon, so it shows no leftover image.
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }
        // The body is bound only when the layout has a body view.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
            nativeAdView.setBodyView(tertiaryView);
        }


        // Called last, after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * A null styles argument throws in applyStyles, because styles is dereferenced without a
     * check.
     */
    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        applyStyles();
    }
}
