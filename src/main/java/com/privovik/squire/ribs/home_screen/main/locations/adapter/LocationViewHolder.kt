/*
 * Wraps one location cell for a RecyclerView and sends the bound shop to bookActionListener when
 * the card or its action button is clicked, with clicks passed through throttleClicks. The bound
 * model is read at click time and when an image load fails, so shopUiModel must be assigned before
 * either can happen.
 */
package com.privovik.squire.ribs.home_screen.main.locations.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.privovik.squire.data.migration.Shop
import com.privovik.squire.utils.throttleClicks
import com.jakewharton.rxbinding2.view.RxView

open class LocationViewHolder(
    private val locationCell: BarbershopLocationCell,
    val bookActionListener: (Shop) -> Unit,
    showBookingButton: Boolean = true,
    overriddenCardsElevation: Float? = null
) : RecyclerView.ViewHolder(locationCell) {

    /** The cell the adapter binds. */
    val cell: BarbershopLocationCell get() = locationCell

    init {
        locationCell.actionButton.visibility = when (showBookingButton) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // Both subscriptions read shopUiModel only when a click arrives; a click before it is
        // assigned throws, since the property is lateinit.
        setupDebouncedClick(locationCell.actionButton)
        setupDebouncedClick(locationCell)

        if (overriddenCardsElevation != null) {
            itemView.elevation = overriddenCardsElevation
        }
    }

    lateinit var shopUiModel: LocationAdapterUiModel.ShopUiModel

    fun setupDebouncedClick(view: View) {
        view
            .let { RxView.clicks(it) }
            .throttleClicks(300L)
            .subscribe { bookActionListener(shopUiModel.shop) }
    }

    val imageErrorListener = object : RequestListener<Drawable> {
        // Returning true marks the failure as handled, so Glide does not pass it on to the target;
        // the cell shows the model's placeholder text instead.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            locationCell.setLocationPlaceholder(shopUiModel.photoPlaceholderText)
            return true
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // False lets Glide put the loaded drawable on the target as usual.
            return false
        }
    }
}
