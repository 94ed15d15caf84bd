/*
 * Holds the current photo list and rebinds every cell whenever submit replaces it. Each cell sets
 * its image view's aspect ratio from the photo's size, loads the small URL with Picasso and passes
 * the tapped photo to onPhotoClick.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto
import com.elnofen.pickerandroid.photopicker.databinding.ItemUnsplashPhotoBinding
import com.squareup.picasso.Picasso

/** Picker grid cells: the photo at its own aspect ratio with its photographer's name. */
class UnsplashPhotoAdapter(private val onPhotoClick: (UnsplashPhoto) -> Unit) :
    RecyclerView.Adapter<UnsplashPhotoAdapter.ViewHolder>() {
    private var photos: List<UnsplashPhoto> = emptyList()

    fun submit(list: List<UnsplashPhoto>) {
        // The list is replaced, not appended to, and every cell is redrawn, so callers pass the
        // full list each time.
        photos = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemUnsplashPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photo = photos[position]
        // Height over width: a 400×600 photo gives 1.5. A zero width falls back to 1.0, a square
        // cell, instead of an infinite ratio.
        holder.binding.itemUnsplashPhotoImageView.aspectRatio =
            if (photo.width > 0) photo.height.toDouble() / photo.width else 1.0
        if (photo.urls.small.isNotEmpty()) {
            Picasso.get().load(photo.urls.small).into(holder.binding.itemUnsplashPhotoImageView)
        }
        holder.binding.itemUnsplashPhotoTextView.text = photo.user.name
        holder.binding.itemUnsplashPhotoOverlay.setOnClickListener { onPhotoClick(photo) }
    }

    override fun getItemCount() = photos.size

    class ViewHolder(val binding: ItemUnsplashPhotoBinding) : RecyclerView.ViewHolder(binding.root)
}
