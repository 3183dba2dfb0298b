package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt

/**
 * Inflates the view of one agreement prompt for [parent] without attaching it (the callers add it).
 * The cancellation policy has a dynamic form (with a last cancellation time) and a disabled one
 * (cancelling not possible); the booking flow's prompts sheet ([bookingFlowV3] true) and the
 * agreement prompts RIB (false) each have their own cancellation policy layouts.
 */
fun LayoutInflater.mapAgreementPrompt(parent: ViewGroup, prompt: AgreementPrompt, bookingFlowV3: Boolean): View {
    val layout = when (prompt) {
        is AgreementPrompt.CancellationPolicy -> when {
            prompt.lastCancellationTime != null && bookingFlowV3 -> R.layout.item_agreement_prompt_cancellation_policy_dynamic
            prompt.lastCancellationTime != null -> R.layout.item_agreement_prompt_rib_cancellation_policy_dynamic
            bookingFlowV3 -> R.layout.item_agreement_prompt_cancellation_policy_disabled
            else -> R.layout.item_agreement_prompt_rib_cancellation_policy_disabled
        }
        is AgreementPrompt.MinimumAge -> R.layout.item_agreement_prompt_minimum_age
        is AgreementPrompt.ConsentPhone -> R.layout.item_agreement_prompt_consent_phone
        is AgreementPrompt.ConsentEmail -> R.layout.item_agreement_prompt_consent_email
    }
    return inflate(layout, parent, false)
}
