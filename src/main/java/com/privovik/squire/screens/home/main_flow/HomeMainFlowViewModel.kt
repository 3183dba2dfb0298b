/*
 * Runs the home main flow as a view model that starts from a default state with three subscription
 * effects. It feeds outputs from the appointments and locations children back in as messages.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.screens.home.appointments.HomeAppointments
import com.privovik.squire.screens.home.locations.HomeLocations
import javax.inject.Inject

/**
 * The base class gets restore, update, deps and the saved state handle alongside the initial
 * update.
 */
class HomeMainFlowViewModel @Inject constructor(
    savedStateHandle: androidx.lifecycle.SavedStateHandle,
    deps: HomeMainFlow.Deps
) : com.privovik.common.presentation.viewmodel.EffektViewModel<HomeMainFlow.State, HomeMainFlow.Msg, HomeMainFlow.Deps>(
    com.privovik.mvu.v2.Upd(
        HomeMainFlow.State(),
        setOf(
            HomeMainFlow.Effects.SubscribeToInputs,
            HomeMainFlow.Effects.SubscribeToCustomerUpdates,
            HomeMainFlow.Effects.SubscribeToAuthState
        )
    ),
    HomeMainFlow::restore,
    HomeMainFlow::update,
    deps,
    savedStateHandle
), HomeAppointments.ParentListener, HomeLocations.ParentListener {
    /**
     * Wrapping the child's output in a ChildOutput message lets update handle it like any other
     * message.
     */
    override fun onOutput(output: HomeLocations.Output) {
        dispatch(HomeMainFlow.Msg.ChildOutput.HomeLocationsOutput(output))
    }

    /**
     * Appointments output gets the same wrapping under its own message case.
     */
    override fun onOutput(output: HomeAppointments.Output) {
        dispatch(HomeMainFlow.Msg.ChildOutput.HomeAppointmentsOutput(output))
    }
}
