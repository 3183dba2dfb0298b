/*
 * Binds a layout that is inflated straight into an existing parent: inflate attaches the inflated
 * views to parent and then binds parent itself, so getRoot returns that parent. bind requires one
 * child with the icon id and throws if it is absent.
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

/** View binding of res/layout/label_round_squire.xml. */
public final class LabelRoundSquireBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View icon;

  public LabelRoundSquireBinding(@NonNull View rootView, @NonNull View icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelRoundSquireBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.label_round_squire, parent);
    // The root handed to the binding is parent, not a view taken from the layout.
    return bind(parent);
  }

  @NonNull
  public static LabelRoundSquireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new LabelRoundSquireBinding(rootView, icon);
    }
    // id still holds the id whose lookup failed, so the exception names the missing view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
