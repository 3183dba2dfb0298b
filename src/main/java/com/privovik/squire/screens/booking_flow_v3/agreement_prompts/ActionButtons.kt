/*
 * Holds the agree button text and an optional skip button text, which defaults to null.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import com.privovik.resources.Text

data class ActionButtons(
    val agreeButton: Text,
    val skipButton: Text? = null
)
