/*
 * Reducer of the service choice screen, which maps each message and the current state to a new
 * state plus effects. Selection changes all go through handleNewSelectedServices. Among the
 * remaining messages, only opening, back and retry emit effects. Loads arrive as an lce that
 * carries content, a loading flag and an error, and these decide the list, the category filter,
 * the spinner kind and the warning. Toggling keeps the order of clicks, so the first service
 * chosen stays the main one.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.event.Event
import com.privovik.mvu.v2.Upd
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowEffects
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreen
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Dependencies
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Effects
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Loading
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Msg
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Output
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.ServiceCategory
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.State
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Warning
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ServiceInfoData

/**
 * Services of the shop or barber, filterable by category. With multiple choice the first chosen
 * service is the main one and the others are add-ons; otherwise a click replaces the choice.
 */
fun BookingChooseService.Logic.update(msg: Msg, state: State): Upd<State, Msg, Dependencies> = when (msg) {
    // On opening, the toolbar title turns gray once something is chosen, and the flow is told this
    // screen is current with its cart not minimized.
    Msg.OnViewCreated -> Upd(
        state,
        setOf(
            BookingFlowEffects.SendToolbarInput(
                BookingFlow.ToolbarInput.UpdateTitle(
                    title = Text.ResText(R.string.choose_service),
                    titleColorMode = if (state.selectedServices.isNotEmpty()) BookingFlow.Toolbar.TitleColorMode.Gray else BookingFlow.Toolbar.TitleColorMode.Normal
                ),
                Dependencies::toolbarInputs
            ),
            BookingFlowEffects.UpdateCurrentScreen(CurrentScreen.ChooseService(minimizeCart = false), Dependencies::currentScreenInput)
        )
    )
    is Msg.ServicesLoaded -> {
        // sortedBy is stable, so services with equal order keep the order they arrived in.
        val services = msg.lce.content?.sortedBy { it.order }
        when {
            services != null -> {
                // distinct keeps first occurrences, so categories appear in the order of their
                // first service after sorting.
                val categories = services.mapNotNull { it.category }.distinct()
                // The filter shows only when some service has a category.
                val filters = if (categories.isEmpty()) null else buildList<ServiceCategory> {
                    add(ServiceCategory.AllCategories)
                    addAll(categories.map { ServiceCategory.Category(it) })
                    if (services.any { it.category == null }) add(ServiceCategory.Uncategorized)
                }
                // The warning is set only for an empty list once loading ends: with an error it is
                // Error, otherwise Empty. A non-empty list clears any warning.
                Upd(
                    state.copy(
                        services = services,
                        categories = filters,
                        loading = if (msg.lce.isLoading) Loading.NON_BLOCKING else Loading.NONE,
                        // (a failed load comes with the cached list, empty the first time: the error, with its retry)
                        warning = if (services.isEmpty() && !msg.lce.isLoading) (if (msg.lce.error != null) Warning.Error else Warning.Empty) else null,
                    ),
                    emptySet()
                )
            }
            // An error without content keeps the services already shown and only switches the
            // warning on.
            msg.lce.error != null -> Upd(state.copy(loading = Loading.NONE, warning = Warning.Error), emptySet())
            else -> Upd(state.copy(loading = if (state.services.isEmpty()) Loading.BLOCKING else Loading.NON_BLOCKING), emptySet())
        }
    }
    is Msg.OnCategorySelected -> Upd(
        state.copy(categoryFilter = state.categories?.find { it.id == msg.categoryId } ?: ServiceCategory.AllCategories),
        emptySet()
    )
    is Msg.OnServiceClicked -> {
        val service = state.services.find { it.id == msg.id }
        when {
            // A click on an id that is no longer in the list is ignored.
            service == null -> Upd(state, emptySet())
            // With single choice, a click always replaces the selection, even when it is the same
            // service.
            !state.allowMultipleChoice -> BookingChooseService.Logic.handleNewSelectedServices(state, listOf(service))
            // Removing a service keeps the others in order. If the main service is removed, the
            // next one becomes the main one.
            state.selectedServices.any { it.id == service.id } ->
                BookingChooseService.Logic.handleNewSelectedServices(state, state.selectedServices.filterNot { it.id == service.id })
            else -> BookingChooseService.Logic.handleNewSelectedServices(state, state.selectedServices + service)
        }
    }
    is Msg.OnServiceInfoClicked -> Upd(
        state.copy(showServiceInfo = Event(ServiceInfoData(msg.servicePoint, isCartShowing = state.selectedServices.isNotEmpty()))),
        emptySet()
    )
    Msg.OnServiceResetClicked -> BookingChooseService.Logic.handleNewSelectedServices(state, emptyList())
    // take(1) keeps only the main service and drops every add-on. On an empty selection it stays
    // empty.
    Msg.OnResetAddons -> BookingChooseService.Logic.handleNewSelectedServices(state, state.selectedServices.take(1))
    Msg.OnServiceWidgetMeasured -> Upd(state.copy(isServiceWidgetMeasured = true), emptySet())
    Msg.OnServiceWidgetNeedsMeasure -> Upd(state.copy(isServiceWidgetMeasured = false), emptySet())
    Msg.OnBackClicked -> Upd(state, setOf(Effects.NotifyParent(Output.BackToPreviousScreen)))
    // Retry clears the warning, shows the blocking spinner and reloads the services.
    Msg.OnWarningButtonClicked -> Upd(state.copy(warning = null, loading = Loading.BLOCKING), setOf(Effects.LoadServices))
    // These two messages change nothing and emit nothing.
    Msg.OnServiceInformationShown, Msg.OnServiceInformationHidden -> Upd(state, emptySet())
}
