package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature
import jr.r_2
import n9.a_2
import n9.b_2
import qr.e_2

interface CreateAccountSecondStepView :
    a_2,
    r_2<CreateAccountSecondStepFeature.Wish>,
    e_2<CreateAccountSecondStepView.ViewModel> {

    /**
     * Names are nullable so the view can show empty fields; processingContinue flags an in-flight
     * continue request.
     */
    data class ViewModel(
        val firstName: String?,
        val lastName: String?,
        val phoneError: Boolean,
        val readyToProceed: Boolean,
        val processingContinue: Boolean
    )

    interface Factory : b_2
}
