/*
 * Gives a binder range-start init and bind steps that share one fresh color ref and drawable ref,
 * so bind applies exactly what init resolved.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref

object RangeStartDayConfig : (SquireDelegateBinder<RangeStartDayItem>) -> Unit {
  override fun invoke(binder: SquireDelegateBinder<RangeStartDayItem>) {
    val colorRef = Ref.IntRef()
    val drawableRef = Ref.ObjectRef<Drawable?>()
    binder.initBlock = RangeStartDayInit(colorRef, drawableRef)
    binder.bindBlock = RangeStartDayBind(colorRef, drawableRef)
  }
}
