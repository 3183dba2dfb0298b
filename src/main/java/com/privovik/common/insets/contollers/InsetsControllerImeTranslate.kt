/*
 * When the IME shows, the view keeps its persistent (system bar) inset as configured and is moved
 * up with the keyboard by translation, following the keyboard's animation frame by frame.
 */
package com.privovik.common.insets.contollers

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.privovik.common.insets.BottomInsetConfig
import com.privovik.common.insets.InsetsConfig
import kotlin.math.max

internal class InsetsControllerImeTranslate(
    view: View,
    insetsConfig: InsetsConfig,
    onInsetsUpdated: (WindowInsetsStateCompat) -> Unit
) : InsetsControllerImeBase(view, insetsConfig, onInsetsUpdated) {

    private var baseTranslationY = 0f

    override fun applyInsets(windowInsets: WindowInsetsCompat, bottomConfig: BottomInsetConfig) {
        view.translationY = 0f
        super.applyInsets(windowInsets, bottomConfig)
        baseTranslationY = view.translationY
        translateAboveIme(windowInsets)
    }

    override fun onInsetsProgress(windowInsets: WindowInsetsCompat, config: BottomInsetConfig) {
        translateAboveIme(windowInsets)
    }

    // Only the part of the keyboard above the persistent inset moves the view.
    private fun translateAboveIme(windowInsets: WindowInsetsCompat) {
        val deferredBottom = windowInsets.getInsets(deferredInsetTypes).bottom
        val persistentBottom = windowInsets.getInsets(persistentInsetTypes).bottom
        view.translationY = baseTranslationY - max(deferredBottom - persistentBottom, 0).toFloat()
    }
}
