/*
 * Hosts the bottom sheet in its own inflated layout. onCreateView inflates
 * FragmentBottomSheetBinding, inflates the wrapper's content against binding.content and adds it
 * there. initBehavior then puts the behavior on content's CoordinatorLayout params, which needs
 * binding to be set first. On release the behavior is cleared from the old content. The fragment
 * reports no nested fragments and is passed to bindToFragment at construction.
 */
package com.privovik.common.presentation.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.databinding.FragmentBottomSheetBinding
import com.privovik.common.presentation.fragments.NestedFragmentsHost
import com.privovik.common.presentation.fragments.bindToFragment
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior

abstract class BottomSheetFragment<State, Msg, Deps>(
    @LayoutRes headerRes: Int = 0,
    @LayoutRes mainRes: Int = 0,
    @LayoutRes footerRes: Int = 0
) : BottomSheetWrapperFragment<State, Msg, Deps>(
    headerRes,
    mainRes,
    footerRes
), NestedFragmentsHost {

    /**
     * With a single layout, that layout fills the main slot: for example, passing R.layout.x gives
     * header 0, main R.layout.x and footer 0.
     */
    constructor(@LayoutRes layoutRes: Int) : this(0, layoutRes, 0)

    init {
        // This runs at construction, before any lifecycle callback.
        bindToFragment(this)
    }

    /**
     * Clearing the behavior on release stops the discarded content view from keeping it.
     */
    private var binding: FragmentBottomSheetBinding? by lifecycleVar(this) { oldBinding: FragmentBottomSheetBinding ->
            (oldBinding.content.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
    }

    override fun initBehavior(behavior: SquireBottomSheetBehavior<*>, container: ViewGroup) {
        super.initBehavior(behavior, container)
        // The !! throws before onCreateView sets binding or after release, and the cast throws if
        // content's params are not CoordinatorLayout.LayoutParams.
        val lp = binding!!.content.layoutParams as CoordinatorLayout.LayoutParams
        lp.behavior = behavior
    }

    final override fun createBehavior(): SquireBottomSheetBehavior<*> {
        // Each call builds a new behavior, and requireContext throws while the fragment is not
        // attached.
        return SquireBottomSheetBehavior<ViewGroup>(requireContext())
    }

    final override fun getNestedFragments(): Map<Class<out Fragment>, ViewGroup> {
        // This host declares no child fragment containers.
        return emptyMap()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The enter transition is held until the container's next animation frame, and a
        // transition that is already postponed is left alone.
        if(!enterTransitionPostponed) {
            postponeEnterTransition()
            container?.postOnAnimation {
                startPostponedEnterTransition()
            }
        }
        // The binding is not attached to the container here, because its root is the value
        // returned to the fragment manager.
        val b = FragmentBottomSheetBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }
        // The content is inflated against content, then added to it, so the sheet
        // behavior moves the content along with the container.
        val view = super.onCreateView(inflater, b.content, savedInstanceState)
        b.content.addView(view)
        return b.root
    }
}
