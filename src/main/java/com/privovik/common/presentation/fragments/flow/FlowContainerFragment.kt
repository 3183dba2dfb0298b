/*
 * Base fragment for a navigation flow: it owns a SquireNavigator built by squireNavigator(),
 * exposes it as the FlowContainer navigator, and installs its module so the flow's Router and
 * NavigatorHolder are bound in the fragment's scope. Rendering is a no-op. Postponed enter
 * transitions are tracked so onStart can attach the navigator before resume.
 */
package com.privovik.common.presentation.fragments.flow

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.analytics.AnalyticsScreenName
import com.privovik.common.presentation.fragments.EffektCompositeFragment
import com.privovik.common.presentation.navigation.SquireAppNavigator
import com.github.terrakok.cicerone.Navigator
import toothpick.config.Module

abstract class FlowContainerFragment<State, Msg, Deps>(
        @LayoutRes layoutRes: Int = R.layout.fragment_container_flow,
        flowNavigatorAnnotationQualifierClass: Class<*>? = null
) : EffektCompositeFragment<State, Msg, Deps>(layoutRes), FlowContainer {

    /**
     * Subclasses override this with false to let touches pass through to views underneath.
     */
    open val touchInterceptEnabled = true

    override val analyticsName: AnalyticsScreenName = AnalyticsScreenName.DoNotTrack

    /**
     * Passes the constructor qualifier through, so the bindings are named after it, or unnamed
     * when it is null.
     */
    val flowNavigator: SquireNavigator? by squireNavigator({ createNavigator() }, flowNavigatorAnnotationQualifierClass)

    override val navigator: SquireNavigator?
        get() = flowNavigator

    private var transitionPostponed: Boolean = false

    /**
     * Requires flowNavigator to be non-null at the time the modules are requested.
     */
    override fun modules(): Array<Module> = arrayOf(flowNavigator!!.module)

    override fun render(state: State) {
    }

    override fun onStart() {
        super.onStart()
        // The delegate otherwise attaches only on resume; attaching here lets router commands be
        // applied while the enter transition is still postponed.
        if (transitionPostponed) {
            flowNavigator?.attach()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (touchInterceptEnabled) {
            // Consume touches so they don't reach the views underneath
            view.setOnTouchListener { _, _ -> true }
        }
    }

    override fun postponeEnterTransition() {
        super.postponeEnterTransition()
        transitionPostponed = true
    }

    override fun startPostponedEnterTransition() {
        super.startPostponedEnterTransition()
        transitionPostponed = false
    }

    /**
     * The default navigator is built around this fragment; subclasses override to navigate
     * differently.
     */
    open fun createNavigator(): Navigator = SquireAppNavigator(this)
}
