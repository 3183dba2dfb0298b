/*
 * Holds one cell of the picture chooser list. It finds the cell's image view, converts its sizes
 * from dp to pixels with the item's resources, and keeps the callback that receives a gallery
 * image on click.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx
import androidx.core.content.ContextCompat

class ChooseImageViewHolder(
    view: View,
    @JvmField val itemClickListener: (GalleryRepository.Image) -> Unit,
) : RecyclerView.ViewHolder(view) {

    val imageSizePx = itemView.resources.dpToPx(12)
    private val borderWidthPx = itemView.resources.dpToPx(1)
    /**
     * The colour is resolved from the view's context on first access only.
     */
    private val selectionColor by lazy {
        ContextCompat.getColor(view.context, R.color.primaryColor)
    }
    /**
     * The !! makes construction fail at once if the layout has no view with id image.
     */
    val imageView: AppCompatImageView = view.findViewById(R.id.image)!!

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
