/*
 * Extension functions that attach window-inset handling to views. applyInsetsWithConfig picks a
 * controller from the bottom config's keyboard type and hands it the view, the config and the
 * callback. The applyDefault helpers call it with preset configs. doOnApplyWindowInsets records
 * the view's padding once and registers a listener that passes that padding to the block on every
 * inset dispatch. It then requests a dispatch as soon as the view is attached.
 */
@file:JvmName("InsetsExtensionsKt")

package com.privovik.common.insets

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.privovik.common.insets.BottomInsetConfig.ImeInsetType
import com.privovik.common.insets.contollers.InsetsControllerBase
import com.privovik.common.insets.contollers.InsetsControllerImeAsPan
import com.privovik.common.insets.contollers.InsetsControllerImeImmediate
import com.privovik.common.insets.contollers.InsetsControllerImePadding
import com.privovik.common.insets.contollers.InsetsControllerImeTranslate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun ViewGroup.applyDefaultTopInsets() {
    applyInsetsWithConfig(InsetsConfig(topConfig = TopInsetConfig.paddingConfig))
}

fun ViewGroup.applyDefaultBottomInsets() {
    applyInsetsWithConfig(InsetsConfig(bottomConfig = BottomInsetConfig.defaultConfig))
}

fun ViewGroup.applyDefaultTopAndBottomInsets() {
    applyInsetsWithConfig(
        InsetsConfig(
            topConfig = TopInsetConfig.paddingConfig,
            bottomConfig = BottomInsetConfig.defaultConfig
        )
    )
}

fun View.applyInsetsWithConfig(
    insetsConfig: InsetsConfig,
    onInsetsUpdated: (WindowInsetsCompat) -> Unit = {}
) {
    // the controller is picked by how the keyboard inset should be handled
    when (insetsConfig.bottomConfig?.imeInsetType) {
        // A null bottomConfig, as built by applyDefaultTopInsets, lands here together with None.
        null, ImeInsetType.None -> InsetsControllerBase(this, insetsConfig, onInsetsUpdated)
        ImeInsetType.AnimateWithTranslate -> InsetsControllerImeTranslate(this, insetsConfig, onInsetsUpdated)
        ImeInsetType.AnimateWithPadding -> InsetsControllerImePadding(this, insetsConfig, onInsetsUpdated)
        ImeInsetType.AnimateAsPan -> InsetsControllerImeAsPan(this, insetsConfig, onInsetsUpdated)
        ImeInsetType.Immediate -> InsetsControllerImeImmediate(this, insetsConfig, onInsetsUpdated)
    }
}

fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    // padding the view had before any insets were applied
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    // The block always receives the padding captured at registration, not the current padding.
    // This lets it rebuild padding from the original values on each dispatch instead of adding
    // insets on top of insets it already applied.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> block(v, insets, initialPadding) }
    // Triggers a dispatch so that the new listener runs for the current insets, not only on the
    // next change.
    requestApplyInsetsWhenAttached()
}

private fun View.requestApplyInsetsWhenAttached() {
    // A detached view has no window to dispatch insets from, so otherwise the request waits for
    // attachment.
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing the listener first makes the request one-shot, so later re-attachments
                // do not request again.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
