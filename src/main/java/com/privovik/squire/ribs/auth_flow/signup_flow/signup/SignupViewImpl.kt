/*
 * Inflates the signup layout and uses its root as both the Android view and the container for
 * every child RIB.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.RibSignupBinding
import com.badoo.ribs.core.Node as RibNode

class SignupViewImpl private constructor(
    binding: RibSignupBinding
) : SignupView {

    private val root = binding.root as ViewGroup

    override fun getParentViewForChild(ribNode: RibNode): ViewGroup {
        return root
    }

    override val androidView: ViewGroup get() = root

    class Factory : SignupView.Factory {

        /**
         * Inflating with attachToRoot false uses the parent only for layout params and leaves
         * attaching the view to the caller.
         */
        override fun invoke(deps: Nothing?): (ViewGroup) -> SignupView = {
            val binding = RibSignupBinding.bind(LayoutInflater.from(it.context).inflate(R.layout.rib_signup, it, false))

            SignupViewImpl(binding)
        }
    }
}
