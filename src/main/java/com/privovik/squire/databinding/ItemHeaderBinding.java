/*
 * Binds the header item: a FrameLayout root with a title text, an additional-data text and a
 * loading view, all required and found by id. bind checks them in that order and leaves at the
 * first missing one with a NullPointerException naming its id, so all fields of a returned binding
 * are non-null. The loading child is held as a plain View, so any view type carrying that id
 * satisfies it. inflate creates the view detached, attaches it on request and binds it.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/item_header.xml. */
public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView additionalData;

  /**
   * Typed as View, so callers cast it if they need a specific widget.
   */
  @NonNull
  public final View loading;

  public ItemHeaderBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView title, @NonNull MaterialTextView additionalData, @NonNull View loading) {
    this.rootView = rootView;
    this.title = title;
    this.additionalData = additionalData;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With several children absent, only the earliest in the order title, additionalData, loading is
   * named.
   */
  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.additionalData;
      MaterialTextView additionalData = ViewBindings.findChildViewById(rootView, id);
      if (additionalData == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all three children are found.
      return new ItemHeaderBinding((FrameLayout) rootView, title, additionalData, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
