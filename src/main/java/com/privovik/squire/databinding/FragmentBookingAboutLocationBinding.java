/*
 * Holds direct references to the views of a booking location screen whose root is a
 * ConstraintLayout. The static bind method looks up each required child by id in a fixed order and
 * stops at the first one absent. If all are found, it casts the root and passes the views to the
 * constructor. A missing view is reported as a NullPointerException naming its resource, so a
 * layout that drops or renames any of these ids fails at bind time rather than later.
 */
package com.privovik.squire.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.list.SquireRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentBookingAboutLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton actionChooseLocation;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final CloseButton closeView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final SquireRecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;


  @NonNull

  public final android.widget.LinearLayout actionsContainer;

  /**
   * Stores the given views as they are and does no lookup or checking of its own, so a caller
   * other than bind must supply every view.
   */
  public FragmentBookingAboutLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton actionChooseLocation, @NonNull FrameLayout buttonsContainer,
      @NonNull CloseButton closeView, @NonNull TextView description,
      @NonNull TextView distance, @NonNull SquireRecyclerView list, @NonNull TextView title,
      @NonNull View topLine, @NonNull android.widget.LinearLayout actionsContainer) {
    this.rootView = rootView;
    this.actionChooseLocation = actionChooseLocation;
    this.buttonsContainer = buttonsContainer;
    this.closeView = closeView;
    this.description = description;
    this.distance = distance;
    this.list = list;
    this.title = title;
    this.topLine = topLine;
    this.actionsContainer = actionsContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingAboutLocationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.actionChooseLocation;
      PrimaryButton actionChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (actionChooseLocation == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.closeView;
      CloseButton closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.list;
      SquireRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // A missing barrier fails the bind just as a missing stored view does.
      id = R.id.listTopBarrier;
      Barrier listTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listTopBarrier == null) {
        break missingId;
      }

      // This id comes from com.google.firebase.R rather than the app's R class, while the search
      // still runs over rootView's children.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even after
      // every child was found.
      id = R.id.actionsContainer;
      android.widget.LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }
      return new FragmentBookingAboutLocationBinding((ConstraintLayout) rootView,
          actionChooseLocation, buttonsContainer, closeView, description, distance, list, title,
          topLine, actionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    public static FragmentBookingAboutLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBookingAboutLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_booking_about_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
