/*
 * Circular icon badge that inflates a layout holding an ImageView and reads its colors and icon
 * from styled attributes. It then paints an oval background and forces a fixed square size. Index
 * 0 (background color) is required, index 1 (icon) is optional, and index 2 (tint) is required
 * only when an icon is present. Assigning state swaps the shown icon.
 */
package com.privovik.squireui.label

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dimenPx

class SquireRoundLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs, R.attr.squireRoundLabel, R.style.SquireRoundLabel
) {

    class State(val icon: Drawable? = null)

    private val icon: ImageView

    /**
     * The default value skips the setter, so only later assignments reach the ImageView.
     */
    var state: State = State()
        set(value) {
            field = value
            icon.setImageDrawable(value.icon)
        }

    init {
        inflate(context, R.layout.label_round_squire, this)

        icon = findViewById(R.id.icon)!!

        // Indexes 0–2 below refer to positions in attrsTripleZ, and the default style attribute
        // and resource match the constructor's.
        val theme = context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.attrsTripleZ,
            R.attr.squireRoundLabel,
            R.style.SquireRoundLabel
        )

        // This local variable shadows the ImageView property and holds the tinted drawable or
        // null.
        val icon = theme.getDrawable(1)?.apply {
            // A tint is demanded only when an icon drawable is given.
            if (!theme.hasValue(2)) {
                throw IllegalArgumentException("Attribute not defined in set.")
            }
            setTint(theme.getColor(2, 0))
        }

        if (!theme.hasValue(0)) {
            throw IllegalArgumentException("Attribute not defined in set.")
        }
        val bgColor = theme.getColor(0, 0)

        // Recycled only after the last attribute read, since reading afterward is not allowed.
        theme.recycle()

        val bg = ShapeDrawable().apply {
            shape = OvalShape()
            paint.color = bgColor
        }

        background = bg

        // Assigning through the setter puts the themed icon into the ImageView.
        state = State(icon)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are ignored and both sides are set to grid_8, so the oval
        // background draws as a circle.
        setMeasuredDimension(
            dimenPx(R.dimen.grid_8),
            dimenPx(R.dimen.grid_8)
        )
    }
}
