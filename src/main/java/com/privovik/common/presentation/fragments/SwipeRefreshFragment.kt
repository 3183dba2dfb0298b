/*
 * Wraps the collapsing-toolbar screen's view in a SwipeRefreshLayout, so pull-to-refresh covers
 * both the header and the content. onCreateView builds the parent's view first, adds it as the
 * refresh layout's child, and colours the spinner from theme attributes. It then places the
 * spinner below the app bar. onCreateView is final, so subclasses keep this wrapping.
 */
package com.privovik.common.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.doOnNextLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.insets.doOnApplyWindowInsets
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.databinding.FragmentSwipeRefreshBinding
import com.privovik.common.presentation.fragments.appearance.FragmentAppearance
import com.privovik.resources.Color
import com.privovik.squireui.layouts.CollapsingToolbarLayout

abstract class SwipeRefreshFragment<State : Any, Msg : Any, Deps : Any>(
    @LayoutRes contentLayout: Int,
    @LayoutRes headerLayout: Int,
    appearance: FragmentAppearance
) : CollapsingToolbarFragment<State, Msg, Deps>(
    contentRes = contentLayout,
    headerRes = headerLayout,
    appearance = appearance
) {

    private var binding: FragmentSwipeRefreshBinding by lifecycleVar()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentSwipeRefreshBinding.inflate(inflater, container, false)
        // The refresh layout becomes the fragment's root view, with the parent's whole view as its
        // child.
        val swipeRefreshLayout = binding.rootView
        swipeRefreshLayout.addView(view)
        if (header is CollapsingToolbarLayout) {
            // While the collapsing header can still scroll up, the child counts as scrollable and
            // refresh is held back, so pulling down expands the toolbar before it triggers a
            // refresh.
            swipeRefreshLayout.setOnChildScrollUpCallback { _, _ ->
                (header as CollapsingToolbarLayout).canScrollVertically(-1)
            }
        }

        swipeRefreshLayout.setColorSchemeColors(
            Color.ThemeColor(R.attr.squireColorPrimary).toColorInt(requireContext())
        )
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            Color.ThemeColor(R.attr.squireColorSystemGray3).toColorInt(requireContext())
        )

        setupSwipeRefreshProgressViewOffset(swipeRefreshLayout)
        this.binding = binding
        return swipeRefreshLayout
    }

    // Индикатор обновления располагается под видимой частью AppBar
    private fun setupSwipeRefreshProgressViewOffset(swipeRefreshLayout: SwipeRefreshLayout) {
        val resources = swipeRefreshLayout.context.resources
        val appBar = fragmentViewBinding?.header!!
        // Each insets pass waits for the next layout, since the app bar's visible height is only
        // known after measuring. For example, with a visible height of 200px and grid_2 at 32px,
        // the spinner travels from 200 to 232.
        swipeRefreshLayout.doOnApplyWindowInsets { _, insets, _ ->
            swipeRefreshLayout.doOnNextLayout {
                val start = appBar.minimumHeightForVisibleOverlappingContent
                val end = start + resources.getDimensionPixelSize(R.dimen.grid_2)
                swipeRefreshLayout.setProgressViewOffset(true, start, end)
            }
            insets
        }
    }
}
