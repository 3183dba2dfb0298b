/*
 * Auth choice node that hands its build params, optional view factory, router and interactor to
 * SquireNode unchanged.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.ribs.ui.SquireNode

internal class AuthChoiceNode(
    buildParams: RibNode,
    viewFactory: ((ViewGroup) -> AuthChoiceView)?,
    router: AuthChoiceRouter,
    interactor: AuthChoiceInteractor,
) : SquireNode<AuthChoiceView>(buildParams, viewFactory, router, interactor)
