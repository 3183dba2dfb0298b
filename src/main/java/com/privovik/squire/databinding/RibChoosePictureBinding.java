/*
 * Binds the choose-picture layout: a FrameLayout root with an empty-state view, a loading
 * indicator, an accept view, an ImageView preview, a RecyclerView of images and a close button.
 * inflate creates the tree, and bind resolves all six views by id in this order. It builds the
 * binding only when none is missing; otherwise it throws NullPointerException naming the first
 * absent id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.widget.ImageView;

/** View binding of res/layout/rib_choose_picture.xml. */
public final class RibChoosePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View imageEmpty;

  /**
   * The loading indicator is a ProcessingIndicator, so bind casts the view with this id to that
   * class.
   */
  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator imageLoading;

  @NonNull
  public final View imageAccept;

  /**
   * An ImageView, so callers can set drawables or bitmaps on it directly.
   */
  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final MaterialButton close;

  public RibChoosePictureBinding(@NonNull FrameLayout rootView, @NonNull View imageEmpty, @NonNull com.privovik.squireui.indicators.ProcessingIndicator imageLoading, @NonNull View imageAccept, @NonNull ImageView imagePreview, @NonNull RecyclerView imagesList, @NonNull MaterialButton close) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.imageLoading = imageLoading;
    this.imageAccept = imageAccept;
    this.imagePreview = imagePreview;
    this.imagesList = imagesList;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibChoosePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. Attaching happens afterwards through addView, which
   * fails on a null parent.
   */
  @NonNull
  public static RibChoosePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rib_choose_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibChoosePictureBinding bind(@NonNull View rootView) {
    // Assigned ahead of each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.imageEmpty;
      View imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageLoading;
      com.privovik.squireui.indicators.ProcessingIndicator imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.imageAccept;
      View imageAccept = ViewBindings.findChildViewById(rootView, id);
      if (imageAccept == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.imagesList;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      // R.id.close is also looked up by other bindings here. This lookup searches only under this
      // rootView, so it binds this tree's close view.
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new RibChoosePictureBinding((FrameLayout) rootView, imageEmpty, imageLoading, imageAccept, imagePreview, imagesList, close);
    }
    // For example, if imagePreview is absent, the first three lookups succeed, id is
    // R.id.imagePreview, and the message ends with its package:id/imagePreview name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
