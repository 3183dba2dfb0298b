package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.screens.home.appointments.HomeAppointments
import com.privovik.squire.screens.home.locations.HomeLocations
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Binds the inputs of the home screens and makes the main flow's view model the parent listener
 * of both children.
 */
class HomeMainFlowModule(val owner: HomeMainFlowFragment) : Module() {
    init {
        bind<HomeMainFlow.Inputs>().singleton()
        bind<HomeLocations.Inputs>().singleton()
        bind<HomeAppointments.Inputs>().singleton()
        bind<HomeLocations.ParentListener>().toProviderInstance(MainFlowViewModelProvider(this, 0))
        bind<HomeAppointments.ParentListener>().toProviderInstance(MainFlowViewModelProvider(this, 1))
    }
}
