/*
 * Fetches the consent configuration for a shop and wraps the outcome in a ConsentConfigResult
 * message. The repository call depends on what is known about the customer: existing customers are
 * looked up by id, and new customers by their contact details. With no customer info, the user
 * from the auth feature is used, and the lookup falls back to anonymous when there is no user.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.common.trymonad.Try
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo

internal suspend fun BookingFlow.Deps.updateBookingAgreementsConfig(
    customerInfo: CustomerInfo?,
    shop: Shop,
    ignoreFetchError: Boolean
): BookingFlow.Msg.ConsentConfigResult {
    val result = when (customerInfo) {
        is CustomerInfo.ExistingCustomer -> consentV3Repository.getConsentConfigForCustomer(shop, customerInfo.customer.id)
        is CustomerInfo.ExistingCustomerWithNewInfo -> consentV3Repository.getConsentConfigForCustomer(shop, customerInfo.customer.id)
        is CustomerInfo.NewCustomer -> {
            consentV3Repository.getConsentConfigForNewCustomer(
                shop,
                customerInfo.contactInformation.firstName,
                customerInfo.contactInformation.lastName,
                customerInfo.contactInformation.phone,
                customerInfo.contactInformation.email
            )
        }
        null -> {
            // Only the SignedIn and Kyc auth states supply a user; any other state counts as no
            // user.
            val customer = when (val state = authFeature.state.state) {
                is AuthorizationFeature.State.AuthState.SignedIn -> state.user
                is AuthorizationFeature.State.AuthState.Kyc -> state.user
                else -> null
            }
            val customerId = customer?.id
            // A user without an id is treated like no user and gets the anonymous config.
            if (customerId == null) {
                consentV3Repository.getConsentConfigForAnonymousCustomer(shop)
            } else {
                consentV3Repository.getConsentConfigForCustomer(shop, customerId)
            }
        }
    }.let {
        when(it) {
            is Try.Success -> Try.Success(it.value)
            is Try.Failure -> {
                // With ignoreFetchError, a failed fetch becomes a success holding the default
                // config, so the error is discarded.
                if(ignoreFetchError) {
                    Try.Success(BookingFlow.Effects.defaultConsentConfig)
                } else {
                    Try.Failure(it.error)
                }
            }
        }
    }

    return BookingFlow.Msg.ConsentConfigResult(result)
}
