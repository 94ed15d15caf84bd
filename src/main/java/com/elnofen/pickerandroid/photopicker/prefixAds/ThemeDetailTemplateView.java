/*
 * Inflates a native-ad layout, chosen by the gnt_template_type attribute with admob_native_small
 * as the default, into this FrameLayout, then fills its views from a NativeAd. The constructors
 * that take attributes inflate the template, and onFinishInflate looks up the ad view and its
 * child views by id. setNativeAd then writes the ad's headline, body, call-to-action and icon into
 * those views, registers them with the NativeAdView and hands it the ad. setStyles stores a style
 * object and at once applies its typefaces, colours, sizes and backgrounds to the headline and
 * call-to-action views.
 */
package com.elnofen.pickerandroid.photopicker.prefixAds;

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

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elnofen.pickerandroid.photopicker.R;

import java.util.Set;

public class ThemeDetailTemplateView extends FrameLayout {

  private static final String MEDIUM_TEMPLATE = "medium_template";
  private static final String SMALL_TEMPLATE = "small_template";


  /**
   * Layout resource id read from gnt_template_type in initView and inflated as this view's
   * content.
   */
  private int templateType;
  /**
   * The ad last passed to setNativeAd, kept so destroyNativeAd can destroy it.
   */
  private NativeAd nativeAd;
  private NativeAdView nativeAdView;
  private TextView primaryView;
  private TextView tertiaryView;
  private TextView callToActionView;
  private ImageView iconView;
  private MediaView mediaView;
  /**
   * Set only through setStyles, which applies it at once, so applyStyles always runs with a
   * non-null value.
   */
  private NativeTemplateStyle styles;

  /**
   * This constructor skips initView, so no template is inflated and no ad views are added.
   */
  public ThemeDetailTemplateView(Context context) {
    super(context);
  }

  public ThemeDetailTemplateView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    initView(context, attrs);
  }

  public ThemeDetailTemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView(context, attrs);
  }

  public ThemeDetailTemplateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    initView(context, attrs);
  }

  /**
   * Each style is applied only when set: non-null drawables and typefaces, sizes above zero and
   * non-zero colours. Target views missing from the template are skipped.
   */
  private void applyStyles() {
    ColorDrawable mainBackground = styles.getMainBackgroundColor();
    if (mainBackground != null) {
      if (primaryView != null) {
        primaryView.setBackground(mainBackground);
      }
    }

    Typeface primary = styles.getPrimaryTextTypeface();
    if (primary != null) {
      if (primaryView != null) {
        primaryView.setTypeface(primary);
      }
    }

    Typeface ctaTypeFace = styles.getCallToActionTextTypeface();
    if (ctaTypeFace != null) {
      if (callToActionView != null) {
        callToActionView.setTypeface(ctaTypeFace);
      }
    }

    int primaryTextColor = styles.getPrimaryTextTypefaceColor();
    if (primaryTextColor != 0) {
      if (primaryView != null) {
        primaryView.setTextColor(primaryTextColor);
      }
    }

    int ctaTextColor = styles.getCallToActionTypefaceColor();
    if (ctaTextColor != 0) {
      if (callToActionView != null) {
        callToActionView.setTextColor(ctaTextColor);
      }
    }

    float ctaTextSize = styles.getCallToActionTextSize();
    if (ctaTextSize > 0) {
      if (callToActionView != null) {
        callToActionView.setTextSize(ctaTextSize);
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

    // The main background and the primary text background both go to primaryView; when both are
    // set, this later one replaces the main background.
    ColorDrawable primaryTextBackground = styles.getPrimaryTextBackgroundColor();
    if (primaryTextBackground != null) {
      if (primaryView != null) {
        primaryView.setBackground(primaryTextBackground);
      }
    }
    // New typefaces and text sizes can change measured sizes, so the view is both redrawn and laid
    // out again.
    invalidate();
    requestLayout();
  }

  private void initView(Context context, AttributeSet attrs) {
    // Reads against the current theme with no default style; getResourceId returns
    // R.layout.admob_native_small when the attribute is absent.
    TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
    try {
      templateType = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.admob_native_small);
    } finally {
      // Recycling in finally returns the TypedArray even if reading the attribute throws.
      attributes.recycle();
    }

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Passing this as the root attaches the template's views directly under this FrameLayout.
    inflater.inflate(templateType, this);
  }

  public void setStyles(NativeTemplateStyle styles) {
    this.styles = styles;
    applyStyles();
  }

  public NativeAdView getNativeAdView() {
    return nativeAdView;
  }

  /**
   * Does nothing until an ad has been bound; the field still refers to the ad after it is
   * destroyed.
   */
  public void destroyNativeAd(Context context) {
    if (nativeAd != null) {
      nativeAd.destroy();
    }
  }

  public void setNativeAd(NativeAd nativeAd) {
    this.nativeAd = nativeAd;

    // Logs each extra as key, value and runtime class name, writing "null" for a null value.
    Bundle extras = nativeAd.getExtras();

    if (extras != null) {
      Set<String> keys = extras.keySet();
      for (String key : keys) {
        Object object = extras.get(key);
        Log.d("msg", String.format("%s %s (%s)", key,
                object, object == null ? "null" : object.getClass().getName()));
      }
    }
    Log.w("msg", "extras ");

    String headline = nativeAd.getHeadline();
    String body = nativeAd.getBody();
    Log.w("msg", "body "+"" + body);
    Log.w("msg", "headline "+"" + headline);


    String cta = nativeAd.getCallToAction();
    NativeAd.Image icon = nativeAd.getIcon();

    // nativeAdView, primaryView and callToActionView are used without null checks here, so the
    // template must contain all three ids.
    nativeAdView.setCallToActionView(callToActionView);
    nativeAdView.setHeadlineView(primaryView);
    nativeAdView.setMediaView(mediaView);

    primaryView.setText(headline);
    // A null or empty call-to-action leaves the text the layout already holds.
    if (cta != null && !cta.equals("")){
      callToActionView.setText(cta);
    }

    // The icon view is shown for an ad with an icon and hidden for an ad without one.
    if (icon != null) {
      iconView.setVisibility(VISIBLE);
      iconView.setImageDrawable(icon.getDrawable());
    } else if (iconView != null) {
      iconView.setVisibility(GONE);
    }

    // The body view is optional: the body is written and registered only when the template has
    // one.
    if (tertiaryView != null) {
      tertiaryView.setText(body);
      nativeAdView.setBodyView(tertiaryView);
    }
    // The ad is handed over only after every asset view has been registered and filled.
    nativeAdView.setNativeAd(nativeAd);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Each lookup yields null when the inflated template lacks that id.
    nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
    primaryView = (TextView) findViewById(R.id.ad_headline);
    tertiaryView = (TextView) findViewById(R.id.ad_body);
    callToActionView = (TextView) findViewById(R.id.ad_call_to_action);
    iconView = (ImageView) findViewById(R.id.icon);
    mediaView = (MediaView) findViewById(R.id.media_view);
  }
}
