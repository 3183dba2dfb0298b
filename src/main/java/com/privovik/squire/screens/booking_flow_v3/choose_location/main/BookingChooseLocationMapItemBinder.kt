/*
 * Hosts the map fragment in the map row. The container is set to clip to its outline once per
 * holder. The bind, attach and detach hooks each call bindMapFragment, which adds a fragment only
 * when none is registered under its tag.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import androidx.fragment.app.FragmentManager
import com.privovik.squire.databinding.ItemBookingChooseLocationMapBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class BookingChooseLocationMapItemBinder(private val fragmentManager: FragmentManager) :
  (AdapterDelegateViewBindingViewHolder<BookingChooseLocationMapListItem, ItemBookingChooseLocationMapBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<BookingChooseLocationMapListItem, ItemBookingChooseLocationMapBinding>) {
    val loadingItemBinding = holder.binding

    loadingItemBinding.rootMapFragmentView.clipToOutline = true

    holder.bind {
      val loadingItemBinding = holder.binding

      // A bind on a detached row is skipped; the attach hook adds the fragment once the container
      // is in the window.
      if (loadingItemBinding.root.isAttachedToWindow) {
        bindMapFragment(loadingItemBinding, fragmentManager)
      }
    }

    holder.onViewAttachedToWindow {
      val loadingItemBinding = holder.binding

      bindMapFragment(loadingItemBinding, fragmentManager)
    }

    holder.onViewDetachedFromWindow {
      val loadingItemBinding = holder.binding

      bindMapFragment(loadingItemBinding, fragmentManager)
    }
  }
}
