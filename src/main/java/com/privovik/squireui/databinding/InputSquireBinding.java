/*
 * Holds typed references to the input_squire views: the header with its title and loader, the
 * container, the appearance container and the error text. inflate requires a parent, inflates the
 * layout into it and binds the parent itself as the root. bind finds each view by id below the
 * given root and throws a NullPointerException naming the first missing id.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.indicators.ProcessingIndicator;

/** View binding of res/layout/input_squire.xml. */
public final class InputSquireBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout appearanceContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView error;

  @NonNull
  public final LinearLayout inputHeader;

  @NonNull
  public final ProcessingIndicator loader;

  @NonNull
  public final TextView title;

  public InputSquireBinding(@NonNull View rootView, @NonNull FrameLayout appearanceContainer, @NonNull FrameLayout container, @NonNull TextView error, @NonNull LinearLayout inputHeader, @NonNull ProcessingIndicator loader, @NonNull TextView title) {
    this.rootView = rootView;
    this.appearanceContainer = appearanceContainer;
    this.container = container;
    this.error = error;
    this.inputHeader = inputHeader;
    this.loader = loader;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSquireBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Java callers can pass null despite the annotation; the check fails here with the argument's
    // name instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to it, so they
    // are already there when bind searches the parent.
    inflater.inflate(R.layout.input_squire, parent);
    return bind(parent);
  }

  @NonNull
  public static InputSquireBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; id still holds that view's id
    // after the break.
    missingId: {
      id = R.id.appearanceContainer;
      FrameLayout appearanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (appearanceContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.inputHeader;
      LinearLayout inputHeader = ViewBindings.findChildViewById(rootView, id);
      if (inputHeader == null) {
        break missingId;
      }

      id = R.id.loader;
      ProcessingIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View can be the root.
      return new InputSquireBinding(rootView, appearanceContainer, container, error, inputHeader, loader, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
