/*
 * Cicerone screen that builds a new FlagshipRibsHolderFragment on every createFragment call; the
 * FragmentFactory argument goes unused.
 */
package com.privovik.squire.android.screens

import com.privovik.squire.screens.ribs.FlagshipRibsHolderFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen as FragmentScreenFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class RibsScreen : FragmentScreenFactory {
    override fun createFragment(fragmentFactory: FragmentFactory): Fragment = FlagshipRibsHolderFragment.newInstance()
}
