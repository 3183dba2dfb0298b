/*
 * Handles touches on the choose-service fragment in one of two modes, chosen by action. Mode 0
 * works out which service row's info icon was tapped when the finger lifts. It stores the matching
 * ServicePoint, or null, under serviceWidget's id in viewDataWrappers through update. It then
 * launches hiding or swapping of the service info in the view lifecycle scope. Any other mode only
 * closes the categories filter on lift when it is visible. Both modes consume every event.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceAvailableServiceItem
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ServicePoint
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.update
import com.privovik.squireui.list.SquireUniqueListItem

class ChooseServiceTouchListener(
    private val screen: BookingChooseServiceFragment,
    private val action: Int
) : View.OnTouchListener {

    override fun onTouch(
        view: View,
        motionEvent: MotionEvent,
    ): Boolean {
        when (action) {
            0 -> {
                // Shifts the event by root's position in the window; with root at (0, 80), a touch
                // at y = 100 becomes 180. The info-icon check below uses these shifted values, and
                // the event object itself is changed.
                val location = IntArray(2)
                screen.binding.root.getLocationInWindow(location)
                motionEvent.offsetLocation(location[0].toFloat(), location[1].toFloat())

                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val viewDataWrappers = screen.viewDataWrappers

                    // Look for a service widget (other than the one already shown) whose info icon was touched
                    val itemCount = screen.binding.list.adapter.itemCount
                    var position = 0
                    var widget: ServiceWidget? = null
                    // Rows with no bound view holder yield null and are skipped, so only rows that
                    // currently have views can match.
                    while (position < itemCount) {
                        val item = screen.binding.list.adapter.currentList[position] as SquireUniqueListItem
                        val shownPoint = viewDataWrappers[screen.binding.serviceWidget.id]?.data as ServicePoint?
                        if (item.id != shownPoint?.item?.id) {
                            val candidate = screen.binding.list.findViewHolderForAdapterPosition(position)?.itemView as? ServiceWidget
                            if (candidate != null) {
                                val infoIconRect = candidate.infoIconRect
                                // Both ranges include their end points, so a touch exactly on an
                                // icon's edge counts as a hit.
                                if (motionEvent.x.toInt() in infoIconRect.left..infoIconRect.right
                                    && motionEvent.y.toInt() in infoIconRect.top..infoIconRect.bottom
                                ) {
                                    widget = candidate
                                    break
                                }
                            }
                        }
                        position++
                    }

                    if (widget == null) {
                        // The hide is launched only when update returns true for the cleared
                        // value.
                        if (update(screen.binding.serviceWidget.id, null, viewDataWrappers)) {
                            screen.viewLifecycleOwner.lifecycleScope.launch { screen.hideServiceInfo() }
                        }
                    }
                    else {
                        // The loop broke without incrementing, so position still points at the
                        // matched widget's row.
                        val item = screen.binding.list.adapter.currentList[position] as BookingChooseServiceAvailableServiceItem
                        val point = ServicePoint(item, widget.topLeftPoint)

                        if (update(screen.binding.serviceWidget.id, point, viewDataWrappers)) {
                            screen.viewLifecycleOwner.lifecycleScope.launch { screen.hideOldAndShowNewServiceInfo(point) }
                        }
                    }
                }
                return true
            }
            else -> {
                if (motionEvent.action == MotionEvent.ACTION_UP
                    && screen.binding.animatableCategoriesFilterView.visibility == View.VISIBLE
                ) {
                    screen.binding.animatableCategoriesFilterView.hide {
                        screen.onCategoriesFilterHidden()
                    }
                }
                return true
            }
        }
    }
}
