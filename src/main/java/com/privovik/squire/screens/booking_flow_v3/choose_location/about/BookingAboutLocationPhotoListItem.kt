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

    /**
     * The photo's aspect ratio (ConstraintLayout's dimensionRatio): the single photo, a full-width
     * photo among others, a half-width one.
     */
    enum class Size(private val ratio: String) {
        Big("4:3"), Medium("2:1"), Small("1:1");

        fun ratio(): String = ratio
    }
}
