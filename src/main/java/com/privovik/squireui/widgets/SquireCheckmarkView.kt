/*
 * Shows the sharp-cornered checkmark image on a filled oval. The oval's color comes from the style
 * when the style sets one, and from the theme otherwise. Whenever the size changes, the image is
 * padded on the left and right by a third of the width, which shrinks the mark inside the oval.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.resolveColorAttr

class SquireCheckmarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireCheckmarkView,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val shape = ShapeDrawable(OvalShape())
        background = shape
        setImageResource(R.drawable.ic_checkmark_sharp_corners)

        val attrsArray = context.theme.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.singleAppAttrS,
            defStyleAttr,
            0,
        )
        if (attrsArray.hasValue(0)) {
            // the style has an explicit value.
            shape.paint.color = attrsArray.getColor(0, Color.BLACK)
        } else {
            // Without a style value, a black primary color gives the link label color, and any
            // other primary color gives black.
            shape.paint.color = if (resolveColorAttr(R.attr.squireColorPrimary, context) == Color.BLACK) {
                resolveColorAttr(R.attr.squireColorLinkLabel, context)
            } else {
                Color.BLACK
            }
        }
        attrsArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a width of 48 px gives 16 px of padding on each side, leaving 16 px for the
        // image.
        val padding = measuredWidth / 3
        setPadding(padding, paddingTop, padding, paddingBottom)
    }
}
