/*
 * Assembles the appointment lookup node. It opens a child scope from the parent's scope and
 * resolves the feature, keyboard updates and analytics from it. These are joined with the parent's
 * input and output streams into an interactor, and the interactor, a router and a view factory go
 * into the node. The scope lives exactly as long as the node and is closed when the node is
 * destroyed.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.android.main.KeyboardUpdatesProvider
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.analytics.AppointmentLookupAnalytics
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy

class AppointmentLookupBuilder(
    private val dependency: AppointmentLookup.Dependency
) : Builder<AppointmentLookup>(object : AppointmentLookup {}) {

    override fun build(buildParams: BuildParams): Node {
        val customisation = AppointmentLookup.Customisation()

        val scope = dependency.scope.openSubScope(AppointmentLookup::class.java)
        // The module is installed before any getInstance call, so that every instance resolved
        // below sees the flow name bound to "auth_flow".
        scope.installModules(
            module {
                bind(String::class.java).withName(FlowName::class.java).toInstance("auth_flow")
            }
        )
        val feature = scope.getInstance(AppointmentLookupFeature::class.java)
        val keyboardUpdates = scope.getInstance(KeyboardUpdatesProvider::class.java)

        val interactor = AppointmentLookupInteractor(
            buildParams = buildParams,
            input = dependency.input(),
            output = dependency.output(),
            feature = feature,
            keyboardUpdatesProvider = keyboardUpdates,
            instance = scope.getInstance(AppointmentLookupAnalytics::class.java),
        )
        val router = AppointmentLookupRouter(
            buildParams = buildParams,
            transitionHandler = customisation.transitionHandler,
        )
        // The view factory takes no dependencies, and null is the only value its Nothing?
        // parameter accepts.
        val viewFactory = customisation.viewFactory.invoke(null)
        return AppointmentLookupNode(
            buildParams = buildParams,
            viewFactory = viewFactory,
            router = router,
            interactor = interactor
        ).apply { scope.closeOnDestroy(this) }
    }
}
