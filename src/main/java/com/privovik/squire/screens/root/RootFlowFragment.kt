package com.privovik.squire.screens.root

import androidx.lifecycle.ViewModelProvider
import com.privovik.common.presentation.fragments.flow.FlowContainerFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.squire.screens.appointment_list.AppointmentList
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.home.main_flow.HomeMainFlow
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The flow that holds the app's screens after the splash: it opens the home main flow as its root
 * and hands its children's outputs to [RootFlowViewModel], which children reach as their parent
 * listener.
 */
class RootFlowFragment : FlowContainerFragment<RootFlow.State, RootFlow.Msg, RootFlow.Deps>() {

    @JvmField
    val viewModelDelegate: Lazy<RootFlowViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[RootFlowViewModel::class.java]
    }

    override val viewModel: RootFlowViewModel by viewModelDelegate

    override fun modules(): Array<Module> =
        super.modules() + module {
            bind<RootFlow.Inputs>().singleton()
            bind<HomeMainFlow.Inputs>().singleton()
            bind<HomeMainFlow.ParentListener>().toProviderInstance(RootFlowViewModelProvider(this@RootFlowFragment, 0))
            bind<BookingFlow.ParentListener>().toProviderInstance(RootFlowViewModelProvider(this@RootFlowFragment, 1))
            bind<AppointmentList.ParentListener>().toProviderInstance(RootFlowViewModelProvider(this@RootFlowFragment, 2))
        }

    companion object {
        fun newInstance() = RootFlowFragment()
    }
}
