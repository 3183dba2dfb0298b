package com.privovik.squire.android.screens

import com.privovik.squire.screens.ribs.FlagshipRibsHolderFragment
import navigation.FragmentScreenFactory
import androidx.fragment.app.FragmentFactory

/**
 * Screen for the flagship holder fragment. The given FragmentFactory is not used.
 */
class RibsScreen : FragmentScreenFactory {
    override fun create(fragmentFactory: FragmentFactory): Any = FlagshipRibsHolderFragment.newInstance()
}
