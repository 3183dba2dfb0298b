/*
 * Runs the edit-your-info sheet's update loop and starts it from the customer in deps.args. Both
 * the baseline (initialContactInfo) and the form (contactInfo) begin as that customer's contact
 * info, processing starts Idle, and SubscribeToInputs is requested. Field edits only reduce the
 * form. A confirm tap hands the state to EditYourInfo.updateContactInformation. OTP outputs move
 * confirmed phone or email changes into the baseline, and the name-update result either completes
 * the sheet or returns it to Idle, reporting to the parent either way.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.Effects
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.Output
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.State
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo.applyContactChanges
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import com.privovik.squire.screens.otp.OtpFlow
import javax.inject.Inject

/**
 * The second lambda keeps a state it is given unchanged and requests SubscribeToInputs again, just
 * as the fresh start does.
 */
class EditYourInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: EditYourInfo.Deps
) : EffektViewModel<State, Msg, EditYourInfo.Deps>(
    ContactInformation.fromCustomer(deps.args.customer).let { contactInfo ->
        Upd(
            State(
                initialCustomer = deps.args.customer,
                initialContactInfo = contactInfo,
                contactInfo = contactInfo,
                processingState = State.ProcessingState.Idle,
            ),
            setOf(Effects.SubscribeToInputs)
        )
    },
    { Upd(it, setOf(Effects.SubscribeToInputs)) },
    ::update,
    deps,
    savedStateHandle
)

/**
 * Each message yields the next state and the effects to run. Field edits and the unconfirmed-OTP
 * case emit no effects of their own.
 */
private fun update(msg: Msg, state: State): Upd<State, Msg, EditYourInfo.Deps> = when (msg) {
    is Msg.OnContactInformationPropertyChanged -> Upd(
        state.copy(contactInfo = ContactInformation.reduce(state.contactInfo, msg.msg)),
        emptySet()
    )
    // A save starts only when there is something to save and nothing is running. A tap while
    // processing is not Idle, or while hasChanges is false, changes nothing.
    Msg.OnConfirmClicked -> if (state.hasChanges && state.processingState == State.ProcessingState.Idle) {
        EditYourInfo.updateContactInformation(state)
    } else {
        // The state is kept and no effect runs, so a repeated or early tap is a no-op.
        Upd(state, emptySet())
    }
    // Confirmed phone or email changes become the new starting point; the name goes on to be
    // saved. Unconfirmed ones are dropped from the form.
    is Msg.HandleOtpFlowOutput -> when (val output = msg.output) {
        is OtpFlow.Output.AllChangesConfirmed -> {
            // The new baseline takes only the changes OTP confirmed, so a later hasChanges
            // compares the form against what the server now holds. updateContactInformation is
            // called directly here, not through the confirm guard, after processingState is reset
            // to Idle.
            val confirmed = state.initialContactInfo.applyContactChanges(output.changes)
            EditYourInfo.updateContactInformation(
                state.copy(
                    initialContactInfo = confirmed,
                    contactInfo = state.contactInfo.applyContactChanges(output.changes),
                    processingState = State.ProcessingState.Idle,
                )
            )
        }
        is OtpFlow.Output.ChangesNotConfirmed -> Upd(
            state.copy(
                initialContactInfo = state.initialContactInfo.applyContactChanges(output.confirmed),
                contactInfo = state.initialContactInfo.applyContactChanges(output.confirmed)
                    .copy(firstName = state.contactInfo.firstName, lastName = state.contactInfo.lastName),
                processingState = State.ProcessingState.Idle,
            ),
            emptySet()
        )
    }
    is Msg.UpdateNameResult -> when (val result = msg.result) {
        is Try.Success -> Upd(
            state.copy(processingState = State.ProcessingState.Completed),
            setOf(
                Effects.ChangedDataNotificationEffect(state.contactInfo),
                Effects.NotifyParent(Output.CustomerUpdate(Lce.success(result.value)))
            )
        )
        is Try.Failure -> Upd(
            state.copy(processingState = State.ProcessingState.Idle),
            setOf(Effects.NotifyParent(Output.CustomerUpdate(Lce.error(result.error))))
        )
    }
}
