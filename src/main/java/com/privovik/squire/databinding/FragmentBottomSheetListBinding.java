/*
 * Wraps a bottom sheet layout (its root the sheet's FrameLayout), a close button, a list and a title.
 * bind searches the root for those three children in that order and reports the first one missing
 * as a NullPointerException that names its resource. If all three are found, it casts the root and
 * builds the binding.
 */
package com.privovik.squire.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.list.SquireRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentBottomSheetListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CloseButton closeButton;

  @NonNull
  public final SquireRecyclerView list;

  @NonNull
  public final TextView title;

  public FragmentBottomSheetListBinding(@NonNull FrameLayout rootView,
      @NonNull CloseButton closeButton, @NonNull SquireRecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The close button is found under the id close_view, although the field is named
      // closeButton.
      id = R.id.close_view;
      CloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.list;
      SquireRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The title id is read from com.google.firebase.R, but the lookup still happens within
      // rootView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBottomSheetListBinding((FrameLayout) rootView, closeButton, list,
          title);
    }
    // Reached only through a break, so id is the first child that was not found, for example
    // R.id.list when the close button exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    public static FragmentBottomSheetListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBottomSheetListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
