/*
 * Shows gallery images in a grid list, loading each thumbnail with Glide and marking the selected
 * one with a border. Items are matched by path for identity and compared by their selection flag
 * for content, so a selection change rebinds only the items whose flag flipped.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.privovik.SquireGreatestBrothersBarbershop.R

internal class PicturesAdapter(
    private val itemClickListener: (GalleryRepository.Image) -> Unit,
) : ListAdapter<ChoosePictureItem, ChooseImageViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image, parent, false)
        return ChooseImageViewHolder(view, itemClickListener)
    }

    override fun onBindViewHolder(holder: ChooseImageViewHolder, position: Int) {
        val item = getItem(position)

        // The listener is set again on every bind because holders are reused and the item at a
        // position changes.
        holder.itemView.setOnClickListener { holder.itemClickListener(item.image) }

        Glide.with(holder.itemView)
            .load(item.image.contentUri.toString())
            .transform(CenterCrop(), RoundedCorners(holder.imageSizePx))
            .into(holder.imageView)

        with(holder.imageView) {
            if (item.selected) {
                foreground = ContextCompat.getDrawable(context, R.drawable.background_rounded_border_12)
            } else {
                // This clearing is needed because a recycled view would otherwise keep the border
                // of an earlier selected item.
                foreground = null
            }
        }
    }

    companion object DIFF_CALLBACK : DiffUtil.ItemCallback<ChoosePictureItem>() {
        override fun areItemsTheSame(
            oldItem: ChoosePictureItem,
            newItem: ChoosePictureItem,
        ): Boolean = oldItem.image.path == newItem.image.path

        override fun areContentsTheSame(
            oldItem: ChoosePictureItem,
            newItem: ChoosePictureItem,
        ): Boolean = oldItem.selected == newItem.selected
    }
}
