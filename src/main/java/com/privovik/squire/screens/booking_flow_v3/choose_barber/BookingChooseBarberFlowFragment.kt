/*
 * Hosts the choose-barber flow as a container fragment whose view model is created lazily through
 * viewModel(). Its args are kept through FragmentArgumentDelegate and bound into its Toothpick
 * scope, together with one shared selection Inputs object and two providers for the parent
 * listeners of the selection and unlock screens. Child screens resolve these bindings from this
 * scope, which ties their outputs back to the flow.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber

import com.privovik.common.presentation.fragments.flow.FlowContainerFragment
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingChooseBarberFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock
import toothpick.config.Module

/**
 * Container of the barber selection; its view model listens to the selection and unlock screens.
 */
class BookingChooseBarberFlowFragment : FlowContainerFragment<BookingChooseBarberFlow.State, BookingChooseBarberFlow.Msg, BookingChooseBarberFlow.Deps>() {

    companion object {
        /**
         * Sets the args before the fragment is used, because modules() reads flowArgs when the
         * scope is built.
         */
        fun newInstance(args: BookingChooseBarberFlowArgs) = BookingChooseBarberFlowFragment().apply {
            flowArgs = args
        }
    }

    @JvmField
    internal val viewModelLazy = viewModel<BookingChooseBarberFlowViewModel>()

    override val viewModel: EffektViewModel<BookingChooseBarberFlow.State, BookingChooseBarberFlow.Msg, BookingChooseBarberFlow.Deps>
        get() = viewModelLazy.value

    internal var flowArgs: BookingChooseBarberFlowArgs by FragmentArgumentDelegate()

    /**
     * Keeps the bindings of super.modules() and adds these. A new Inputs is created on each call,
     * so a single scope shares one instance between the flow's Deps and the selection's Deps.
     */
    override fun modules(): Array<Module> = super.modules() + object : Module() {
        init {
            bind(BookingChooseBarberFlowArgs::class.java).toInstance(flowArgs)
            bind(BookingChooseBarberSelection.Inputs::class.java).toInstance(BookingChooseBarberSelection.Inputs())
            // Binds providers, not instances, so each lookup of a listener goes through
            // BookingChooseBarberViewModelProvider. The second argument, 0 here and 1 on the next
            // line, is the only difference between the selection and unlock bindings.
            bind(BookingChooseBarberSelection.ParentListener::class.java).toProviderInstance(BookingChooseBarberViewModelProvider(this@BookingChooseBarberFlowFragment, 0))
            bind(BookingChooseBarberUnlock.ParentListener::class.java).toProviderInstance(BookingChooseBarberViewModelProvider(this@BookingChooseBarberFlowFragment, 1))
        }
    }
}
