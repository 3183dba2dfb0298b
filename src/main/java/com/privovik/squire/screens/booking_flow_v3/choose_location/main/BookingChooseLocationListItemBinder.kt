/*
 * Binds a shop row. Click listeners are set once, when the view holder is created. The bind block
 * refreshes selection, distance, thumbnail, name, alias and address from the current item each
 * time the row is bound or rebound.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import android.app.Activity
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.privovik.squire.databinding.ItemBookingChooseLocationBinding
import com.privovik.squireui.utils.dpToPx
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class BookingChooseLocationListItemBinder(
  private  val onItemClick: (BookingChooseLocationListItem) -> Unit,
  private val onDirectionsClick: (BookingChooseLocationListItem) -> Unit,
  private val onInfoClick: (BookingChooseLocationListItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<BookingChooseLocationListItem, ItemBookingChooseLocationBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<BookingChooseLocationListItem, ItemBookingChooseLocationBinding>) {
    val itemBinding = holder.binding

    // Listeners read holder.item at click time, not when they are set, so a recycled row reports
    // the item it shows now.
    itemBinding.root.setOnClickListener {
      onItemClick(holder.item)
    }

    itemBinding.shopDirections.setOnClickListener {
      onDirectionsClick(holder.item)
    }

    itemBinding.locationInfo.setOnClickListener {
      onInfoClick(holder.item)
    }

    itemBinding.shopThumbnail.clipToOutline = true

    holder.bind {
      val itemBinding = holder.binding

      itemBinding.root.isSelected = holder.item.selected
      itemBinding.shopDistance.isVisible = holder.item.showDistanceView

      // Distance text is written only when the view is shown; a null distanceText leaves the text
      // empty.
      if (holder.item.showDistanceView) {
        itemBinding.shopDistance.text = holder.item.distanceText?.render(holder.context)
      }

      // The row context is cast to Activity for Glide, so the list must be inflated with an
      // Activity context; the image is center-cropped, then its corners are rounded by 8 dp
      // converted to pixels.
      Glide.with(holder.itemView.context as Activity)
        .load(holder.item.photoUrl)
        .transform(
          CenterCrop(),
          RoundedCorners(holder.itemView.resources.dpToPx(8))
        )
        .placeholder(holder.item.photoPlaceholderBackground)
        .into(itemBinding.shopThumbnail)

      val displayName = holder.item.displayName
      itemBinding.shopName.text = displayName
      itemBinding.shopName.maxLines = holder.item.displayModeType

      val alias = holder.item.alias
      itemBinding.shopAlias.text = alias
      itemBinding.shopAlias.isVisible = holder.item.isBrandNameAndAlias

      itemBinding.shopAddress.text = holder.item.addressMultiLines

      // The info button shows only on rows that are not selected.
      itemBinding.locationInfo.isVisible = holder.item.selected.not()
    }
  }
}
