/*
 * Fades the service list to full opacity over 150 ms, suspending for the fragment's alpha
 * animation.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding

internal suspend fun listFadeIn(binding: FragmentBookingChooseServiceBinding, fragment: BookingChooseServiceFragment) {
    fragment.animateAlpha(binding.list, 1f, 150L)
}
