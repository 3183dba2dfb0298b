/*
 * Holds the data for one selectable location row in the choose-location list and derives the text
 * values a row view needs from its InfoDisplayMode. The derived values (displayName,
 * displayModeType, alias) are fixed at construction by when expressions over the sealed mode, so a
 * new mode must be handled in each exhaustive branch. Equality, hashing and toString are written
 * out over the constructor properties.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.data.InfoDisplayMode
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

class BookingChooseLocationListItem(
    id: String,
    val selected: Boolean,
    val infoDisplayMode: InfoDisplayMode,
    val photoUrl: String?,
    val photoPlaceholderBackground: Int,
    val distanceText: Text?,
    val showDistanceView: Boolean,
    val addressMultiLines: String?,
    override var decorations: List<Decoration>,
): SquireUniqueListItem(), HasDecorations {

    override val id: String = id

    /**
     * For ShopName a null shopName becomes an empty string, so displayName is never null; the
     * other two modes pass their names through unchanged.
     */
    val displayName: String = when (infoDisplayMode) {
        is InfoDisplayMode.ShopName -> infoDisplayMode.shopName.orEmpty()
        is InfoDisplayMode.BrandNameAndAlias -> infoDisplayMode.brandName
        is InfoDisplayMode.ShopAlias -> infoDisplayMode.shopAlias
    }

    /**
     * Collapses the three modes into two codes: BrandNameAndAlias gives 1, while ShopAlias and
     * ShopName both give 2.
     */
    val displayModeType: Int = when (infoDisplayMode) {
        is InfoDisplayMode.BrandNameAndAlias -> 1
        is InfoDisplayMode.ShopAlias -> 2
        is InfoDisplayMode.ShopName -> 2
    }

    /**
     * Only BrandNameAndAlias carries an alias; every other mode yields null.
     */
    val alias: String? = when (infoDisplayMode) {
        is InfoDisplayMode.BrandNameAndAlias -> infoDisplayMode.alias
        else -> null
    }

    val isBrandNameAndAlias: Boolean = infoDisplayMode is InfoDisplayMode.BrandNameAndAlias

    /**
     * The derived fields are not compared, since each is computed solely from infoDisplayMode,
     * which is. Because decorations is a var, reassigning it changes the result for an item
     * already compared or stored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingChooseLocationListItem) return false

        if (id != other.id) return false
        if (selected != other.selected) return false
        if (infoDisplayMode != other.infoDisplayMode) return false
        if (photoUrl != other.photoUrl) return false
        if (photoPlaceholderBackground != other.photoPlaceholderBackground) return false
        if (distanceText != other.distanceText) return false
        if (showDistanceView != other.showDistanceView) return false
        if (addressMultiLines != other.addressMultiLines) return false
        if (decorations != other.decorations) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the multiply-by-31 scheme, so equal items hash equally;
     * a null optional field adds 0, a boolean adds 1 or 0, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + infoDisplayMode.hashCode()
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + photoPlaceholderBackground.hashCode()
        result = 31 * result + (distanceText?.hashCode() ?: 0)
        result = 31 * result + (if (showDistanceView) 1 else 0)
        result = 31 * result + (addressMultiLines?.hashCode() ?: 0)
        result = 31 * result + decorations.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookingChooseLocationListItem(" +
                "id=$id, " +
                "selected=$selected, " +
                "infoDisplayMode=$infoDisplayMode, " +
                "photoUrl=$photoUrl, " +
                "photoPlaceholderBackground=$photoPlaceholderBackground, " +
                "distanceText=$distanceText, " +
                "showDistanceView=$showDistanceView, " +
                "addressMultiLines=$addressMultiLines, " +
                "decorations=$decorations)"
    }
}
