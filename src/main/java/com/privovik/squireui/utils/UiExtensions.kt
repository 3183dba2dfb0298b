package com.privovik.squireui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.privovik.resources.Text
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.roundToInt

/** Whole pixels for [dp] at this display's density. */
@JvmName("dpToPxOf")
public fun Resources.dpToPx(dp: Int): Int = (dp * displayMetrics.density).roundToInt()

public fun dpToPx(resources: Resources, dp: Int): Int = resources.dpToPx(dp)

public fun dpToPx(dp: Float, resources: Resources): Float = dp * resources.displayMetrics.density

@JvmName("dpToPxOf")
public fun Float.dpToPx(resources: Resources): Float = dpToPx(this, resources)

public fun dpToPxFloat(dp: Float, resources: Resources): Float = dpToPx(dp, resources)

public fun dpToPixels(dp: Float, resources: Resources): Float = dpToPx(dp, resources)

public fun Resources.dp(dp: Int): Int = dpToPx(dp)

public fun View.dimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

public fun View.dimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/** The color a theme attribute names, whether it holds a color value or a color resource. */
@ColorInt
public fun themeColor(@AttrRes attr: Int, theme: Resources.Theme): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ResourcesCompat.getColor(theme.resources, value.resourceId, theme) else value.data
}

@ColorInt
public fun themeColor(@AttrRes attr: Int, context: Context): Int = themeColor(attr, context.theme)

@ColorInt
public fun Context.themeColor(@AttrRes attr: Int): Int = themeColor(attr, theme)

@ColorInt
public fun resolveColorAttr(@AttrRes attr: Int, context: Context): Int = themeColor(attr, context)

@ColorInt
public fun getColorFromAttr(@AttrRes attr: Int, context: Context): Int = themeColor(attr, context)

@ColorInt
public fun getThemeColor(@AttrRes attr: Int, context: Context): Int = themeColor(attr, context)

@ColorInt
public fun resolveThemeColor(@AttrRes attr: Int, context: Context): Int = themeColor(attr, context)

/** A color from a color resource or from a theme attribute, whichever [id] is. */
@ColorInt
public fun resolveColor(@AnyRes id: Int, context: Context): Int =
    if (context.resources.getResourceTypeName(id) == "attr") themeColor(id, context) else ContextCompat.getColor(context, id)

@ColorInt
public fun colorOf(@ColorRes id: Int, context: Context): Int = ContextCompat.getColor(context, id)

@ColorInt
public fun getColorRes(@ColorRes id: Int, context: Context): Int = ContextCompat.getColor(context, id)

/** The resource (a style, a drawable, …) this theme attribute points at; 0 when it points at none. */
public fun Int.resolveThemeAttr(context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(this, value, true)
    return value.resourceId
}

public fun Context.themeResourceId(@AttrRes attr: Int): Int = attr.resolveThemeAttr(this)

public fun TextView.bindText(text: Text?) {
    this.text = text?.render(context)
}

public fun TextView.bindText(text: CharSequence?) {
    this.text = text
}

/** Shows the text, or hides the view when there is none. */
public fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}

public fun TextView.setOptionalText(text: CharSequence?): Unit = setTextOrGone(text)

public fun TextView.showText(text: CharSequence?) {
    this.text = text
    isVisible = true
}

/** Sets the text only when it differs, so an edited field keeps its cursor. */
public fun TextView.applyText(text: CharSequence?) {
    if (this.text?.toString() != text?.toString()) this.text = text
}

public fun TextView.setTextValue(text: CharSequence?): Unit = applyText(text)

/** Whether [child] lies wholly inside the part of this view that is on screen. */
@JvmName("containsViewOf")
public fun ViewGroup.containsView(child: View): Boolean {
    val bounds = Rect()
    child.getDrawingRect(bounds)
    offsetDescendantRectToMyCoords(child, bounds)
    val visible = Rect()
    getDrawingRect(visible)
    return visible.contains(bounds)
}

public fun containsView(parent: ViewGroup, child: View): Boolean = parent.containsView(child)

public suspend fun View.awaitLayout() {
    if (isLaidOut && !isLayoutRequested) return
    suspendCancellableCoroutine { cont -> doOnLayout { if (cont.isActive) cont.resume(Unit) } }
}

public suspend fun Animator.awaitAnimationEnd(): Unit = awaitAnimatorEnd()

public suspend fun Animator.awaitAnimation(): Unit = awaitAnimatorEnd()

/** Resumes when the animator ends or is cancelled. */
public suspend fun Animator.awaitAnimatorEnd() {
    if (!isStarted) return
    suspendCancellableCoroutine { cont ->
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        })
        cont.invokeOnCancellation { cancel() }
    }
}

/** The same as [awaitAnimationEnd], under the name the thank-you screen calls. */
public suspend fun ViewPropertyAnimator.awaitAnimation(): Unit = awaitAnimationEnd()

public suspend fun ViewPropertyAnimator.awaitAnimationEnd() {
    suspendCancellableCoroutine { cont ->
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setListener(null)
                if (cont.isActive) cont.resume(Unit)
            }
        })
        cont.invokeOnCancellation { cancel() }
    }
}

/** Resumes when the view's running animation ends; at once when it runs none. */
public suspend fun View.awaitAnimationEnd() {
    val running = animation?.takeIf { it.hasStarted() && !it.hasEnded() } ?: return
    suspendCancellableCoroutine<Unit> { cont ->
        running.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {
                animation.setAnimationListener(null)
                if (cont.isActive) cont.resume(Unit)
            }
        })
    }
}

/** Resumes when the list's item animator has no running animations; at once without an animator. */
public suspend fun RecyclerView.awaitAnimationEnd() {
    val animator = itemAnimator ?: return
    suspendCancellableCoroutine<Unit> { cont ->
        animator.isRunning {
            if (cont.isActive) cont.resume(Unit)
        }
    }
}
