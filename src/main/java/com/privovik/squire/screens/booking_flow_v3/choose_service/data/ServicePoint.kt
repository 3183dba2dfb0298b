package com.privovik.squire.screens.booking_flow_v3.choose_service.data

import com.privovik.common.Point
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceAvailableServiceItem

/**
 * A service row and the point on screen its info popup is anchored at.
 */
data class ServicePoint(
    val item: BookingChooseServiceAvailableServiceItem,
    val point: Point,
)

/**
 * What a view currently shows; null while it shows nothing.
 */
class ViewDataWrapper<T>(var data: T?)

/**
 * Records data as what the view with viewId shows. True when that is a change.
 */
fun update(viewId: Int, data: Any?, viewDataWrappers: MutableMap<Int, ViewDataWrapper<*>>): Boolean {
    val current = viewDataWrappers[viewId]?.data
    if (current == data) return false
    viewDataWrappers[viewId] = ViewDataWrapper(data)
    return true
}

/**
 * The info popup is shown unless the view already shows this very point.
 */
fun shouldShowServiceInfo(viewId: Int, servicePoint: ServicePoint, viewDataWrappers: MutableMap<Int, ViewDataWrapper<*>>): Boolean =
    update(viewId, servicePoint, viewDataWrappers)
