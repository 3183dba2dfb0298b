/*
 * Binds the loading placeholder of the shop-info block: a shimmer layout root wrapping a nested
 * shimmer found by id. bind requires that nested view and throws a NullPointerException with its
 * resource name when it is absent. Otherwise it returns a binding holding the root and the nested
 * shimmer. Both inflate overloads create the view detached and route through bind, attaching it
 * only when asked.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemBookingConfirmShopInfoLoadingBinding implements ViewBinding {

    /**
     * The layout root, distinct from the nested shimmer below it.
     */
    public final SquireShimmerLayout root;

    public final SquireShimmerLayout shimmer;

    public ItemBookingConfirmShopInfoLoadingBinding(
        SquireShimmerLayout rootView,
        SquireShimmerLayout shimmer
    ) {

        this.root = rootView;

        this.shimmer = shimmer;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * id is set before the lookup so the shared error path can name the view that was not found.
     */
    public static ItemBookingConfirmShopInfoLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmer;
            SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            return new ItemBookingConfirmShopInfoLoadingBinding((SquireShimmerLayout) rootView, shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingConfirmShopInfoLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws on addView.
     */
    public static ItemBookingConfirmShopInfoLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_confirm_shop_info_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
