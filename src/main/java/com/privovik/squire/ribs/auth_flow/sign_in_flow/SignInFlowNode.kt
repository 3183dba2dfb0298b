/*
 * Builds on SquireNode and lets the most recently added child try to consume a back press before
 * the flow handles it.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow

import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode
import android.view.ViewGroup

class SignInFlowNode(
        buildParams: BuildParams,
        viewFactory: ((ViewGroup) -> SignInFlowView)?,
        router: SignInFlowRouter,
        interactor: SignInFlowInteractor) : SquireNode<SignInFlowView>(buildParams, viewFactory, router, interactor) {
    
    override fun handleBackPress(): Boolean {
        // The child node gets the back press first
        return if (children.lastOrNull()?.handleBackPress() == true) {
            true
        } else {
            // Reached when there are no children, since lastOrNull gives null and null == true is
            // false, or when the last child returns false.
            super.handleBackPress()
        }
    }
    
}
