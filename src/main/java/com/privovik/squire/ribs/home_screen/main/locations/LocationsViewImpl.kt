/*
 * Shows the list of barbershop locations with nearby, search and filter controls, and turns user
 * actions into events on a relay that subscribers observe. The layout is inflated asynchronously,
 * so an empty FrameLayout stands in as the view until inflation finishes and then swaps itself out
 * of the parent. A view model that arrives before the binding exists is kept and applied again
 * once the binding is created. Rendering sets the cell width for the list, updates the adapter and
 * sets up image preloading for shop photos.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.common.utils.getString
import com.privovik.squire.databinding.RibLocationsBinding
import com.privovik.squire.ribs.home_screen.main.locations.adapter.LocationAdapterUiModel
import com.privovik.squire.ribs.home_screen.main.locations.adapter.LocationsAdapter
import com.privovik.squireui.buttons.OutlineButton
import com.privovik.squireui.widgets.async.SquireAsyncLayoutInflater
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.Node as RibNode
import kotlin.math.min
import app.DispatchingConsumer
import com.jakewharton.rxbinding2.view.RxView

class LocationsViewImpl private constructor(
    parentViewGroup: ViewGroup,
    context: Context
) : LocationsView {

    /**
     * Builds a view for a given parent; the Void argument is ignored.
     */
    class Factory : LocationsView.Factory {
        override fun invoke(v: Void?): (ViewGroup) -> LocationsView = { ribParent ->
            LocationsViewImpl(ribParent, ribParent.context)
        }
    }

    /**
     * Kept as a plain field so that the click listeners built with this view can reach it; every
     * view event goes through this relay.
     */
    @JvmField val eventRelay = ContainerFeature.create<LocationsView.Event>()

    private var binding: RibLocationsBinding? = null
    private var widthCalculation : OneShotPreDrawListener? = null
    private var scrollPreloader: RecyclerViewPreloader<String>? = null

    /**
     * Returns the placeholder until the async inflation has produced a binding, then the inflated
     * root.
     */
    override val androidView: ViewGroup
        get() = binding?.root ?: rootLayout
    private val rootView: ViewGroup get() = androidView

    private var pendingViewModel: LocationsView.ViewModel? = null

    private val rootLayout = FrameLayout(context)

    /**
     * The three callbacks turn adapter actions into view events: picking a shop, asking for more
     * locations and reporting the first item's logo position.
     */
    private val adapter = LocationsAdapter(
        { eventRelay.accept(LocationsView.Event.SelectShopForBooking(it)) },
        { eventRelay.accept(LocationsView.Event.ShowMoreLocations) },
        {
            eventRelay.accept(LocationsView.Event.GetFirstItemLogoPosition(it))
        },
    )

    override fun subscribe(wish: PasswordWish<in LocationsView.Event>) {
        eventRelay.subscribe(wish)
    }

    init {
        // Until this callback runs, binding is null and accept only records the view model.
        SquireAsyncLayoutInflater(context).inflate(R.layout.rib_locations, parentViewGroup) { view, _, _ ->
            // The inflated view takes the placeholder's place in the parent.
            (rootLayout.parent as? ViewGroup)?.let { parent ->
                parent.addView(view, parent.indexOfChild(rootLayout), rootLayout.layoutParams)
                parent.removeView(rootLayout)
            }
            // The list, lookup, nearby and search clicks are wired only here, so no control
            // responds before inflation completes.
            binding = RibLocationsBinding.bind(view).apply {
                locationsList.adapter = adapter
                buttonLookup.setOnClickListener(LocationsClickListener(this@LocationsViewImpl, 0))
                locationsNearby.setOnClickListener(LocationsClickListener(this@LocationsViewImpl, 1))
                RxView.clicks(locationsSearch).subscribe(DispatchingConsumer(this@LocationsViewImpl, 12))
            }

            // Replays the last model that accept received while binding was null.
            pendingViewModel?.let {
                accept(it)
            }
        }
    }

    // Walks up from the root view to the nearest ancestor with the root_content id
    private fun getRibContainer(): ViewGroup? {
        // Returns null when no ancestor carries the rootContent id.
        var parent = rootView.parent as ViewGroup?
        while (parent != null && parent.id != R.id.rootContent) {
            parent = parent.parent as ViewGroup?
        }
        return parent
    }

    override fun getParentViewForChild(node: RibNode): ViewGroup? = getRibContainer()

    override fun accept(vm: LocationsView.ViewModel) {

        when {
            // One location fills the whole width; any pending pre-draw measurement is removed so
            // it cannot later overwrite the match-parent width.
            vm.locations.size == 1 -> {
                widthCalculation?.removeListener()
                adapter.applyCellWidth(CELL_WIDTH_MATCH_PARENT)
            }
            else -> binding?.apply {
                val bindingContext = context

                // Runs once before the next draw, when the root and list have real sizes; if
                // binding is still null, nothing is measured until the model is replayed.
                widthCalculation = locationsList.doOnPreDraw {

                    val listMargin = bindingContext.resources.getDimension(R.dimen.grid_1_5).toInt()
                    val listHorizontalPadding = locationsList.run { paddingLeft + paddingRight }

                    // Cell width: list width without paddings and margins, but at most 80% of the root width
                    val calculatedWidth = min(root.width - listHorizontalPadding - listMargin * 2, (root.width * 0.8).toInt())
                    adapter.applyCellWidth(calculatedWidth)

                    val context = locationsList.context
                    // Preload images are sized to the cell width with height width / 2.15, so 864
                    // px gives 401 px.
                    val sizeProvider = FixedPreloadSizeProvider<String>(calculatedWidth, (calculatedWidth / 2.15f).toInt())
                    val modelProvider = object : ListPreloader.PreloadModelProvider<String> {

                        // Only shop rows with a photo URL yield an item; other rows return an
                        // empty list and preload nothing.
                        override fun getPreloadItems(position: Int): List<String> {
                            val list = arrayListOf<String>()
                            (adapter.getItem(position) as? LocationAdapterUiModel.ShopUiModel)?.let { item ->
                                item.photoUrl?.let { list.add(it) }
                            }
                            return list
                        }

                        override fun getPreloadRequestBuilder(item: String): RequestBuilder<*> {
                            return Glide.with(context as Activity).load(item)
                        }

                    }
                    // Each run of this block replaces the previous preloader, so only one
                    // listener is attached; the last argument is the number of items preloaded ahead.
                    scrollPreloader?.let { locationsList.removeOnScrollListener(it) }
                    val preloader = RecyclerViewPreloader(
                        context as Activity,
                        modelProvider,
                        sizeProvider,
                        10
                    )
                    scrollPreloader = preloader
                    locationsList.addOnScrollListener(preloader)
                }
            }
        }

        val previousList = adapter.currentList
        // The callback runs after the new list is committed; the list scrolls to the top only when
        // the shown content actually changed.
        adapter.submitList(vm.locations) {
            if (previousList != adapter.currentList) {
                binding?.locationsList?.scrollToPosition(0)
            }
        }

        // The adapter is updated even without a binding, so the replayed model submits the same
        // list again.
        val localBinding = binding

        if (localBinding == null) {
            pendingViewModel = vm
            return
        }

        localBinding.locationsStateMessage.text = vm.stateMessage.resolve(localBinding.locationsStateMessage.context)
        // The label and the nearby button are shown alternately, never together.
        localBinding.locationsLabel.visibility = if (!vm.showNearbyButton) View.VISIBLE else View.GONE
        localBinding.locationsNearby.apply {
            visibility = if (vm.showNearbyButton) View.VISIBLE else View.GONE
            // The nearby button shows progress while either the general or the nearby lookup is
            // running.
            state = if (vm.processing || vm.nearByLocationProcessing) OutlineButton.State.Processing else OutlineButton.State.Idle
            isChecked = vm.nearbyApplied
        }

        localBinding.locationsSearch.apply {
            visibility = if (vm.showLocationsSearchButton) View.VISIBLE else View.GONE
            // The default state shows the search label with a search icon; an active filter shows
            // its query with a close icon and a checked button.
            when(val state = vm.locationsSearchState) {
                is LocationsView.LocationsSearchState.Default -> {
                    text = localBinding.getString(R.string.search)
                    icon = R.drawable.ic_search_label
                    isChecked = false
                }
                is LocationsView.LocationsSearchState.SearchFilterEnabled -> {
                    text = state.query
                    icon = R.drawable.ic_close_black_10
                    isChecked = true
                }
            }
        }

        localBinding.filtersLayout.visibility = if (vm.showFiltersLayout) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Same value as Android's MATCH_PARENT; passed to the adapter instead of a measured width
         * when there is only one location.
         */
        const val CELL_WIDTH_MATCH_PARENT = -1
    }
}
