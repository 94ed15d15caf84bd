/*
 * Displays one Google native ad inside an inflated template layout. Construction reads the layout
 * resource from the TemplateView attributes and inflates it as this view's children.
 * onFinishInflate then caches the ad view, text, icon and media children. setNativeAd fills those
 * children and registers them with the NativeAdView, and setStyles can restyle the headline and
 * call-to-action text. Both of these use the cached child references, so the child lookup has to
 * have run first.
 */
package com.gardevex.SetGameZone.Ads;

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
import com.gardevex.view.NativeTemplateStyle;

public class GameTemplateView extends FrameLayout {

  private static final String MEDIUM_TEMPLATE = "medium_template";
  private static final String SMALL_TEMPLATE = "small_template";

  /**
   * Holds the layout resource id of the inflated template, not a name; getTemplateTypeName maps it
   * to a string.
   */
  private int templateType;
  private NativeTemplateStyle styles;
  private NativeAd nativeAd;
  private NativeAdView nativeAdView;
  private TextView primaryView;
  private TextView tertiaryView;
  private TextView callToActionView;
  private ImageView iconView;
  private MediaView mediaView;

  public GameTemplateView(Context context) {
    super(context);
    initView(context, null);
    // onFinishInflate runs on its own only when this view is itself inflated from XML. When the
    // view is built in code it must be called here, or every cached child view stays null and
    // setNativeAd fails.
    onFinishInflate();
  }

  public GameTemplateView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public GameTemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  public GameTemplateView(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    // Passing 0 for both default style arguments means only values given in XML attributes or the
    // theme are read.
    TypedArray attributes =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);

    // Index 0 is the first attribute of the TemplateView styleable; with no attrs, or no value
    // set, the medium game template is used.
    try {
      // Select the default size ad template to inflate
      templateType = attributes.getResourceId(0, R.layout.gnt_game_medium_template_view);
    } finally {
      // recycle in finally returns the TypedArray even if reading throws, and the array must not
      // be used after this.
      attributes.recycle();
    }

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Attaches the template's root as a child of this FrameLayout, so the ids looked up in
    // onFinishInflate are found among its descendants.
    inflater.inflate(templateType, this);
  }

  /**
   * Destroy ad view when required
   */
  public void destroyNativeAd() {
    // Only the ad last passed to setNativeAd is released; before the first setNativeAd call
    // nothing happens.
    if (nativeAd != null) {
      nativeAd.destroy();
    }
  }

  /**
   * Return the Native ad view .
   */
  public NativeAdView getNativeAdView() {
    return nativeAdView;
  }

  /**
   * Return the Template Type .
   */
  public String getTemplateTypeName() {
    if (templateType == R.layout.gnt_game_medium_template_view) {
      return MEDIUM_TEMPLATE;
    } else if (templateType == R.layout.gnt_game_medium_template_view) {
      return SMALL_TEMPLATE;
    }
    // Returned when the template id matches neither branch, for example when XML chose a layout
    // other than the medium template.
    return "";
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
    primaryView = (TextView) findViewById(R.id.primary);
    tertiaryView = (TextView) findViewById(R.id.body);
    callToActionView = (TextView) findViewById(R.id.cta);
    iconView = (ImageView) findViewById(R.id.icon);
    mediaView = (MediaView) findViewById(R.id.media_view);
  }


  public void setNativeAd(NativeAd nativeAd) {

    this.nativeAd = nativeAd;
    // nativeAd must be non-null, since its extras are read before anything else; each extra is
    // logged with its key, value and class name.
    Bundle extras = nativeAd.getExtras();
    if (extras != null){
      for (String key : extras.keySet()) {
        Object value = extras.get(key);
        Log.d("msg", String.format("%s %s (%s)", key, value, value == null ? "null" : value.getClass().getName()));
      }
    }
    Log.w("msg","extras ");
    nativeAd.getStore();
    nativeAd.getAdvertiser();
    String headline = nativeAd.getHeadline();
    String body = nativeAd.getBody();
    Log.w("msg","body "+body);
    Log.w("msg","headline "+headline);
    String cta = nativeAd.getCallToAction();
    nativeAd.getStarRating();
    NativeAd.Image icon = nativeAd.getIcon();

    // The headline, call-to-action and media views are registered with the NativeAdView so the SDK
    // can track clicks on them and show media in them.
    nativeAdView.setCallToActionView(callToActionView);
    nativeAdView.setHeadlineView(primaryView);
    nativeAdView.setMediaView(mediaView);

    primaryView.setText(headline);
    callToActionView.setText(cta);

    if (icon != null) {
      iconView.setVisibility(VISIBLE);
      iconView.setImageDrawable(icon.getDrawable());
    } else {
      iconView.setVisibility(GONE);
    }

    // The body view is optional in a template layout; when it is absent the body text is neither
    // shown nor registered.
    if (tertiaryView != null) {
      tertiaryView.setText(body);
      nativeAdView.setBodyView(tertiaryView);
    }

    // Bound last, after all asset views are registered and filled, so the SDK sees the complete
    // view set when it attaches the ad.
    nativeAdView.setNativeAd(nativeAd);

  }

  public void setStyles(NativeTemplateStyle styles) {
    this.styles = styles;
    applyStyles();
  }
  private boolean adHasOnlyStore(NativeAd nativeAd) {
    String store = nativeAd.getStore();
    String advertiser = nativeAd.getAdvertiser();
    return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
  }
  private void applyStyles() {

    // styles must be set, or this line throws. Each value below is applied only when it is set:
    // drawables and typefaces when non-null, colors when non-zero, sizes when positive. An unset
    // value therefore leaves the layout's own look.
    ColorDrawable mainBackground = styles.getMainBackgroundColor();
    if (mainBackground != null) {
      if (primaryView != null) {
        // The headline gets the main background first; a non-null primary text background further
        // down replaces it.
        primaryView.setBackground(mainBackground);
      }
    }

    Typeface primaryFont = styles.getPrimaryTextTypeface();
    if (primaryFont != null && primaryView != null) {
      primaryView.setTypeface(primaryFont);
    }

    Typeface ctaFont = styles.getCallToActionTextTypeface();
    if (ctaFont != null && callToActionView != null) {
      callToActionView.setTypeface(ctaFont);
    }
    int primaryColor = styles.getPrimaryTextTypefaceColor();
    // A color of 0, fully transparent black, is treated as unset and cannot be applied this way.
    if (primaryColor != 0 && primaryView != null) {
      primaryView.setTextColor(primaryColor);
    }
    // The call-to-action text color is read into tertiaryColor and applied to the call-to-action
    // view, not the body view.
    int tertiaryColor = styles.getCallToActionTypefaceColor();
    if (tertiaryColor != 0 && callToActionView != null) {
      callToActionView.setTextColor(tertiaryColor);

    }
    float ctaFontSize = styles.getCallToActionTextSize();
    if (ctaFontSize > 0 && callToActionView != null) {
      callToActionView.setTextSize(ctaFontSize);
    }
    float primaryFontSize = styles.getPrimaryTextSize();
    if (primaryFontSize > 0 && primaryView != null) {
      primaryView.setTextSize(primaryFontSize);
    }
    ColorDrawable ctaColor = styles.getCallToActionBackgroundColor();
    if (ctaColor != null && callToActionView != null) {
      callToActionView.setBackground(ctaColor);
    }
    ColorDrawable primaryColorBack = styles.getPrimaryTextBackgroundColor();
    if (primaryColorBack != null && primaryView != null) {
      primaryView.setBackground(primaryColorBack);
    }

    // Redraws for color and font changes, and requests a new layout pass because text size changes
    // can alter the measured size.
    this.invalidate();
    this.requestLayout();

  }


}
