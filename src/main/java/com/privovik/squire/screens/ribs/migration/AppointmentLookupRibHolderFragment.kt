/*
 * Shows the AppointmentLookup rib in a modal migration fragment. The base onViewCreated injects
 * the output consumer before RibsHolderFragment calls createRib, so the dependency object can hand
 * that consumer to the rib. The rib gets no input and is built as a root node.
 */
package com.privovik.squire.screens.ribs.migration

import com.privovik.common.insets.applyDefaultTopAndBottomInsets
import com.privovik.common.presentation.fragments.FragmentAnimation
import com.privovik.common.presentation.fragments.FragmentTransition
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookup
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookupBuilder
import javax.inject.Inject
import io.reactivex.functions.Consumer as ViewRenderer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.badoo.ribs.core.modality.BuildContext
import com.badoo.ribs.core.Node as RibNode
import toothpick.Scope

class AppointmentLookupRibHolderFragment : MigrationRibsHolderFragment() {

    @Inject
    lateinit var appointmentLookupOutputConsumer: AppointmentLookupOutputConsumer // receives the output events
    // of the AppointmentLookup rib through its onOutput() event; it is handed to the rib below.


    override fun onScopeInjected() {
        // Runs at the end of the base onViewCreated, after the rib is attached; the container is
        // this fragment's own FrameLayout.
        ribContainer.applyDefaultTopAndBottomInsets()
    }

    override val animation = FragmentAnimation.Modal

    override val transition = FragmentTransition.createSlideHold()

    override fun createRib(): RibNode {
        val dependency = object : AppointmentLookup.Dependency {

            // Read from the base class's lateinit scope, which is assigned before createRib is
            // called.
            override val scope: Scope
                get() = this@AppointmentLookupRibHolderFragment.scope

            // An empty source, so the fragment never sends input to the rib.
            override fun input(): ObservableSource<AppointmentLookup.Input>
                = Observable.empty()

            override fun output(): ViewRenderer<in AppointmentLookup.Output>                // Passing AppointmentLookupOutputConsumer as
                = appointmentLookupOutputConsumer // ViewRenderer. This way, we can get output events
        }                                               // evaluated from AppointmentLookup rib


        val appointmentLookup =
            AppointmentLookupBuilder(dependency).build(BuildContext.root(null))

        return appointmentLookup
    }

    companion object {
        fun newInstance() = AppointmentLookupRibHolderFragment()
    }
}
