/*
 * Runs the edit-your-info step of booking confirmation as an MVU unit: State holds the customer
 * and contact info as loaded and as edited, Msg carries user input and async results, and Effects
 * do side work through Deps. updateContactInformation picks the save path. A changed phone or
 * email opens the OTP flow, while otherwise the name is saved and the parent is notified. OTP
 * results arrive as HandleOtpFlowOutput only after SubscribeToInputs maps the shared
 * OtpFlowResultInput, and applyContactChanges folds confirmed changes into contact state.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import android.os.Parcelable
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.parsePhone
import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.resources.Text
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.EditYourInfoArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import com.privovik.squire.screens.otp.OtpFlow
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import com.privovik.squire.screens.otp.data.OtpFlowArgs
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import com.github.terrakok.cicerone.Router

object EditYourInfo {
    fun updateContactInformation(state: State) = run {
        // takeIf keeps the edited value only when it differs from the initial one. Unchanged X
        // gives null, and X edited to Y gives Y. A value cleared to null also gives null, so
        // clearing alone takes the name path.
        val phoneDiff = state.contactInfo.phone.takeIf { it != state.initialContactInfo.phone }
        val emailDiff = state.contactInfo.email.takeIf { it != state.initialContactInfo.email }

        // A changed phone or email goes through OTP confirmation first
        if (phoneDiff != null || emailDiff != null) {
            // listOfNotNull builds one OTP request holding a Phone entry, an Email entry or both,
            // in that order, for whichever fields changed.
            val effects = setOf(
                NavigationEffects.NavigateTo<Deps, Msg>(
                    Screens.Otp.flow(
                        OtpFlowArgs(
                            listOfNotNull(
                                phoneDiff?.let { ChangeToConfirm.Phone(it) },
                                emailDiff?.let { ChangeToConfirm.Email(it) },
                            ),
                        ),
                    ),
                    false,
                ) { it.router },
            )
            // A name edited together with a phone or email is not saved in this branch.
            Upd(state.copy(processingState = State.ProcessingState.PhoneOrEmailProcessing), effects)
        } else {
            val name = state.contactInfo.name
            val phoneNumber = state.contactInfo.phone
            // id, userId, verification flags and photos are carried over from initialCustomer.
            // Only name, phone and email come from the edited info, and a non-null phone is run
            // through parsePhone.
            val customer = Customer(
                id = state.initialCustomer.id,
                userId = state.initialCustomer.userId,
                name = name,
                phone = phoneNumber?.parsePhone(),
                email = state.contactInfo.email,
                emailVerified = state.initialCustomer.emailVerified,
                phoneVerified = state.initialCustomer.phoneVerified,
                photos = state.initialCustomer.photos,
            )

            // NotifyParent sends the locally built customer at once and does not wait for
            // UpdateName, whose repository result comes back separately as UpdateNameResult.
            val effects = setOf(
                Effects.UpdateName(name),
                Effects.NotifyParent(
                    Output.CustomerUpdate(
                        Lce(null, customer, true),
                    ),
                ),
            )

            Upd(state.copy(processingState = State.ProcessingState.NameProcessing), effects)
        }
    }

    /**
     * Applies OTP-confirmed changes to contact info.
     */
    fun ContactInformation.State.applyContactChanges(
        changes: List<ChangeToConfirm?>,
    ): ContactInformation.State {
        // filterIsInstance drops null entries and the first Phone entry wins, with the current
        // value kept when none is present. For example, [null, Email(a)] leaves phone unchanged
        // and sets email to a.
        val phone = changes.filterIsInstance<ChangeToConfirm.Phone>().firstOrNull()?.phone ?: this.phone
        val email = changes.filterIsInstance<ChangeToConfirm.Email>().firstOrNull()?.email ?: this.email

        return copy(
            phone = phone,
            email = email,
        )
    }

    class Deps @Inject constructor(
        val args: EditYourInfoArgs,
        val router: Router,
        val parentListener: ParentListener,
        val customersRepository: CustomersRepository,
        val alertShowerInputs: AlertShower.Inputs,
        val errorDelegate: ErrorDelegate,
        val otpFlowResultInput: BookingConfirmFlow.OtpFlowResultInput,
    )

    /**
     * Receives every Output that NotifyParent emits.
     */
    interface ParentListener {
        fun onOutput(output: Output)
    }

    sealed class Msg {
        data class HandleOtpFlowOutput(val output: OtpFlow.Output) : Msg()

        data class UpdateNameResult(val result: Try<Customer>) : Msg()

        data class OnContactInformationPropertyChanged(val msg: ContactInformation.Msg) : Msg()

        object OnConfirmClicked : Msg()
    }

    @Parcelize
    data class State(
        val initialCustomer: Customer,
        val initialContactInfo: ContactInformation.State,
        val contactInfo: ContactInformation.State,
        val processingState: ProcessingState,
    ) : Parcelable {

        /**
         * Computed once at construction and not written to the parcel, so it is recomputed when
         * State is restored. It is true only for valid contact info that differs from the initial
         * info.
         */
        @IgnoredOnParcel
        val hasChanges = contactInfo.isValid && contactInfo != initialContactInfo

        /**
         * Set to PhoneOrEmailProcessing or NameProcessing by updateContactInformation, depending
         * on which save path it took.
         */
        enum class ProcessingState { Idle, PhoneOrEmailProcessing, NameProcessing, Completed }
    }

    @Suppress("EnumEntryName")
    enum class Item {
        Confirm,
    }

    sealed class Output {
        data class CustomerUpdate(val customerLce: Lce<Customer>) : Output()
    }

    object Effects {
        /**
         * Uses the customer id from args, not from State.initialCustomer.
         */
        data class UpdateName(val name: Name) : Effekt<Deps, Msg> by Effekt.single({ deps: Deps ->
            val result = deps.customersRepository.updateCustomerName(
                deps.args.customer.id,
                name,
            )

            Msg.UpdateNameResult(result)
        })

        data class ChangedDataNotificationEffect(
            val currentContactInfo: ContactInformation.State,
        ) : Effekt<Deps, Msg> by Effekt.builder().idle({ deps: Deps ->
            val initialContactInfo = ContactInformation.fromCustomer(deps.args.customer)
            val nameChanged = initialContactInfo.name != currentContactInfo.name
            val phoneChanged = initialContactInfo.phone != currentContactInfo.phone
            val emailChanged = initialContactInfo.email != currentContactInfo.email
            val countIfTrue = { changed: Boolean -> if (changed) 1 else 0 }
            val text = when {
                // More than one changed field gives the combined message. Name and email changed
                // gives a count of 2, so the multiple-changes text is shown. Only phone changed
                // gives the phone text, and no change shows no alert.
                countIfTrue(nameChanged) + countIfTrue(phoneChanged) + countIfTrue(emailChanged) > 1 ->
                    Text.ResText(R.string.edit_your_information_success_multiple)
                nameChanged -> Text.ResText(R.string.edit_your_information_success_name)
                phoneChanged -> Text.ResText(R.string.edit_your_information_success_phone)
                emailChanged -> Text.ResText(R.string.edit_your_information_success_email)
                else -> null
            }
            text?.let { deps.alertShowerInputs.emit(AlertShower.Input.ShowAlert(it, AlertType.Success)) }
        })

        /**
         * Forwards an Output to the parent listener without producing a Msg.
         */
        data class NotifyParent(
            val output: Output,
        ) : Effekt<Deps, Msg> by Effekt.builder().idle({ deps: Deps ->
            deps.parentListener.onOutput(output)
        })

        /**
         * Must be started for OTP results to reach this flow as messages.
         */
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt.builder().withDispatcher({ deps: Deps ->
            deps.otpFlowResultInput.map(Msg::HandleOtpFlowOutput)
        })
    }
}
