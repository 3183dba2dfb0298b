/*
 * Shows a horizontal list of barbershop cards with nearby, search and lookup controls, on an
 * EffektFragment that turns view events into Msg values via dispatch and redraws through render.
 * onViewCreated sets up the list, the click handlers and a one-time measurement before the first
 * draw. That measurement dispatches the card width and attaches Glide preloading of shop logo
 * URLs. render builds the card items from State and sizes them with newState.fixedShopWidth, so
 * cards get the measured width only once the state carries it. It then updates the button states.
 */
package com.privovik.squire.screens.home.locations

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.LinearSnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.insets.applyDefaultBottomInsets
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentHomeLocationsBinding
import com.privovik.squire.screens.home.data.HomeLocationShopListItem
import com.privovik.squire.screens.home.data.HomeLocationShowMoreListItem
import com.privovik.squire.screens.home.data.homeLocationShopListItemDelegate
import com.privovik.squire.screens.home.data.homeLocationShowMoreListItemDelegate
import com.privovik.squire.screens.home.locations.HomeLocations.Msg
import com.privovik.squire.utils.distanceText
import com.privovik.squire.utils.mvu.FlowNavigation
import com.privovik.squireui.buttons.OutlineButton
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.utils.clicks
import com.privovik.squireui.widgets.LinearSpaceItemDecoration
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import toothpick.config.Module
import com.github.terrakok.cicerone.Router
import java.util.ArrayList

class HomeLocationsFragment :
    EffektFragment<
            HomeLocations.State,
            HomeLocations.Msg,
            HomeLocations.Deps,
            >(R.layout.fragment_home_locations) {

    val binding by viewBindingFragment(FragmentHomeLocationsBinding::bind)

    /**
     * Built lazily without synchronisation, so it must first be read on the main thread; the
     * factory gets the fragment's Toothpick scope to build the view model.
     */
    override val viewModel: HomeLocationsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[HomeLocationsViewModel::class.java]
    }

    /**
     * The Router is looked up in the scope under the FlowNavigation class name as qualifier, so it
     * is the router bound for that name, not an unnamed one.
     */
    override val router: Router by lazy {
        scope.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)
    }

    override fun applyInsetsToViews() {
        super.applyInsetsToViews()

        with(binding) {
            root.applyDefaultBottomInsets()
        }
    }

    /**
     * Adds no modules of its own, so every dependency comes from the scope this fragment is given.
     */
    override fun modules(): Array<Module> = emptyArray<Module>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The shop delegate takes two callbacks: a card tap dispatches booking for that card's
            // shop, and the second forwards the first item's logo position to the state.
            locationsList.setDelegates(
                homeLocationShopListItemDelegate(
                    { dispatch(Msg.SelectShopForBooking(shop = it.shop)) },
                    { dispatch(Msg.FirstItemLogoPositionLoaded(it)) },
                ),
                homeLocationShowMoreListItemDelegate {
                    dispatch(Msg.ShowMoreLocations())
                },
            )
            locationsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            (locationsList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            locationsList.addItemDecoration(
                LinearSpaceItemDecoration(root.resources.getDimension(R.dimen.grid_0_5).toInt())
            )
            // Snaps the card nearest the centre into place after a scroll or fling.
            LinearSnapHelper().attachToRecyclerView(locationsList)
            buttonLookup.setOnClickListener {
                dispatch(Msg.LookUpAppointment)
            }
            locationsNearby.setOnClickListener {
                dispatch(Msg.ToggleFilterByNearby)
            }
            // debounce emits only after one second with no further taps, so ToggleSearch is
            // dispatched a second after the last tap and a burst of taps sends it once; collection
            // stops when the view lifecycle ends.
            locationsSearch.clicks()
                .debounce(1000L)
                .onEach {
                    dispatch(Msg.ToggleSearch)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            context?.let { context ->
                locationsList.doOnPreDraw {
                    val screenWidth = context.resources.getDimension(R.dimen.grid_1).toInt()
                    val padding = with(locationsList) {
                        paddingLeft + paddingRight
                    }
                    val width = root.width
                    // A card takes at least 80% of the screen, more if the paddings allow it
                    val fixedItemWidth = (width * 0.8).toInt()
                        .takeIf {
                            // Uses the larger of 80% of the width and the space left after list
                            // padding and two grid_1 margins; for width 1000, padding 64 and
                            // grid_1 16, 904 beats 800, but with padding 300 the 668 left loses to
                            // 800.
                            width - padding - screenWidth * 2 < it
                        } ?: width - padding - screenWidth * 2
                    // The width goes into the state rather than straight to the items, so render
                    // can apply it or drop it depending on the item count.
                    dispatch(Msg.FixedShopWidthMeasured(fixedItemWidth))

                    val listContext = locationsList.context
                    // The preload height keeps a 2.15 to 1 ratio to the width, for example 904
                    // gives 420.
                    val sizeProvider = FixedPreloadSizeProvider<String>(
                        fixedItemWidth,
                        (fixedItemWidth / 2.15f).toInt()
                    )
                    // Preloads only shop logo URLs; a show-more item or a shop without a logo adds
                    // nothing for its position.
                    val modelProvider = object : ListPreloader.PreloadModelProvider<String> {
                        override fun getPreloadItems(position: Int): ArrayList<String?> =
                            ArrayList<String?>().apply {
                                val item = locationsList.adapter.items[position]
                                if (item is HomeLocationShopListItem) {
                                    add(item.logoUrl)
                                }
                            }

                        override fun getPreloadRequestBuilder(url: String): RequestBuilder<*> =
                            Glide.with(listContext as Activity).load(url)
                    }
                    // Starts requests for up to 10 items ahead of the visible ones as the list
                    // scrolls, at the fixed size above.
                    locationsList.addOnScrollListener(
                        RecyclerViewPreloader(
                            listContext as Activity,
                            modelProvider,
                            sizeProvider,
                            10
                        )
                    )
                }
            }
        }
    }

    override fun render(newState: HomeLocations.State) {
        val locations = newState.locations
        // Counts the show-more item as a card, so one shop plus show-more gives 2 and uses the
        // fixed width; one shop alone gives 1 and gets null.
        val itemsCount = (locations?.size ?: 0) + if (newState.showMoreAvailable) 1 else 0

        // A single card fills the list, several cards share the measured width
        val fixedWidth = if (itemsCount > 1) newState.fixedShopWidth else null

        val listItems = ArrayList<SquireListItem>()
        locations.orEmpty()
            .map { shop ->
                val alias = shop.alias
                // For a flagship, brand name with alias needs both to be non-blank; for other
                // shops, a non-blank alias replaces the name, and the short address is shown
                // either way.
                val infoDisplayMode = if (newState.isFlagship) {
                    // Shop alias and brand name must both be non-blank to show them; if either is
                    // missing the card falls back to the name and address.
                    if (!alias.isNullOrBlank() && !shop.brand?.name.isNullOrBlank()) {
                        HomeLocationShopListItem.InfoDisplayMode.BrandNameAndAlias(
                            shop.brand!!.name, alias
                        )
                    } else {
                        // no aliases, treat as typical location
                        HomeLocationShopListItem.InfoDisplayMode.ShopNameAndAddress(
                            shop.name, shop.address.shortAddress()
                        )
                    }
                } else
                    if (alias.isNullOrBlank()) {
                        HomeLocationShopListItem.InfoDisplayMode.ShopNameAndAddress(
                            shop.name, shop.address.shortAddress()
                        )
                    } else {
                        HomeLocationShopListItem.InfoDisplayMode.ShopAliasAndAddress(
                            alias, shop.address.shortAddress()
                        )
                    }
                // The id is the shop id, which lets the list match old and new cards and lets the
                // scroll check below compare shop sets.
                HomeLocationShopListItem(
                    shop.id,
                    fixedWidth,
                    shop,
                    infoDisplayMode,
                    Text.ResText(R.string.book_now),
                    shop.photos.getOrNull(0)?.url,
                    shop.address.street,
                    R.drawable.barbershop_placeholder,
                    shop.distanceText(false),
                    shop.distanceInMiles != null,
                    if (newState.isFlagship) {
                        // Flagship cards show a pin icon with 0 as the background resource; other
                        // cards show the logo image on a rounded primary background.
                        HomeLocationShopListItem.LocalLogo(R.drawable.ic_location_pin, 0)
                    } else {
                        HomeLocationShopListItem.LocalLogo(
                            R.drawable.logoimage,
                            R.drawable.bg_rounded_rect_primary_grid_1,
                        )
                    },
                    emptyList(),
                )
            }
            .toCollection(listItems)
        if (newState.showMoreAvailable) {
            // A fixed id keeps the show-more item the same item across renders, so it is not
            // rebuilt as new.
            listItems.add(HomeLocationShowMoreListItem("SHOW_MORE", emptyList()))
        }

        // The mapper's empty message is swapped for its default message before display; any other
        // message passes through unchanged.
        val stateMessage =
            if (newState.stateMessage == HomeLocationsMapper.emptyMessage) HomeLocationsMapper.defaultMessage
            else newState.stateMessage

        // The arguments are positional, so their order has to match the UiModel constructor
        // parameter by parameter.
        val model = UiModel(
            newState.processing,
            newState.nearbyLocationLoading,
            newState.logoPositionHandled,
            stateMessage,
            listItems,
            newState.showMoreAvailable,
            newState.locationFilter.hasNearbyFilter,
            newState.showMoreAvailable,
            newState.fullWidthLayout,
            newState.locationsSearchState,
            newState.showMoreAvailable || newState.fullWidthLayout,
        )

        // Read before render replaces the adapter list; otherwise the callback would compare the
        // new ids with themselves.
        val oldItems = binding.locationsList.adapter.items
        with(binding) {
            locationsList.render(model.items) {
                // Scroll back to the first card when the set of shops changes
                val newIds = model.items.filterIsInstance<HomeLocationShopListItem>().map { it.id }
                val oldIds = oldItems.filterIsInstance<HomeLocationShopListItem>().map { it.id }
                // Only a change in shop ids or their order scrolls back; a width or text change
                // with the same shops keeps the scroll position, and adding or removing show-more
                // does too.
                if (newIds != oldIds) {
                    locationsList.scrollToPosition(0)
                }
            }

            locationsStateMessage.text = model.stateMessage.render(locationsStateMessage.context)

            // The label and the nearby button are never visible together.
            locationsLabel.isVisible = model.showNearbyButton.not()
            locationsNearby.apply {
                isVisible = model.showNearbyButton
                state =
                    if (model.processing || model.nearByLocationProcessing) {
                        OutlineButton.State.Processing
                    } else {
                        OutlineButton.State.Idle
                    }
                isChecked = model.nearbyApplied
            }

            locationsSearch.apply {
                isVisible = model.showLocationsSearchButton
                // The when covers both search states; the active one shows the query as text, with
                // a close icon and checked state.
                when (val searchState = model.locationsSearchState) {
                    is LocationsSearchState.Default -> {
                        text = getString(R.string.search)
                        icon = R.drawable.ic_search_label
                        isChecked = false
                    }
                    is LocationsSearchState.SearchFilterEnabled -> {
                        text = searchState.query
                        icon = R.drawable.ic_close_black_10
                        isChecked = true
                    }
                }
            }

            // Hidden only when the model's showFiltersLayout is false, meaning neither show-more
            // nor the full-width layout is on.
            filtersLayout.isVisible = model.showFiltersLayout
        }
    }

    companion object {
        /**
         * Takes no arguments, so everything the screen shows comes from the scope and the view
         * model state.
         */
        fun newInstance() = HomeLocationsFragment()
    }
}
