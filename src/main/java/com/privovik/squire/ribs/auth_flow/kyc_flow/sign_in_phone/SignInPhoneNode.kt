/*
 * Joins the builder's view factory, router and interactor into a SquireNode for the given build
 * params and adds nothing of its own; a null view factory is accepted.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone

import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode
import com.badoo.ribs.core.view.RibView

class SignInPhoneNode(
    buildParams: BuildParams,
    viewFactory: ((android.view.ViewGroup) -> SignInPhoneView)?,
    router: SignInPhoneRouter,
    interactor: SignInPhoneInteractor
) : SquireNode<SignInPhoneView>(
    buildParams, viewFactory, router, interactor
)
