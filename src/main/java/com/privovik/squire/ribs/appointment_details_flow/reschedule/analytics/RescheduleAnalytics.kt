/*
 * Accepts any value as a reschedule analytics event. It only casts the value to Event, so a value
 * of any other type throws ClassCastException.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule.analytics

import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleView
import io.reactivex.functions.Consumer as ViewRenderer

object RescheduleAnalytics : ViewRenderer<Any> {

  sealed class Event {
    data class ViewEvent(val event: RescheduleView.Event) : Event()
  }

  override fun accept(event: Any) {
    event as Event
  }
}
