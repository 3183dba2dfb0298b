package com.privovik.squire.screens.home.data

import androidx.annotation.DrawableRes
import com.privovik.resources.Text
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * A shop card of the home locations list. width is the measured card width when several cards
 * share the row, null for the layout's own width; the photo at logoUrl covers the placeholder
 * image and address.
 */
data class HomeLocationShopListItem(
    override val id: String,
    val width: Int?,
    val shop: Shop,
    val infoDisplayMode: InfoDisplayMode,
    val buttonText: Text,
    val logoUrl: String?,
    val placeholderAddress: String?,
    @DrawableRes val placeholderRes: Int,
    val distance: Text?,
    val hasDistance: Boolean,
    val logo: LocalLogo,
    override var decorations: List<Decoration>,
) : SquireUniqueListItem(), HasDecorations {

    /** Which two texts the card shows under its photo. */
    sealed class InfoDisplayMode {
        data class BrandNameAndAlias(val name: String, val alias: String) : InfoDisplayMode()
        data class ShopAliasAndAddress(val alias: String, val address: String) : InfoDisplayMode()
        data class ShopNameAndAddress(val name: String, val address: String) : InfoDisplayMode()
    }

    /** The logo drawn from resources, on its background (0 for none). */
    data class LocalLogo(@DrawableRes val imageRes: Int, @DrawableRes val backgroundRes: Int)
}
