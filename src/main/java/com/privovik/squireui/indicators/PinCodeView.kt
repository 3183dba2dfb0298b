/*
 * Shows a horizontal row of four 12dp pin images, where the selected state marks how many pins are
 * active. The constructor builds the pins left to right and records them in pins in the same
 * order. setActivePins then selects a leading run of that list. How a selected pin looks depends
 * on R.drawable.ic_pin.
 */
package com.privovik.squireui.indicators

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx

class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val pins = arrayListOf<ImageView>()

    init {
        orientation = HORIZONTAL
        // The remaining pins share the first pin's layout params.
        val firstPin = ImageView(context, attrs, defStyleAttr, defStyleRes).apply {
            pins.add(this)
            addView(this)
            // The cast works only after addView, which gives the view default LinearLayout params;
            // before that layoutParams would be null.
            layoutParams = (layoutParams as LayoutParams).apply {
                width = resources.dpToPx(12)
                height = resources.dpToPx(12)
                // The last pin gets this end margin too, so the row ends with 16dp of trailing
                // space.
                marginEnd = resources.dpToPx(16)
            }
        }
        ImageView(context, attrs, defStyleAttr, defStyleRes).apply {
            pins.add(this)
            addView(this)
            layoutParams = firstPin.layoutParams
        }
        ImageView(context, attrs, defStyleAttr, defStyleRes).apply {
            pins.add(this)
            addView(this)
            layoutParams = firstPin.layoutParams
        }
        ImageView(context, attrs, defStyleAttr, defStyleRes).apply {
            pins.add(this)
            addView(this)
            layoutParams = firstPin.layoutParams
        }
        pins.forEach {
            it.setImageResource(R.drawable.ic_pin)
        }
    }

    /**
     * Selects the first activeCount pins. Example: 2 selects pins 0 and 1 and clears 2 and 3; 0 or
     * less clears all, 4 or more selects all.
     */
    fun setActivePins(activeCount: Int) {
        pins.forEachIndexed { index, imageView ->
            imageView.isSelected = index < activeCount
        }
    }
}
