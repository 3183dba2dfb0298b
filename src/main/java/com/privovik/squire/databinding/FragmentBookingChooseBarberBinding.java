/*
 * Binds a screen whose CoordinatorLayout root holds a single SquireRecyclerView. It is created
 * only through its constructor, so the caller must find both views itself; getRoot returns the
 * stored root.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.list.SquireRecyclerView;

public final class FragmentBookingChooseBarberBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SquireRecyclerView list;

  public FragmentBookingChooseBarberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SquireRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static FragmentBookingChooseBarberBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            SquireRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            return new FragmentBookingChooseBarberBinding((CoordinatorLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentBookingChooseBarberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBookingChooseBarberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_booking_choose_barber, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
