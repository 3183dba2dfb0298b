/*
 * Inflates the map row's layout and builds its binding by hand. The root must be a FrameLayout
 * that holds a FragmentContainerView with id rootMapFragmentView. If that child is missing, a
 * NullPointerException naming the resource is thrown, so no binding is built with an absent
 * container.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.ItemBookingAboutLocationMapBinding
import kotlin.jvm.internal.Lambda

internal object BookingAboutLocationMapInflater : Lambda<ItemBookingAboutLocationMapBinding>(2), (LayoutInflater, ViewGroup) -> ItemBookingAboutLocationMapBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ItemBookingAboutLocationMapBinding {
        // attachToRoot is false because the list adds item views itself.
        val rootView = inflater.inflate(R.layout.item_booking_about_location_map, root, false) as FrameLayout
        val view = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.rootMapFragmentView) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rootMapFragmentView))
        return ItemBookingAboutLocationMapBinding(rootView, view)
    }
}
