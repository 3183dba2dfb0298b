/*
 * Shows the shop the map has focused as a sheet below the map, and turns a tap on its button into
 * a choice message. render hides the whole root while the state holds no shop. Otherwise it fills
 * in the name, the optional alias and a distance in miles from the customer's location. Each time
 * the sheet is laid out, its top edge is passed to the listener the host sets, so the host must
 * set it for the map to learn where the sheet begins.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentBookingAboutLocationBinding
import kotlin.math.roundToInt

/**
 * The focused shop under the map: name, alias, distance from the customer and the button to book
 * there. Hidden while no shop is focused.
 */
class BookingMapLocationInfoFragment :
    EffektFragment<BookingMapLocationInfo.State, BookingMapLocationInfo.Msg, BookingMapLocationInfo.Deps>(R.layout.fragment_booking_about_location) {

    companion object {
        fun newInstance() = BookingMapLocationInfoFragment()

        /**
         * Meters per international mile, the divisor that turns the computed distance into the
         * miles shown.
         */
        private const val METERS_IN_MILE = 1609.344f
    }

    override val viewModel: BookingMapLocationInfoViewModel by viewModel()

    private val binding by viewBindingFragment(FragmentBookingAboutLocationBinding::bind)

    /**
     * Null until the host sets it, and layout changes before then are not reported to anyone.
     */
    private var onInsetChanged: ((Float) -> Unit)? = null

    /**
     * Told the sheet's top whenever it moves, so the map keeps its controls above it.
     */
    fun setOnInsetChangedListener(listener: (Float) -> Unit) {
        onInsetChanged = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared layout's close view is hidden because this sheet offers no close action.
        binding.closeView.isVisible = false
        binding.actionChooseLocation.setOnClickListener { dispatch(BookingMapLocationInfo.Msg.OnChooseConfirmed()) }
        // The listener's first parameter is the view itself, so changed.top is the sheet's top
        // edge within its parent, in pixels.
        view.addOnLayoutChangeListener { changed, _, _, _, _, _, _, _, _ -> onInsetChanged?.invoke(changed.top.toFloat()) }
    }

    override fun render(state: BookingMapLocationInfo.State) {
        val shopInfo = state.shopInfo
        // The root's visibility follows the shop alone, so a ClearShop input hides the whole
        // sheet.
        binding.root.isVisible = shopInfo != null
        if (shopInfo == null) return
        binding.title.text = shopInfo.name
        binding.description.text = shopInfo.alias
        binding.description.isVisible = shopInfo.alias != null
        val from = state.currentUserLocation
        val to = shopInfo.latLon
        // The distance shows only when both the customer's location and the shop's coordinates are
        // known.
        binding.distance.isVisible = from != null && to != null
        if (from != null && to != null) {
            val meters = FloatArray(1)
            Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, meters)
            // The distance is rounded to one decimal place. For example, 2,414 m / 1609.344 ≈
            // 1.49999; ×10 gives 14.9999, which rounds to 15, and /10 gives 1.5 miles.
            binding.distance.text = getString(R.string.distance_miles, ((meters[0] / METERS_IN_MILE) * 10).roundToInt() / 10f)
        }
    }
}
