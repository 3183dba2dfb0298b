package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature
import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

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

    interface Factory : b_2<Nothing?, CreateAccountSecondStepView>
}
