/*
 * Container fragment for the location flow. It stores its args and adds bindings for its child
 * screens on top of the parent modules. One ChooseLocationShops instance is bound here for the
 * child. Two providers built from this fragment serve as the child's parent listener (index 0) and
 * as the permissions listener (index 1).
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.flow

import com.privovik.common.presentation.fragments.flow.FlowContainerFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.features.permissions.Permissions
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation
import toothpick.config.Module

/**
 * Container of the choose-location screen; its view model listens to the child screen and to the
 * permissions screen.
 */
class BookingChooseLocationFlowFragment : FlowContainerFragment<BookingChooseLocationFlow.State, BookingChooseLocationFlow.Msg, BookingChooseLocationFlow.Deps>() {

    companion object {
        fun newInstance(args: BookingChooseLocationFlowArgs) = BookingChooseLocationFlowFragment().apply {
            flowArgs = args
        }
    }

    override val viewModel: BookingChooseLocationFlowViewModel by viewModel()

    internal var flowArgs: BookingChooseLocationFlowArgs by FragmentArgumentDelegate()

    /**
     * super.modules() comes first, so the container's own bindings are kept and these are
     * appended.
     */
    override fun modules(): Array<Module> = super.modules() + object : Module() {
        init {
            bind(BookingChooseLocationFlowArgs::class.java).toInstance(flowArgs)
            // One shop list for the location list and the map inside it
            bind(BookingChooseLocation.ChooseLocationShops::class.java).toInstance(BookingChooseLocation.ChooseLocationShops())
            bind(BookingChooseLocation.ParentListener::class.java).toProviderInstance(BookingChooseLocationFlowViewModelProvider(this@BookingChooseLocationFlowFragment, 0))
            bind(Permissions.PermissionsListener::class.java).toProviderInstance(BookingChooseLocationFlowViewModelProvider(this@BookingChooseLocationFlowFragment, 1))
        }
    }
}
