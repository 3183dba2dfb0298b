/*
 * Stores the primary label color for range-middle days in the ref shared with RangeMiddleDayBind;
 * middle days resolve no drawable.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.content.Context
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.themeColor
import kotlin.jvm.internal.Ref

class RangeMiddleDayInit(private val  colorRef: Ref.IntRef) : (Context) -> Unit {
  override fun invoke(context: Context) {
    colorRef.element = themeColor(R.attr.squireColorPrimaryLabel, context)
  }
}
