/*
 * Resolves theme-dependent styling for label-dot days from a Context and writes it into refs
 * shared with LabelDotDayBind, which reads them on every bind. It must run before any bind, or the
 * bind sees the IntRef default of 0 as the text color and a null drawable.
 */
package com.privovik.squireui.widgets.calendar.delegates

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.themeColor
import kotlin.jvm.internal.Ref

class LabelDotDayInit(

    private val colorRef: Ref.IntRef,
    private val drawableRef: Ref.ObjectRef<Drawable?>,

    ) : (Context) -> Unit {
    override fun invoke(context: Context) {
        colorRef.element = themeColor(R.attr.squireColorPrimaryLabel, context)
        // mutate gives this drawable its own state, so the tint applied below does not change
        // other drawables loaded from the same resource.
        drawableRef.element = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.current_day_dot_white,
            null)
            ?.mutate()
        // Requires the resource to resolve; a null drawable here throws before the tint is set.
        DrawableCompat.setTint(drawableRef.element!!, themeColor(R.attr.squireColorPrimary, context))
    }
}
