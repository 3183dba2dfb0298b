/*
 * Creates only a color ref per binder and hands the same ref to both the middle-day init and bind
 * steps.
 */
package com.privovik.squireui.widgets.calendar.delegates

import kotlin.jvm.internal.Ref

object RangeMiddleDayConfig : (SquireDelegateBinder<RangeMiddleDayItem>) -> Unit {
  override fun invoke(binder: SquireDelegateBinder<RangeMiddleDayItem>) {
    val colorRef = Ref.IntRef()
    binder.initBlock = RangeMiddleDayInit(colorRef)
    binder.bindBlock = RangeMiddleDayBind(colorRef)
  }
}
