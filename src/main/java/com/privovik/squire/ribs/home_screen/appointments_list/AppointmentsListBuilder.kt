/*
 * Assembles the appointments-list node. It opens a child Toothpick scope to get the feature, then
 * wires that feature, the parent's relay and the root consumer into an interactor. It pairs the
 * interactor with a no-op router and the default view factory, and ties the scope's lifetime to
 * the node.
 */
package com.privovik.squire.ribs.home_screen.appointments_list

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature
import toothpick.smoothie.lifecycle.closeOnDestroy

class AppointmentsListBuilder(val dependency: AppointmentsList.Dependency) :
    Builder<AppointmentsList>(object : AppointmentsList {}) {

    override fun build(buildParams: BuildParams): Node {
        val customisation = AppointmentsList.Customisation()

        val scope = dependency
            .scope.openSubScope(AppointmentsList::class.java)
        val feature = scope.getInstance(AppointmentsListFeature::class.java)

        // create an interactor
        val interactor = AppointmentsListInteractor(
            buildParams,
            dependency.relay(),
            dependency.rootConsumer(),
            feature
        )
        val router = AppointmentsListRouter(buildParams, customisation.transitionHandler)

        val node = AppointmentsListNode(
            buildParams,
            customisation.viewFactory(null),
            router,
            interactor
        )
        // Closes the sub-scope when the node is destroyed, so the scoped feature instance goes
        // away with the screen.
        scope.closeOnDestroy(node)
        return node
    }
}
