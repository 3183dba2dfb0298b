/*
 * Holds the name text and icon that one agreed-prompt row shows.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import com.privovik.resources.Image
import com.privovik.resources.Text

data class AgreedPromptItem(
    val name: Text,
    val icon: Image,
)
