/*
 * Wraps a caller's ad layout in a NativeAdView and binds the layout's known child ids to the
 * NativeAdView asset slots, so populateNativeAdView can fill them. Construction creates the
 * NativeAdView first, walks the layout tree to bind headline, body, icon, media and the other
 * slots, and then adds the layout as the NativeAdView's child. The walk also records the main ad
 * container and the shimmer placeholder, which the two toggle methods switch between while an ad
 * loads.
 */
package com.selrabex.common.utilities.ads.all_ads.native_

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.shimmer.ShimmerFrameLayout
import com.selrabex.common.utilities.ads.utils.gone
import com.selrabex.common.utilities.ads.utils.visible

class CustomNativeAdView(
    private val context: Context,
    constraintLayout: ViewGroup,
    private val isShimmerVisible: Boolean,
) {

    /**
     * Created in the constructor before the tree walk, so the slot assignments below always find
     * it non-null. Callers attach this view, not the passed layout, to the screen.
     */
    var nativeAdView: NativeAdView? = null
        private set
    private var adMainLayout: View? = null
    private var shimmerMainLayout: View? = null
    var blurImageView: ImageView? = null
        private set

    init {
        setItemForNativeAdView(constraintLayout)
    }

    // Walks the layout tree and binds the known child ids to the ad view slots.
    private fun getViewList(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val childAt = viewGroup.getChildAt(i)
            // ViewGroups with children are searched recursively, so their own ids never reach the
            // when below. A media FrameLayout that already holds children therefore gets no
            // MediaView.
            if (childAt is ViewGroup && childAt.childCount > 0) {
                if (childAt.id != View.NO_ID) {
                    if (childAt.id == R.id.adLib_gnt_id_vg_adView_main) {
                        adMainLayout = childAt
                    } else if (childAt.id == R.id.adLib_gnt_id_vg_shimmer_main) {
                        shimmerMainLayout = childAt
                        // The shimmer subtree is not searched, so asset ids placed inside it are
                        // never bound to ad slots.
                        continue
                    }
                }
                getViewList(childAt)
            } else if (childAt.id != View.NO_ID) {
                when (childAt.id) {
                    // Covers a shimmer placeholder that is a plain view or an empty ViewGroup,
                    // which the branch above does not catch.
                    R.id.adLib_gnt_id_vg_shimmer_main -> {
                        shimmerMainLayout = childAt
                    }

                    R.id.adLib_gnt_id_img_icon -> {
                        nativeAdView?.iconView = childAt
                    }

                    R.id.adLib_gnt_id_txt_primary -> {
                        nativeAdView?.headlineView = childAt
                    }

                    R.id.adLib_gnt_id_txt_description -> {
                        nativeAdView?.bodyView = childAt
                    }

                    R.id.adLib_gnt_id_txt_cta -> {
                        nativeAdView?.callToActionView = childAt
                    }

                    R.id.adLib_gnt_id_txt_rating -> {
                        nativeAdView?.starRatingView = childAt
                    }

                    R.id.adLib_gnt_id_txt_price -> {
                        nativeAdView?.priceView = childAt
                    }

                    R.id.adLib_gnt_id_txt_advertiser -> {
                        nativeAdView?.advertiserView = childAt
                    }

                    R.id.adLib_gnt_id_txt_store -> {
                        nativeAdView?.storeView = childAt
                    }

                    R.id.adLib_gnt_id_img_blur_media -> {
                        // The cast throws ClassCastException if this id is on a view that is not
                        // an ImageView.
                        blurImageView = childAt as ImageView
                    }

                    R.id.adLib_gnt_id_fl_media -> {
                        // Each match creates a fresh MediaView, adds it to the frame so it fills
                        // the frame, and registers it as the ad's media slot.
                        val mediaView = MediaView(context)
                        mediaView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        val mediaFrame = childAt as FrameLayout
                        mediaFrame.addView(mediaView)
                        nativeAdView?.mediaView = mediaView
                    }
                }
            }
        }
    }


    private fun setItemForNativeAdView(constraintLayout: ViewGroup) {
        this.nativeAdView = NativeAdView(context)
        getViewList(constraintLayout)
        // The layout becomes the NativeAdView's child. addView throws if the layout already has a
        // parent, so it must be detached when passed in.
        nativeAdView?.addView(constraintLayout)
    }

    fun hideAdViewAndStartShimmer() {
        adMainLayout?.gone()
        // With isShimmerVisible false the shimmer is hidden too, so nothing shows until
        // showAdViewAndStopShimmer runs.
        if (isShimmerVisible) {
            shimmerMainLayout?.visible()
            if (shimmerMainLayout is ShimmerFrameLayout) {
                (shimmerMainLayout as ShimmerFrameLayout?)?.startShimmer()
            }
        } else {
            shimmerMainLayout?.gone()
        }
    }

    fun showAdViewAndStopShimmer() {
        adMainLayout?.visible()
        if (isShimmerVisible) {
            if (shimmerMainLayout is ShimmerFrameLayout) {
                (shimmerMainLayout as ShimmerFrameLayout?)?.stopShimmer()
            }
        }
        // The shimmer is hidden for both settings, so after this call only the ad container is
        // visible.
        shimmerMainLayout?.gone()
    }
}
