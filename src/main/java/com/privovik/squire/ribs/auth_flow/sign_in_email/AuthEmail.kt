/*
 * Declares the email sign-in rib's contract: the outputs it reports upward, the inputs it accepts,
 * what a parent must provide, and the optional view and transition customisation. The outputs
 * cover an entered code, closing, a loaded appointment-by-confirmation response, successful
 * authorisation with a token and customer, and a disabled account. The builder reads Dependency
 * for the sign-in flow consumer that receives outputs and the relay that supplies inputs.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.features.customers.DisabledCustomer
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowConsumer
import com.jakewharton.rxrelay2.PublishRelay
import com.badoo.ribs.routing.transition.TransitionHandler

interface AuthEmail : Rib {
    sealed class Output {
        object DidEnterCode: Output()

        object Close : Output()

        data class CustomerStateLoaded(
            val apptByConfirmationResponse: ApptByConfirmationResponse
        ) : Output()

        data class DidAuthorized(
            val token: String,
            val customer: Customer
        ) : Output()

        data class AccountIsDisabled(
            val disabledCustomer: DisabledCustomer
        ) : Output()

    }
    sealed class Input {
        /**
         * Every field defaults to null, so a parent may send any subset of the contact details.
         */
        data class ProceedSendCode(
            val firstName: String? = null,
            val lastName: String? = null,
            val phone: String? = null,
            val email: String? = null
        ) : Input()
    }

    interface Dependency: CanProvideScope {
        val signInFlow: SignInFlowConsumer
        val wishSource: PublishRelay<AuthEmail.Input>
    }

    class Customisation(
        val viewFactory: AuthEmailView.Factory = AuthEmailViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )
}
