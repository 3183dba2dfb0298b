/*
 * Renders the booking flow's location picker. Each BookingChooseLocation.State becomes one
 * RecyclerView list: a nearby/search header row, an optional map row or map placeholder, then
 * either shop rows or ten loading placeholders. Render also toggles the no-shops overlay and the
 * search container. Taps on rows and on the search container are sent as BookingChooseLocation.Msg
 * values through dispatch, and the resulting state comes back through render. The list delegates
 * are registered in onViewCreated, and the child fragment tagged choose_location_map is removed
 * when the view is destroyed.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.insets.applyDefaultBottomInsets
import com.privovik.common.presentation.fragments.delegates.retryOnErrorDelegate
import com.privovik.common.presentation.fragments.flow.FlowContainerFragment
import com.privovik.common.presentation.navigation.SquireAppNavigator
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBookingChooseLocationBinding
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.data.SearchState
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.data.UiModel
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.data.toInfoDisplayMode
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.gap.BottomGap
import com.privovik.squireui.list.decoration.gap.TopGap
import com.privovik.squireui.list.delegates.SpaceItem
import com.privovik.squireui.list.delegates.spaceItemDelegate
import toothpick.config.Module

class BookingChooseLocationFragment : FlowContainerFragment<BookingChooseLocation.State, BookingChooseLocation.Msg, BookingChooseLocation.Deps>(
    R.layout.fragment_booking_choose_location
) {

    companion object {
        /**
         * Fixed ids for the header and map rows, so they stay the same items from one render to
         * the next.
         */
        private const val NEARBY_ITEM_ID = "NEARBY_AND_SEARCH"
        private const val MAP_ITEM_ID = "MAP"
    }

    override fun applyInsetsToViews() {
        super.applyInsetsToViews()
        binding.list.applyDefaultBottomInsets()
    }

    override fun onDestroyView() {
        // Removes the child fragment tagged choose_location_map before the view goes away.
        // commitAllowingStateLoss lets the removal go ahead even after state has been saved.
        childFragmentManager.findFragmentByTag("choose_location_map")?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        super.onDestroyView()
    }

    override val viewModel: BookingChooseLocationViewModel by viewModel()
    private val binding by viewBindingFragment(FragmentBookingChooseLocationBinding::bind)

    /**
     * Overlay drawn over binding.root with the location_no_shop text. It is shown or hidden only
     * from shouldShowEmptyView in render.
     */
    private val noShopsDelegate by retryOnErrorDelegate({ binding.root }, errorText = Text.ResText(R.string.location_no_shop))

    override fun render(state: BookingChooseLocation.State) {
        // Only scroll to the selected location when the list already had items.
        val focusOnSelectedItem = binding.list.adapter.itemCount > 0

        val filter = state.filter
        val locationSearch = filter.search
        val searchExpanded = state.searchExpanded

        // An active search query takes priority over the expanded flag. A query with search
        // expanded still gives SearchResultsDisplayed.
        val searchState = when {
            locationSearch != null -> SearchState.SearchResultsDisplayed(query = locationSearch.searchText)
            searchExpanded -> SearchState.SearchExpanded
            else -> SearchState.Default
        }

        val nearbyEnabled = filter.hasNearbyFilter

        // While loading, the shop data is ignored and ten identical placeholder rows are shown
        // instead.
        val shopItems = if (state.loading) {
            (1..10).map { BookingChooseLocationLoadingListItem(listOf(BottomGap(R.dimen.grid_1_5))) }
        } else {
            // A row is selected only when its id matches selectedShop's id; a null selectedShop
            // selects nothing. Distance is shown only when a distance exists and the nearby filter
            // is off.
            state.shops.map { shop ->
                BookingChooseLocationListItem(
                    id = shop.id,
                    selected = shop.id == state.selectedShop?.id,
                    infoDisplayMode = shop.toInfoDisplayMode(),
                    photoUrl = shop.photos.firstOrNull()?.url,
                    photoPlaceholderBackground = R.drawable.barbershop_placeholder,
                    distanceText = shop.distanceInMiles?.let { Text.ResText(R.string.distance_miles, listOf(it)) },
                    showDistanceView = shop.distanceInMiles != null && !nearbyEnabled,
                    addressMultiLines = shop.address.formattedAddress(),
                    decorations = listOf(BottomGap(R.dimen.grid_1_5))
                )
            }
        }

        // While loading, shopItems always holds ten placeholders, so in practice only a finished
        // load with no shops and collapsed search counts as empty.
        val isEmpty = shopItems.isEmpty() && !state.loading && searchState != SearchState.SearchExpanded

        val loadingState = state.loading
        // The map is shown during loading when nearby is on, or whenever state.showMap is set.
        val showMap = (loadingState && nearbyEnabled) || state.showMap
        // Search is offered once there are more than four shops (a count of 5 shows it, 4 does
        // not), or when keepSearch is set.
        val showRemoveSearchIcon = state.count > 4 || state.keepSearch
        val showFab = loadingState && !showMap

        val recyclerViewBoundsGaps = listOf(TopGap.Default, BottomGap.Default)

        val nearbyItem = BookingChooseLocationNearbyAndSearchListItem(
            id = NEARBY_ITEM_ID,
            searchState = searchState,
            shouldShowSearch = showRemoveSearchIcon,
            searchShimmering = loadingState,
            nearbyShimmering = showFab,
            nearbyLocationProcessing = showMap && state.nearbyRequested && state.geoLocation == null,
            nearbyChecked = nearbyEnabled,
            decorations = recyclerViewBoundsGaps
        )

        // The row order is header, optional spacer, optional map, then shops. The selected-row
        // scroll and the guideline lookup below search this list.
        val items = mutableListOf<SquireListItem>().apply {
            add(nearbyItem)

            if (searchExpanded) {
                val headerCount = state.headerCount

                // A grid_9 spacer is added only when headerCount is exactly 0. A null headerCount
                // adds nothing.
                if (headerCount != null && headerCount == 0) {
                    add(
                        SpaceItem(
                            extraData = listOf(TopGap(R.dimen.grid_9))
                        )
                    )
                }
            }

            // The map row is skipped when the empty view shows. While loading, a placeholder
            // without an id takes the map's place.
            if (state.mapVisible && !isEmpty) {
                if (state.loading) {
                    add(
                        BookingChooseLocationMapLoadingListItem(
                            decorations = listOf(BottomGap(R.dimen.grid_1_5))
                        )
                    )
                } else {
                    add(
                        BookingChooseLocationMapListItem(
                            id = MAP_ITEM_ID,
                            decorations = listOf(TopGap.Default, BottomGap.Default)
                        )
                    )
                }
            }

            addAll(shopItems)
        }

        val searchVisible = state.count > 4 || state.keepSearch
        val uiModel = UiModel(
            loading = state.loading,
            items = items,
            searchState = searchState,
            shouldShowSearch = searchVisible,
            shouldShowEmptyView = isEmpty
        )

        // This block runs after the new items are applied, so positions refer to the updated list.
        binding.list.setItems(uiModel.items) {
            val firstSelectedLocationIndex = uiModel.items.indexOfFirst { listItem ->
                listItem is BookingChooseLocationListItem && listItem.selected
            }
            if (focusOnSelectedItem && firstSelectedLocationIndex != -1) {
                // Only scroll when the selected item is outside the visible range
                val firstVisibleItemPosition = (binding.list.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
                val lastVisibleItemPosition = (binding.list.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1

                if (firstSelectedLocationIndex < firstVisibleItemPosition || firstSelectedLocationIndex > lastVisibleItemPosition) {
                    binding.list.scrollToPosition(firstSelectedLocationIndex)
                }
            }
        }

        // The overlay visibility follows isEmpty, so it is hidden during loading.
        noShopsDelegate.isVisible = uiModel.shouldShowEmptyView

        binding.searchContainer.run {
            visibility = if (uiModel.shouldShowSearch) View.VISIBLE else View.GONE
            if (uiModel.shouldShowSearch) {
                val isExpanded = uiModel.shouldShowSearch && uiModel.searchState is SearchState.SearchExpanded
                // isFocusable holds the previous expanded state, because it is set to isExpanded
                // below. So the guideline is recalculated only on the change from collapsed to
                // expanded.
                if (!isFocusable && isExpanded) {
                    // If we are now expanded, we need to get the current bottom of the nearby row so we
                    // know how much to offset the overlapping top guideline.
                    binding.list.adapter.items.indexOfFirst { listItem ->
                        listItem is BookingChooseLocationNearbyAndSearchListItem
                    }
                        .run {
                            // This returns null when the header is not laid out or the index is
                            // -1, and the guideline is then left unchanged.
                            binding.list.findViewHolderForAdapterPosition(this)
                        }
                        ?.run {
                            // Offsets the guideline by the header's bottom relative to the list
                            // top. A header bottom of 300 with a list top of 100 gives 200.
                            binding.searchTopGuideline.setGuidelineBegin(itemView.bottom - binding.list.top)
                        }
                }
                // Clickable and focusable when expanded, not clickable when not
                isClickable = isExpanded
                isFocusable = isExpanded
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes item changes never resize the RecyclerView itself.
        binding.list.setHasFixedSize(true)
        // Each row type that render can emit needs its delegate here: shop, loading, space,
        // nearby/search header, map and map loading. The map delegate gets childFragmentManager to
        // host its fragment.
        binding.list.setDelegates(
            bookingChooseLocationListItemDelegate(
                onLocationClicked = { shopId ->
                    dispatch(BookingChooseLocation.Msg.OnLocationClicked(shopId = shopId))
                },
                onGetDirectionsClicked = { shopId ->
                    dispatch(BookingChooseLocation.Msg.OnGetDirectionsClicked(shopId = shopId))
                },
                onAboutLocationClicked = { shopId ->
                    dispatch(BookingChooseLocation.Msg.OnAboutLocationClicked(shopId = shopId))
                }
            ),
            bookingChooseLocationLoading(),
            spaceItemDelegate(),
            bookingChooseLocationNearbyAndSearchListItemDelegate(
                onNearbyToggled = { dispatch(BookingChooseLocation.Msg.OnNearbyToggled) },
                onSearchToggled = { dispatch(BookingChooseLocation.Msg.OnSearchToggled) },
                onSearchClosed = { dispatch(BookingChooseLocation.Msg.OnSearchClosed) }
            ),
            bookingChooseLocationMapItemDelegate(childFragmentManager),
            bookingChooseLocationMapLoading()
        )
        // A tap anywhere on the expanded container toggles search. When collapsed it is made
        // non-clickable in render.
        binding.searchContainer.setOnClickListener {
            dispatch(BookingChooseLocation.Msg.OnSearchToggled)
        }
    }

    /**
     * flowNavigator must be set before modules are built, since the !! throws otherwise.
     */
    override fun modules(): Array<Module> {
        return super.modules()
            .plus(flowNavigator!!.module)
            .plus(BookingChooseLocationModule(this))
    }

    /**
     * Back presses are passed to the view model as OnBackClicked.
     */
    override fun backPressAction(): (() -> Unit)? =
        { dispatch(BookingChooseLocation.Msg.OnBackClicked) }

    /**
     * Screens opened through this navigator are placed inside searchContainer.
     */
    override fun createNavigator(): SquireAppNavigator =
        SquireAppNavigator(fragment = this, fragmentContainerId = R.id.searchContainer)
}
