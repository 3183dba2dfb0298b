/*
 * Wraps a Navigator and sets it on a NavigatorHolder while the given lifecycle is resumed,
 * removing it on pause. The holder is fetched anew through the provider on each attach and kept
 * only until detach. destroy() must be called to detach and stop observing the lifecycle.
 */
package com.privovik.common.presentation.fragments.flow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import toothpick.config.Module

class SquireNavigatorDelegate(
        private val lifecycle: Lifecycle,
        private val navigatorHolderProvider: () -> NavigatorHolder,
        private val navigator: Navigator,
        override val module: Module
) : SquireNavigator {

    private var attached = false
    /**
     * Holds the holder the navigator was set on, so pause and destroy remove it from the same one.
     */
    private var navigatorHolder: NavigatorHolder? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            attach()
        }

        override fun onPause(owner: LifecycleOwner) {
            navigatorHolder?.removeNavigator()
            navigatorHolder = null
            // Resetting the flag lets the next resume fetch a holder and attach again.
            attached = false
        }
    }

    init {
        // If the lifecycle is already resumed, the observer receives onResume at once and attaches
        // immediately.
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun attach() {
        // Guards against a second setNavigator when attach() was called explicitly before
        // onResume.
        if (!attached) {
            val navigatorHolder = navigatorHolderProvider()
            navigatorHolder.setNavigator(navigator)
            this.navigatorHolder = navigatorHolder
            attached = true
        }
    }

    fun destroy() {
        navigatorHolder?.removeNavigator()
        navigatorHolder = null
        lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * Commands pass straight to the wrapped navigator.
     */
    override fun applyCommands(commands: Array<out Command>) {
        navigator.applyCommands(commands)
    }
}
