/*
 * Defines the reschedule screen's contract. The view emits Event values to subscribers and renders
 * each ViewModel it is given, and Factory builds it from a parent ViewGroup without needing any
 * input.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule

import java.util.Date
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface RescheduleView : BaseView, InputPasswordListener<RescheduleView.Event>, ViewRenderer<RescheduleView.ViewModel> {

  /**
   * After the view expands the sheet for shouldExpand, it sends HandleExpand, so the producer can
   * set expandHandled and stop a repeat expansion.
   */
  data class ViewModel(
    val processing: Boolean,
    val success: Boolean,
    val dateTime: Date?,
    val failMessage: String?,
    val shouldExpand: Boolean,
    val expandHandled: Boolean
  )

  sealed class Event {
    object Close : Event()
    object HandleExpand : Event()
    object Reschedule : Event()
    object ConfirmReschedule : Event()
  }

  interface Factory : ViewFactory<Void?, RescheduleView>
}
