/*
 * Cicerone screen that keeps the location-choice flow args from construction and hands the same
 * args to BookingChooseLocationFlowFragment.newInstance on every createFragment call, leaving the
 * passed FragmentFactory unused.
 */
package com.privovik.squire.android.screens

import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlowFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen as FragmentScreenFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class ChooseLocationFlowScreen(
    private val args: BookingChooseLocationFlowArgs
) : FragmentScreenFactory {

    override fun createFragment(factory: FragmentFactory): Fragment =
        BookingChooseLocationFlowFragment.newInstance(args)
}
