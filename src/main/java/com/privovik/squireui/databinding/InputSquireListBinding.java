/*
 * Holds typed references to the input_squire_list views (a focusable view, a hint text and a
 * SquireRecyclerView list) after the layout is inflated into a required parent. inflate attaches
 * the layout to that parent and binds the parent as the root. bind throws a NullPointerException
 * naming the first of the three ids it cannot find.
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
import com.privovik.squireui.list.SquireRecyclerView;

/** View binding of res/layout/input_squire_list.xml. */
public final class InputSquireListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View focusableView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final SquireRecyclerView list;

  public InputSquireListBinding(@NonNull View rootView, @NonNull View focusableView, @NonNull TextView hint, @NonNull SquireRecyclerView list) {
    this.rootView = rootView;
    this.focusableView = focusableView;
    this.hint = hint;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSquireListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // bind searches the parent, so the views are found only because this call has already attached
    // them.
    inflater.inflate(R.layout.input_squire_list, parent);
    return bind(parent);
  }

  @NonNull
  public static InputSquireListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focusableView;
      View focusableView = ViewBindings.findChildViewById(rootView, id);
      if (focusableView == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.list;
      SquireRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new InputSquireListBinding(rootView, focusableView, hint, list);
    }
    // getResourceName turns the failed id into its resource name for the message; it throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
