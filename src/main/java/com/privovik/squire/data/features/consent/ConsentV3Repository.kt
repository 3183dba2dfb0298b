/*
 * Gets consent settings for a shop through the consent API. Each success is mapped to a
 * ConsentConfig, and each failure is passed on with its original error. Calls are suspend
 * functions and keep no state between them.
 */
package com.privovik.squire.data.features.consent

import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.consent.api.ConsentNoCustomerRequest
import com.privovik.squire.data.features.consent.api.ConsentV3Api
import com.privovik.squire.data.features.shops.Shop

import javax.inject.Inject

class ConsentV3Repository @Inject constructor(
  val api: ConsentV3Api
) {

  /**
   * Submits a request built with no arguments, so no customer details are sent.
   */
  suspend fun getConsentConfigForAnonymousCustomer(shop: Shop): Try<ConsentConfig> =
    when (val t = api.submitConsent(shop.id, ConsentNoCustomerRequest())) {
      is Try.Success -> Try.Success(t.value.toConsentConfig())
      is Try.Failure -> Try.Failure(t.error)
    }

  /**
   * Looks up the existing consent for a known customer ID instead of submitting a request.
   */
  suspend fun getConsentConfigForCustomer(shop: Shop, customerId: String): Try<ConsentConfig> =
    when (val t = api.getConsent(shop.id, customerId)) {
      is Try.Success -> Try.Success(t.value.toConsentConfig())
      is Try.Failure -> Try.Failure(t.error)
    }

  /**
   * Makes the same submit call as the anonymous case, but passes along whatever contact details
   * are given; any of them may be null.
   */
  suspend fun getConsentConfigForNewCustomer(
    shop: Shop,
    firstName: String?,
    lastName: String?,
    phone: String?,
    email: String?
  ): Try<ConsentConfig> =
    when (
      val t = api.submitConsent(
        shop.id, ConsentNoCustomerRequest(firstName, lastName, phone, email)
      )
    ) {
      is Try.Success -> Try.Success(t.value.toConsentConfig())
      is Try.Failure -> Try.Failure(t.error)
    }
}
