package com.selrabex.common.utilities.ads.all_ads.native_

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAd
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.gone
import com.selrabex.common.utilities.ads.utils.invisible
import com.selrabex.common.utilities.ads.utils.visible

import jp.wasabeef.glide.transformations.BlurTransformation

var isNativeAdObjectIsInUsed: Boolean = false

private fun fadeInAnimation(view: View) {
    val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    fadeInAnimation.interpolator = DecelerateInterpolator()
    // A 500 ms fade from fully transparent to opaque.
    fadeInAnimation.duration = 500
    view.visibility = View.VISIBLE
    view.startAnimation(fadeInAnimation)
}

/**
 * Each call replaces the paid-event listener on this ad. valueMicros is in millionths, so 1500000
 * means 1.5 of currencyCode.
 */
fun Activity.logNativeAdImpressionData(
    eventName: String, nativeAd: NativeAd, adID: String
) {
    nativeAd.setOnPaidEventListener { adValue ->
        CommonDataUtils.eventBundleCallback(
            eventName,
            resources.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION),
            adValue.valueMicros,
            adValue.currencyCode,
            adValue.precisionType,
            adID
        )
    }
}

/**
 * Fills the asset views bound by CustomNativeAdView. Headline, store, call to action and body are
 * only written when non-null, so a missing value keeps the view's current text.
 */
fun populateNativeAdView(
    activity: Activity,
    nativeAd: NativeAd,
    customNativeAdView: CustomNativeAdView,
    pairWH: Pair<Int, Int>?
) {
    val adView = customNativeAdView.nativeAdView
    adView?.apply {
        // Set other ad assets.
        if (nativeAd.headline != null) {
            (headlineView as TextView?)?.text = nativeAd.headline
        }
        if (nativeAd.store != null) {
            (storeView as TextView?)?.text = nativeAd.store
        }
        if (nativeAd.callToAction != null) {
            (callToActionView as TextView?)?.text = nativeAd.callToAction
        }
        if (nativeAd.body != null) {
            (bodyView as TextView?)?.text = nativeAd.body
        }
        // A missing rating or price collapses its view with gone, while a missing icon or
        // advertiser uses invisible and keeps its space.
        if (nativeAd.starRating == null) {
            starRatingView?.gone()
        } else {
            (starRatingView as TextView?)?.text = activity.resources.getString(
                R.string.ads_lib_rate,
                nativeAd.starRating.toString()
            )
            starRatingView?.visible()
        }
        if (nativeAd.price == null) {
            priceView?.gone()
        } else {
            (priceView as TextView?)?.text = nativeAd.price
            priceView?.visible()
        }
        if (nativeAd.icon == null) {
            Log.w("Icon", "populateNativeAdView:  icon is null")
            iconView?.invisible()
        } else {
            Log.w("Icon", "populateNativeAdView:  icon is not null ${nativeAd.icon}")
            (iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
            (iconView as ImageView?)?.scaleType = ImageView.ScaleType.FIT_CENTER
            iconView?.visible()
        }
        if (nativeAd.advertiser == null) {
            advertiserView?.invisible()
        } else {
            (advertiserView as TextView?)?.text = nativeAd.advertiser
            advertiserView?.visible()
        }
        mediaView?.apply {
            this.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
            visible()
            customNativeAdView.blurImageView?.apply {
                // The blur layer is used only if it is visible at bind time. It is hidden, and
                // only when it has no drawable yet is a blurred main image loaded and faded back
                // in.
                if (visibility == View.VISIBLE) {
                    gone()
                    if (drawable == null) {
                        nativeAd.mediaContent?.mainImage?.let { mainImage ->
                            Glide.with(activity)
                                .asDrawable()
                                .load(mainImage)
                                .transform(BlurTransformation(25))
                                .into(object : SimpleTarget<Drawable>() {
                                    override fun onResourceReady(
                                        resource: Drawable, transition: Transition<in Drawable>?
                                    ) {
                                        setImageDrawable(resource)
                                        // this@apply is the blur ImageView, and the fade makes it
                                        // visible again.
                                        fadeInAnimation(this@apply)
                                    }
                                })
                        }
                    }
                }
            }
        }

        // Set the ad choices view if ad info is not null.
        if (nativeAd.adChoicesInfo != null) {
            val context = this.context
            adChoicesView = AdChoicesView(context)
        }

        // Set the NativeAd object on the NativeAdView.
        setNativeAd(nativeAd)

        // Callers pass -1 for wrap and -2 for match, the reverse of Android's constants
        // (WRAP_CONTENT is -2, MATCH_PARENT is -1). Pair(-1, 300) gives a wrap width and a 300 px
        // height.
        if (pairWH != null) {
            val width = when (pairWH.first) {
                -1 -> ViewGroup.LayoutParams.WRAP_CONTENT
                -2 -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> pairWH.first
            }
            val height = when (pairWH.second) {
                -1 -> ViewGroup.LayoutParams.WRAP_CONTENT
                -2 -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> pairWH.second
            }
            val layoutParams = FrameLayout.LayoutParams(width, height)
            this.layoutParams = layoutParams
        }
    }
}
