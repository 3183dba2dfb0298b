/*
 * Replaces the agreements in booking info with a new BookingAgreements, built from the consent
 * config with null as its second argument, discarding any earlier value.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.data.features.consent.ConsentConfig
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo

internal class ConsentConfigResultSetAgreements(
        private val config: ConsentConfig
) : (BookingInfo) -> BookingInfo by { info ->
    info.copy(agreements = BookingAgreements(config, null))
}
