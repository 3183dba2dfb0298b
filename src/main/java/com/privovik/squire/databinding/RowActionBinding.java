/*
 * Binds row_action views inside a caller-supplied parent: inflate adds the layout straight into
 * that parent and binds the parent itself as the root. bind then looks up the required children
 * action and hint under it, and throws naming the first one missing.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/row_action.xml. */
public final class RowActionBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate it is the caller's own parent ViewGroup,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View action;

  @NonNull
  public final View hint;

  public RowActionBinding(@NonNull View rootView, @NonNull View action, @NonNull View hint) {
    this.rootView = rootView;
    this.action = action;
    this.hint = hint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and it becomes the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views end up inside
    // the parent.
    inflater.inflate(R.layout.row_action, parent);
    // bind gets the parent rather than the inflated result, so getRoot returns the caller's own
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static RowActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      View action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.hint;
      View hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView is stored as given, with no cast.
      return new RowActionBinding(rootView, action, hint);
    }
    // getResourceName renders the missing ID, for example ending in :id/hint when only the hint
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
