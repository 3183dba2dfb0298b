/*
 * Pans the view upward while a deferred inset animates, so the focused descendant stays visible
 * instead of the view shrinking. A global focus-change listener runs only while the view is
 * attached and records the newest focused view. updateTranslation measures how much space lies
 * below that view within the root view. It sets translationY to the shortfall against the deferred
 * inset's bottom. applyInsets, onAnimationStart and onInsetsProgress each finish with that
 * translation, or with an offset computed directly. Depending on the persistent type, the
 * persistent bottom inset is also written as padding or margin.
 */
package com.privovik.common.insets.contollers

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.privovik.common.insets.BottomInsetConfig
import com.privovik.common.insets.InsetsConfig
import com.privovik.common.insets.PersistentInsetType
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max
import kotlin.math.min

/**
 * When IME is shown, translate the view to keep the focused
 * view in view.
 *
 * Done by entirely handling the IME insets for the view
 */
class InsetsControllerImeAsPan(view: View, insetsConfig: InsetsConfig, onInsetsUpdated: (WindowInsetsStateCompat) -> Unit) :
    InsetsControllerImeBase(view, insetsConfig, onInsetsUpdated) {

    /**
     * Focused view anywhere in the window. It is null before any focus change and after detach;
     * updateTranslation then computes no bottom edge.
     */
    private var focusedView: View? = null
    /**
     * Scratch rect reused by every updateTranslation call, so progress frames allocate nothing.
     */
    private val drawingRect = Rect()

    init {
        val listener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            focusedView = newFocus
        }
        // The attach listener below does not fire for an attach that has already happened, so a
        // view attached now needs the listener registered here.
        if (view.isAttachedToWindow) {
            // Add the listener if attached for the initial attach case
            view.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
        }

        // Handle later attach case as well as clean up on detach
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (v.viewTreeObserver.isAlive) {
                    v.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Dropping the reference means a view from a detached window is never measured.
                focusedView = null
                if (v.viewTreeObserver.isAlive) {
                    v.viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
                }
            }
        })
    }

    /**
     * FULL_HEIGHT and TRANSLATE leave layout alone. PADDING and MARGIN add the persistent bottom
     * inset to the initial value, and updateTranslation pans only once the deferred inset exceeds
     * it.
     */
    override fun applyInsets(windowInsets: WindowInsetsCompat, bottomConfig: BottomInsetConfig) {
        val persistentInsets = windowInsets.getInsets(persistentInsetTypes)
        when (bottomConfig.persistentType) {
            PersistentInsetType.FULL_HEIGHT,
            PersistentInsetType.TRANSLATE -> updateTranslation(windowInsets, bottomConfig)

            PersistentInsetType.PADDING -> {
                view.updatePadding(bottom = persistentInsets.bottom + initialPadding.bottom)
                updateTranslation(windowInsets, bottomConfig)
            }

            PersistentInsetType.MARGIN -> {
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = persistentInsets.bottom + initialMargin.bottom
                }
                updateTranslation(windowInsets, bottomConfig)
            }
        }
    }

    override fun onAnimationStart(windowInsets: WindowInsetsCompat, config: BottomInsetConfig) {
        when (config.persistentType) {
            PersistentInsetType.FULL_HEIGHT,
            PersistentInsetType.TRANSLATE -> updateTranslation(windowInsets, config)

            PersistentInsetType.PADDING -> {
                val view = this.view
                // startBottom is the gap between the view's bottom and its parent's bottom, plus
                // its bottom padding. Example: parent height 2000, view bottom 1900 and padding 50
                // give 150. With a persistent inset of 40, padding becomes initial plus 40 and
                // translationY becomes 110.
                val startBottom = (view.parent as View).height - view.bottom + view.paddingBottom
                val persistentInsets = windowInsets.getInsets(persistentInsetTypes).bottom
                view.updatePadding(bottom = initialPadding.bottom + persistentInsets)
                view.translationY = (startBottom - persistentInsets).toFloat()
            }

            PersistentInsetType.MARGIN -> {
                val view = this.view
                // Same arithmetic as the padding case but without padding, because here the margin
                // is rewritten.
                val startBottom = (view.parent as View).height - view.bottom
                val persistentInsets = windowInsets.getInsets(persistentInsetTypes).bottom
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = initialMargin.bottom + persistentInsets
                }
                view.translationY = (startBottom - persistentInsets).toFloat()
            }
        }
    }

    /**
     * Called for each progress step with interpolated insets, so the pan follows the animation.
     */
    override fun onInsetsProgress(windowInsets: WindowInsetsCompat, config: BottomInsetConfig) =
        updateTranslation(windowInsets, config)

    private fun updateTranslation(windowInsets: WindowInsetsCompat, config: BottomInsetConfig) {
        /**
         * Finds how far the view needs to move in order to fully show the focused view.
         *
         * The distance from the focused view's bottom to the bottom of the root view is compared
         * against the height of the deferred insets, e.g. the IME.
         */
        val bottomEdge = focusedView?.let { focusedView ->
            (view as? ViewGroup)
                ?.takeIf { viewGroup -> focusedView.isDescendantOf(viewGroup) }
                ?.let { viewGroup ->
                    focusedView.getDrawingRect(drawingRect)
                    // Maps the focused view's bounds into this view's coordinates. viewGroupShrink
                    // is the room between the focused view's bottom and this view's bottom.
                    viewGroup.offsetDescendantRectToMyCoords(focusedView, drawingRect)
                    val viewGroupShrink = viewGroup.height - drawingRect.bottom

                    // Overwrites the shared rect, so viewGroupShrink must be read before this
                    // line.
                    viewGroup.getDrawingRect(drawingRect)
                    val parent = (viewGroup.rootView as ViewGroup)
                    parent.offsetDescendantRectToMyCoords(viewGroup, drawingRect)

                    // Distance from the focused view's bottom to the root's bottom, never
                    // negative. Example: root 2000, this view's bottom at 1800 and viewGroupShrink
                    // 300 give 500.
                    max(0, viewGroup.rootView.height - drawingRect.bottom + viewGroupShrink)
                }
        }

        val imeHeight = windowInsets.getInsets(deferredInsetTypes).bottom
        val navHeight = windowInsets.getInsets(persistentInsetTypes).bottom

        // With bottomEdge 500 and an IME of 800, FULL_HEIGHT gives min(0, -300) = -300, which
        // lifts the view by 300. An IME of 400 gives 0.
        val translationY = when (config.persistentType) {
            PersistentInsetType.FULL_HEIGHT -> bottomEdge?.let {
                min(0f, bottomEdge.toFloat() - imeHeight)
            } ?: 0f

            // TRANSLATE always lifts by at least navHeight, even when there is no focused view.
            PersistentInsetType.TRANSLATE -> bottomEdge?.let {
                min(-navHeight.toFloat(), bottomEdge.toFloat() - imeHeight)
            } ?: -navHeight.toFloat()

            PersistentInsetType.PADDING,
            PersistentInsetType.MARGIN -> {
                // Layout already holds navHeight here, so the view pans only when the deferred
                // inset is taller.
                if (imeHeight > navHeight && bottomEdge != null) {
                    min(0f, bottomEdge.toFloat() - imeHeight)
                } else 0f
            }
        }
        view.translationY = translationY
    }

    private companion object {
        /**
         * Walks up the parent chain and returns false once a parent is not a View.
         */
        private fun View.isDescendantOf(viewGroup: ViewGroup): Boolean {
            val parent = parent
            return when {
                parent == viewGroup -> true
                parent is View -> parent.isDescendantOf(viewGroup)
                else -> false
            }
        }
    }
}
