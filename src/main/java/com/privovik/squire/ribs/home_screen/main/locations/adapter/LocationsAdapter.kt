/*
 * Turns a list of LocationAdapterUiModel items into RecyclerView cells, with changes worked out by
 * DiffCallback. getItemViewType maps each model to view type 0 (shop) or 1 (show more),
 * onCreateViewHolder builds a BarbershopLocationCell holder for that type, and onBindViewHolder
 * fills shop cells from the model's display mode, logo, photo and distance. cellWidth is shared
 * state: it is read when holders are created and again on every bind, so changing it through
 * applyCellWidth reaches every cell.
 */
package com.privovik.squire.ribs.home_screen.main.locations.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.Point
import com.privovik.squire.data.migration.Shop

class LocationsAdapter(
    private val bookNowListener: (Shop) -> Unit,
    private val showMoreListener: (() -> Unit)? = null,
    // get x y coord of the first logo on the list
    private val onFirstItemLogoPositionListener: ((Point) -> Unit)? = null,
    private val showBookingButton: Boolean = true,
    private val overriddenCardsElevation: Float? = null,
) : ListAdapter<LocationAdapterUiModel, LocationViewHolder>(DiffCallback()) {

    /**
     * MATCH_PARENT is -1, so onCreateViewHolder skips it and only the bind-time check applies it.
     */
    var cellWidth = RecyclerView.LayoutParams.MATCH_PARENT

    /** Sets the cells' width; bound cells are rebound when it changes. */
    fun applyCellWidth(width: Int) {
        // Passing the same width again causes no rebind.
        if (cellWidth != width) {
            cellWidth = width
            notifyDataSetChanged()
        }
    }

    /**
     * Widened to public so callers outside the adapter can read the model at a position.
     */
    public override fun getItem(position: Int): LocationAdapterUiModel = super.getItem(position)

    /**
     * onCreateViewHolder must use these same numbers: 1 for a ShowMoreModel and 0 for any other
     * model.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is LocationAdapterUiModel.ShowMoreModel -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // Show-more holders get no content here. Any other holder is assumed to hold a
        // ShopUiModel, and the cast throws ClassCastException otherwise.
        if (holder !is ShowMoreViewHolder) {
            val model = getItem(position) as LocationAdapterUiModel.ShopUiModel
            holder.shopUiModel = model
            val infoMode = model.infoDisplayMode
            holder.cell.apply {
                // Each mode shows either the alias line or the address line and hides the other,
                // so a recycled cell does not keep the last shop's line. A mode matching none of
                // the three branches leaves the texts and visibility unchanged.
                if (infoMode is LocationAdapterUiModel.ShopUiModel.InfoDisplayMode.BrandNameAndAlias) {
                    setLocationName(infoMode.brandName)
                    setLocationAlias(infoMode.alias)
                    setLocationAliasVisible(true)
                    setLocationAddressVisible(false)
                } else if (infoMode is LocationAdapterUiModel.ShopUiModel.InfoDisplayMode.ShopAliasAndAddress) {
                    setLocationName(infoMode.shopAlias)
                    setLocationAddress(infoMode.address)
                    setLocationAddressVisible(true)
                    setLocationAliasVisible(false)
                } else if (infoMode is LocationAdapterUiModel.ShopUiModel.InfoDisplayMode.ShopNameAndAddress) {
                    setLocationName(infoMode.shopName)
                    setLocationAddress(infoMode.address)
                    setLocationAddressVisible(true)
                    setLocationAliasVisible(false)
                }

                setActionButtonText(model.actionButtonText.resolve(holder.itemView.context))

                val logoInfo = model.logoInfo
                // Only local logos are set; for any other LogoInfo the logo view keeps what an
                // earlier bind left on it.
                if (logoInfo is LocationAdapterUiModel.ShopUiModel.LogoInfo.LocalLogo) {
                    val padding = holder.itemView.context.resources.getDimension(R.dimen.grid_1).toInt()
                    logo.setPadding(
                        padding,
                        padding,
                        padding,
                        padding
                    )
                    logo.setImageResource(logoInfo.resLogo)
                    logo.setBackgroundResource(logoInfo.resBackgroundDrawable)
                }
            }

            val showMoreButtonConfig = model

            val resPlaceholderBackground = showMoreButtonConfig.photoPlaceholderBackground

            val imageUrl = showMoreButtonConfig.photoUrl
            // Without a URL, any pending Glide request on the view is cleared first so a late load
            // cannot replace the placeholder. The placeholder text and background are then shown.
            if (imageUrl == null) {
                Glide.with(holder.cell.imageView).clear(holder.cell.imageView)
                holder.cell.setLocationPlaceholder(showMoreButtonConfig.photoPlaceholderText)
                holder.cell.imageView.setImageResource(resPlaceholderBackground)
            } else {
                // With a URL, the placeholder text is blanked and the background resource is shown
                // until the load finishes. Load results go to the holder's imageErrorListener.
                holder.cell.setLocationPlaceholder("")
                // Assumes the cell's context is an Activity; any other context type throws
                // ClassCastException.
                val activity = holder.itemView.context as Activity
                Glide.with(activity)
                    .load(imageUrl)
                    .placeholder(resPlaceholderBackground)
                    .listener(holder.imageErrorListener)
                    .into(holder.cell.imageView)
            }

            // Visibility is set on every bind, but the text is only replaced when the view is
            // shown, so a hidden view may keep older text.
            holder.cell.distanceText.isVisible = showMoreButtonConfig.showDistanceView
            if (showMoreButtonConfig.showDistanceView) {
                holder.cell.distanceText.text = showMoreButtonConfig.distanceText?.render(holder.itemView.context)
            }

            // The window position is read from a runnable posted 250 ms after binding, not during
            // the bind itself, and it is reported again on every bind of position 0.
            if (position == 0 && onFirstItemLogoPositionListener != null) {
                holder.cell.postDelayed({
                    val out = IntArray(2).also { holder.cell.logo.getLocationInWindow(it) }
                    onFirstItemLogoPositionListener.invoke(Point(out[0], out[1]))
                }, 250)
            }

            // Cells created before a width change still carry the old width, so it is corrected
            // here and the height is reset to WRAP_CONTENT.
            if(holder.itemView.layoutParams.width != cellWidth){
                holder.itemView.updateLayoutParams {
                    width = cellWidth
                    height = RecyclerView.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        return when (viewType) {
            0 -> {
                val cell = BarbershopLocationCell(parent.context)
                // Only a positive width is applied at creation; MATCH_PARENT (-1) is left to the
                // bind-time check.
                if(cellWidth > 0)
                    cell.layoutParams = ViewGroup.LayoutParams(cellWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
                LocationViewHolder(cell, bookNowListener, showBookingButton, overriddenCardsElevation)
            }
            1 -> {
                val cell = BarbershopLocationCell(parent.context)
                // The holder hands no shop; a tap only calls showMoreListener, and
                // does nothing when it is null.
                ShowMoreViewHolder(cell) { showMoreListener?.invoke() }
            }
            else -> throw IllegalArgumentException("There are no such view types")
        }
    }

    companion object

    /**
     * Two shop models are the same item when their shop ids match, and any two ShowMoreModel items
     * are the same item. Contents are unchanged only when the models are equal.
     */
    class DiffCallback : DiffUtil.ItemCallback<LocationAdapterUiModel>() {

        override fun areContentsTheSame(
            oldItem: LocationAdapterUiModel,
            newItem: LocationAdapterUiModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: LocationAdapterUiModel,
            newItem: LocationAdapterUiModel
        ): Boolean {
            // For example, if a shop keeps id 7 but its model is no longer equal, DiffUtil rebinds
            // that row in place instead of removing and inserting it.
            return if (oldItem is LocationAdapterUiModel.ShopUiModel && newItem is LocationAdapterUiModel.ShopUiModel) {
                oldItem.shop.id == newItem.shop.id
            } else {
                oldItem is LocationAdapterUiModel.ShowMoreModel && newItem is LocationAdapterUiModel.ShowMoreModel
            }
        }
    }
}
