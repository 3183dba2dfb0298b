/*
 * Dims the touched view while a finger is on it and restores it when the touch ends; the touch is
 * not consumed, so clicks still reach the view.
 */
package com.privovik.squireui.utils

import android.view.MotionEvent
import android.view.View

public class DimTouchListener(private val dimmedAlpha: Float = 0.5f) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = dimmedAlpha
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }
}
