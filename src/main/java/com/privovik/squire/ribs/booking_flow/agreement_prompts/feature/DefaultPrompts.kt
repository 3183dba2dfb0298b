/*
 * Defines a predefined adults-only prompt built from string and drawable resources. It starts
 * unaccepted and fits the prompt list the feature takes.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts.feature

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt

object DefaultPrompts {

    val adultsOnly = AgreementPrompt.Static(
        name = Text.ResText(R.string.prompt_adults),
        description = Text.ResText(R.string.prompt_adults_description),
        icon = Image.ResImage(R.drawable.ic_prompts_rib_adults_only),
        accepted = false
    )
}
