/*
 * Offsets the view's bottom by the IME or persistent inset, through translation, padding or
 * margin. The base class runs applyInsets only while no deferred-inset animation is tracked. That
 * resting path uses the deferred inset when it is visible and the persistent inset otherwise.
 * While an animation runs, onInsetsProgress applies the larger of the two on every step, so the
 * offset tracks the IME and never falls below the persistent inset.
 */
package com.privovik.common.insets.contollers

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.privovik.common.insets.BottomInsetConfig
import com.privovik.common.insets.InsetsConfig
import com.privovik.common.insets.PersistentInsetType
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * When IME is shown, apply padding or margin or translation immediately
 *
 * Done by entirely handling the IME insets for the view
 */
internal class InsetsControllerImePadding(
    view: View,
    insetsConfig: InsetsConfig,
    onInsetsUpdated: (WindowInsetsStateCompat) -> Unit
) : InsetsControllerImeBase(view, insetsConfig, onInsetsUpdated) {

    override fun applyInsets(windowInsets: WindowInsetsCompat, bottomConfig: BottomInsetConfig) {
        val persistentInsets = windowInsets.getInsets(persistentInsetTypes)
        val deferredInsets = windowInsets.getInsets(deferredInsetTypes)
        // Example: deferred visible with bottom 900 gives 900; deferred hidden with persistent 48
        // gives 48.
        val deferredOrPersistentInsets = if (windowInsets.isVisible(deferredInsetTypes)) deferredInsets else persistentInsets
        when (bottomConfig.persistentType) {
            PersistentInsetType.TRANSLATE ->  view.translationY = -deferredOrPersistentInsets.bottom.toFloat()
            PersistentInsetType.PADDING -> view.updatePadding(bottom = initialPadding.bottom + deferredOrPersistentInsets.bottom)
            PersistentInsetType.MARGIN -> {
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = initialMargin.bottom + deferredOrPersistentInsets.bottom
                }
            }
            PersistentInsetType.FULL_HEIGHT -> Unit
        }
    }

    override fun onInsetsProgress(windowInsets: WindowInsetsCompat, config: BottomInsetConfig) {
        val deferredInsets = windowInsets.getInsets(deferredInsetTypes)
        val persistentInsets = windowInsets.getInsets(persistentInsetTypes)
        // Early in an animation the deferred inset may be 20 while the persistent inset is 48. The
        // max keeps the offset at 48 until the deferred inset passes it.
        val max = max(deferredInsets.bottom, persistentInsets.bottom)
        when (config.persistentType) {
            PersistentInsetType.TRANSLATE -> view.translationY = -max.toFloat()
            PersistentInsetType.PADDING -> view.updatePadding(bottom = initialPadding.bottom + max)
            PersistentInsetType.MARGIN -> {
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = initialMargin.bottom + max
                }
            }
            // FULL_HEIGHT does nothing in either the resting or the animating path.
            PersistentInsetType.FULL_HEIGHT -> Unit
        }
    }
}
