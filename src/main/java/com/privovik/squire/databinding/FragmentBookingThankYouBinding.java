/*
 * Binds the booking thank-you layout: an inner FrameLayout, a list, a Lottie view, a close button,
 * a title and an overlay view. inflate builds the tree and hands it to bind. bind finds the six
 * views in that order under the root. It stores them only if all are present, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.list.SquireRecyclerView;

/** View binding of res/layout/fragment_booking_thank_you.xml. */
public final class FragmentBookingThankYouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * rootThankYou is found by findChildViewById, which skips the root, so it is a FrameLayout below
   * rootView rather than rootView itself.
   */
  @NonNull
  public final FrameLayout rootThankYou;

  @NonNull
  public final SquireRecyclerView list;

  /**
   * The Lottie view is held by reference only. No animation is started here.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final TextView title;

  /**
   * overlayView is typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View overlayView;

  public FragmentBookingThankYouBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootThankYou, @NonNull SquireRecyclerView list, @NonNull com.airbnb.lottie.LottieAnimationView lottieView, @NonNull MaterialButton close, @NonNull TextView title, @NonNull View overlayView) {
    this.rootView = rootView;
    this.rootThankYou = rootThankYou;
    this.list = list;
    this.lottieView = lottieView;
    this.close = close;
    this.title = title;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is false, and addView runs only for a true
    // attachToParent with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingThankYouBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves the missing view's id for the
    // message.
    missingId: {
      id = R.id.rootThankYou;
      FrameLayout rootThankYou = ViewBindings.findChildViewById(rootView, id);
      if (rootThankYou == null) {
        break missingId;
      }

      id = R.id.list;
      SquireRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lottieView;
      com.airbnb.lottie.LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new FragmentBookingThankYouBinding((FrameLayout) rootView, rootThankYou, list, lottieView, close, title, overlayView);
    }
    // Example: a layout with no title passes four lookups and reports the title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
