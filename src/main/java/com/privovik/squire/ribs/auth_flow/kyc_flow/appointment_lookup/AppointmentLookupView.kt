/*
 * Defines the appointment lookup view's contract: it emits user events such as starting to edit,
 * closing or entering a code, and renders view models of keyboard visibility, the typed code and
 * the code field's state.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup

import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface AppointmentLookupView : RibView,
    ObservableSource<AppointmentLookupView.Event>,
    Consumer<AppointmentLookupView.ViewModel> {

    sealed class Event {
        object StartEditing : Event()
        object Close : Event()
        object RepeatKeyboardCommand : Event()
        data class DidEnterCode(val code: String) : Event()
    }

    /**
     * The defaults describe a hidden keyboard, an empty code and an idle code field.
     */
    data class ViewModel(
        val keyboardIsShown: Boolean = false,
        val code: String = "",
        val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle,
    )

    interface Factory : ViewFactory<Nothing?, AppointmentLookupView>
}
