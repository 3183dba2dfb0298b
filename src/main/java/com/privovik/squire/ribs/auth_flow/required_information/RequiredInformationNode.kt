package com.privovik.squire.ribs.auth_flow.required_information

import com.badoo.ribs.core.modality.BuildParams as d_2
import com.privovik.squire.ribs.ui.SquireNode

class RequiredInformationNode(
  buildParams: d_2,
  viewFactory: ((android.view.ViewGroup) -> RequiredInformationView?)?,
  router: RequiredInformationRouter,
  interactor: RequiredInformationInteractor
) : SquireNode<RequiredInformationView>(
  buildParams = buildParams,
  viewFactory = viewFactory,
  router = router,
  interactor = interactor
)
