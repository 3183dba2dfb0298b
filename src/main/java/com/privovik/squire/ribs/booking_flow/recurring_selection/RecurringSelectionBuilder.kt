/*
 * Builds the recurring-selection node. It opens a Toothpick sub-scope keyed by the
 * RecurringSelection class, installs a module made from the appointment id in the build payload,
 * and takes the feature from that scope. The interactor, router and node are then wired from that
 * feature and from the parent's dependency.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.booking_flow.recurring_selection.di.RecurringSelectionModule
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.RecurringSelectionFeature
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.Node
import toothpick.smoothie.lifecycle.closeOnDestroy

class RecurringSelectionBuilder(val dependency: RecurringSelection.Dependency) :
    Builder<RecurringSelection>(object : RecurringSelection {}) {

    @Parcelize
    data class Params(val appointmentId : String = "") : Parcelable

    override fun build(buildParams: BuildParams): Node {
        val customisation = RecurringSelection.Customisation()

        // The payload must be a Params; any other payload type fails the cast here.
        val scope = dependency.scope.openSubScope(RecurringSelection::class.java)
            .installModules(RecurringSelectionModule((buildParams.payload as Params).appointmentId))

        val feature = scope.getInstance(RecurringSelectionFeature::class.java)
        val interactor = RecurringSelectionInteractor(buildParams, dependency.getServiceLocator(), dependency.getAppointmentDetailsDependency(), feature)
        val router = RecurringSelectionRouter(buildParams, customisation.transitionHandler)
        // The customisation's factory produces the actual view factory handed to the node
        val node = RecurringSelectionNode(buildParams, customisation.viewFactory.invoke(null), router, interactor)

        // Ties the sub-scope to the node's lifecycle, so the scope is closed when the node is
        // destroyed.
        scope.closeOnDestroy(node)
        return node
    }
}
