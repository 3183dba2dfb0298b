/*
 * Assembles the node for one build: it turns the payload into a view factory, opens a child
 * Toothpick scope to resolve the availability API, then builds the feature, interactor and router.
 * The scope's lifetime is tied to the returned node.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.data.features.times.AvailabilityTimesApi
import com.privovik.squire.ribs.booking_flow.choose_time.feature.ChooseTimeFeature
import toothpick.Scope
import toothpick.smoothie.lifecycle.closeOnDestroy

class ChooseTimeBuilder(
    private val dependency: ChooseTime.Dependency,
) : Builder<ChooseTime>(object : ChooseTime {}) {

    override fun build(buildParams: BuildParams): Node {
        // The payload must be a ChooseTime.Type; any other value, or null, makes this cast throw.
        val content = buildParams.payload as ChooseTime.Type
        val viewFactory = when (content) {
            ChooseTime.Type.Normal -> ChooseTimeViewImpl.Factory()
            ChooseTime.Type.Embedded -> ChooseTimeViewEmbedded.Factory()
        }

        val customisation = ChooseTime.Customisation(viewFactory = viewFactory)
        // A new child scope keyed by ChooseTime is opened on every build, and the repository is
        // resolved through it.
        val scope: Scope = dependency.scope.openSubScope(ChooseTime::class.java)
        val repository: AvailabilityTimesApi = scope.getInstance(AvailabilityTimesApi::class.java)
        val feature = ChooseTimeFeature(content, repository)

        val interactor = ChooseTimeInteractor(
            buildParams = buildParams,
            feature = feature,
            input = dependency.chooseTimeInput,
            output = dependency.rescheduleOutput
        )

        val router = ChooseTimeRouter(buildParams, customisation.transitionHandler)

        val node = ChooseTimeNode(
            buildParams = buildParams,
            viewFactory = customisation.viewFactory.invoke(null),
            router = router,
            interactor = interactor,
        )
        // The child scope is closed when the node's lifecycle is destroyed, so it does not outlive
        // the node.
        scope.closeOnDestroy(node)
        return node
    }
}
