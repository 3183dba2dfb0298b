/*
 * Resolves range-start styling against the Context's theme into the refs read by
 * RangeStartDayBind: the primary label color and a drawable for the cell image.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.themeColor
import kotlin.jvm.internal.Ref

class RangeStartDayInit(
    private val  colorRef: Ref.IntRef,
    private val  drawableRef: Ref.ObjectRef<Drawable?>
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        colorRef.element = themeColor(R.attr.squireColorPrimaryLabel, context)
        // Differs from the range-end init in both values: label color instead of system color, and
        // background_selected_date_stroke instead of background_selected_date.
        drawableRef.element = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.background_selected_date_stroke,
            context.theme
        )
    }
}
