/*
 * Hosts a Google map of shops that switches between a small passive preview and a full-screen
 * interactive map. Each state from the view model goes through render, which works in three steps.
 * It plays the appearance transition, then diffs the shop markers against the previous state and
 * moves the camera, then syncs the "search this area" button and back handling. During transitions
 * a bitmap snapshot of the map stands in for the live map. The clustering objects are only usable
 * once the map is ready, and onDestroyView releases them so that a new view starts fresh.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.animation.LayoutTransition
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.fragments.FragmentAnimation
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.removeFromParent
import com.privovik.common.utils.setVisible
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.databinding.FragmentBookingMapBinding
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap.State.AppearanceState
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.BookingMapMapper
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.data.MapBounds
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfoFragment
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.InactiveListener
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.MapMoveAnimMode
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.ShopMapItem
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.ShopsClusterRenderer
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools.moveMapCameraToLocation
import com.privovik.squireui.buttons.CircleIconButton
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import toothpick.config.Module
import kotlin.jvm.internal.Ref
import kotlin.math.max

class BookingMapFragment :
    EffektFragment<BookingMap.State, BookingMap.Msg, BookingMap.Deps>(R.layout.fragment_booking_map) {

    private val viewModelLazy by viewModel<BookingMapViewModel>()
    val binding: FragmentBookingMapBinding by viewBindingFragment(FragmentBookingMapBinding::bind)
    override fun backPressAction(): (() -> Unit)? = { dispatch(BookingMap.Msg.OnBackClicked) }
    internal var args: BookingMapArgs by FragmentArgumentDelegate()

    /**
     * Parent the map was last expanded into or preloaded for; expand and preloadSnapshots both
     * record it.
     */
    internal var minimizedModeParentView: ViewGroup? by lifecycleVar { null }

    /**
     * Shared by the expand and slide-down animations, both of which run for 300 ms.
     */
    internal val interpolator = PathInterpolatorCompat.create(0.13f, 0.0f, 0.11f, 1f)

    /**
     * Two separate instances, one for cluster taps and one for single-item taps;
     * setMapInteractionEnabled swaps them in and out.
     */
    private val clusterItemClickListener = ShopMarkerClickListener(this)
    private val clusterClickListener = ShopMarkerClickListener(this)

    /**
     * In passive mode every tap on the map ends here and dispatches OnMapClicked with the current
     * window rectangle from mapBoundsInWindow.
     */
    internal val inactiveHandler = GoogleMap.OnMapClickListener { dispatch(BookingMap.Msg.OnMapClicked(mapBoundsInWindow())) }
    private val inactiveListener = InactiveListener(inactiveHandler)

    /**
     * Bitmaps taken with GoogleMap.snapshot: minimize fills the minimized one, preloadSnapshots
     * fills the expanded one.
     */
    internal var minimizedSnapshot: Bitmap? by lifecycleVar { null }
    internal var expandedSnapshot: Bitmap? by lifecycleVar { null }

    @JvmField
    internal var googleMap: GoogleMap? = null
    internal var clusterManager: ClusterManager<ShopMapItem>? = null
    internal var clusterRenderer: ShopsClusterRenderer? = null
    /**
     * Guards all marker and camera work in render; it is cleared in onDestroyView together with
     * the map references.
     */
    internal var mapReady: Boolean = false

    /**
     * The last rendered state, used to detect focus changes and to replay rendering once the map
     * becomes ready.
     */
    private var previousState: BookingMap.State? = null

    private var locationInfoCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    override fun modules(): Array<Module> = emptyArray<Module>() + BookingMapModule(this)

    override val animation: FragmentAnimation? = null

    override val viewModel get() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAboutLocationBottomSheet()

        binding.close.setOnClickListener { dispatch(BookingMap.Msg.OnBackClicked) }
        binding.searchThisArea.setOnClickListener(MapClickListener(this, 1))
        binding.myLocation.setOnClickListener { dispatch(BookingMap.Msg.OnFocusOnUserLocationClicked) }

        binding.mapSnapshotImage.clipToOutline = true

        binding.googleMapView.run {
            // MapView needs its lifecycle forwarded by hand; onDestroyView finishes it with
            // onPause and onDestroy.
            onCreate(null)
            onResume()

            // Hides the child view tagged "GoogleWatermark" if the map view contains one.
            findViewWithTag<View>("GoogleWatermark")?.setVisible(false)
            getMapAsync { map ->
                MapReadyCallback(this@BookingMapFragment).onMapReady(map)
                // Map work in render is skipped until the map is ready, so the last state is
                // rendered again here to place markers and camera.
                previousState?.let { render(it) }
            }
        }

        // Back handling starts off; render enables it in every appearance state except Minimized.
        onBackPressedCallback?.isEnabled = false
    }

    override fun render(state: BookingMap.State) {
        // Moves the map into the given parent and brings back the full-screen controls
        fun expand(parentView: ViewGroup, animated: Boolean) {
            minimizedModeParentView = parentView
            resetMargins(binding.googleMapView)
            setMapInteractionEnabled(true)
            animateToolbar(true)
            animateLocationInfo(true)
            animateSearchContainer(true)
            if (animated) {
                // Starts the view one parent-height below its final place so it slides up into
                // view. On finish it swaps the snapshot for the live map and reports
                // OnMapExpanded.
                binding.root.translationY = parentView.height.toFloat()
                binding.root.animate()
                    .translationY(0f)
                    .setInterpolator(interpolator)
                    .setDuration(300L)
                    .withEndAction { applySnapshotVisibility(showMap = true); dispatch(BookingMap.Msg.OnMapExpanded) }
                    .start()
            } else {
                applySnapshotVisibility(showMap = true)
            }
        }

        fun preloadSnapshots(parentView: ViewGroup) {
            minimizedModeParentView = parentView
            // Takes a snapshot of the current map and puts it in the snapshot image, without
            // changing which one is visible.
            googleMap?.snapshot { bitmap ->
                expandedSnapshot = bitmap
                binding.mapSnapshotImage.setImageBitmap(bitmap)
            }
        }

        fun minimize(bounds: MapBounds) {
            setMapInteractionEnabled(false)
            animateToolbar(false)
            animateLocationInfo(false)
            animateSearchContainer(false)
            // The live map is hidden only inside the snapshot callback, after the image is set, so
            // the preview never shows an empty frame.
            googleMap?.snapshot { bitmap ->
                minimizedSnapshot = bitmap
                binding.mapSnapshotImage.setImageBitmap(bitmap)
                applySnapshotVisibility(showMap = false)
            }
        }

        fun slideDown() {
            binding.root.animate()
                .translationY(binding.root.height.toFloat())
                .setInterpolator(interpolator)
                .setDuration(300L)
                .start()
        }

        fun applyIdleAppearance() {
            // Used for every state without its own transition: only Minimized shows the snapshot,
            // all others show the live map.
            applySnapshotVisibility(showMap = state.appearanceState !is AppearanceState.Minimized)
        }

        val appearanceState = state.appearanceState
        // Each transition runs only when unpack returns a non-null value; ExpandingRequested,
        // Expanded, Minimized and PreloadingSnapshotsRequested fall through to the idle
        // appearance.
        when (appearanceState) {
            is AppearanceState.Expanding -> appearanceState.expandMap.unpack()?.let { RenderExpandMapAction(this)(it, appearanceState.minimizedMapBoundsInWindow) }
            is AppearanceState.Minimizing -> appearanceState.minimizeMap.unpack()?.let { RenderCollapseAction(this)(it) }
            is AppearanceState.SlidingDown -> slideDown()
            is AppearanceState.PreloadingSnapshots -> appearanceState.preloadSnapshots.unpack()?.let { preloadSnapshots(it) }
            else -> applyIdleAppearance()
        }

        binding.locationInfo.text = BookingMapMapper.mapToLocationInfoState(state)

        if (mapReady) {
            googleMap?.let { map ->
                val showCurrentLocation = state.showCurrentLocation
                // Assigned only on change. Setting it without location permission throws a
                // SecurityException, which is swallowed so that render goes on.
                if (map.isMyLocationEnabled != showCurrentLocation) {
                    try {
                        map.isMyLocationEnabled = showCurrentLocation
                    } catch (ex: Exception) {
                        // ignored
                    }
                }
            }

            val processing = state.geoLocationFetchIsInProgress
            binding.myLocation.setState(if (processing) CircleIconButton.State.Processing else CircleIconButton.State.Idle)

            // Markers are compared as sets of shop ids, so a reorder alone triggers no rebuild and
            // duplicate ids count once. A shop without a location is never added, so it is left
            // out of this comparison as well.
            val renderedShopIds = clusterManager?.algorithm?.items?.map { it.shop.id }?.toSet() ?: emptySet()
            val shops = state.shops
            val shopIds = shops.filter { it.latLon != null }.map { it.id }.toSet()
            val areMarkersChanged = renderedShopIds != shopIds
            val focusedShop = state.focusedShop
            // True when the focused shop id differs from the last render. For example, with focus
            // moving from shop 5 to none, it is null vs 5, so true. When there is no previous
            // state and no focused shop, both ids are null, so false.
            val isComeBackFromExpandedScreen = previousState?.focusedShop?.id != focusedShop?.id
            val mapLatLon = state.focusedGeoLocation?.unpack()

            // Example: same shop ids, same focus and no requested location means this whole block
            // is skipped and the camera stays where the user left it.
            if (areMarkersChanged || isComeBackFromExpandedScreen || mapLatLon != null) {
                if (areMarkersChanged) {
                    // A change in the id set rebuilds every marker from the current list, with
                    // only the focused shop flagged as focused.
                    clusterManager?.clearItems()
                    shops.forEach { shop ->
                        val isFocused = shop.id == focusedShop?.id
                        val manager = clusterManager
                        val geoLocation = shop.latLon
                        if (manager != null && geoLocation != null) {
                            manager.addItem(ShopMapItem(LatLng(geoLocation.latitude, geoLocation.longitude), shop, isFocused))
                        }
                    }
                    clusterManager?.cluster()

                } else if (isComeBackFromExpandedScreen) {
                    // The previously focused marker goes back to the unfocused look
                    clusterManager?.algorithm?.items?.firstOrNull { it.focused }?.let { item ->
                        clusterManager?.removeItem(item)
                        clusterManager?.addItem(item.copy(focused = false))
                    }
                    updateNewlyFocusedMarker(state)
                }

                // No markers on the map yet means the camera has never been positioned
                val isJustAppeared = clusterManager?.markerCollection?.markers?.isEmpty() ?: false
                if (isJustAppeared || areMarkersChanged || (isComeBackFromExpandedScreen && focusedShop != null) || mapLatLon != null) {
                    var targetShop: Shop? = focusedShop
                    // With no focused shop, the first shop is the camera target on first
                    // appearance or when no location was requested. For example, focusedShop =
                    // null with a requested location on an existing map leaves targetShop null, so
                    // the camera goes to that location.
                    if (focusedShop == null && (isJustAppeared || mapLatLon == null)) {
                        targetShop = shops.firstOrNull()
                    }
                    googleMap?.let { map -> updateMap(map, appearanceState, targetShop, mapLatLon) }
                }
            }
        }

        // HiddenAlways and Hidden both end up hidden on screen.
        val searchThisAreaState = when (val areaState = state.searchThisAreaState) {
            is BookingMap.SearchThisAreaState.HiddenAlways -> SearchThisAreaState.Hidden
            is BookingMap.SearchThisAreaState.Hidden -> SearchThisAreaState.Hidden
            is BookingMap.SearchThisAreaState.Visible -> SearchThisAreaState.Visible(areaState.processing)
        }

        when (searchThisAreaState) {
            is SearchThisAreaState.Hidden -> binding.searchThisArea.run {
                if (visibility == View.VISIBLE) {
                    // No layout transition during the fade, so the children do not animate while
                    // the button appears or disappears.
                    layoutTransition = null
                    // GONE is set only after the fade finishes, so the button fades out instead of
                    // vanishing.
                    binding.searchThisArea.animate().alpha(0f).setDuration(250).withEndAction { visibility = View.GONE }.start()
                }
            }
            is SearchThisAreaState.Visible -> binding.searchThisArea.run {
                if (visibility == View.GONE) {
                    layoutTransition = null
                    visibility = View.VISIBLE
                    binding.searchThisArea.animate().alpha(1f).setDuration(250).start()
                } else {
                    // A running fade-out is replaced, so its end action does not hide the button.
                    binding.searchThisArea.animate().alpha(1f).setDuration(250).start()
                    // From here on, toggling between progress and text is animated by this
                    // LayoutTransition.
                    layoutTransition = LayoutTransition()
                }

                // While processing, the progress shows in place of the text and the button takes
                // no clicks.
                binding.searchThisAreaProgress.isVisible = searchThisAreaState.processing
                binding.searchThisAreaText.isVisible = !searchThisAreaState.processing
                binding.searchThisArea.isEnabled = !searchThisAreaState.processing
            }
        }

        // The when covers every AppearanceState, so a new state fails to compile until it gets a
        // back-press decision.
        onBackPressedCallback?.isEnabled = when (appearanceState) {
            is AppearanceState.Minimized -> false
            is AppearanceState.ExpandingRequested -> true
            is AppearanceState.Expanding -> true
            is AppearanceState.Expanded -> true
            is AppearanceState.Minimizing -> true
            is AppearanceState.SlidingDown -> true
            is AppearanceState.PreloadingSnapshotsRequested -> true
            is AppearanceState.PreloadingSnapshots -> true
        }

        previousState = state
    }

    private fun updateNewlyFocusedMarker(state: BookingMap.State) {
        // Removes the focused shop's existing item and re-adds it with focused = true.
        // Re-clustering then redraws it with the focused look.
        clusterManager?.let { manager ->
            manager.algorithm?.items
                ?.firstOrNull { it.shop.id == state.focusedShop?.id }
                ?.let { manager.removeItem(it) }
        }
        val focusedShop = state.focusedShop
        // A focused shop without a location gets no marker back.
        focusedShop?.latLon?.let { location ->
            clusterManager?.addItem(ShopMapItem(LatLng(location.latitude, location.longitude), focusedShop, true))
        }
        clusterManager?.cluster()
    }

    private fun updateMap(map: GoogleMap, appearanceState: AppearanceState, shop: Shop?, location: LatLon?) {
        val manager = clusterManager
        // Camera moves are instant while the map is minimized, waiting to expand or preloading,
        // and animated in the other states.
        val animMode = when (appearanceState) {
            is AppearanceState.Minimized -> MapMoveAnimMode.NO_ANIM
            is AppearanceState.ExpandingRequested -> MapMoveAnimMode.NO_ANIM
            is AppearanceState.Expanding -> MapMoveAnimMode.ANIM_DEFAULT
            is AppearanceState.Expanded -> MapMoveAnimMode.ANIM_DEFAULT
            is AppearanceState.Minimizing -> MapMoveAnimMode.ANIM_DEFAULT
            is AppearanceState.SlidingDown -> MapMoveAnimMode.ANIM_DEFAULT
            is AppearanceState.PreloadingSnapshotsRequested -> MapMoveAnimMode.NO_ANIM
            is AppearanceState.PreloadingSnapshots -> MapMoveAnimMode.NO_ANIM
        }

        // The trailing lambda re-clusters the markers.
        map.moveMapCameraToLocation(manager, shop, location, animMode) { clusterManager?.cluster() }
    }

    private fun initAboutLocationBottomSheet() {
        // Both values stay null until their first report; updateSearchThisAreaOffset treats null
        // as 0.
        var bottomInset: Int? = null
        var locationInfoHeight: Int? = null

        // Keeps the "search this area" button above both the bottom inset and the location info sheet
        fun updateSearchThisAreaOffset() {
            // Example: bottom inset 48 px and sheet height 200 px give translationY = -200. The
            // button clears the taller one, not their sum.
            binding.containerSearchThisArea.translationY = -max(bottomInset ?: 0, locationInfoHeight ?: 0).toFloat()
        }

        binding.containerSearchThisArea.fitOnInsets { insets ->
            bottomInset = insets.bottom
            updateSearchThisAreaOffset()
        }

        childFragmentManager.apply {
            // Registered with recursive = false, so only direct children of this fragment are
            // observed. onDestroyView unregisters it, so a recreated view does not add a second
            // callback.
            registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    if (f is BookingMapLocationInfoFragment) {
                        // Each layout pass of the sheet updates its height, so the button follows
                        // the sheet as it resizes.
                        v.addOnLayoutChangeListener { changedView, _, _, _, _, _, _, _, _ ->
                            locationInfoHeight = changedView.height
                            updateSearchThisAreaOffset()
                        }
                    }
                }
            }.also { locationInfoCallbacks = it }, false)

            val id = binding.locationInfoHolder.id
            // A location info fragment that already exists, for example one restored by the
            // fragment manager, is not added a second time.
            if (findFragmentById(id) == null) {
                beginTransaction()
                    .add(id, BookingMapLocationInfoFragment.newInstance())
                    .commit()
            }
        }
    }

    internal fun applySnapshotVisibility(showMap: Boolean) {
        binding.mapSnapshotImage.isVisible = !showMap
        // The map is hidden through alpha rather than visibility, so it stays laid out while the
        // snapshot covers it.
        binding.googleMapView.alpha = if (showMap) 1f else 0f
    }

    /**
     * Fades the expanded map's panels (toolbar, location info sheet) in or out.
     */
    internal fun animateBottomPanels(visible: Boolean) {
        animateToolbar(visible)
        binding.locationInfoHolder.animate().alpha(if (visible) 1f else 0f).setDuration(200L).start()
    }

    /**
     * Fades the minimized map's panel (the location text) in or out.
     */
    internal fun animateBottomPanelAlpha(visible: Boolean) {
        animateLocationInfo(visible)
    }

    /**
     * Moves the "search this area" button above both the bottom inset and the location info
     * sheet, whichever is higher.
     */
    internal fun updateTranslation(first: Ref.ObjectRef<Int?>, second: Ref.ObjectRef<Int?>) {
        // Same formula as updateSearchThisAreaOffset, but it reads the values from the given
        // references.
        binding.containerSearchThisArea.translationY = -max(first.element ?: 0, second.element ?: 0).toFloat()
    }

    private fun animateLocationInfo(show: Boolean) {
        binding.locationInfo.animate().alpha(if (show) 1f else 0f).setDuration(200L).start()
    }

    private fun animateToolbar(show: Boolean) {
        binding.toolbar.animate().alpha(if (show) 1f else 0f).setDuration(200L).start()
        binding.close.animate().alpha(if (show) 1f else 0f).setDuration(200L).start()
    }

    /**
     * The container becomes visible when a fade-in starts and is hidden when a fade-out ends, so
     * it never takes touches while fully transparent.
     */
    internal fun animateSearchContainer(show: Boolean) {
        val container = binding.containerSearchThisArea
        container.animate()
            .alpha(if (show) 1f else 0f)
            .setDuration(200L)
            .withStartAction { if (show) container.isVisible = true }
            .withEndAction { if (!show) container.isVisible = false }
            .start()
    }

    private fun resetMargins(layout: FrameLayout) {
        // Removes every margin so the map fills its new parent edge to edge when expanded.
        layout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = 0
            marginEnd = 0
            topMargin = 0
            bottomMargin = 0
        }
    }

    /**
     * The map switches between interactive mode and a passive preview. In the preview, every tap
     * goes to inactiveListener, which dispatches OnMapClicked.
     */
    internal fun setMapInteractionEnabled(enabled: Boolean) {
        clusterRenderer?.let { renderer ->
            if (renderer.isInteractive != enabled) {
                renderer.isInteractive = enabled
                // Redraws the focused marker, whose look depends on the interaction mode
                renderer.clusterManager.algorithm?.items
                    ?.firstOrNull { it.focused }
                    ?.let { item ->
                        val logo = renderer.bitmapFactory.createMapLogo(renderer.context, item.shop, renderer.isInteractive && item.focused)
                        renderer.getMarker(item)?.setIcon(logo.descriptor)
                    }
            }
        }

        googleMap?.let {
            val uiSettings = it.uiSettings
            uiSettings.isZoomGesturesEnabled = enabled
            uiSettings.isCompassEnabled = enabled
            uiSettings.isScrollGesturesEnabled = enabled
            uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = enabled
        }

        val manager = clusterManager
        if (manager != null) {
            // When disabled, cluster and item taps also go to inactiveListener, so no shop can be
            // selected from the preview.
            manager.setOnClusterClickListener(if (enabled) clusterClickListener else inactiveListener)
            manager.setOnClusterItemClickListener(if (enabled) clusterItemClickListener else inactiveListener)
        }

        // When enabled, marker taps go to the cluster manager, which dispatches them to the
        // cluster and item listeners above.
        val markerClickListener: GoogleMap.OnMarkerClickListener? = if (enabled) manager else inactiveListener
        googleMap?.setOnMarkerClickListener(markerClickListener)
    }

    override fun onDestroyView() {
        binding.googleMapView.let {
            // The view is detached from its parent before its lifecycle is ended.
            it.removeFromParent()
            it.onPause()
            it.onDestroy()
        }

        // Items are cleared and every map reference dropped, so a later view rebuilds markers from
        // scratch once its new map is ready.
        clusterManager?.clearItems()
        clusterManager = null
        clusterRenderer = null
        googleMap = null
        mapReady = false
        // Must run before super.onDestroyView, while childFragmentManager can still be reached.
        locationInfoCallbacks?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        locationInfoCallbacks = null
        super.onDestroyView()
    }

    /**
     * The window rectangle of the minimized map, where the expanding animation starts.
     */
    internal fun mapBoundsInWindow(): MapBounds {
        val location = IntArray(2)
        binding.root.getLocationInWindow(location)
        // Example: the root at window position (0, 1200) with size 1080×600 gives MapBounds(0,
        // 1200, 1080, 1800).
        return MapBounds(location[0], location[1], location[0] + binding.root.width, location[1] + binding.root.height)
    }

    companion object {
        fun newInstance(args: BookingMapArgs) = BookingMapFragment().also { it.args = args }
    }

    /**
     * The on-screen form of the button state, built in render from BookingMap.SearchThisAreaState.
     */
    sealed class SearchThisAreaState {
        object Hidden : SearchThisAreaState()

        data class Visible(val processing: Boolean) : SearchThisAreaState()
    }
}
