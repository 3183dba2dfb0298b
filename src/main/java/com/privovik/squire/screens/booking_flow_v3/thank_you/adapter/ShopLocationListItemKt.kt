/*
 * Builds the adapter delegate for the shop location row. When a view holder is created, it
 * inflates the layout, wires the directions button to the caller's callback and turns on outline
 * clipping for the image. On every bind, it loads the map image through Glide and renders the name
 * and address texts.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.ItemShopLocationBinding
import com.privovik.squireui.utils.dpToPx
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun shopLocationListItemDelegate(
    onClick: (ShopLocationListItem) -> Unit
) =
    adapterDelegateViewBinding<ShopLocationListItem, Any, ItemShopLocationBinding>(
        { inflater, root ->
            val item = inflater.inflate(R.layout.item_shop_location, root, false)
            ItemShopLocationBinding.bind(item)
        }
    ) {
        // Set once per view holder. Because item is read only when the button is clicked, the
        // callback receives whichever item is bound at that moment.
        binding.shopDirections.setOnClickListener { onClick(item) }
        binding.shopLocationImage.setClipToOutline(true)

        bind {
            val activity = itemView.context as Activity
            // Both sizes are converted from dp, so the loaded image is 164 dp square with 8 dp
            // rounded corners at any screen density.
            val imageSize = itemView.resources.dpToPx(164)

            val imageCorners = itemView.resources.dpToPx(8)
            Glide.with(activity)
                .load(item.staticMapUrl)
                .override(imageSize, imageSize)
                .transform(RoundedCorners(imageCorners))
                .placeholder(R.drawable.barbershop_placeholder)
                .into(binding.shopLocationImage)

            // Text values are resolved against the row's context here, so resource-based texts
            // follow the current configuration.
            binding.shopName.text = item.name.render(context)
            binding.shopAddress.text = item.address.render(context)
        }
    }
