/*
 * Binds a photo cell whose ConstraintLayout root holds an ImageView and a SquireShimmerLayout.
 * Instances come only from the constructor, which stores the three views without looking anything
 * up or checking them, and getRoot returns the ConstraintLayout.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemBookingAboutLocationPhotoCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final SquireShimmerLayout shimmerLayout;


  @NonNull

  public final android.widget.ImageView image;



  @NonNull


  public final com.privovik.squireui.indicators.SquireShimmerLayout imageShimmerLayout;

  public ItemBookingAboutLocationPhotoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photo, @NonNull SquireShimmerLayout shimmerLayout, @NonNull android.widget.ImageView image, @NonNull com.privovik.squireui.indicators.SquireShimmerLayout imageShimmerLayout) {
    this.rootView = rootView;
    this.photo = photo;
    this.shimmerLayout = shimmerLayout;
    this.image = image;
    this.imageShimmerLayout = imageShimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ItemBookingAboutLocationPhotoCellBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            SquireShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.image;
            android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
              break missingId;
            }
            id = R.id.imageShimmerLayout;
            com.privovik.squireui.indicators.SquireShimmerLayout imageShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageShimmerLayout == null) {
              break missingId;
            }
            return new ItemBookingAboutLocationPhotoCellBinding((ConstraintLayout) rootView, photo, shimmerLayout, image, imageShimmerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingAboutLocationPhotoCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBookingAboutLocationPhotoCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_about_location_photo_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
