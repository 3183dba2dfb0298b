package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.privovik.squire.databinding.ItemBookingChooseLocationMapBinding
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMapFragment
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs

/**
 * The tag is the only way bindMapFragment finds an already added map fragment, so it must stay
 * unique within this fragment manager.
 */
private const val BOOKING_CHOOSE_LOCATION_MAP_FRAGMENT_TAG = "choose_location_map"

fun bindMapFragment(
  binding: ItemBookingChooseLocationMapBinding,
  fragmentManager: FragmentManager
) {
  val existingFragment = fragmentManager.findFragmentByTag(BOOKING_CHOOSE_LOCATION_MAP_FRAGMENT_TAG)

  // Skipping when a fragment with the tag exists keeps repeated bind, attach and detach calls from
  // adding a second map fragment.
  if (existingFragment != null) {
    return
  }

  val mapFragment = BookingMapFragment.newInstance(BookingMapArgs.AllShops)

  // The commit is asynchronous, so a second call before it runs may not yet find the tag.
  fragmentManager.commit {
    add(
      binding.rootMapFragmentView.id,
      mapFragment,
      BOOKING_CHOOSE_LOCATION_MAP_FRAGMENT_TAG
    )
  }
}
