/*
 * Auth home node that passes its build params, optional view factory, router and interactor
 * unchanged to the SquireNode base and adds no behaviour of its own.
 */
package com.privovik.squire.ribs.auth_flow.auth_home

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class AuthHomeNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> AuthHomeView)?,
    router: AuthHomeRouter,
    interactor: AuthHomeInteractor,
) : SquireNode<AuthHomeView>(
    buildParams = buildParams,
    viewFactory = viewFactory,
    router = router,
    interactor = interactor,
)
