/*
 * Carousel adapter for banner items. Each position gets one of two view types: EmptySampleModel
 * items use an empty holder that is never bound. All other items are treated as SliderModel,
 * showing a preview image, a premium badge, and a click callback. Clicks report the position
 * through the OnClick listener set by setOnClickListener.
 */
package com.gardevex.adapter

import alirezat775.lib.carouselview.CarouselAdapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raltanor.colorful.keyboard.R
import com.raltanor.colorful.keyboard.databinding.ItemBannerThemeBinding
import com.gardevex.model.SliderModel
import com.myemojikeyboard.theme_keyboard.Model.EmptySampleModel

class TopSliderAdapter(private val activity: Activity) : CarouselAdapter() {
    private var EMPTY_ITEM = 0
    private val NORMAL_ITEM = 1

    var onClick: OnClick? = null

    inner class MyViewHolder(val binding: ItemBannerThemeBinding) : CarouselViewHolder(binding.root)

    inner class EmptyMyViewHolder(val binding: ItemBannerThemeBinding) :
        CarouselViewHolder(binding.root)

    /**
     * Only MyViewHolder is bound, so empty items keep the inflated layout as is.
     */
    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {

        if (holder is MyViewHolder) {
            // The item at a normal position must be a SliderModel. This cast sits outside the try
            // below.
            val model = items?.get(position) as SliderModel
            Log.w("msg", "topSlider Adapter position $position  ${model.sliderTag}")

            try {

                holder.binding.mView.visibility = View.VISIBLE
                // With both the disk and memory caches off, the preview is fetched again on every
                // bind.
                Glide.with(activity)
                    .load(
                        model.previewImg
                    )
                    .placeholder(R.drawable.theme_loding)
                    .error(R.drawable.theme_loding)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.binding.imageView1)

                holder.binding.imageView1.setOnClickListener {
                    // Reports the bound position, not the model.
                    onClick?.click(position)
                }

                // The badge shows only when isVip is exactly "1". Any other value, including null,
                // hides it.
                if (model.isVip == "1") {
                    holder.binding.icPremium.visibility = View.VISIBLE
                } else {
                    holder.binding.icPremium.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == NORMAL_ITEM) {
            val view = ItemBannerThemeBinding.inflate(layoutInflater, parent, false)
            MyViewHolder(view)
        } else {
            // Inflates the same layout as the normal item, wrapped in the empty holder type.
            val view = ItemBannerThemeBinding.inflate(layoutInflater, parent, false)
            EmptyMyViewHolder(view)

        }
    }


    override fun getItemViewType(position: Int): Int {
        return try {
            if (items?.get(position) is EmptySampleModel) {
                EMPTY_ITEM
            } else {
                NORMAL_ITEM
            }
        } catch (ex: Exception) {
            // Any failure here falls back to the normal type. A null list also ends up as
            // NORMAL_ITEM through the else branch.
            NORMAL_ITEM
        }
    }


    fun setOnClickListener(onClick: OnClick?) {
        this.onClick = onClick
    }

    interface OnClick {
        fun click(model: Int)
    }
}
