/*
 * Binds the row that holds the nearby and search toggles. Click listeners are set once per holder:
 * the nearby and search buttons call their own callbacks, and a tap elsewhere on the row calls
 * onRootClick. Each bind then copies item flags onto the views. These cover shimmer on each
 * button, the nearby button's processing and checked state, and the search button's visibility.
 * They also cover its label, icon and checked state, which come from searchState.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.getString
import com.privovik.squire.databinding.ItemBookingChooseLocationNearbySearchBinding
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.data.SearchState
import com.privovik.squireui.buttons.OutlineButton
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * onRootClick receives onSearchClosed from the delegate, so a tap on the row's background reports
 * that search was closed.
 */
internal class BookingChooseLocationNearbyAndSearchBinder(
  private val onNearbyClick: () -> Unit,
  private val onSearchClick: () -> Unit,
  private val onRootClick: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<BookingChooseLocationNearbyAndSearchListItem, ItemBookingChooseLocationNearbySearchBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<BookingChooseLocationNearbyAndSearchListItem, ItemBookingChooseLocationNearbySearchBinding>) {
    val itemBinding = holder.binding

    itemBinding.nearbyButtonLayout.setOnClickListener {
      onNearbyClick()
    }

    itemBinding.searchButtonLayout.setOnClickListener {
      onSearchClick()
    }

    itemBinding.root.setOnClickListener {
      onRootClick()
    }


    holder.bind {
      val itemBinding = holder.binding

      //  Nearby
      if (holder.item.nearbyShimmering) {
        itemBinding.nearbyButtonLayout.startShimmer()
      } else {
        itemBinding.nearbyButtonLayout.stopShimmer()
      }

      itemBinding.nearby.state =
        when (holder.item.nearbyLocationProcessing) {
          true -> OutlineButton.State.Processing
          false -> OutlineButton.State.Idle
        }

      itemBinding.nearby.setChecked(holder.item.nearbyChecked)

      //  Search
      itemBinding.search.isVisible = holder.item.shouldShowSearch

      if (holder.item.shouldShowSearch) {
        itemBinding.search.isVisible = true
        val searchState = holder.item.searchState

        // Default and SearchExpanded both show the plain search label and icon, and differ only in
        // the checked state. With results shown, the button's text is the query itself, paired
        // with a close icon; a query "Main" reads "Main" with that icon.
        when (searchState) {
          SearchState.Default -> {
            itemBinding.search.text = itemBinding.getString(R.string.search)
            itemBinding.search.setIcon(R.drawable.ic_search_label)
            itemBinding.search.setChecked(false)
          }

          SearchState.SearchExpanded -> {
            itemBinding.search.text = itemBinding.getString(R.string.search)
            itemBinding.search.setIcon(R.drawable.ic_search_label)
            itemBinding.search.setChecked(true)
          }

          is SearchState.SearchResultsDisplayed -> {
            itemBinding.search.text = (holder.item.searchState as SearchState.SearchResultsDisplayed).query
            itemBinding.search.setIcon(R.drawable.ic_close_black_10)
            itemBinding.search.setChecked(true)
          }
        }

        // The search shimmer is updated only while search is shown; when search is hidden, the
        // shimmer keeps its last state.
        if (holder.item.searchShimmering) {
          itemBinding.searchButtonLayout.startShimmer()
        } else {
          itemBinding.searchButtonLayout.stopShimmer()
        }

      } else {
        itemBinding.search.isVisible = false
      }
    }
  }
}
