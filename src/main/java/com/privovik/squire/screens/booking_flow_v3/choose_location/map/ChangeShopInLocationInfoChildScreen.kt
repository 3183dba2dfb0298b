/*
 * Forwards a shop choice to the location-info child screen. A shop is sent as ChangeShop and null
 * is sent as ClearShop.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfo

internal suspend fun BookingMap.Deps.changeShopInLocationInfoChildScreen(shop: Shop?) =
    locationInfoInputs.emit(
        shop?.let(BookingMapLocationInfo.Input::ChangeShop)
            ?: BookingMapLocationInfo.Input.ClearShop
    )
