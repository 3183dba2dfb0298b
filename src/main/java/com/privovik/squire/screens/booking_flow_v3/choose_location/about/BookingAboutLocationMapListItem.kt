/*
 * A list row that holds the shop for the map. Its id is "MAP_" plus the shop id, which keeps it
 * apart from photo rows keyed by URL.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import com.privovik.squire.data.features.shops.Shop
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * The map of the shop above its photos.
 */
data class BookingAboutLocationMapListItem(
    val shop: Shop,
    override var decorations: List<Decoration>,
) : SquireUniqueListItem(), HasDecorations {

    override val id: String get() = "MAP_" + shop.id
}
