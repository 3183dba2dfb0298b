package com.privovik.squire.ribs.root

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.AppEventSink
import com.privovik.squire.android.app.CanProvideScope
import io.reactivex.ObservableSource
import com.badoo.ribs.routing.transition.TransitionHandler

/**
 * Public contract of the root RIB, built by RootBuilder and extending Rib.
 */
interface Root : Rib {

    /**
     * Additional customisation options to allow customising dynamic aspects of the RIB.
     */
    class Customisation internal constructor(
        val viewFactory: RootView.Factory = RootViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )

    /**
     * Define your component dependency outside of this RIB's DI tree.
     * This is a plugin point, defining the external dependencies required by your RIB.
     */
    interface Dependency : CanProvideScope {
        /**
         * Relay handed to RootInteractor unchanged by RootBuilder.
         */
        val flowRelay: ObservableSource<Input>
        /**
         * Sink handed to RootInteractor as appNavigator.
         */
        val appNavigator: AppEventSink
    }

    /**
     * This is the public output of this RIB.
     */
    sealed class Output


    /**
     * Commands the RIB to go into a specific state.
     */
    sealed class Input {
        /* THESE INPUTS ARE USED TO TRIGGER THE UI FLOW ON APP START, E.G. TO A DEEPLINK ROUTE */
        sealed class AppStart : Input() {
            /**
             * Start the flow from a deep link carrying a reservation code.
             */
            data class DeepLinkReservationCode(val code: String) : AppStart()
            /**
             * Start the flow with no deep link target.
             */
            object Default : AppStart()
            /**
             * Start the flow from a deep link carrying an appointment id.
             */
            data class DeepLinkAppointmentId(val appointmentId: String) : AppStart()
        }

    }
}
