/*
 * Container fragment of the time flow. newInstance stores the args through an argument delegate,
 * and modules() adds them to the scope. It also binds this fragment's view model as the selection
 * screen's ParentListener, so the selection's outputs reach this flow's view model. flowArgs must
 * already be set when modules() runs.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time

import com.privovik.common.presentation.fragments.flow.FlowContainerFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_time.data.BookingChooseTimeFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import toothpick.config.Module

/**
 * Container of the time selection; its view model listens to the selection screen.
 */
class BookingChooseTimeFlowFragment : FlowContainerFragment<BookingChooseTimeFlow.State, BookingChooseTimeFlow.Msg, BookingChooseTimeFlow.Deps>() {

    companion object {
        fun newInstance(args: BookingChooseTimeFlowArgs) = BookingChooseTimeFlowFragment().apply {
            flowArgs = args
        }
    }

    override val viewModel: BookingChooseTimeFlowViewModel by viewModel()

    internal var flowArgs: BookingChooseTimeFlowArgs by FragmentArgumentDelegate()

    override fun modules(): Array<Module> = super.modules() + object : Module() {
        init {
            bind(BookingChooseTimeFlowArgs::class.java).toInstance(flowArgs)
            // toProviderInstance hands out viewModel only when the listener is requested, so the
            // lazy view model is not touched while the module is being built.
            bind(BookingChooseTimeSelection.ParentListener::class.java).toProviderInstance { viewModel }
        }
    }
}
