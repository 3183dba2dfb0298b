/*
 * Resolves the range-end text color and drawable from the Context's theme into refs that
 * RangeEndDayBind reads later, so it must run before any bind uses them.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.themeColor
import kotlin.jvm.internal.Ref

class RangeEndDayInit(
    private val  colorRef: Ref.IntRef,
    private val  drawableRef: Ref.ObjectRef<Drawable?>
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        colorRef.element = themeColor(R.attr.squireColorPrimarySystem, context)
        // Passing context.theme lets theme attributes inside the drawable resource resolve; the
        // drawable is not mutated here and is shared by every bound cell.
        drawableRef.element = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.background_selected_date,
            context.theme
        )
    }
}
