/*
 * Assembles the rib's node. The build payload seeds a new feature, and an interactor links the
 * parent's input relay, that feature and the parent's sign-in flow consumer. The router, view
 * factory and interactor then go to the node.
 */
package com.privovik.squire.ribs.auth_flow.required_information

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature

/** Builder for the [RequiredInformation] rib. */
class RequiredInformationBuilder(
  private val dependency: RequiredInformation.Dependency
) : Builder<RequiredInformation>(object : RequiredInformation {}) {

  override fun build(buildContext: BuildParams): Node {
    // A default customisation is made on every build, so this builder always uses the default view
    // factory and no transition handler.
    val customisation = RequiredInformation.Customisation()
    // The payload must be RequiredInformationBuildParams; anything else, including a missing
    // payload, fails at this cast.
    val feature = RequiredInformationFeature(requiredInformationBuildParams = buildContext.payload as RequiredInformationBuildParams)

    val interactor = RequiredInformationInteractor(
      buildParams = buildContext,
      input = dependency.relay(),
      output = dependency.signInFlowConsumer(),
      feature = feature)

    val router = RequiredInformationRouter(
      buildParams = buildContext,
      transitionHandler = customisation.transitionHandler)

    return RequiredInformationNode(
      buildParams = buildContext,
      viewFactory = customisation.viewFactory(null),
      router = router,
      interactor = interactor)
  }
}
