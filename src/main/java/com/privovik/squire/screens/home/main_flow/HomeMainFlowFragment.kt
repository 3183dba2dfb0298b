/*
 * Puts the home screen's drawer and buttons in front of the main flow's view model: taps become
 * messages or go to click listener objects, and each new state decides which top button shows and
 * the signed-in name. The module from modules() makes this screen's view model the parent of the
 * appointments and locations children. The view model is created on first use from the fragment's
 * scope, so the scope has to exist before viewModel is read.
 */
package com.privovik.squire.screens.home.main_flow

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.flow.FlowContainerFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentHomeMainFlowBinding
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.State.ButtonState
import toothpick.config.Module

/**
 * The home screen: a drawer menu around the appointments or locations the main flow shows, with
 * a sign-in button while nobody is signed in.
 */
class HomeMainFlowFragment :
    FlowContainerFragment<HomeMainFlow.State, HomeMainFlow.Msg, HomeMainFlow.Deps>(R.layout.fragment_home_main_flow) {

    /**
     * Resolved against the fragment's view, so it is usable only between onViewCreated and the
     * view's destruction.
     */
    val binding by viewBindingFragment(FragmentHomeMainFlowBinding::bind)

    /**
     * NONE skips locking because it is only read on the main thread; the provider returns the same
     * view model across configuration changes.
     */
    override val viewModel: HomeMainFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[HomeMainFlowViewModel::class.java]
    }

    /**
     * Keeps the base modules and adds the bindings the child home screens look up as their inputs
     * and parent listeners.
     */
    override fun modules(): Array<Module> =
        super.modules() + HomeMainFlowModule(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each listener gets the binding and its own index; the menu listeners also get this
            // fragment.
            menuButton.setOnClickListener(MainFlowBindingClickListener(this, 0))
            closeMenuButton.setOnClickListener(MainFlowBindingClickListener(this, 1))
            menuPrivacy.setOnClickListener(MainFlowMenuClickListener(this, this@HomeMainFlowFragment, 0))
            menuSupport.setOnClickListener(MainFlowMenuClickListener(this, this@HomeMainFlowFragment, 1))
            menuProfile.setOnClickListener(MainFlowMenuClickListener(this, this@HomeMainFlowFragment, 2))
            menuAvatar.setOnClickListener(MainFlowMenuClickListener(this, this@HomeMainFlowFragment, 3))
            menuName.setOnClickListener(MainFlowMenuClickListener(this, this@HomeMainFlowFragment, 4))
            menuSignOut.setOnClickListener(MainFlowMenuClickListener(this, this@HomeMainFlowFragment, 5))
            menuAppointments.setOnClickListener(MainFlowMenuClickListener(this, this@HomeMainFlowFragment, 6))
            menuCreditCards.setOnClickListener(MainFlowMenuClickListener(this, this@HomeMainFlowFragment, 7))
            menuTerms.setOnClickListener(MainFlowMenuClickListener(this, this@HomeMainFlowFragment, 8))
            // The sign-in button needs no listener object and sends its message straight to the
            // view model.
            signInButton.setOnClickListener { dispatch(HomeMainFlow.Msg.ViewClicked.OnSignInOrSignUpClicked) }
        }
    }

    override fun render(state: HomeMainFlow.State) {
        with(binding) {
            // Each of the two buttons shows only for its own ButtonState, so a state naming
            // neither hides both.
            signInButton.isVisible = state.buttonState == ButtonState.SignIn
            menuButton.isVisible = state.buttonState == ButtonState.Menu
            // With no customer info the name is set to null and the item shows no text.
            menuName.text = state.customerInfo?.name?.fullName
        }
    }

    companion object {
        /**
         * The bundle is passed through unchanged as the fragment's arguments.
         */
        fun newInstance(args: Bundle?) = HomeMainFlowFragment().apply { arguments = args }
    }
}
