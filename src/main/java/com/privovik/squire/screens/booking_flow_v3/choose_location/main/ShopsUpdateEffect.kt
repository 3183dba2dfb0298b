/*
 * Exposes the deps' shops flow as OnShopsChanged messages; collecting it, and so subscribing to
 * shops, is left to the caller.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Effect that collects shop updates and emits OnShopsChanged messages */
internal class ShopsUpdateEffect {

    suspend operator fun invoke(scope: CoroutineScope, deps: BookingChooseLocation.Deps): Flow<BookingChooseLocation.Msg> {
        return ShopsUpdateFlow(deps.chooseLocationShops.shops)
    }
}
