/*
 * Maps input events to feature wishes. Every input yields null here, so this mapper produces no
 * wish for the feature.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts.mapper

import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompts
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.AgreementPromptsFeature

object InputToWish : (AgreementPrompts.Input) -> AgreementPromptsFeature.Wish? {

    override fun invoke(event: AgreementPrompts.Input): AgreementPromptsFeature.Wish? = null
}
