/*
 * Bundles several effect and draw callbacks behind one Function1, with kind fixing the branch and
 * the five untyped fields read differently per branch. Kinds 0 and 2 run as DisposableEffect
 * bodies: kind 0 registers an activity-result launcher, and kind 2 attaches a popup view to its
 * window. Each returns a result object wrapping what it set up. Kind 1 draws content plus a cursor
 * line. Any higher kind hands a back stack entry, with the entries before it, to a
 * NavigationController.
 */
package app.callbacks

import activityresult.ResultContract
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import animation.Animatable
import drawscope.ContentDrawScope
import drawscope.DrawScopeDefaults
import functions.Action
import functions.Function1
import geometry.Rect
import geometry.SizeUtils
import graphics.Brush
import input.OffsetMapping
import input.TextFieldValue
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lang.Unit
import lists.DefaultRouting
import metrics.LayoutDirection
import navigation.BackStackEntry
import navigation.NavigationController
import node.NodeDrawScope
import popup.PopupDisposeResult
import popup.PopupLayout
import popup.PopupProperties
import ranges.RangeUtils
import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import runtime.State
import textfield.CursorDefaults
import textfield.TextFieldState

class DisposableEffectFactory(
    val owner: Any?,
    val callback: Any?,
    val tag: Any?,
    val config: Any?,
    val state: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1 {

    /**
     * Builds a kind 2 popup callback. Note that name goes into tag and typeChecker into config, so
     * the parameter order differs from the field order.
     */
    constructor(
        overlay: PopupLayout?,
        gestureHandler: Action?,
        typeChecker: PopupProperties?,
        name: String?,
        mode: LayoutDirection?,
    ) : this(overlay, gestureHandler, name, typeChecker, mode, 2)

    fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        when (kind) {
            // The launcher is registered under the tag key and stored in the holder before
            // LauncherDisposeResult wraps that holder.
            0 -> {
                val holder = owner as LauncherHolder
                holder.launcher = (callback as ActivityResultRegistry).register(
                    tag as String,
                    config as ResultContract,
                    ResultCallback(state as State, 0),
                )
                LauncherDisposeResult(holder)
            }

            else -> {
                val view = owner as PopupLayout
                val params = view.params
                // The view is attached to the window first and only then given the callback,
                // properties, name and direction; the returned result keeps the same view.
                view.windowManager.addView(view, params)
                view.updateParameters(callback as Action?, config as PopupProperties, tag as String, state as LayoutDirection)
                PopupDisposeResult(view)
            }
        }

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> invoke(p1 as DisposableEffectScope)
            1 -> {
                val drawScope = p1 as ContentDrawScope
                val nodeScope = drawScope as NodeDrawScope
                nodeScope.drawContent()
                // The animated value is clamped to 0..1 and used as the line alpha. For example,
                // 1.4 becomes 1.0, and -0.2 becomes 0, which skips the cursor.
                val alpha = RangeUtils.coerceIn(((owner as Animatable).currentValue() as Number).toFloat(), 0.0f, 1.0f)
                if (alpha != 0.0f) {
                    // Cursor line at the start of the selection, kept inside the canvas width.
                    val offsetMapping = callback as OffsetMapping
                    val selection = (tag as TextFieldValue).selection
                    // The upper 32 bits of the packed selection give its start, which is mapped
                    // into transformed text before looking up the cursor rectangle.
                    val offset = offsetMapping.originalToTransformed((selection shr 32).toInt())
                    val layoutResult = (config as TextFieldState).layoutResult()?.value
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.cursorRect(offset)
                    } else {
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val cursorWidth = nodeScope.toPx(CursorDefaults.thickness)
                    val halfWidth = cursorWidth / 2
                    var cursorX = cursorRect.left + halfWidth
                    val maxX = SizeUtils.width(nodeScope.canvasSize()) - halfWidth
                    // Example: a width of 2 px gives halfWidth 1. On a 100 px canvas maxX is 99,
                    // so a rect left of 99 gives cursorX 100, which is pulled back to 99.
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    val start = com.bumptech.glide.f_2.g(cursorX, cursorRect.top)
                    val end = com.bumptech.glide.f_2.g(cursorX, cursorRect.bottom)
                    DrawScopeDefaults.drawLine(drawScope, state as Brush, start, end, cursorWidth, alpha, 432)
                }
                Unit
            }

            2 -> invoke(p1 as DisposableEffectScope)

            else -> {
                val entry = p1 as BackStackEntry
                (owner as Ref.BooleanRef).element = true
                val entries = callback as List<BackStackEntry>
                val index = entries.indexOf(entry)
                // Entries up to this one are handed over once; the stored position moves past them.
                val restored: List<BackStackEntry>
                if (index != -1) {
                    val position = tag as Ref.IntRef
                    val from = position.element
                    val to = index + 1
                    // Example: with stored position 0, an entry at index 2 hands over entries 0 to
                    // 2 and stores 3. A later entry at index 4 then hands over 3 and 4.
                    restored = entries.subList(from, to)
                    position.element = to
                } else {
                    // An entry absent from the list passes DefaultRouting and leaves the stored
                    // position unchanged.
                    restored = DefaultRouting
                }
                (config as NavigationController).addEntryToBackStack(entry.destination, state as Bundle?, entry, restored)
                Unit
            }
        }
}
