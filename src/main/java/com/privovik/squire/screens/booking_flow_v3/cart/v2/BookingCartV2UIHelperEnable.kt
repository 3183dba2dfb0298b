/*
 * Combines three enable flags into the cart's enabled state. Each flag uses a lazySet delegate
 * with updateEnabledState as its callback. That callback applies the flags to the tip views and
 * the confirm button and publishes the combined value as a StateFlow that starts false.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

import androidx.core.view.forEach
import com.privovik.common.lazySet
import com.privovik.common.utils.setEnabledState as applyEnabled
import com.privovik.squire.databinding.FragmentBookingCartV2Binding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BookingCartV2UIHelperEnable(private val binding: FragmentBookingCartV2Binding) {

    var enableFromState: Boolean by lazySet(false) { updateEnabledState() }
    var enableFromML: Boolean by lazySet(true) { updateEnabledState() }
    var enableFromTips: Boolean by lazySet(true) { updateEnabledState() }
    private val _enabledState = MutableStateFlow(false)
    val enabledState: StateFlow<Boolean> = _enabledState

    private fun updateEnabledState() {
        val enabled = enableFromState && enableFromML && enableFromTips

        // Tip views ignore enableFromTips, so a tips-driven disable leaves them usable while the
        // confirm button is off.
        binding.tipChangeContainer.forEach { it.applyEnabled(enableFromState && enableFromML) }
        binding.confirmButton.isEnabled = enabled
        _enabledState.value = enabled
    }
}
