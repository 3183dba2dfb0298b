package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingAgreementPromptsArgs
import toothpick.config.Module

/**
 * Binds the fragment's arguments in the screen's scope, so BookingAgreementPrompts.Deps can inject
 * them.
 */
class BookingAgreementPromptsModule(fragment: BookingAgreementPromptsFragment) : Module() {
    init {
        bind(BookingAgreementPromptsArgs::class.java).toInstance(fragment.promptsArgs)
    }
}
