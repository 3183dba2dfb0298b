/*
 * Defines the contract between the sign-in phone screen's view and whatever drives it. The view is
 * an event source that emits user actions as Event values, and a consumer that draws each
 * ViewModel it receives. A factory that needs no dependencies builds it.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone

import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface SignInPhoneView : BaseView, InputPasswordListener<SignInPhoneView.Event>, ViewRenderer<SignInPhoneView.ViewModel> {

    sealed class Event {
        object PressedResendCode : Event()
        object Close : Event()
        /**
         * Reports whether the verification code container has just been slid into view (true) or
         * out of view (false).
         */
        data class ShowedCodeContainer(
            val showed: Boolean,
        ) : Event()
        /**
         * Carries the text the code field hands to its completion listener.
         */
        data class DidEnterCode(
            val code: String,
        ) : Event()
        object PressedContinue : Event()
        object StartEditing : Event()
    }

    /**
     * The defaults describe an idle first page: no code requested, code container hidden, empty
     * phone number and an Idle code field.
     */
    data class ViewModel(
        val initialPhoneInputHappened: Boolean = false,
        val skipFirstPage: Boolean = false,
        val requestingCode: Boolean = false,
        val showCode: Boolean = false,
        val alreadyShowingCode: Boolean = false,
        val phoneNumber: String = "",
        val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle,
    )

    interface Factory : ViewFactory<Nothing?, SignInPhoneView>
}
