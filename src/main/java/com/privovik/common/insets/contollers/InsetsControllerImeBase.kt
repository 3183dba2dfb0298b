package com.privovik.common.insets.contollers

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ViewCompat
import com.privovik.common.insets.BottomInsetConfig
import com.privovik.common.insets.InsetsConfig
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Base IME insets applying logic.
 *
 * By using [ViewCompat.setWindowInsetsAnimationCallback] the animated inset type is known before
 * the animation begins, so insets applied through [onApplyWindowInsets] are ignored while it runs.
 *
 * Subclasses control how the content behind the IME changes in height by applying custom padding,
 * margin or translation when the animation starts, progresses or ends.
 */
abstract class InsetsControllerImeBase(
    view: View,
    insetsConfig: InsetsConfig,
    onInsetsUpdated: (WindowInsetsStateCompat) -> Unit
) : InsetsControllerBase(view, insetsConfig, onInsetsUpdated) {

    private var lastWindowInsets: WindowInsetsCompat? = null

    /**
     * While != -1 it means we should ignore applying insets due to
     * the animation callback handling the shift itself
     */
    private var animatingInsetType: Int = -1

    init {
        val callback = object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
            @SuppressLint("WrongConstant")
            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                val bottomConfig = insetsConfig.bottomConfig ?: return
                // Only the animation this controller claimed in onPrepare ends the takeover. Ends
                // of other animations are ignored.
                if (animatingInsetType == animation.typeMask) {
                    animatingInsetType = -1
                    onAnimationEnd(bottomConfig)

                    lastWindowInsets?.let {
                        // Insets that arrived during the animation were stored but not applied.
                        // Reapplying the latest ones leaves the final layout in sync.
                        onApplyWindowInsets(view, it)
                    }
                }
            }

            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                val bottomConfig = insetsConfig.bottomConfig ?: return
                if (animatingInsetType == -1) {
                    // Claims the animation's whole type mask if it includes any deferred type.
                    // Only one animation is tracked at a time, so later ones are ignored until
                    // this one ends.
                    if (animation.typeMask and deferredInsetTypes != 0) {
                        animatingInsetType = animation.typeMask
                        // If the root insets are null, start handling is skipped. The animation is
                        // still claimed, so regular insets stay suppressed until onEnd.
                        ViewCompat.getRootWindowInsets(view)?.let {
                            onAnimationStart(it, bottomConfig)
                        }
                    }
                }
            }

            override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
                val bottomConfig = insetsConfig.bottomConfig ?: return insets
                // Progress is forwarded only while the claimed animation is still running.
                if (runningAnimations.any { it.typeMask == animatingInsetType }) {
                    onInsetsProgress(insets, bottomConfig)
                }

                return insets
            }
        }
        // Without a bottom config no callback is installed, so animatingInsetType stays -1 and
        // insets are always applied directly.
        if (insetsConfig.bottomConfig != null) {
            ViewCompat.setWindowInsetsAnimationCallback(view, callback)
        }
    }

    open fun onAnimationEnd(config: BottomInsetConfig) = Unit
    open fun onAnimationStart(windowInsets: WindowInsetsCompat, config: BottomInsetConfig) = Unit
    open fun onInsetsProgress(windowInsets: WindowInsetsCompat, config: BottomInsetConfig) = Unit

    final override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        lastWindowInsets = windowInsets
        // While an animation is claimed, the callbacks own the layout. Applying insets here too
        // would fight the animated values.
        if (animatingInsetType == -1) {
            super.onApplyWindowInsets(v, windowInsets)
        }
        return windowInsets
    }
}
