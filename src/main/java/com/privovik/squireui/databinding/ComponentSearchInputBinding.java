/*
 * Inflates the search input layout into a required parent and binds three children: the search
 * label as a TextView, plus the start icon and the text field as plain Views. The parent becomes
 * the root, and bind throws naming the first child it cannot find.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/component_search_input.xml. */
public final class ComponentSearchInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final View startIcon;

  @NonNull
  public final View textInputEditText;

  public ComponentSearchInputBinding(@NonNull View rootView, @NonNull TextView searchLabel, @NonNull View startIcon, @NonNull View textInputEditText) {
    this.rootView = rootView;
    this.searchLabel = searchLabel;
    this.startIcon = startIcon;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call adds the content to parent, so parent, not the returned view, is bound.
    inflater.inflate(R.layout.component_search_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentSearchInputBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order searchLabel, startIcon, textInputEditText. A break leaves id on the
    // failed one, so a missing start icon gives a message ending in id/startIcon and the text
    // field is never searched.
    missingId: {
      id = R.id.searchLabel;
      // The generic result is assigned to a TextView, so a searchLabel view of another type throws
      // ClassCastException here.
      TextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.startIcon;
      View startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      View textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      return new ComponentSearchInputBinding(rootView, searchLabel, startIcon, textInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
