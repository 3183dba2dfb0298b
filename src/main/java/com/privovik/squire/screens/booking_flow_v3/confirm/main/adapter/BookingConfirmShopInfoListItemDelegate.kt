/*
 * Builds the adapter delegate that inflates the shop info row for BookingConfirmShopInfoListItem
 * and fills it on each bind. Glide loads the photo with a centre crop and 8 dp rounded corners,
 * showing the item's placeholder until the image arrives. The text views take the item's
 * precomputed name, line limit, alias and address.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import android.app.Activity
import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.privovik.squire.databinding.ItemBookingConfirmShopInfoBinding
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.setOptionalText
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingConfirmShopInfoListItemDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<BookingConfirmShopInfoListItem, Any, ItemBookingConfirmShopInfoBinding>(
        viewBinding = { inflater, root -> ItemBookingConfirmShopInfoBinding.inflate(inflater, root, false) },
        on = { item, _, _ -> item is BookingConfirmShopInfoListItem }
    ) {
        // Runs once per view holder, outside bind, so the clipping carries over to every reuse of
        // the view.
        binding.shopThumbnail.setClipToOutline(true)

        bind {
            // The cast needs the row's context to be an Activity and fails otherwise.
            Glide.with(itemView.context as Activity)
                .load(item.photoUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(itemView.resources.dpToPx(8))
                )
                .placeholder(item.photoPlaceholderBackground)
                .into(binding.shopThumbnail)

            binding.shopName.setOptionalText(item.displayName)
            binding.shopName.setMaxLines(item.maxLines)

            binding.shopAlias.setOptionalText(item.alias)
            // Runs after setOptionalText, so this line settles whether the alias view is shown.
            binding.shopAlias.setVisibility(if (item.hasAlias.not())
                View.GONE
            else
                View.VISIBLE
            )

            binding.shopAddress.setOptionalText(item.addressMultiLines)
        }
    }
