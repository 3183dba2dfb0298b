/*
 * Builds the dialog that hosts a sheet driven by SquireBottomSheetBehavior, with no dim behind it,
 * a custom window animation and back presses sent to the given callback. On attach, system-window
 * fitting is turned off for the window, the container and the coordinator. After the parent sets
 * up the container, the parent's own bottomSheetCallback is removed from the behavior.
 */
package com.privovik.common.presentation.fragments.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetDialog

open class SquireBottomSheetDialog(
    context: Context,
    private val backButtonCallback: () -> Unit
) : MaterialBottomSheetDialog(context) {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissWithAnimation = true
        removeDefaultCallback = false
    }

    init {
        window!!.apply {
            // Clearing the dim flag leaves the content behind the sheet at full brightness.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes.windowAnimations = R.style.SquireBottomSheetAnimationStyle
        }
        // Registered in init and kept enabled, so back presses go to the callback instead of the
        // dialog's default handling.
        onBackPressedDispatcher.addCallback { backButtonCallback() }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // content handles window insets itself
        window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        findViewById<View>(R.id.container)?.apply {
            fitsSystemWindows = false
        }
        findViewById<View>(R.id.coordinator)?.apply {
            fitsSystemWindows = false
        }
    }

    final override fun createBehavior(
        bottomSheet: FrameLayout
    ): MaterialBottomSheetBehavior<FrameLayout> {
        return SquireBottomSheetBehavior(bottomSheet.context)
    }

    final override fun ensureContainerAndBehavior(): FrameLayout {
        // Captured before the super call, so exactly that callback object is removed in finally,
        // even if setup throws.
        val callback = bottomSheetCallback
        try {
            return super.ensureContainerAndBehavior()
        } finally {
            bottomSheetBehavior.removeBottomSheetCallback(callback)
        }
    }

    final override fun getBehavior(): SquireBottomSheetBehavior<FrameLayout> {
        // The cast throws ClassCastException if the parent holds a behavior of another type.
        return super.getBehavior() as SquireBottomSheetBehavior<FrameLayout>
    }
}
