/*
 * View helpers the screens call: motion-layout transition checks, animator awaiting, overlap and
 * visibility checks between views, scrolling a view into sight, ripple colors, text setters, window
 * flags, bitmaps of views and a long-press touch handler.
 */
package com.privovik.squireui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.privovik.resources.Text
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** True when [transitionId] is the layout's current transition (its start and end states). */
public fun MotionLayout.hasTransition(transitionId: Int): Boolean {
    val transition = getTransition(transitionId) ?: return false
    return transition.startConstraintSetId == startState && transition.endConstraintSetId == endState
}

/** Suspends until the animator ends (or is cancelled). */
public suspend fun Animator.awaitCompletion(): Unit = awaitAnimatorEnd()

/** Suspends until the animator ends (or is cancelled). */
public suspend fun Animator.awaitAnimator(): Unit = awaitAnimatorEnd()

/** Suspends until the view animation ends. */
public suspend fun ViewPropertyAnimator.awaitViewPropertyAnimatorEnd(): Unit = awaitAnimationEnd()

/** Starts the view animation and suspends until it ends. */
public suspend fun ViewPropertyAnimator.startAndAwait() {
    suspendCancellableCoroutine<Unit> { cont ->
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setListener(null)
                if (cont.isActive) cont.resume(Unit)
            }
        })
        cont.invokeOnCancellation { cancel() }
        start()
    }
}

private fun View.screenRect(margin: Int): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(location[0] - margin, location[1] - margin, location[0] + width + margin, location[1] + height + margin)
}

/** True when the two views' screen areas (this one grown by [margin] on each side) intersect. */
public fun View.isOverlapping(other: View, margin: Int): Boolean =
    Rect.intersects(screenRect(margin), other.screenRect(0))

/** True when this view, grown by [margin], covers part of [container] on screen. */
public fun View.isVisibleIn(container: View, margin: Int): Boolean = isOverlapping(container, margin)

/** Scrolls smoothly so the item at [position] snaps to the start of the list. */
public fun RecyclerView.smoothSnapScrollToPosition(position: Int) {
    val scroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    }
    scroller.targetPosition = position
    layoutManager?.startSmoothScroll(scroller)
}

/** Scrolls [scrollView] smoothly so that [view] (one of its descendants) is fully in sight. */
public fun scrollToView(scrollView: NestedScrollView, view: View) {
    scrollView.scrollIntoView(view)
}

/** Scrolls smoothly so that [view] (a descendant) is fully in sight. */
public fun NestedScrollView.scrollIntoView(view: View) {
    val rect = Rect()
    view.getDrawingRect(rect)
    offsetDescendantRectToMyCoords(view, rect)
    val top = rect.top
    val bottom = rect.bottom - height
    when {
        top < scrollY -> smoothScrollTo(0, top)
        bottom > scrollY -> smoothScrollTo(0, bottom)
    }
}

/** Sets the text, or hides the view when there is none. */
public fun TextView.textByOrGone(text: Text?) {
    setTextOrGone(text?.render(context))
}

/** Sets the text as given. */
public fun TextView.bindString(text: String?) {
    this.text = text
}

/** The ripple color of the theme (colorControlHighlight). */
public fun Context.rippleColorStateList(): ColorStateList {
    val value = TypedValue()
    theme.resolveAttribute(android.R.attr.colorControlHighlight, value, true)
    return if (value.resourceId != 0) {
        androidx.core.content.ContextCompat.getColorStateList(this, value.resourceId)!!
    } else {
        ColorStateList.valueOf(value.data)
    }
}

public fun getRippleColorStateList(context: Context): ColorStateList = context.rippleColorStateList()

public fun createColorStateListCompat(context: Context): ColorStateList = context.rippleColorStateList()

/** Puts the status bar icons back to the theme's choice (windowLightStatusBar). */
public fun resetStatusBarAppearance(window: Window?) {
    window ?: return
    val value = TypedValue()
    val light = window.context.theme.resolveAttribute(android.R.attr.windowLightStatusBar, value, true) && value.data != 0
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
}

/** The app's window setup: content drawn behind the system bars. */
public fun Window.applyWindowFlags() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
}

/** Draws the view into a new bitmap of its size. */
public fun View.capture(config: Bitmap.Config): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, config)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * Press, release and long-press callbacks for the view: press on touch down, release on up or
 * cancel, and long press when the touch is held for [delayMillis].
 */
public fun View.handleTouchEventOnView(
    delayMillis: Long,
    onPressCallback: () -> Unit,
    onReleaseCallback: () -> Unit,
    onLongPress: () -> Unit,
) {
    val handler = Handler(Looper.getMainLooper())
    val longPress = Runnable { onLongPress() }
    setOnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onPressCallback()
                handler.postDelayed(longPress, delayMillis)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPress)
                onReleaseCallback()
            }
        }
        true
    }
}

/** Converts dp to pixels. */
public fun Float.toPx(resources: Resources): Float = dpToPx(this, resources)
