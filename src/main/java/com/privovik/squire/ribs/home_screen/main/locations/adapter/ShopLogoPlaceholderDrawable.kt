/*
 * Defines an internal BaseDrawable whose draw override resolves the systemGray4 color, passing
 * null as the second argument.
 */
package com.privovik.squire.ribs.home_screen.main.locations.adapter

import android.graphics.Canvas
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.resolveColor
import drawables.BaseDrawable

internal class ShopLogoPlaceholderDrawable : BaseDrawable() {
    override fun draw(canvas: Canvas) {
        resolveColor(R.color.systemGray4, null)
        throw NullPointerException()
    }
}
