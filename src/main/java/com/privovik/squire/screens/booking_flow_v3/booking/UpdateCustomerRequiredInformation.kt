/*
 * Saves the name, email and phone from a contact form state to an existing customer and returns a
 * CustomerUpdateResult message.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation

internal suspend fun BookingFlow.Deps.updateCustomerRequiredInformation(
    customerId: String,
    state: ContactInformation.State
): BookingFlow.Msg.CustomerUpdateResult {
    // email and phone must be non-null in the state, or this throws before any request is sent.
    val result = customersRepository.updateCustomerRequiredInformation(
        customerId,
        state.name,
        state.email!!,
        state.phone!!
    )
    return BookingFlow.Msg.CustomerUpdateResult(result)
}
