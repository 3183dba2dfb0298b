/*
 * Makes a NestedScrollView wait before taking a vertical drag, so horizontally scrolling children
 * keep the touch until vertical motion is clear. On ACTION_DOWN it records the pointer and start
 * Y, but only if the touch lands on the first child. On ACTION_MOVE it refuses to intercept until
 * the vertical distance from that start point reaches touchSlop, and after that it defers to
 * NestedScrollView. ACTION_UP clears the tracked pointer.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.privovik.squireui.utils.dpToPx
import kotlin.math.abs

class HorizontalFavoringNestedScrollView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

	private val touchSlop = 40f.dpToPx(resources)
	private var lastTouchY = 0
	private var activePointerId = MotionEvent.INVALID_POINTER_ID

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		when (ev.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				val y = ev.y.toInt()
				val x = ev.x.toInt()

				val isWithinChildView = if (childCount > 0) {
					val child = getChildAt(0)
					// Subtracting scrollY converts the child's top and bottom into this view's
					// coordinates.
					y >= child.top - scrollY &&
						y < child.bottom - scrollY &&
						x >= child.left &&
						x < child.right
				} else {
					false
				}

				if (!isWithinChildView) {
					activePointerId = MotionEvent.INVALID_POINTER_ID
					return super.onInterceptTouchEvent(ev)
				}

				lastTouchY = y
				activePointerId = ev.getPointerId(0)
			}
			MotionEvent.ACTION_MOVE -> {
				if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
					return super.onInterceptTouchEvent(ev)
				}

				val activePointerIndex = ev.findPointerIndex(activePointerId)
				if (activePointerIndex == -1) {
					return super.onInterceptTouchEvent(ev)
				}

				val y = ev.getY(activePointerIndex).toInt()
				// lastTouchY is not updated on move, so the distance is measured from the down
				// point; for example, with a slop of 105 px, moving from y=100 to y=190 still
				// returns false.
				val yDiff = abs(y - lastTouchY)

				if (yDiff < touchSlop) {
					return false
				}
			}
			MotionEvent.ACTION_UP -> {
				activePointerId = MotionEvent.INVALID_POINTER_ID
			}
		}

		return super.onInterceptTouchEvent(ev)
	}
}
