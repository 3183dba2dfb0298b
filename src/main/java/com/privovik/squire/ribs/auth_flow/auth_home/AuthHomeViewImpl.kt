/*
 * Renders the auth home screen and turns its four button taps into AuthHomeFeature wishes. Each
 * tap pushes a wish into the dispatcher, which passes it on to every observer attached through
 * subscribe. Going the other way, accept takes a view model and shows or hides Google sign-in and
 * locks the buttons while processing. Child views attach to the root scroll view. Factory inflates
 * the binding against the parent without attaching it.
 */
package com.privovik.squire.ribs.auth_flow.auth_home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.view.isVisible
import com.privovik.squire.databinding.RibAuthHomeBinding
import io.reactivex.functions.Consumer as ViewRenderer
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import com.badoo.ribs.core.Node as RibNode

class AuthHomeViewImpl(
    private val binding: RibAuthHomeBinding
) : AuthHomeView, InputPasswordListener<com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature.Wish>, ViewRenderer<AuthHomeView.ViewModel> {

    override val androidView: ScrollView = binding.root

    /**
     * This is the root view under another name, and it is what getParentViewForChild returns.
     */
    private val container: ScrollView get() = androidView

    /**
     * The relay from create does not replay, so a tap made before anyone subscribes is dropped.
     */
    @JvmField val dispatcher = ContainerFeature.create<com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature.Wish>()

    init {
        binding.close.setOnClickListener {
            dispatcher.accept(com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature.Wish.Close)
        }
        binding.signInButton.setOnClickListener {
            dispatcher.accept(com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature.Wish.SignIn)
        }
        binding.signUpButton.setOnClickListener {
            dispatcher.accept(com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature.Wish.SignUp)
        }
        binding.googleSignInButton.setOnClickListener {
            dispatcher.accept(com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature.Wish.SignInWithGoogle)
        }
    }

    override fun accept(vm: AuthHomeView.ViewModel) {
        with(vm) {
            // The divider and the Google button share one flag, so they are always shown or hidden
            // together.
            binding.googleSignInDivider.isVisible = showGoogleSignIn

            binding.googleSignInButton.isVisible = showGoogleSignIn
            binding.processingIndicator.setLoading(processing)
            // Buttons are disabled and dimmed while a request is in progress
            arrayOf<FrameLayout>(binding.googleSignInButton, binding.signInButton, binding.signUpButton).forEach {
                // The close button is not in this array, so it stays tappable while a request
                // runs.
                it.isEnabled = !processing
                // For example, processing true gives alpha 0.75, and false puts it back to full
                // opacity at 1.0.
                it.alpha = if (processing) 0.75f else 1.0f
            }
        }
    }

    /**
     * Every child attaches to the root scroll view, whichever node asks.
     */
    override fun getParentViewForChild(source: RibNode): ViewGroup = container

    override fun subscribe(wish: PasswordWish<in com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature.Wish>) {
        dispatcher.subscribe(wish)
    }

    class Factory : AuthHomeView.Factory {

        /**
         * Passing false means the parent supplies only the context and layout parameters, and
         * attaching the view is left to the caller.
         */
        override operator fun invoke(v: Void?) = { parentViewGroup: ViewGroup ->
            AuthHomeViewImpl(
                RibAuthHomeBinding.inflate(LayoutInflater.from(parentViewGroup.context), parentViewGroup, false)
            )
        }
    }
}
