package com.privovik.common.presentation.fragments

import androidx.annotation.LayoutRes

abstract class EffektCompositeFragment<State : Any, Msg : Any, D : Any> : EffektFragment<State, Msg, D>,
    NestedFragmentsHost,
    HeadlessFeaturesHost {
    /**
     * Binds this fragment as its own nested-fragment and headless-feature host. deps is read only
     * when the lambda runs.
     */
    init {
        bindNestedFragmentsHost(this, this)
        bindHeadlessFeaturesHost(this, this) { deps }
    }

    override val nestedFragments: Map<Any, NestedFragmentsHost.Request<*>>
        get() = emptyMap()

    /**
     * Final and always empty, so subclasses cannot declare headless features.
     */
    final override val headlessFeatures: List<HeadlessFeaturesHost.Request<*>>
        get() = emptyList()

    constructor() : super()

    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)
}
