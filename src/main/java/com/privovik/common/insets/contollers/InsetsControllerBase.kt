/*
 * Applies window insets to a view as its InsetsConfig asks: the top system bar inset to the top,
 * the bottom system bar inset to the bottom, each as padding, margin or translation on top of what
 * the view had before any insets. The keyboard (IME, the "deferred" type) is left to the IME
 * controllers that extend this one. Each applied set of insets is passed to onInsetsUpdated.
 */
package com.privovik.common.insets.contollers

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.privovik.common.insets.BottomInsetConfig
import com.privovik.common.insets.InsetsConfig
import com.privovik.common.insets.PersistentInsetType
import com.privovik.common.insets.TopInsetConfig

typealias WindowInsetsStateCompat = WindowInsetsCompat

open class InsetsControllerBase(
    val view: View,
    val insetsConfig: InsetsConfig,
    val onInsetsUpdated: (WindowInsetsStateCompat) -> Unit
) {
    val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    val initialMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)
        ?.let { Rect(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) } ?: Rect()

    /** Insets always applied: the system bars. */
    val persistentInsetTypes = WindowInsetsCompat.Type.systemBars()

    /** Insets the IME controllers handle: the keyboard. */
    val deferredInsetTypes = WindowInsetsCompat.Type.ime()

    init {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> onApplyWindowInsets(v, insets) }
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    open fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        insetsConfig.topConfig?.let { applyTopInsets(windowInsets, it) }
        insetsConfig.bottomConfig?.let { applyInsets(windowInsets, it) }
        onInsetsUpdated(windowInsets)
        return windowInsets
    }

    /** Bottom: the persistent (system bar) inset only. */
    open fun applyInsets(windowInsets: WindowInsetsCompat, bottomConfig: BottomInsetConfig) {
        val bottom = windowInsets.getInsets(persistentInsetTypes).bottom
        when (bottomConfig.persistentType) {
            PersistentInsetType.TRANSLATE -> view.translationY = -bottom.toFloat()
            PersistentInsetType.PADDING -> view.updatePadding(bottom = initialPadding.bottom + bottom)
            PersistentInsetType.MARGIN -> view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = initialMargin.bottom + bottom
            }
            PersistentInsetType.FULL_HEIGHT -> Unit
        }
    }

    private fun applyTopInsets(windowInsets: WindowInsetsCompat, topConfig: TopInsetConfig) {
        val top = windowInsets.getInsets(persistentInsetTypes).top
        when (topConfig.persistentType) {
            PersistentInsetType.TRANSLATE -> view.translationY = top.toFloat()
            PersistentInsetType.PADDING -> view.updatePadding(top = initialPadding.top + top)
            PersistentInsetType.MARGIN -> view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = initialMargin.top + top
            }
            PersistentInsetType.FULL_HEIGHT -> Unit
        }
    }
}
