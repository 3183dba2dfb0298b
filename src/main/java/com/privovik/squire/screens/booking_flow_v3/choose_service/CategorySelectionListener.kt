/*
 * Reacts to a category pick in the expandable filter widget: while the widget is expanded, it
 * sends the picked item's id to the fragment as OnCategorySelected, then collapses the widget and
 * hides both it and the touchable view once the collapse finishes.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.view.View
import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding
import com.privovik.squireui.widgets.SelectItemWidget
import com.privovik.squireui.widgets.SimpleTextItem

private class CategorySelectionListener(
    private val binding: FragmentBookingChooseServiceBinding,
    private val fragment: BookingChooseServiceFragment
) : SelectItemWidget.OnItemSelected {
    override fun onItemSelected(item: SimpleTextItem) {
        // Picks made while the widget is in any other state send no message and leave the views
        // unchanged.
        if (binding.animatableCategoriesFilterView.state == SelectItemWidget.State.EXPANDED) {
            fragment.dispatch(BookingChooseService.Msg.OnCategorySelected(item.id))
            binding.animatableCategoriesFilterView.minimize {
                fragment.binding.animatableCategoriesFilterView.visibility = View.GONE
                fragment.binding.touchableView.visibility = View.GONE
            }
        }
    }
}
