/*
 * Assembles the appointments node. It opens a Toothpick sub-scope under the dependency scope and
 * pulls the shop name helper, feature and overlay notifier from it. These are wired into the
 * interactor and view factory, and the scope is closed when the node is destroyed.
 */
package com.privovik.squire.ribs.home_screen.main.appointments

import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature
import com.privovik.squire.ribs.root.RootOverlayDisplayNotifier
import com.privovik.squire.utils.ShopNameHelper
import toothpick.smoothie.lifecycle.closeOnDestroy

class AppointmentsBuilder(val dependency: Appointments.Dependency) : Builder<Appointments>(
        object : Appointments {}
) {

    override fun build(buildParams: BuildParams): AppointmentsNode {

        val scope = dependency.scope.openSubScope(Appointments::class.java)

        val shopNameHelper = scope.getInstance(ShopNameHelper::class.java)
        val customisation = Appointments.Customisation(AppointmentsViewImpl.Factory(shopNameHelper))

        val feature = scope.getInstance(AppointmentsFeature::class.java)

        val rootOverlayDisplayNotifier = scope.getInstance(RootOverlayDisplayNotifier::class.java)

        val interactor = AppointmentsInteractor(
                buildParams,
                dependency.analytics,
                dependency.mainFlow,
                feature,
                rootOverlayDisplayNotifier
        )

        // The factory's dependency type is Nothing?, so null is the only value it can take.
        val viewFactory = customisation.viewFactory(null)

        return AppointmentsNode(buildParams, viewFactory, interactor).also {
            // Ties the sub-scope to the node's lifecycle so its instances are released on destroy.
            scope.closeOnDestroy(it)
        }
    }

}
