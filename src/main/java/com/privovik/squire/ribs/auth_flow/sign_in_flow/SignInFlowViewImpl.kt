/*
 * Implements the sign-in flow view as a plain container. The factory inflates the layout binding,
 * events are delegated to a publish relay, rendering does nothing, and each child node's view is
 * placed in the binding's root.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.squire.databinding.RibSignInFlowBinding
import com.badoo.ribs.core.Node as RibNode
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer

class SignInFlowViewImpl internal constructor(
        binding: RibSignInFlowBinding
) : SignInFlowView,
        InputPasswordListener<SignInFlowView.Event> by ContainerFeature.create(),
        ViewRenderer<SignInFlowView.ViewModel> {

    override val androidView: ViewGroup = binding.root

    private val rootView: ViewGroup get() = androidView

    /**
     * ViewModel has no fields to render, so each accepted value is ignored.
     */
    override fun accept(vm: SignInFlowView.ViewModel) {
    }

    class Factory : SignInFlowView.Factory {

        /**
         * Inflating with false leaves attachment to the caller, so the inflated root is returned
         * rather than added to parentViewGroup.
         */
        override fun invoke(dependency: Void?) = { parentViewGroup: ViewGroup ->
            val binding = RibSignInFlowBinding.inflate(
                    LayoutInflater.from(parentViewGroup.context),
                    parentViewGroup,
                    false
            )
            SignInFlowViewImpl(binding)
        }
    }

    override fun getParentViewForChild(node: RibNode): ViewGroup = rootView
}
