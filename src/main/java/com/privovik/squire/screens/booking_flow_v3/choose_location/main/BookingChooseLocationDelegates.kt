/*
 * Builds the adapter delegates for the choose-location list, one for each of five row types, and
 * the helper that places the map fragment. Each delegate passes a view factory, a class matcher,
 * an inflater provider and a binder into adapterDelegateViewBinding. The adapter picks a delegate
 * by the item's class. The binder sets listeners once per view holder and refills the views on
 * each bind. The map binder calls bindMapFragment from its bind, attach and detach hooks.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.squire.databinding.ItemBookingChooseLocationMapBinding
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMapFragment
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs

/**
 * Tag used to register the map fragment; bindMapFragment looks it up to tell whether a map already
 * exists.
 */
private const val BOOKING_CHOOSE_LOCATION_MAP_FRAGMENT_TAG = "choose_location_map"

/**
 * Adds a map fragment showing all shops into the row's container view, but only when the fragment
 * manager holds no fragment under the tag, so repeated binds and attach events leave one map.
 */
fun bindMapFragment(
  binding: ItemBookingChooseLocationMapBinding,
  fragmentManager: FragmentManager
) {
  val existingFragment = fragmentManager.findFragmentByTag(BOOKING_CHOOSE_LOCATION_MAP_FRAGMENT_TAG)

  if (existingFragment != null) {
    return
  }

  val mapFragment = BookingMapFragment.newInstance(BookingMapArgs.AllShops)

  fragmentManager.commit {
    add(
      binding.rootMapFragmentView.id,
      mapFragment,
      BOOKING_CHOOSE_LOCATION_MAP_FRAGMENT_TAG
    )
  }
}

/**
 * Shop rows; each click hands the shop id of the row as it is bound at click time.
 */
fun bookingChooseLocationListItemDelegate(
  onLocationClicked: (String) -> Unit,
  onGetDirectionsClicked: (String) -> Unit,
  onAboutLocationClicked: (String) -> Unit,
) = adapterDelegateViewBinding<BookingChooseLocationListItem, Any, com.privovik.squire.databinding.ItemBookingChooseLocationBinding>(
  viewBinding = BookingChooseLocationListItemViewFactory,
  on = BookingChooseLocationListItemMatcher,
  layoutInflater = BookingChooseLocationListItemInflater,
  block = BookingChooseLocationListItemBinder({ onLocationClicked(it.id) }, { onGetDirectionsClicked(it.id) }, { onAboutLocationClicked(it.id) }),
)

/**
 * Placeholder row for the shop list; it takes no callbacks, and its binder only runs the shimmer
 * while the row is attached.
 */
fun bookingChooseLocationLoading() =
  adapterDelegateViewBinding<BookingChooseLocationLoadingListItem, Any, com.privovik.squire.databinding.ItemBookingChooseLocationLoadingBinding>(
    viewBinding = BookingChooseLocationLoadingViewFactory,
    on = BookingChooseLocationLoadingMatcher,
    layoutInflater = BookingChooseLocationLoadingInflater,
    block = BookingChooseLocationLoadingBinder,
  )

/**
 * onSearchClosed becomes the binder's root-click callback, so a tap on the row outside the two
 * buttons reports that search was closed.
 */
fun bookingChooseLocationNearbyAndSearchListItemDelegate(
  onNearbyToggled: () -> Unit,
  onSearchToggled: () -> Unit,
  onSearchClosed: () -> Unit,
) = adapterDelegateViewBinding<BookingChooseLocationNearbyAndSearchListItem, Any, com.privovik.squire.databinding.ItemBookingChooseLocationNearbySearchBinding>(
  viewBinding = BookingChooseLocationNearbyAndSearchViewFactory,
  on = BookingChooseLocationNearbyAndSearchMatcher,
  layoutInflater = BookingChooseLocationNearbyAndSearchInflater,
  block = BookingChooseLocationNearbyAndSearchBinder(onNearbyToggled, onSearchToggled, onSearchClosed),
)

/**
 * The map row hosts the map fragment in the given (child) fragment manager.
 */
fun bookingChooseLocationMapItemDelegate(fragmentManager: FragmentManager) =
  adapterDelegateViewBinding<BookingChooseLocationMapListItem, Any, ItemBookingChooseLocationMapBinding>(
    viewBinding = BookingChooseLocationMapItemViewFactory,
    on = BookingChooseLocationMapItemMatcher,
    layoutInflater = BookingChooseLocationMapItemInflater,
    block = BookingChooseLocationMapItemBinder(fragmentManager),
  )

/**
 * Placeholder for the map row; like the list placeholder, it only shimmers.
 */
fun bookingChooseLocationMapLoading() =
  adapterDelegateViewBinding<BookingChooseLocationMapLoadingListItem, Any, com.privovik.squire.databinding.ItemBookingChooseLocationMapLoadingBinding>(
    viewBinding = BookingChooseLocationMapLoadingViewFactory,
    on = BookingChooseLocationMapLoadingMatcher,
    layoutInflater = BookingChooseLocationMapLoadingInflater,
    block = BookingChooseLocationMapLoadingBinder,
  )
