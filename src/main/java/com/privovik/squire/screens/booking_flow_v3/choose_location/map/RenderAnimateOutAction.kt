/*
 * Slides the fragment's content container down by its own measured height over 500 ms, using the
 * fragment's interpolator; an unmeasured container has height 0 and does not move.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

internal class RenderAnimateOutAction(private val fragment: BookingMapFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            binding.contentContainer.animate()
                .translationY(binding.contentContainer.measuredHeight.toFloat())
                .setDuration(500L)
                .setInterpolator(interpolator)
                .start()
        }
    }
}
