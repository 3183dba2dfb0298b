/*
 * Applies a cart result to booking info: price information comes from the cart, while the order
 * selection and loading flag are those passed in.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.data.features.cart.CartInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection

internal class CartInfoResultNewState(
        private val cartInfo: CartInfo,
        private val selection: BookingOrderSelection,
        private val isLoading: Boolean
                                    ) : (BookingInfo) -> BookingInfo by { info ->
    info.copy(
        priceInformation = cartInfo.priceInformation,
        cartInfoIsLoading = isLoading,
        orderSelection = selection
             )
}
