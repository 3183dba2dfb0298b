/*
 * Ties the map fragment's lifetime to the row's window attachment. A bind calls showLocationMap
 * only when the row is already attached, and otherwise the attach callback calls it. On detach,
 * the fragment tagged "about_location_map" is removed, so a later attach adds it again. The
 * holder's binding must be an ItemBookingAboutLocationMapBinding and its item a
 * BookingAboutLocationMapListItem.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import androidx.fragment.app.FragmentManager
import com.privovik.squire.databinding.ItemBookingAboutLocationMapBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.jvm.internal.Lambda

internal class BookingAboutLocationMapBinder(private val fragmentManager: FragmentManager) : Lambda<Unit>(1), (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        with(holder.binding as ItemBookingAboutLocationMapBinding) {
            // Clips the map's drawing to the container's outline shape.
            rootMapFragmentView.clipToOutline = true
        }

        holder.bind {
            with(holder.binding as ItemBookingAboutLocationMapBinding) {
                // Rebinding a row that is already attached fires no attach callback, so the map is
                // shown here for that case.
                if (root.isAttachedToWindow) {
                    showLocationMap(holder.binding as ItemBookingAboutLocationMapBinding, fragmentManager, (holder.item as BookingAboutLocationMapListItem).shop)
                }
            }
        }
        holder.onViewAttachedToWindow {
            showLocationMap(holder.binding as ItemBookingAboutLocationMapBinding, fragmentManager, (holder.item as BookingAboutLocationMapListItem).shop)
        }

        holder.onViewDetachedFromWindow {
            (fragmentManager.findFragmentByTag("about_location_map"))?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

}
