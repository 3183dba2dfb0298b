/*
 * Binds a screen whose FrameLayout root holds one SquireRecyclerView. The constructor is its only
 * way in and stores both views unchecked; getRoot returns the FrameLayout.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.list.SquireRecyclerView;

public final class FragmentBookingChooseTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SquireRecyclerView list;

  /** The same view as {@link #list}: the times list, under the name the time selection reads. */
  @NonNull
  public final SquireRecyclerView timesContent;

  public FragmentBookingChooseTimeBinding(@NonNull FrameLayout rootView,
      @NonNull SquireRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
    this.timesContent = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static FragmentBookingChooseTimeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            SquireRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            return new FragmentBookingChooseTimeBinding((FrameLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentBookingChooseTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBookingChooseTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_booking_choose_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
