/*
 * Fades the service list to transparent over 100 ms, suspending for the fragment's alpha
 * animation.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding

internal suspend fun listFadeOut(binding: FragmentBookingChooseServiceBinding, fragment: BookingChooseServiceFragment) {
    fragment.animateAlpha(binding.list, 0f, 100L)
}
