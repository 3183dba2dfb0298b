/*
 * Contract for the second step's view: it emits feature wishes and consumes a view model.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface CreateAccountSecondStepView :
    RibView,
    ObservableSource<CreateAccountSecondStepFeature.Wish>,
    Consumer<CreateAccountSecondStepView.ViewModel> {

    /**
     * The first and last names may be null, while the three flags always have a value.
     */
    data class ViewModel(
        val firstName: String?,
        val lastName: String?,
        val phoneError: Boolean,
        val readyToProceed: Boolean,
        val processingContinue: Boolean
    )

    /**
     * Because the dependency type is Nothing?, this factory can only be invoked with null.
     */
    interface Factory : ViewFactory<Nothing?, CreateAccountSecondStepView>
}
