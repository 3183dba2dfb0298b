/*
 * Hosts the booking flow by handing BookingFlow's initial state, restore function, update function
 * and dependencies to EffektViewModel, together with the SavedStateHandle. It also serves as the
 * parent listener for the child screens of the flow, such as location, barber, service, time,
 * cart, confirmation, processing and thank-you, plus the map and permissions. Each child callback
 * wraps the child's output in a matching BookingFlow.Msg and dispatches it. As a result, every
 * child event enters the same message path and is handled by BookingFlow.update.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.features.permissions.Permissions
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart
import com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.BookingAboutLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou
import javax.inject.Inject

/**
 * The initial state is built from deps.bookingFlowArgs, and the restore lambda and update function
 * are passed in as references. Changing the flow's behaviour therefore means editing BookingFlow,
 * not this class.
 */
class BookingFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingFlow.Deps
) : EffektViewModel<BookingFlow.State, BookingFlow.Msg, BookingFlow.Deps>(
    BookingFlow.init(deps.bookingFlowArgs),
    { BookingFlow.restore(it) },
    BookingFlow::update,
    deps,
    savedStateHandle
), BookingChooseLocationFlow.ParentListener,
    BookingChooseBarberFlow.ParentListener,
    BookingChooseService.ParentListener,
    BookingChooseTimeFlow.ParentListener,
    BookingConfirmFlow.ParentListener,
    BookingAgreementPrompts.ParentListener,
    BookingCart.ParentListener,
    BookingCartV2.ParentListener,
    BookingProcessing.ParentListener,
    BookingThankYou.ParentListener,
    BookingMap.GlobalParentListener,
    BookingAboutLocation.ParentListener,
    Permissions.PermissionsListener {
    // Kotlin picks each onOutput overload by its parameter type. Each child output type maps to
    // its own Msg variant, which lets update tell which screen sent the event.
    override fun onOutput(output: BookingChooseLocationFlow.Output) {
        dispatch(BookingFlow.Msg.LocationFlowOutput(output))
    }
    override fun onOutput(output: BookingChooseBarberFlow.Output) {
        dispatch(BookingFlow.Msg.BarberFlowOutput(output))
    }
    override fun onOutput(output: BookingChooseService.Output) {
        dispatch(BookingFlow.Msg.ServiceOutput(output))
    }
    override fun onOutput(output: BookingChooseTimeFlow.Output) {
        dispatch(BookingFlow.Msg.TimeFlowOutput(output))
    }
    override fun onOutput(output: BookingConfirmFlow.Output) {
        dispatch(BookingFlow.Msg.ConfirmationFlowOutput(output))
    }
    override fun onOutput(output: BookingAgreementPrompts.Output) {
        dispatch(BookingFlow.Msg.AgreementPromptsOutput(output))
    }
    override fun onOutput(output: BookingCart.Output) {
        dispatch(BookingFlow.Msg.CartOutput(output))
    }
    override fun onOutput(output: BookingCartV2.Output) {
        dispatch(BookingFlow.Msg.CartV2Output(output))
    }
    override fun onOutput(output: BookingProcessing.Output) {
        dispatch(BookingFlow.Msg.ProcessingOutput(output))
    }
    override fun onOutput(output: BookingThankYou.Output) {
        dispatch(BookingFlow.Msg.ThankYouOutput(output))
    }
    // The map reports through onGlobalOutput with a GlobalOutput type rather than onOutput.
    override fun onGlobalOutput(output: BookingMap.GlobalOutput) {
        dispatch(BookingFlow.Msg.BookingMapGlobalOutput(output))
    }
    override fun onOutput(output: BookingAboutLocation.Output) {
        dispatch(BookingFlow.Msg.BookingAboutLocationOutput(output))
    }
    // Permission results use the same dispatch path as the screen outputs, so update handles them
    // in order with the other messages.
    override fun onOutput(output: Permissions.Output) {
        dispatch(BookingFlow.Msg.PermissionsOutput(output))
    }
}
