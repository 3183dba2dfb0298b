/*
 * Suspending sequence that hides the service info panel. It deselects the service widget, waits
 * for its hiding animation, and then hides it and the touchable view. It then animates the list's
 * bottom padding back to the computed inset plus the system bar inset, and finally dispatches
 * OnServiceInformationHidden.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.animation.ValueAnimator
import android.view.View
import com.privovik.squireui.utils.awaitAnimatorEnd as awaitAnimator

internal suspend fun BookingChooseServiceFragment.hideServiceInfo() = with(binding) {
    serviceWidget.isSelected = false
    val animator = serviceWidget.hidingInfoAnimator
    animator.start()
    animator.awaitAnimator()
    serviceWidget.visibility = View.GONE
    touchableView.visibility = View.GONE

    // Animates from the current padding to the target over 300 ms, for example from 480 down to
    // 120 when the two insets sum to 120. The listener applies each intermediate value to the
    // list.
    ValueAnimator.ofInt(list.paddingBottom, computeBottomInset() + systemBottomInset).apply {
        duration = 300L
        addUpdateListener(ListPaddingAnimatorListener(this@hideServiceInfo))
    }.apply {
        start()
        awaitAnimator()
    }

    dispatch(BookingChooseService.Msg.OnServiceInformationHidden)
    // Sets the target padding explicitly after the message, so the list ends at that exact value
    // whatever the last animated frame was.
    list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, computeBottomInset() + systemBottomInset)
}
