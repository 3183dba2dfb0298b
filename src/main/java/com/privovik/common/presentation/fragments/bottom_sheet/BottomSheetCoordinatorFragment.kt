/*
 * Hosts the bottom sheet inside an existing CoordinatorLayout instead of a dialog. The fragment's
 * container must be a FrameLayout that is also a direct child of a CoordinatorLayout, and the
 * sheet behavior is set on that container's layout params. initBehavior records the container and
 * attaches the behavior before handing over to the wrapper. On release, the behavior is cleared
 * only if it is still the one attached, so a behavior set later by another fragment stays in
 * place.
 */
package com.privovik.common.presentation.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior

abstract class BottomSheetCoordinatorFragment<State, Msg, Deps>(
    @LayoutRes headerRes: Int = 0,
    @LayoutRes mainRes: Int = 0,
    @LayoutRes footerRes: Int = 0
) : BottomSheetWrapperFragment<State, Msg, Deps>(
    headerRes,
    mainRes,
    footerRes
) {

    // On release, detaches this fragment's behavior from the container if it is still attached
    private var bottomSheetParentContainer: ViewGroup? by lifecycleVar(this) { container: ViewGroup ->
        val lp = container.layoutParams as? CoordinatorLayout.LayoutParams
            ?: throw IllegalStateException("container should be a direct child of CoordinatorLayout")
        if (lp.behavior == bottomSheetBehavior) {
            lp.behavior = null
        }
    }
    
    override fun initBehavior(behavior: SquireBottomSheetBehavior<*>, container: ViewGroup) {
        // The container is recorded so that release can later find it and clear the behavior.
        bottomSheetParentContainer = container
        val lp = container.layoutParams as? CoordinatorLayout.LayoutParams
            ?: throw IllegalStateException("container should be a direct child of CoordinatorLayout")
        // The behavior is attached before super.initBehavior, so the wrapper's setup already sees
        // it on the container.
        lp.behavior = behavior
        super.initBehavior(behavior, container)
    }

    override fun createBehavior(): SquireBottomSheetBehavior<*> {
        return SquireBottomSheetBehavior<ViewGroup>(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This check runs before any inflation, so a wrong container fails before views are built.
        if (container !is FrameLayout) throw IllegalStateException("container should be a FrameLayout")
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // A clickable view consumes the touches it receives, so taps on the sheet do not fall
        // through to views behind it in the coordinator. Sound effects are disabled so these
        // absorbed taps make no click sound.
        view.isClickable = true
        view.isFocusable = false
        view.isSoundEffectsEnabled = false
        return view
    }
}
