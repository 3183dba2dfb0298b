package com.privovik.squire.screens.booking_flow_v3.cart

import androidx.core.view.forEach
import com.privovik.common.lazySet
import com.privovik.squire.databinding.FragmentBookingCartV1Binding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the cart v1 sheet takes clicks: the state must allow it, the sheet must not be in a
 * swipe (scroll blocked) and the custom tip input must not be open. The tip row and the buttons
 * follow the result, and the behaviour helper reads it as a flow.
 */
class BookingCartUIHelperEnable(private val binding: FragmentBookingCartV1Binding) {

    var allowToClick: Boolean by lazySet(false) { updateEnabledState() }
    var blockScroll: Boolean by lazySet(false) { updateEnabledState() }
    var tipsEnabled: Boolean by lazySet(true) { updateEnabledState() }
    val isScrollBlocked: Boolean get() = blockScroll
    private val _enabledState = MutableStateFlow(false)
    val enabledState: StateFlow<Boolean> = _enabledState

    private fun updateEnabledState() {
        val enabled = allowToClick && !blockScroll && tipsEnabled

        binding.tipChangeContainer.forEach { it.isEnabled = allowToClick && !blockScroll }
        binding.buttonsContainer.forEach { it.isEnabled = enabled }
        _enabledState.value = enabled
    }
}
