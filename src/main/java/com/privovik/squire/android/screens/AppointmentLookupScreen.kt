package com.privovik.squire.android.screens

import com.privovik.squire.screens.ribs.migration.AppointmentLookupRibHolderFragment
import navigation.FragmentScreenFactory
import androidx.fragment.app.FragmentFactory

/**
 * Screen for the appointment lookup holder fragment. It takes no arguments and ignores the given
 * FragmentFactory.
 */
class AppointmentLookupScreen : FragmentScreenFactory {
    override fun create(fragmentFactory: FragmentFactory): Any = AppointmentLookupRibHolderFragment.newInstance()
}
