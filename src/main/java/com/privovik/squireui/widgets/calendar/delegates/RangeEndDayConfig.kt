/*
 * Gives a binder range-end init and bind steps that share one fresh color ref and drawable ref, so
 * values resolved by init are the ones bind applies.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref

object RangeEndDayConfig : (SquireDelegateBinder<RangeEndDayItem>) -> Unit {
  override fun invoke(binder: SquireDelegateBinder<RangeEndDayItem>) {
    val colorRef = Ref.IntRef()
    val drawableRef = Ref.ObjectRef<Drawable?>()
    binder.initBlock = RangeEndDayInit(colorRef, drawableRef)
    binder.bindBlock = RangeEndDayBind(colorRef, drawableRef)
  }
}
