/*
 * Material button that dims to half opacity while pressed and goes back to full opacity on release
 * or cancel; the event is always passed on to the standard handling, so clicks still work.
 */
package com.privovik.squireui.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.button.MaterialButton

class MaterialFeedbackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                alpha = 0.5f
            }

            // Only up and cancel restore opacity; moving outside the button leaves it dimmed until
            // one of them arrives.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                alpha = 1f
            }
        }
        return super.onTouchEvent(event)
    }

}
