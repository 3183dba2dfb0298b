/*
 * Wraps the view factory, router and interactor built by CreateAccountBuilder in a SquireNode,
 * adding no behaviour of its own.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class CreateAccountNode(
  buildParams: BuildParams,
  viewFactory: ((ViewGroup) -> CreateAccountView)?,
  router: CreateAccountRouter,
  interactor: CreateAccountInteractor
) : SquireNode<CreateAccountView>(
  buildParams = buildParams,
  viewFactory = viewFactory,
  router = router,
  interactor = interactor
)
