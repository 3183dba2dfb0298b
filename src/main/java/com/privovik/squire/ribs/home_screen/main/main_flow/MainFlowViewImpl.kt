/*
 * Binds the main flow layout to the MainFlowView contract. Click listeners set up in init push
 * Event values into dispatcher, and subscribe hands the presenter's observer to that relay.
 * Separately, accept renders each ViewModel into the drawer greeting, the avatar, the header
 * buttons and the drawer lock mode. Child RIBs go into mainFlowContainer, while the drawer layout
 * root serves as the Android view.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow

import com.badoo.ribs.core.Node as RibNode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import com.privovik.squire.BuildConfig
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.common.utils.formatString
import com.privovik.squire.databinding.RibMainFlowBinding
import com.privovik.squireui.images.SquireAvatarView
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.Observer as PasswordWish
import app.DispatchingConsumer

class MainFlowViewImpl(
    @JvmField val binding: RibMainFlowBinding,
) : MainFlowView {

    /**
     * This cast throws at construction if the layout's root is not a ViewGroup.
     */
    private val drawerLayout: ViewGroup = binding.root as ViewGroup

    /**
     * A PublishRelay keeps no history, so clicks made before any subscribe reach no one.
     */
    val dispatcher = ContainerFeature.create<MainFlowView.Event>()

    override val events: DispatchingConsumer = DispatchingConsumer(this, 14)

    /**
     * Rendering is stateless: each call sets every affected widget again from the given model
     * alone.
     */
    override fun accept(vm: MainFlowView.ViewModel) {
        // The greeting is built from the first name only.
        binding.navigationDrawer.textGreeting.setText(
            binding.formatString(
                R.string.greeting,
                vm.firstName
            )
        )
        binding.navigationDrawer.avatar.setState(
            SquireAvatarView.State.Load(
                initials = vm.initials,
                url = vm.avatar
            )
        )

        // Every branch keeps the header visible. Only Menu unlocks the drawer and swaps the
        // sign-in button for the menu button. INVISIBLE rather than GONE keeps the hidden button's
        // layout space, so the header does not shift between states.
        when (vm.buttonState) {
            // The sign-in button is reused here with the lookup label while the drawer stays
            // locked closed.
            MainFlowView.ViewModel.ButtonState.Nothing -> {
                binding.buttonSignIn.setVisibility(View.VISIBLE)
                binding.buttonSignIn.setText(binding.context.getString(R.string.lookup))
                binding.drawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                )
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                binding.mainHeader.setVisibility(View.VISIBLE)
                binding.buttonMenu.setVisibility(View.INVISIBLE)
            }

            MainFlowView.ViewModel.ButtonState.SignUp -> {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                binding.mainHeader.setVisibility(View.VISIBLE)
                binding.buttonSignIn.setVisibility(View.VISIBLE)
                binding.buttonSignIn.setText(
                    binding.context.getString(R.string.main_flow_button_sign_up_sign_in)
                )
                binding.buttonMenu.setVisibility(View.INVISIBLE)
            }

            MainFlowView.ViewModel.ButtonState.SignIn -> {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                binding.mainHeader.setVisibility(View.VISIBLE)
                binding.buttonSignIn.setVisibility(View.VISIBLE)
                binding.buttonSignIn.setText(binding.context.getString(R.string.sign_in))
                binding.buttonMenu.setVisibility(View.INVISIBLE)
            }

            // This is the only state in which the drawer can be opened, by swipe or by the menu
            // button.
            MainFlowView.ViewModel.ButtonState.Menu -> {
                binding.drawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_UNLOCKED
                )
                binding.mainHeader.setVisibility(View.VISIBLE)
                binding.buttonSignIn.setVisibility(View.INVISIBLE)
                binding.buttonMenu.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Every child node is placed in the same container, whichever node is passed.
     */
    override fun getParentViewForChild(node: RibNode): ViewGroup = binding.mainFlowContainer

    override val androidView: ViewGroup get() = drawerLayout

    /**
     * Each observer receives only events emitted after it subscribes.
     */
    override fun subscribe(event: PasswordWish<in MainFlowView.Event>) {
        dispatcher.subscribe(event)
    }

    init {
        binding.navigationDrawer.run {
            // The close button does nothing unless the start-edge drawer is at least partly
            // visible; otherwise it closes the drawer with animation.
            buttonClose.setOnClickListener {
                if (!binding.drawerLayout.isDrawerVisible(GravityCompat.START))
                    return@setOnClickListener

                binding.drawerLayout.closeDrawer(GravityCompat.START, true)
            }

            // The avatar, its holder and the profile link all emit the same event.
            avatar.setOnClickListener {
                dispatcher.accept(MainFlowView.Event.PressedViewProfile)
            }
            viewProfileHolder.setOnClickListener {
                dispatcher.accept(MainFlowView.Event.PressedViewProfile)
            }
            viewProfile.setOnClickListener {
                dispatcher.accept(MainFlowView.Event.PressedViewProfile)
            }

            // The drawer opens only if it is not already showing. In locked states this button is
            // invisible.
            binding.buttonMenu.setOnClickListener {
                if (!binding.drawerLayout.isDrawerVisible(GravityCompat.START))
                    binding.drawerLayout.openDrawer(GravityCompat.START, true)
            }

            // Whatever label the button shows (lookup, sign up/sign in, or sign in), a press
            // always emits PressedSignUp.
            binding.buttonSignIn.setOnClickListener {
                dispatcher.accept(MainFlowView.Event.PressedSignUp)
            }

            buttonLogout.setOnClickListener {
                dispatcher.accept(MainFlowView.Event.PressedSignOut)
            }
            menuAppointments.setOnClickListener {
                dispatcher.accept(MainFlowView.Event.PressedAppointment)
            }
            menuCards.setOnClickListener {
                dispatcher.accept(MainFlowView.Event.PressedCards)
            }
            // The page title comes from a string resource and the address is fixed. Both travel
            // inside the event for the receiver to open.
            menuTerms.setOnClickListener {
                dispatcher.accept(MainFlowView.Event.OpenWebView(
                    root.context.getString(R.string.main_view_terms_of_service),
                    "https://app.example/terms/"
                ))
            }
            menuPrivacy.setOnClickListener {
                dispatcher.accept(MainFlowView.Event.OpenWebView(
                    root.context.getString(R.string.privacy),
                    "https://app.example/privacy/"
                ))
            }
            menuSupport.setOnClickListener {
                dispatcher.accept(MainFlowView.Event.PressedSupport)
            }

            // The environment label is hidden only for the release build type; any other build
            // type shows its own name, such as debug.
            labelEnv.visibility =
                if (BuildConfig.BUILD_TYPE == "release") View.GONE else View.VISIBLE
            labelEnv.text = BuildConfig.BUILD_TYPE

            // The drawer's navigation view handles the status bar itself. The top padding is
            // cleared first, then the remaining insets, with top set to 0, go through the view's
            // default handling. Only after that is the padding set to the status bar height, so
            // the default handling cannot replace it. For example, with a 24px status bar the
            // final top padding is 24.
            navigationView.setOnApplyWindowInsetsListener { v, insets ->

                fun View.setTopPadding(top: Int) {
                    v.updatePadding(
                        left = v.paddingLeft,
                        top = top,
                        right = v.paddingRight,
                        bottom = v.paddingBottom,
                    )
                }

                v.setTopPadding(0)

                val statusBarHeight = insets.getSystemWindowInsetTop()
                // let the view handle the remaining insets without the status bar
                v.onApplyWindowInsets(
                    insets.replaceSystemWindowInsets(
                        insets.systemWindowInsetLeft,
                        0,
                        insets.systemWindowInsetRight,
                        insets.systemWindowInsetBottom,
                    )
                )
                v.updatePadding(top = statusBarHeight)
                // The original insets are returned, not the copy with the top removed.
                insets
            }

        }
    }

    class Factory : MainFlowView.Factory {
        /**
         * The layout is inflated against the parent to get layout params but is not attached to
         * it. The param is ignored.
         */
        override fun invoke(param: Nothing?): (ViewGroup) -> MainFlowView {
            return {
                RibMainFlowBinding.inflate(LayoutInflater.from(it.context), it, false)
                    .run { MainFlowViewImpl(this) }
            }
        }
    }
}
