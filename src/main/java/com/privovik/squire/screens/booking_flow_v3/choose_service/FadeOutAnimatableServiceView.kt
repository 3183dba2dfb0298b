/*
 * Fades out the animatable service view, then hides and resets it to full alpha and an idle state,
 * returning that same view.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.view.View
import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget

internal suspend fun fadeOutAnimatableServiceView(
    binding: FragmentBookingChooseServiceBinding,
    fragment: BookingChooseServiceFragment
): ServiceWidget {
    val selectedServiceView = binding.animatableServiceView

    fragment.animateAlpha(selectedServiceView, 0f, 100L)

    // Hiding the view before restoring its alpha keeps the reset from flashing it back on screen.
    selectedServiceView.visibility = View.GONE
    selectedServiceView.apply {
        alpha = 1f
        state = ServiceWidget.State.Idle(false)
    }
    return selectedServiceView
}
