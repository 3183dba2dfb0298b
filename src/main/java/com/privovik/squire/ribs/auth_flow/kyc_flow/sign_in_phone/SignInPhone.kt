/*
 * Declares the contract of the phone sign-in screen: the input a parent can push, the outputs it
 * reports, optional view and transition customisation, and what a parent must supply. Inputs
 * arrive through a relay and outputs go to a sign-in flow consumer.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.features.customers.DisabledCustomer
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowConsumer
import com.jakewharton.rxrelay2.PublishRelay
import com.badoo.ribs.routing.transition.TransitionHandler

interface SignInPhone : Rib {
    sealed class Input {
        /**
         * Every field is optional and defaults to null.
         */
        data class ProceedSendCode(
            val firstName: String? = null,
            val lastName: String? = null,
            val phone: String? = null,
            val email: String? = null
        ) : Input()
    }

    sealed class Output {
        data class DidSignInPhoneorized(val token: String, val customer: Customer) : Output()
        object DidEnterCode : Output()
        object Close : Output()
        data class AccountIsDisabled(val disabledCustomer: DisabledCustomer) : Output()
    }

    /**
     * With no arguments this uses SignInPhoneViewImpl's factory and no transition handler.
     */
    class Customisation(
        val viewFactory: SignInPhoneView.Factory = SignInPhoneViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )

    interface Dependency : CanProvideScope {
        val inputSource: PublishRelay<Input>
        val outputSource: SignInFlowConsumer
    }
}
