/*
 * Three adapter delegates that let one list show the three kinds of LocSearchItem rows: plain
 * text, text with an avatar icon, and recent searches. Each delegate inflates its own view binding
 * and claims an item only when it is of its subtype. Each sets a single root click listener when
 * the view is created, forwarding clicks to the shared onItemClick with its own distinct integer
 * (2, 1 or 0). Each bind call then copies the item's fields into the views.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.ItemSearchItemWithIconBinding
import com.privovik.squire.databinding.ItemSearchRecentBinding
import com.privovik.squire.databinding.ItemSearchTextBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.squire.screens.booking_flow_v3.choose_location.search.adapter.LocSearchItem.RecentLocSearchItem.Type as RecentLSItemType

fun locationSearchTextSearchDelegate(
    onItemClick: (LocSearchItem) -> Unit
) = adapterDelegateViewBinding<LocSearchItem.TextLocSearchItem, LocSearchItem, ItemSearchTextBinding>(
    { layoutInflater, root -> ItemSearchTextBinding.inflate(layoutInflater, root, false) },
    { item, items, position -> item is LocSearchItem.TextLocSearchItem },
) {
    // The listener is attached once per created view rather than in bind, and it receives the
    // delegate scope through this.
    binding.root.setOnClickListener(
        LocationSearchItemClickListener(
            onItemClick,
            this,
            2
        )
    )
    bind {
        binding.text.text = item.text
    }
}

fun locationSearchTextAndIconSearchDelegate(
    onItemClick: (LocSearchItem) -> Unit
) = adapterDelegateViewBinding<LocSearchItem.TextAndIconLocSearchItem, LocSearchItem, ItemSearchItemWithIconBinding>(
    { layoutInflater, root -> ItemSearchItemWithIconBinding.inflate(layoutInflater, root, false) },
    { item, items, position -> item is LocSearchItem.TextAndIconLocSearchItem },
) {
    binding.root.setOnClickListener(
        LocationSearchItemClickListener(
            onItemClick,
            this,
            1
        )
    )
    bind {
        binding.primaryText.text = item.primaryText
        binding.secondaryText.text = item.secondaryText
        binding.icon.setAvatar(item.icon)
        // The initials are taken from the string form of primaryText and set after the avatar.
        binding.icon.setInitialsFromText(item.primaryText.toString())
    }
}

fun locationSearchRecentSearchDelegate(
    onItemClick: (LocSearchItem) -> Unit
) = adapterDelegateViewBinding<LocSearchItem.RecentLocSearchItem, LocSearchItem, ItemSearchRecentBinding>(
    { layoutInflater, root -> ItemSearchRecentBinding.inflate(layoutInflater, root, false) },
    { item, items, position -> item is LocSearchItem.RecentLocSearchItem },
) {
    binding.root.setOnClickListener(
        LocationSearchItemClickListener(
            onItemClick,
            this,
            0
        )
    )
    bind {
        binding.recentText.text = item.text
        // The four arguments are the left, top, right and bottom drawables, and 0 means none, so
        // each row shows a type icon on the left and a chevron on the right.
        binding.recentText.setCompoundDrawablesWithIntrinsicBounds(
            when (item.type) {
                RecentLSItemType.SHOP -> R.drawable.ic_location_grey_18
                RecentLSItemType.BARBER -> R.drawable.ic_user_grey_16
                // ADDRESS and BRAND share the same house icon.
                RecentLSItemType.ADDRESS -> R.drawable.ic_house_grey_17
                RecentLSItemType.BRAND -> R.drawable.ic_house_grey_17
            },
            0,
            R.drawable.ic_chevron_right,
            0,
        )
    }
}
