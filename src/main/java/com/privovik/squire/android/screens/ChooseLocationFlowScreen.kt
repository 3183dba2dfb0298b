package com.privovik.squire.android.screens

import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlowFragment
import navigation.FragmentScreenFactory
import androidx.fragment.app.FragmentFactory

/**
 * Builds the choose-location flow fragment from args given at construction, so each instance
 * always creates a fragment for the same args.
 */
class ChooseLocationFlowScreen(
    private val args: BookingChooseLocationFlowArgs
) : FragmentScreenFactory {

    /**
     * The given FragmentFactory is not used. The fragment comes from newInstance.
     */
    override fun create(factory: FragmentFactory): Any =
        BookingChooseLocationFlowFragment.newInstance(args)
}
