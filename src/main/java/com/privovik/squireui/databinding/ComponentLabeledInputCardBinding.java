/*
 * Binds the labeled card input by inflating its content into a required parent and resolving four
 * children as plain Views: card, label, error and processing. The parent becomes the root, and
 * bind throws with the name of the first child missing.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/component_labeled_input_card.xml. */
public final class ComponentLabeledInputCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View card;

  @NonNull
  public final View label;

  @NonNull
  public final View error;

  @NonNull
  public final View processing;

  public ComponentLabeledInputCardBinding(@NonNull View rootView, @NonNull View card, @NonNull View label, @NonNull View error, @NonNull View processing) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
    this.error = error;
    this.processing = processing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLabeledInputCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate with a parent and no attach flag adds the content to parent, so bind runs on parent
    // and the returned view is not needed.
    inflater.inflate(R.layout.component_labeled_input_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentLabeledInputCardBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order card, label, error, processing. id holds the one that failed, so with
    // processing absent the message ends in id/processing.
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.processing;
      View processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View can be the root.
      return new ComponentLabeledInputCardBinding(rootView, card, label, error, processing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
