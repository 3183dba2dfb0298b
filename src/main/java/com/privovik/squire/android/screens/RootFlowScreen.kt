package com.privovik.squire.android.screens

import com.privovik.squire.screens.root.RootFlowFragment
import navigation.FragmentScreenFactory
import androidx.fragment.app.FragmentFactory

/**
 * Screen for the root flow fragment. The given FragmentFactory is not used.
 */
class RootFlowScreen : FragmentScreenFactory {
    override fun create(fragmentFactory: FragmentFactory): Any = RootFlowFragment.newInstance()
}
