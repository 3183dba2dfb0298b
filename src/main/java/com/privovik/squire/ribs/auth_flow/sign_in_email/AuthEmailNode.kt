/*
 * Joins the email sign-in view factory, router and interactor into a SquireNode without adding any
 * behaviour of its own.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

internal class AuthEmailNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> AuthEmailView?)?,
    router: AuthEmailRouter,
    interactor: AuthEmailInteractor
) : SquireNode<AuthEmailView>(
    buildParams = buildParams,
    viewFactory = viewFactory,
    router = router,
    interactor = interactor
)
