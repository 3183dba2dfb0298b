/*
 * Binds the category-filter item, whose layout root is a select-item widget that also serves as
 * the filter view. bind does not search children. It accepts the root as the filter only when the
 * root's own id equals the filter id, and otherwise throws a NullPointerException naming that id.
 * When built through bind, the same widget is exposed as root, filter and categoriesFilterView.
 * inflate creates the view detached, attaches it on request, and binds it.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.widgets.SelectItemWidget;

public final class ItemBookingChooseServiceCategoryFilterBinding implements ViewBinding {

    public final SelectItemWidget root;

    public final SelectItemWidget filter;

    /** The same view as {@link #filter}, under the name its callers read. */
    public final SelectItemWidget categoriesFilterView;

    /**
     * Through bind, all three fields refer to one widget. A direct caller may pass different views
     * for root and filter.
     */
    public ItemBookingChooseServiceCategoryFilterBinding(
        SelectItemWidget rootView,
        SelectItemWidget filter
    ) {

        this.root = rootView;

        this.filter = filter;
        this.categoriesFilterView = filter;

    }

    @Override
    public final SelectItemWidget getRoot() {
        return root;
    }

    public static ItemBookingChooseServiceCategoryFilterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.filter;
            // The filter is the root widget itself (a list view holds no layout children).
            SelectItemWidget filter = rootView.getId() == id ? (SelectItemWidget) rootView : null;
            // A root whose id differs from the filter id is rejected here, even when it is of the
            // right widget type.
            if (filter == null) {
                break missingId;
            }
            // The root argument is cast again here. A wrong type would already have thrown on the
            // first cast once the id matched.
            return new ItemBookingChooseServiceCategoryFilterBinding((SelectItemWidget) rootView, filter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseServiceCategoryFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ItemBookingChooseServiceCategoryFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_service_category_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
