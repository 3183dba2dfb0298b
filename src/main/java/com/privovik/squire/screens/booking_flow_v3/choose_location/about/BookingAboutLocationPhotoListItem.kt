package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import com.privovik.squire.data.features.common.Photo
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * A photo of the shop's grid; the grid's outer corners are rounded.
 */
data class BookingAboutLocationPhotoListItem(
    val photo: Photo,
    val size: Size,
    val onLeftSide: Boolean,
    val onRightSide: Boolean,
    val isLastRowFirstItem: Boolean,
    val isLastItem: Boolean,
    override var decorations: List<Decoration>,
) : SquireUniqueListItem(), HasDecorations {

    override val id: String get() = photo.url

    val roundTopLeft: Boolean get() = onLeftSide
    val roundTopRight: Boolean get() = onRightSide
    val roundBottomLeft: Boolean get() = isLastRowFirstItem
    val roundBottomRight: Boolean get() = isLastItem

    enum class Size { Big, Medium, Small }
}
