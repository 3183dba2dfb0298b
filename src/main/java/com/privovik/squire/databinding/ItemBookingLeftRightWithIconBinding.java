/*
 * Gives typed access to two text views and an icon inside an inflated FrameLayout item. inflate
 * builds the tree and passes the root to bind. bind finds all three children by ID, throws a
 * NullPointerException naming the first absent one, and otherwise calls the constructor; nothing
 * else is stored.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/item_booking_left_right_with_icon.xml. */
public final class ItemBookingLeftRightWithIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final ImageView icon;

  public ItemBookingLeftRightWithIconBinding(@NonNull FrameLayout rootView, @NonNull TextView leftTextView, @NonNull TextView rightTextView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingLeftRightWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingLeftRightWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attachment happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_booking_left_right_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingLeftRightWithIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake-case XML identifier left_text_view fills the camel-case field leftTextView; the
      // same holds for right_text_view.
      id = R.id.left_text_view;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout.
      return new ItemBookingLeftRightWithIconBinding((FrameLayout) rootView, leftTextView, rightTextView, icon);
    }
    // Only reachable through a break, with id holding the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
