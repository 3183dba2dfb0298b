/*
 * Gives a binder init and bind steps that share one fresh pair of refs, so each configured binder
 * keeps its own color and drawable while both of its steps see the same values.
 */
package com.privovik.squireui.widgets.calendar.delegates

import kotlin.jvm.internal.Ref
import android.graphics.drawable.Drawable

object LabelDotDayConfig : (SquireDelegateBinder<LabelDotDayItem>) -> Unit {
  override fun invoke(binder: SquireDelegateBinder<LabelDotDayItem>) {
    val colorRef = Ref.IntRef()
    val drawableRef = Ref.ObjectRef<Drawable?>()
    binder.initBlock = LabelDotDayInit(colorRef, drawableRef)
    binder.bindBlock = LabelDotDayBind(colorRef, drawableRef)
  }
}
