/*
 * A FrameLayout that inflates a native ad layout into itself and binds one ad's assets to that
 * layout's views. The layout comes from the TemplateView styled attribute, with custom_ad_layout
 * as the default. onFinishInflate looks up the child views by id, and setNativeAd fills them and
 * registers them with the inner NativeAdView. destroyNativeAd releases the bound ad and asks
 * BigNativeAdLoader to refill its shared cache.
 */
package com.gardevex.prefixAd;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.NativeTemplateStyle;

public class CustomAdView extends FrameLayout {
    private static final String MEDIUM_TEMPLATE = "medium_template";
    private static final String SMALL_TEMPLATE = "small_template";

    private int templateType;


    private NativeAdView nativeAdView;
    private TextView titleView;
    private TextView primaryView;
    private TextView tertiaryView;
    private Button callToActionView;
    private ImageView iconView;
    private ImageView iconView1;
    private TextView ratingBar;
    private TextView download_txt;
    private TextView show_store;
    private TextView rate_txt;
    private MediaView mediaView;
    private NativeAd nativeAd;
    private Button close_ad;


    private NativeTemplateStyle styles;

    /**
     * Unlike the other constructors, this one calls no initView, so no layout is inflated and
     * setNativeAd would find null views.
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

    public CustomAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * True only when a store is given and the advertiser is empty; for example, store "X" with a
     * null advertiser gives true.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        // Index 0 is the first attribute of the TemplateView styleable, and recycle runs in
        // finally even if the read throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0);

        try {
            templateType = attributes.getResourceId(0, R.layout.custom_ad_layout);
        } finally {
            attributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the template's views directly as children.
        inflater.inflate(templateType, this);

    }

    /**
     * Destroys only an ad that was bound here, but always starts a new shared load.
     */
    public void destroyNativeAd(Context context) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        BigNativeAdLoader.reloadAds(context);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Views missing from the chosen template stay null. tertiaryView is null-checked later, but
     * the other views are used without a check.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        nativeAdView = findViewById(R.id.native_ad_view);
        titleView = findViewById(R.id.title);
        primaryView = findViewById(R.id.primary);
        tertiaryView = findViewById(R.id.tertiaryView);
        callToActionView = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        iconView1 = findViewById(R.id.icon1);
        ratingBar = findViewById(R.id.rating_bar);
        rate_txt = findViewById(R.id.rate_txt);
        show_store = findViewById(R.id.show_store);
        download_txt = findViewById(R.id.download_txt);
        mediaView = findViewById(R.id.media_view);
        close_ad = findViewById(R.id.close_ad);


    }

    public void setNativeAd(NativeAd nativeAd) {

        // Kept so destroyNativeAd can release it.
        this.nativeAd = nativeAd;
        // Logs each extra's key, value and class.
        Bundle b = nativeAd.getExtras();
        if (b != null) {
            for (String key : b.keySet()) {
                Object value = b.get(key);
                Log.d("msg", String.format("%s %s (%s)", key, value, value == null ? "null" : value.getClass().getName()));
            }
        }
        Log.w("msg", "extras ");


        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        Log.w("msg", "body " + body);
        Log.w("msg", "headline " + headline);
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        Log.w("msg", "starRating " + starRating);
        NativeAd.Image icon = nativeAd.getIcon();
        String price = nativeAd.getPrice();
        String store = nativeAd.getStore();

        // Views are registered before setNativeAd. The headline is registered through primaryView,
        // while titleView also shows it but is not registered.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setStarRatingView(ratingBar);
        nativeAdView.setIconView(iconView);
        nativeAdView.setStoreView(show_store);
        nativeAdView.setPriceView(download_txt);
        nativeAdView.setMediaView(mediaView);


        titleView.setText(headline);
        primaryView.setText(headline);
        callToActionView.setText(cta);

        try {
            // Store text is set only alongside a non-null rating; for example, 4.5 shows "4.5" and
            // the store name, and a null rating leaves both as they were.
            if (starRating != null) {
                String rating = Double.toString(starRating);
                if (rating != null) {
                    ratingBar.setText(rating);
                    show_store.setText(store);
                }

            }
        } catch (Exception e) {
        }
        try {
            // An empty or null price leaves the layout's own text in download_txt.
            if (price != null && !price.equals("")) {
                download_txt.setText(price);
            }
        } catch (Exception e) {
        }

        // A null icon leaves both icon views untouched rather than hiding them.
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
            iconView1.setImageDrawable(icon.getDrawable());
        }


        // Only templates that include tertiaryView show and register the body.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
            nativeAdView.setBodyView(tertiaryView);
        }


        nativeAdView.setNativeAd(nativeAd);
    }


}
