/*
 * Holds the shop details for one row of the booking confirmation list and works out its display
 * fields from the InfoDisplayMode when it is built. The delegate only reads these ready values, so
 * the name, its line limit and the alias always agree with the one mode.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.squire.screens.booking_flow_v3.choose_location.main.data.InfoDisplayMode
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class BookingConfirmShopInfoListItem(
    override val id: String,
    val infoDisplayMode: InfoDisplayMode,
    val photoUrl: String?,
    val photoPlaceholderBackground: Int,
    val addressMultiLines: String?,
    override var decorations: List<Decoration>
) : SquireUniqueListItem(), HasDecorations {

    /**
     * The when has no else, so the compiler requires it to cover every mode, and each mode
     * supplies its own name field.
     */
    val displayName: String? = when (infoDisplayMode) {
        is InfoDisplayMode.BrandNameAndAlias -> infoDisplayMode.brandName
        is InfoDisplayMode.ShopAlias -> infoDisplayMode.shopAlias
        is InfoDisplayMode.ShopName -> infoDisplayMode.shopName
    }

    /**
     * Only BrandNameAndAlias limits the name to one line; the other modes allow two.
     */
    val maxLines: Int = if (infoDisplayMode is InfoDisplayMode.BrandNameAndAlias) 1 else 2

    val alias: String? = (infoDisplayMode as? InfoDisplayMode.BrandNameAndAlias)?.alias

    /**
     * Depends only on the mode, so it is true even when the alias is null.
     */
    val hasAlias: Boolean = infoDisplayMode is InfoDisplayMode.BrandNameAndAlias
}
