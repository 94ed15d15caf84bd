/*
 * Inflates a native-ad layout, with ucrop_custom_ad_layout as the default, and binds a NativeAd
 * into it. The ad's headline, body, call-to-action, star rating, store, price and icon are written
 * into the views and registered with the NativeAdView. The headline fills two text views and the
 * icon fills two image views. onFinishInflate finds the views by id and makes the close button
 * destroy the bound ad. destroyNativeAd destroys the bound ad and then asks BigNativeAdLoader to
 * replace its cached ad.
 */
package com.yalantis.ucrop.prefixAd;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yalantis.ucrop.R;

import java.util.Set;

public class CustomAdView extends FrameLayout {

  private static final String MEDIUM_TEMPLATE = "medium_template";
  private static final String SMALL_TEMPLATE = "small_template";


  private int templateType;
  private NativeAd nativeAd;
  private NativeAdView nativeAdView;
  private TextView primaryView;
  private Button callToActionView;
  private ImageView iconView;
  private ImageView iconView1;
  private TextView ratingBar;
  private TextView rate_txt;
  private TextView download_txt;
  private TextView show_store;
  private TextView titleView;
  private TextView tertiaryView;
  private MediaView mediaView;
  private Button close_ad;

  /**
   * This constructor skips initView, so no layout is inflated.
   */
  public CustomAdView(Context context) {
    super(context);
  }

  public CustomAdView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    initView(context, attrs);
  }

  public CustomAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView(context, attrs);
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public CustomAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
    try {
      templateType = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.ucrop_custom_ad_layout);
    } finally {
      attributes.recycle();
    }

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(templateType, this);
  }

  public NativeAdView getNativeAdView() {
    return nativeAdView;
  }

  public void destroyNativeAd(Context context) {
    if (nativeAd != null) {
      nativeAd.destroy();
    }
    // reloadAds loads a new ad only if the loader still holds a cached one.
    BigNativeAdLoader.reloadAds(context);
  }

  public void setNativeAd(NativeAd nativeAd) {
    this.nativeAd = nativeAd;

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
    Double rating = nativeAd.getStarRating();
    Log.w("msg", "starRating "+"" + rating);

    NativeAd.Image icon = nativeAd.getIcon();

    String cost = nativeAd.getPrice();
    String store = nativeAd.getStore();

    // Each of these views must exist in the layout, since none of them is null-checked before use
    // below.
    nativeAdView.setCallToActionView(callToActionView);
    nativeAdView.setHeadlineView(primaryView);
    nativeAdView.setStarRatingView(ratingBar);
    nativeAdView.setIconView(iconView);
    nativeAdView.setStoreView(show_store);
    nativeAdView.setPriceView(download_txt);
    nativeAdView.setMediaView(mediaView);

    // The headline is shown in both titleView and primaryView, but only primaryView is registered
    // as the headline view.
    titleView.setText(headline);

    primaryView.setText(headline);
    callToActionView.setText(cta);

    try {
      // A null star rating makes the unboxing throw; the empty catch then leaves both the rating
      // and the store text unset, so the store is shown only alongside a rating.
      String ratingStr = Double.toString(rating);
      if (ratingStr != null) {
        ratingBar.setText(ratingStr);
        show_store.setText(store);
      }

    } catch (Exception e) {
    }

    try {
      // A null or empty price leaves the layout's text in place.
      if (cost != null && !cost.equals("")) {
        download_txt.setText(cost);
      }
    } catch (Exception e) {
    }

    // Both icon views get the same drawable; an ad without an icon leaves them as the layout
    // defines them.
    if (icon != null) {
      iconView.setVisibility(VISIBLE);
      iconView.setImageDrawable(icon.getDrawable());
      iconView1.setImageDrawable(icon.getDrawable());
    }


    // The body view is optional: the body is written and registered only when the layout has one.
    if (tertiaryView != null) {
      tertiaryView.setText(body);
      nativeAdView.setBodyView(tertiaryView);
    }
    // The ad is handed to the NativeAdView only after its asset views have been registered and
    // filled.
    nativeAdView.setNativeAd(nativeAd);
  }


  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
    titleView = (TextView) findViewById(R.id.title);
    primaryView = (TextView) findViewById(R.id.primary);
    tertiaryView = (TextView) findViewById(R.id.tertiaryView);
    callToActionView = (Button) findViewById(R.id.cta);
    iconView = (ImageView) findViewById(R.id.icon);
    iconView1 = (ImageView) findViewById(R.id.icon1);
    ratingBar = (TextView) findViewById(R.id.rating_bar);
    rate_txt = (TextView) findViewById(R.id.rate_txt);
    show_store = (TextView) findViewById(R.id.show_store);
    download_txt = (TextView) findViewById(R.id.download_txt);
    mediaView = (MediaView) findViewById(R.id.media_view);
    close_ad = (Button) findViewById(R.id.close_ad);
    // The click handler destroys the ad bound by setNativeAd, so it needs an ad set before the
    // button is pressed.
    close_ad.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        nativeAd.destroy();
      }
    });
  }

  /**
   * Returns true when the store is non-empty and the advertiser is empty; TextUtils.isEmpty treats
   * null as empty, so a store with a null advertiser gives true.
   */
  private boolean adHasOnlyStore(NativeAd nativeAd) {
    String store = nativeAd.getStore();
    String advertiser = nativeAd.getAdvertiser();
    return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
  }


}
