/*
 * Builds two list adapter delegates for the home screen's location list, one for shop rows and one
 * for a "show more" row, each using view binding. Click listeners are attached once when a view
 * holder is created, while the bind block runs on every bind and resets each view it touches,
 * because holders are reused for other items. A shop row chooses its text fields from the item's
 * display mode and loads a remote photo with Glide, falling back to a placeholder image and
 * address. The first row also reports its logo's window position to the caller after a short
 * delay.
 */
package com.privovik.squire.screens.home.data

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.Point
import com.privovik.squire.databinding.ItemHomeLocationShopBinding
import com.privovik.squire.databinding.ItemHomeLocationShowMoreBinding
import com.privovik.squireui.utils.bindText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun homeLocationShopListItemDelegate(
    onItemClick: (HomeLocationShopListItem) -> Unit,
    onLogoPosition: (Point) -> Unit
) = adapterDelegateViewBinding<HomeLocationShopListItem, Any, ItemHomeLocationShopBinding>(
    { inflater, root -> ItemHomeLocationShopBinding.inflate(inflater, root, false) }
) {
    val u = binding
    // These listeners are set once per holder but read item when clicked, so they always act on
    // the item currently bound.
    u.root.setOnClickListener { onItemClick(item) }

    u.buttonAction.setOnClickListener { onItemClick(item) }

    u.logo.clipToOutline = true

    bind {
        if (adapterPosition == 0) {
            // Reports the on-screen position of the first item's logo once it has been laid out
            u.root.postDelayed({
                // getLocationInWindow fills the array as [x, y], so first() is x and last() is y.
                val point = IntArray(2).apply {
                    u.logo.getLocationInWindow(this)
                }

                onLogoPosition(Point(point.first(), point.last()))
            }, 250)
        }

        (item.width ?: -1).let { w ->
            if (u.root.layoutParams.width != w) {
                // A null width becomes -1, which equals MATCH_PARENT. The params are replaced only
                // when the width differs, so rebinding at the same width skips a new layout pass.
                u.root.updateLayoutParams {
                    width = w
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        // Every branch sets both the alias and address visibility, so a reused holder never keeps
        // the other mode's layout; only the alias mode hides the address.
        when (val display = item.infoDisplayMode) {
            is HomeLocationShopListItem.InfoDisplayMode.BrandNameAndAlias -> {
                u.locationName.bindText(display.name)
                u.locationAlias.bindText(display.alias)

                u.locationAlias.isVisible = true
                u.locationAddress.isVisible = false
            }

            is HomeLocationShopListItem.InfoDisplayMode.ShopAliasAndAddress -> {
                u.locationName.bindText(display.alias)
                u.locationAddress.bindText(display.address)

                u.locationAddress.isVisible = true
                u.locationAlias.isVisible = false
            }

            is HomeLocationShopListItem.InfoDisplayMode.ShopNameAndAddress -> {
                u.locationName.bindText(display.name)
                u.locationAddress.bindText(display.address)

                u.locationAddress.isVisible = true
                u.locationAlias.isVisible = false
            }
        }

        u.buttonAction.text = item.buttonText.resolve(context)

        // The dimension is read as a float and truncated to whole pixels, then used for equal
        // padding on all four sides.
        val px = context.resources.getDimension(R.dimen.grid_1).toInt()
        u.logo.setPadding(px, px, px, px)
        u.logo.setImageResource(item.logo.imageRes)
        u.logo.setBackgroundResource(item.logo.backgroundRes)
        val glide = Glide.with(itemView.context as Activity)
        if (item.logoUrl == null) {
            bindPlaceholderAddress(item.placeholderAddress)
            // Clearing the view cancels any load still running for this recycled holder, so an
            // older item's photo cannot land on this row later. It sets that load's placeholder, so
            // it comes before this item's placeholder is set.
            glide.clear(u.locationPhoto)
            u.locationPhoto.setImageResource(item.placeholderRes)
        } else {
            // While a photo URL exists, the placeholder address stays hidden; it is shown again
            // only if the load fails.
            bindPlaceholderAddress("")
            glide.load(item.logoUrl)
                .placeholder(item.placeholderRes)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true marks the failure as handled, so Glide does not apply its
                        // own failure handling and the placeholder stays in the view.
                        bindPlaceholderAddress(item.placeholderAddress)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into the view as
                        // usual.
                        return false
                    }
                })
                .into(u.locationPhoto)
        }

        u.locationDistance.isVisible = item.hasDistance

        // Text is bound only when the distance is shown, so a hidden distance view can still hold
        // an older item's text.
        if (item.hasDistance) {
            u.locationDistance.bindText(item.distance?.render(context))
        }
    }
}

fun homeLocationShowMoreListItemDelegate(
    onShowMoreClick: () -> Unit
) = adapterDelegateViewBinding<HomeLocationShowMoreListItem, Any, ItemHomeLocationShowMoreBinding>(
    { inflater, root -> ItemHomeLocationShowMoreBinding.inflate(inflater, root, false) }
) {
    // This row has no bind step; it only forwards clicks to the caller.
    binding.root.setOnClickListener { onShowMoreClick() }
}

private fun AdapterDelegateViewBindingViewHolder<HomeLocationShopListItem, ItemHomeLocationShopBinding>.bindPlaceholderAddress(
    address: String?
) {
    binding.placeholderAddress.apply {
        // A null or empty address hides the view, and the text is still assigned in both cases.
        isVisible = !address.isNullOrEmpty()
        text = address
    }
}
