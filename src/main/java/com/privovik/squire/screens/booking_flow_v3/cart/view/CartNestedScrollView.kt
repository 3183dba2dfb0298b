/*
 * A NestedScrollView whose touch scrolling can be switched off. When it is off, the view neither
 * intercepts nor consumes touches, so the gesture goes to its children. When it is on, it scrolls
 * normally and, during drags, stops its ancestors from taking the gesture.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CartNestedScrollView : NestedScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var scrollEnabled = true

    /** False blocks scrolling by touch (the cart does it while a swipe-to-delete runs). */
    var isScrollEnabled: Boolean
        get() = scrollEnabled
        set(value) {
            scrollEnabled = value
        }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            // requestDisallowInterceptTouchEvent on a ViewGroup also passes the request up to its
            // parents, so no outer scroller steals the gesture from the child being swiped.
            requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) {
            if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                // Only on move events, so a scrolling ancestor cannot take over a drag this view
                // has already started.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            super.onTouchEvent(ev)
        } else {
            this.requestDisallowInterceptTouchEvent(true)
            false
        }
    }
}
