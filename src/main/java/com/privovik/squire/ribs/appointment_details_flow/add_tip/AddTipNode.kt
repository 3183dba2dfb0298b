/*
 * Builds the add-tip node by passing the build params, the optional view factory, the router and
 * the interactor unchanged to SquireNode.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

internal class AddTipNode(
  buildParams: BuildParams,
  viewFactory: ((ViewGroup) -> AddTipView)?,
  router: AddTipRouter,
  interactor: AddTipInteractor,
) : SquireNode<AddTipView>(
  buildParams,
  viewFactory,
  router,
  interactor
)
