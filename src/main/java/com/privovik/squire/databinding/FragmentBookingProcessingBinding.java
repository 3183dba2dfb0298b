/*
 * Binds the booking processing layout: an OK button, a content FrameLayout, a Lottie animation
 * view, a progress bar and two text views. inflate builds the tree and calls bind. bind looks up
 * the six views in that order under the root and stops at the first one missing, throwing a
 * NullPointerException with its resource name. Only when all six are found are they stored, with
 * the FrameLayout root, in the final fields.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of res/layout/fragment_booking_processing.xml. */
public final class FragmentBookingProcessingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton okButton;

  /**
   * contentLayout is a FrameLayout found below the root, because findChildViewById never returns
   * the root itself.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * The Lottie view is only referenced. No animation is started or configured by this binding.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * statusView and infoView are both TextViews told apart only by their ids, so constructor order
   * matters for them.
   */
  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView infoView;

  public FragmentBookingProcessingBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton okButton, @NonNull FrameLayout contentLayout, @NonNull LottieAnimationView lottieView, @NonNull ProgressBar progressBar, @NonNull TextView statusView, @NonNull TextView infoView) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.contentLayout = contentLayout;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.statusView = statusView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingProcessingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup keeps the id just tried, and the code after the block turns it into
    // the error message.
    missingId: {
      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // The cast to LottieAnimationView happens at this assignment, so a view of another class
      // under this id fails with ClassCastException.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      return new FragmentBookingProcessingBinding((FrameLayout) rootView, okButton, contentLayout, lottieView, progressBar, statusView, infoView);
    }
    // Example: if progressBar is absent, okButton, contentLayout and lottieView are found, and the
    // message names the progressBar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
