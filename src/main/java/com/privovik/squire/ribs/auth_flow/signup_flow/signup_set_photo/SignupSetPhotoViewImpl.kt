/*
 * Builds the SignupSetPhoto view from an inflated layout binding. Its event stream is delegated to
 * a PublishRelay made once for each instance, so a subscriber receives only events emitted after
 * it subscribes. No code in this class pushes events into that relay.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo

import com.badoo.ribs.core.Node
import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.RibSignupSetPhotoBinding
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.functions.Consumer as ViewRenderer
import io.reactivex.ObservableSource as InputPasswordListener

class SignupSetPhotoViewImpl(binding: RibSignupSetPhotoBinding)
  : SignupSetPhotoView,
    InputPasswordListener<SignupSetPhotoView.Event> by ContainerFeature.create(),
        ViewRenderer<SignupSetPhotoView.ViewModel> {

    /**
     * The binding root is cast to ViewGroup, and the cast throws if the layout's root view is not
     * a ViewGroup.
     */
    override val androidView: ViewGroup = binding.root as ViewGroup

    private val rootView: ViewGroup get() = androidView

    override fun accept(event: SignupSetPhotoView.ViewModel) {
        when (event) {
        }
    }

    /**
     * Every child node, whatever it is, gets the root view as its parent.
     */
    override fun getParentViewForChild(node: Node): ViewGroup =
        rootView

    class Factory : SignupSetPhotoView.Factory {
        /**
         * Inflates with attachToRoot false so the parent supplies layout params while attaching
         * the view is left to the caller.
         */
        override fun invoke(input: Nothing?): (ViewGroup) -> SignupSetPhotoView =
          { parent ->
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rib_signup_set_photo, parent, false)
            val binding = RibSignupSetPhotoBinding.bind(view)
          SignupSetPhotoViewImpl(binding)
        }
    }
}
