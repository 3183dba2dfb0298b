/*
 * Routes a back press first to the most recently added child. The SquireNode default handling runs
 * only when there is no child or the child does not handle the press.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.ribs.ui.SquireNode

class SignupNode(
    buildParams: RibNode,
    viewFactory: ((ViewGroup) -> SignupView)?,
    router: SignupRouter,
    interactor: SignupInteractor
) : SquireNode<SignupView>(
    buildParams,
    viewFactory,
    router,
    interactor
) {
    override fun handleBackPress(): Boolean {

        val isHandled = children.lastOrNull()?.handleBackPress() ?: false

        if (isHandled) {
            return true
        }

        return super.handleBackPress()
    }
}
