/*
 * Cicerone screen that returns a newly built RootFlowFragment from each createFragment call,
 * without using the supplied FragmentFactory.
 */
package com.privovik.squire.android.screens

import com.privovik.squire.screens.root.RootFlowFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen as FragmentScreenFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class RootFlowScreen : FragmentScreenFactory {
    override fun createFragment(fragmentFactory: FragmentFactory): Fragment = RootFlowFragment.newInstance()
}
