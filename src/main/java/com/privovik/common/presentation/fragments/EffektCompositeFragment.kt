package com.privovik.common.presentation.fragments

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.privovik.common.presentation.viewmodel.EffektViewModel

abstract class EffektCompositeFragment<State, Msg, D> : EffektFragment<State, Msg, D>,
    NestedFragmentsHost,
    HeadlessFeaturesHost {
    /**
     * Binds this fragment as its own nested-fragment and headless-feature host. scope is read only
     * when the lambda runs.
     */
    init {
        bindToFragment(this)
        headlessFeaturesHostDelegate(this) { scope }
    }

    override fun getNestedFragments(): Map<Class<out Fragment>, ViewGroup> = emptyMap()

    /**
     * Final and always empty, so subclasses cannot declare headless features.
     */
    final override fun getHeadlessFeatures(): List<Class<out EffektViewModel<*, *, *>>> = emptyList()

    constructor() : super()

    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)
}
