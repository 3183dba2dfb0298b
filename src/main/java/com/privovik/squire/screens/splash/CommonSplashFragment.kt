/*
 * Fixes the splash duration at 4000 ms and reapplies the activity window flags before the base
 * view teardown runs.
 */
package com.privovik.squire.screens.splash

import com.privovik.splash.SplashFragment
import com.privovik.squireui.utils.applyWindowFlags

open class CommonSplashFragment : SplashFragment() {

    final override val splashDurationMillis: Long = 4000

    final override fun onDestroyView() {
        requireActivity().window.applyWindowFlags()
        super.onDestroyView()
    }

    companion object
}
