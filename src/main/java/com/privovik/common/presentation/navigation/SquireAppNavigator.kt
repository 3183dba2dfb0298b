/*
 * Navigator for screens held in an EffektFragment's child fragment manager. Inside a
 * FlowContainer, back navigation is passed to the container's navigator. Before that, the top
 * child's return transition may be moved onto the host fragment. Screen transitions come from
 * FragmentWithTransition. A persisted flag, set when a HoldBackground transition fails, switches
 * all later navigation to plain animations.
 */
package com.privovik.common.presentation.navigation

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.fragments.FragmentWithTransition
import com.privovik.common.presentation.fragments.HoldBackground
import com.privovik.common.presentation.fragments.flow.FlowContainer
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

open class SquireAppNavigator(
    private val fragment: EffektFragment<*, *, *>,
    @IdRes fragmentContainerId: Int = R.id.container,
    private val skipAnimationForFirstFragment: Boolean = true
) : AppNavigator(fragment.requireActivity(), fragmentContainerId, fragment.childFragmentManager) {

    /**
     * Main-looper handler, so commands are deferred even when issued from the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Resolved from the fragment's scope on first use; because the flag lives in preferences, it
     * outlasts this navigator and app restarts.
     */
    private val prefs by lazy { fragment.scope.getInstance(SharedPreferences::class.java) }

    // Commands run later on the main thread and are dropped once the fragment manager has saved its state.
    final override fun applyCommands(commands: Array<out Command>) {
        handler.post {
            if (!fragmentManager.isStateSaved) {
                super.applyCommands(commands)
            }
        }
    }

    override fun activityBack() {
        val flowContainer = fragment.parentFragment as? FlowContainer

        if (flowContainer == null) {
            super.activityBack()
            return
        }

        val previousDestination = fragmentManager.findFragmentById(containerId) as? EffektFragment<*, *, *>

        // Only when no back stack entries remain, transitions are still enabled and the top
        // fragment has a return transition. The host takes that transition over so it plays as the
        // host leaves the flow, and the child's copy is cleared so one fragment holds it.
        if (previousDestination != null && fragmentManager.backStackEntryCount == 0 && previousDestination.returnTransition != null
            && !prefs.getBoolean(LOW_MEMORY_FOR_TRANSITION, false)
        ) {
            fragment.returnTransition = previousDestination.returnTransition
            previousDestination.returnTransition = null
        }

        // Inside a flow, going back is handed to the flow container's navigator.
        flowContainer.navigator!!.applyCommands(arrayOf(Back()))
    }

    final override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: FragmentTransaction, oldFragment: Fragment?, nextFragment: Fragment) {
        // The first fragment, with nothing before it, gets neither animation nor transition while
        // skipping is on.
        if (skipAnimationForFirstFragment && oldFragment == null) {
            return
        }

        // Screens that are not FragmentWithTransition leave the transaction untouched.
        if (nextFragment !is FragmentWithTransition) {
            return
        }

        // Once a transition has reported low memory, plain animations are used instead.
        if (prefs.getBoolean(LOW_MEMORY_FOR_TRANSITION, false)) {
            nextFragment.animation?.run {
                fragmentTransaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
            }
        } else {
            // Mapping: enter to enter, exit to exit, return to reenter, pop to return.
            nextFragment.enterTransition = nextFragment.transition.enterTransition

            // A failing HoldBackground sets the persisted flag, so only later navigations fall
            // back to animations; this one keeps its transitions.
            nextFragment.exitTransition = nextFragment.transition.exitTransition?.also {
                if (it is HoldBackground) {
                    it.onFailed = { prefs.edit().putBoolean(LOW_MEMORY_FOR_TRANSITION, true).apply() }
                }
            }

            nextFragment.reenterTransition = nextFragment.transition.popEnterTransition?.also {
                if (it is HoldBackground) {
                    it.onFailed = { prefs.edit().putBoolean(LOW_MEMORY_FOR_TRANSITION, true).apply() }
                }
            }

            nextFragment.returnTransition = nextFragment.transition.popExitTransition
        }
    }
}
