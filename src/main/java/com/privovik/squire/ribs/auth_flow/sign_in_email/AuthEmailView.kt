/*
 * Defines the email sign-in screen's contract: the view emits user actions as Event values through
 * its observable source and accepts ViewModel values to render, so actions flow out and state
 * flows back in.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email

import com.privovik.resources.Text
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer as ViewRenderer

interface AuthEmailView: BaseView, InputPasswordListener<AuthEmailView.Event>, ViewRenderer<AuthEmailView.ViewModel> {

    /**
     * The factory's dependency type is Nothing?, so the only dependency it can receive is null.
     */
    interface Factory : ViewFactory<Nothing?, AuthEmailView>
    /**
     * Cases with data carry raw strings or flags from the UI; object cases carry none.
     */
    sealed class Event {
        data class PressedContinue(val email: String) : Event()
        data class EmailUpdated(val email: String) : Event()
        object PressedResendCode : Event()
        data class ShowedCodeContainer(val showed: Boolean) : Event()
        object StartEditing : Event()
        object Close : Event()
        data class DidEnterCode(val code: String) : Event()
    }

    /**
     * Only verificationCodeDest and emailError lack defaults, so every model must supply them, and
     * codeState starts as Idle.
     */
    data class ViewModel(
        val skipFirstPage: Boolean = false,
        val requestingCode: Boolean = false,
        val showCode: Boolean = false,
        val alreadyShowingCode: Boolean = false,
        val verificationCodeDest: Text,
        val emailError: Boolean,
        val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle
    )
}
