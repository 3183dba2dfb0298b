/*
 * Coordinates the booking confirmation flow: it hosts the main confirm screen and its child
 * screens, and relays messages between them and the parent flow. Children report results through
 * the ParentListener overloads. Each overload wraps the result in a Msg and dispatches it into
 * update. Update maps every Msg to exactly one effect and always returns the state unchanged, so
 * the flow holds no data of its own. Effects either forward an input to the main confirm screen,
 * notify the parent, forward an OTP result, or push the card entry screen.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Effects.NotifyBookingConfirmationMain
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Effects.NotifyParent
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Effects.SendOtpFlowResultInput
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Effects.SubscribeToInputs
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.Output
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow.State
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode
import com.privovik.squire.screens.otp.OtpFlow
import javax.inject.Inject
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmFragment

/**
 * On a fresh start the initial Upd sets BookingConfirmFragment as the new root on InitRouter and
 * requests SubscribeToInputs in the same step. On restore only SubscribeToInputs is emitted, so
 * the input subscription is requested again without rebuilding the root screen. In update,
 * BookingConfirm.Output.CreateNewCreditCard is the only branch that navigates. It opens card entry
 * with the output's customerId and shouldBookDirectly fixed to false. EditPaymentMethod's
 * CreateNewCreditCard does not navigate here; it is handed to the main screen as an input.
 */
class BookingConfirmFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingConfirmFlow.Deps,
) : EffektViewModel<State, Msg, Deps>(
    init = Upd(
        State, setOf(
            NavigationEffects.NewRoot(
                ScreenEffect("BookingConfirmFragment") { BookingConfirmFragment() }, InitRouter
            ),
            SubscribeToInputs
        )
    ),
    restore = {
        it stateWithEffect SubscribeToInputs
    },
    // Routes child screen outputs either to the main confirm screen or up to the parent flow
    update = { msg, state ->
        when (msg) {
            is Msg.HandleInput -> when (val input = msg.input) {
                is BookingConfirmFlow.Input.BackFromBookingProcessing -> state stateWithEffect NotifyBookingConfirmationMain(
                    BookingConfirm.Input.BackFromBookingProcessing
                )
                is BookingConfirmFlow.Input.CartUpdated -> state stateWithEffect NotifyBookingConfirmationMain(
                    BookingConfirm.Input.CartUpdated(input.bookingInfo)
                )
            }

            is Msg.BookingConfirmOutput -> when (val output = msg.output) {
                is BookingConfirm.Output.BackToPreviousScreen -> state stateWithEffect NotifyParent(
                    Output.BackToPreviousScreen
                )

                is BookingConfirm.Output.CreateNewCreditCard -> state stateWithEffect NavigationEffects.NavigateTo(
                    Screens.BookingV3.Confirm.cardEntry(
                        CardEntryArgs(
                            customerId = output.customerId,
                            shouldBookDirectly = false
                        )
                    ),
                    false,
                    HandleBookingConfirmOutputRouter
                )

                is BookingConfirm.Output.CartUpdated -> state stateWithEffect NotifyParent(
                    Output.CartUpdated(output.bookingInfo)
                )

                is BookingConfirm.Output.ConfirmationSucceeded -> state stateWithEffect NotifyParent(
                    Output.ConfirmationSucceeded(
                        customerInfo = output.customerInfo,
                        paymentMethod = output.paymentMethod
                    )
                )

                is BookingConfirm.Output.ConfirmationInProgressWithNewPaymentMethod -> state stateWithEffect NotifyParent(
                    Output.ConfirmationInProgressWithNewPaymentMethod(
                        customerInfo = output.customerInfo,
                        paymentMethodLce = output.paymentMethodLce
                    )
                )
            }

            is Msg.AddNewCardOutput -> when (val output = msg.output) {
                is CardEntry.Output.PaymentMethodCreation -> state stateWithEffect NotifyBookingConfirmationMain(
                    BookingConfirm.Input.PaymentMethodCreation(
                        paymentMethodLce = output.paymentMethodLce,
                        cardInfo = output.cardInfo,
                        shouldBookDirectly = output.shouldBookDirectly,
                        stripeCardMethodToEdit = output.stripeCardMethodToEdit
                    )
                )
            }

            is Msg.EditPaymentMethodOutput -> when (val output = msg.output) {
                is EditPaymentMethod.Output.CreateNewCreditCard -> state stateWithEffect NotifyBookingConfirmationMain(
                    BookingConfirm.Input.CreateNewCreditCard
                )

                is EditPaymentMethod.Output.SelectedPaymentMethod -> state stateWithEffect NotifyBookingConfirmationMain(
                    BookingConfirm.Input.PaymentMethodSelected(
                        paymentMethod = output.paymentMethod
                    )
                )

                is EditPaymentMethod.Output.EditStripeCard -> state stateWithEffect NotifyBookingConfirmationMain(
                    BookingConfirm.Input.EditStripeCard(
                        stripeCardMethod = output.stripeCardMethod
                    )
                )
            }

            is Msg.OtpFlowOutput -> state stateWithEffect SendOtpFlowResultInput(msg.output)
            is Msg.EditYourInfoOutput -> when (val output = msg.output) {
                is EditYourInfo.Output.CustomerUpdate -> state stateWithEffect NotifyBookingConfirmationMain(
                    BookingConfirm.Input.CustomerUpdate(
                        customerLce = output.customerLce
                    )
                )
            }

            is Msg.PromoCodeOutput -> when (val output = msg.output) {
                is BookingPromoCode.Output.ApplyCode -> state stateWithEffect NotifyBookingConfirmationMain(
                    BookingConfirm.Input.ApplyPromoCode(output.code)
                )
            }
        }
    },
    deps = deps,
    savedStateHandle = savedStateHandle
), EditYourInfo.ParentListener, CardEntry.ParentListener, BookingConfirm.ParentListener, OtpFlow.ParentListener,
    EditPaymentMethod.ParentListener, BookingPromoCode.ParentListener
{
    // Passes the EditYourInfo result into update as EditYourInfoOutput. There, its CustomerUpdate
    // reaches the main screen as an input carrying the same customerLce.
    override fun onOutput(output: EditYourInfo.Output) = dispatch(Msg.EditYourInfoOutput(output))
    // A promo code result reaches update as PromoCodeOutput. ApplyCode then becomes ApplyPromoCode
    // on the main screen, with the code passed through as given.
    override fun onOutput(output: BookingPromoCode.Output) = dispatch(Msg.PromoCodeOutput(output))
    // EditPaymentMethod outputs cover creating a card, selecting a method and editing a Stripe
    // card. Update maps each of them one to one to an input of the main screen.
    override fun onOutput(output: EditPaymentMethod.Output) =
        dispatch(Msg.EditPaymentMethodOutput(output))

    // Update does not inspect the OTP result. It wraps the whole output in SendOtpFlowResultInput
    // as it arrived.
    override fun onOutput(output: OtpFlow.Output) = dispatch(Msg.OtpFlowOutput(output))
    // Card entry results arrive as AddNewCardOutput. Update copies all four fields of
    // PaymentMethodCreation, shouldBookDirectly included, into the main screen's
    // PaymentMethodCreation input.
    override fun onOutput(output: CardEntry.Output) = dispatch(Msg.AddNewCardOutput(output))
    // Main screen outputs are the only ones that can reach the parent. Back, cart update and both
    // confirmation outputs become NotifyParent with matching fields, while CreateNewCreditCard
    // opens card entry instead.
    override fun onOutput(output: BookingConfirm.Output) = dispatch(Msg.BookingConfirmOutput(output))
}
