/*
 * Builds the view model from state. Only accepted prompts, in their original order, go into the
 * agreed list. The active prompt passes through unchanged, even when it is already accepted.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts.mapper

import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPromptsView
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.AgreementPromptsFeature

object StateToViewModel : (AgreementPromptsFeature.State) -> AgreementPromptsView.ViewModel {

    override fun invoke(state: AgreementPromptsFeature.State) = with(state) {
        AgreementPromptsView.ViewModel(
            agreedLists = prompts.filter { it.isAccepted },
            activeAgreement = activePrompt
        )
    }
}
