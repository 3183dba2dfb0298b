/*
 * Declares the rib's node as a plain SquireNode subclass that passes through build params, an
 * optional view factory, the router and the interactor without adding behaviour.
 */
package com.privovik.squire.ribs.auth_flow.required_information

import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class RequiredInformationNode(
  buildParams: BuildParams,
  viewFactory: ((android.view.ViewGroup) -> RequiredInformationView?)?,
  router: RequiredInformationRouter,
  interactor: RequiredInformationInteractor
) : SquireNode<RequiredInformationView>(
  buildParams = buildParams,
  viewFactory = viewFactory,
  router = router,
  interactor = interactor
)
