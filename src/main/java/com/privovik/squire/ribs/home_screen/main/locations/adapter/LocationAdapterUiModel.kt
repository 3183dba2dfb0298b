/*
 * Models the items a location list can show: either a shop row carrying everything needed to
 * render one shop, or a single shared item with no data.
 */
package com.privovik.squire.ribs.home_screen.main.locations.adapter

import androidx.annotation.DrawableRes
import com.privovik.resources.Text
import com.privovik.squire.data.migration.Shop

sealed class LocationAdapterUiModel {

    data class ShopUiModel(
        val shop: Shop,
        val infoDisplayMode: InfoDisplayMode,
        val actionButtonText: Text,
        val photoUrl: String?,
        val photoPlaceholderText: String?,
        @DrawableRes val photoPlaceholderBackground: Int,
        val distanceText: Text?,
        val showDistanceView: Boolean,
        val logoInfo: LogoInfo
    ) : LocationAdapterUiModel() {
        /**
         * Only local drawables are modelled: a logo resource paired with its background resource.
         */
        sealed class LogoInfo {

            data class LocalLogo(@DrawableRes val resLogo: Int, @DrawableRes val resBackgroundDrawable: Int) : LogoInfo()
        }

        /**
         * Chooses which pair of texts the row shows; only the brand variant guarantees both values
         * are non-null.
         */
        sealed class InfoDisplayMode {
            data class ShopNameAndAddress(
                val shopName: String?,
                val address: String?
            ) : InfoDisplayMode()

            data class BrandNameAndAlias(
                val brandName: String,
                val alias: String
            ) : InfoDisplayMode()

            data class ShopAliasAndAddress(
                val shopAlias: String,
                val address: String?
            ) : InfoDisplayMode()
        }
    }

    /**
     * One instance holding no data, so every such item is the same object.
     */
    object ShowMoreModel : LocationAdapterUiModel() {
    }
}
