/*
 * Applies the larger of the persistent and deferred bottom insets as translation, padding or
 * margin whenever insets arrive. It extends the base controller directly rather than the IME
 * animation base, so the view jumps rather than follows the animation.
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
 * When IME is shown, Immediately apply insets when they change
 *
 * Handle IME padding and margin immediately by max insets of the persistent or deferred insets
 */
internal class InsetsControllerImeImmediate(
    view: View,
    insetsConfig: InsetsConfig,
    onInsetsUpdated: (WindowInsetsStateCompat) -> Unit
) : InsetsControllerBase(view, insetsConfig, onInsetsUpdated) {

    override fun applyInsets(windowInsets: WindowInsetsCompat, bottomConfig: BottomInsetConfig) {
        val persistentInsets = windowInsets.getInsets(persistentInsetTypes)
        val deferredInsets = windowInsets.getInsets(deferredInsetTypes)
        // Taking the max means the two insets are never added together. Example: persistent 48
        // with deferred 900 gives 900, and with deferred 0 gives 48.
        val max = max(persistentInsets.bottom, deferredInsets.bottom)
        when (bottomConfig.persistentType) {
            PersistentInsetType.TRANSLATE -> view.translationY = -max.toFloat()
            PersistentInsetType.PADDING -> view.updatePadding(bottom = initialPadding.bottom + max)
            PersistentInsetType.MARGIN -> {
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = initialMargin.bottom + max
                }
            }
            // FULL_HEIGHT leaves the view untouched.
            PersistentInsetType.FULL_HEIGHT -> Unit
        }
    }
}
