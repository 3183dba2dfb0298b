/*
 * Cicerone screen whose createFragment ignores the given FragmentFactory and builds a fresh
 * AppointmentLookupRibHolderFragment through its newInstance each time it is called.
 */
package com.privovik.squire.android.screens

import com.privovik.squire.screens.ribs.migration.AppointmentLookupRibHolderFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen as FragmentScreenFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class AppointmentLookupScreen : FragmentScreenFactory {
    override fun createFragment(fragmentFactory: FragmentFactory): Fragment = AppointmentLookupRibHolderFragment.newInstance()
}
