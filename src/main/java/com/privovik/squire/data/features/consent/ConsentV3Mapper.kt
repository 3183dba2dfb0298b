/*
 * Builds a ConsentConfig from only the promotional phone and email flags of a consent response.
 */
package com.privovik.squire.data.features.consent

import com.privovik.squire.data.features.consent.api.ConsentV3Response

fun ConsentV3Response.toConsentConfig(): ConsentConfig =
  ConsentConfig(config.promotional.showPhone, config.promotional.showEmail)
