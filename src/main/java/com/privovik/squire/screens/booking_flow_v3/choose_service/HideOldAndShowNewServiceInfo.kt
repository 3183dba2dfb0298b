/*
 * Swaps the selected-service widget's content in three steps: its info hides, then the widget is
 * rebound to servicePoint's item and point and set back to Idle, then its info shows again. Each
 * step suspends until its animation ends, so the caller resumes only after the new info is fully
 * shown.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ServicePoint
import com.privovik.squireui.utils.awaitAnimationEnd
import com.privovik.squireui.utils.awaitAnimatorEnd

internal suspend fun BookingChooseServiceFragment.hideOldAndShowNewServiceInfo(
    servicePoint: ServicePoint
) {
    val oldServiceWidget = binding.selectedServiceWidget
    oldServiceWidget.isSelected = false
    val hidingInfoAnimator = oldServiceWidget.hidingInfoAnimator
    hidingInfoAnimator.start()
    hidingInfoAnimator.awaitAnimatorEnd()
    updateSelectedService(servicePoint.item)
    updateSelectedPoint(servicePoint.point)
    oldServiceWidget.isSelected = true
    oldServiceWidget.state = ServiceWidget.State.Idle()
    oldServiceWidget.awaitAnimationEnd()
    val showingInfoAnimator = oldServiceWidget.showingInfoAnimator.animator
    showingInfoAnimator.start()
    showingInfoAnimator.awaitAnimatorEnd()
}
