/*
 * Stores an updated customer in booking info, always wrapping it as an existing customer, so
 * earlier customer info of any kind is replaced.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo

internal class CustomerUpdateResultSetCustomer(
        private val customer: Customer
                                             ) : (BookingInfo) -> BookingInfo by { info ->
    info.copy(customerInfo = CustomerInfo.ExistingCustomer(customer = customer))
}
