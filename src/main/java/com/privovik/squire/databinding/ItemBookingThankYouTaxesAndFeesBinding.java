/*
 * Gives typed access to seven children of an inflated item whose root is a MotionLayout rather
 * than a FrameLayout. inflate builds the tree and passes its root to bind. bind finds every child
 * below that root in declaration order, throws a NullPointerException naming the first absent one,
 * and otherwise calls the constructor. Instances hold only final view references, so they live as
 * long as the inflated tree.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.motion.widget.MotionLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/item_booking_thank_you_taxes_and_fees.xml. */
public final class ItemBookingThankYouTaxesAndFeesBinding implements ViewBinding {
  /**
   * getRoot returns this as MotionLayout, so callers can use MotionLayout methods on the root
   * without casting.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Declared as plain View, so any widget type under this ID passes the lookup.
   */
  @NonNull
  public final View feesDetails;

  @NonNull
  public final TextView minimizedTextView;

  @NonNull
  public final ImageView minimizedChevronIcon;

  @NonNull
  public final TextView feesLabelText;

  @NonNull
  public final ImageView feesInfoIcon;

  @NonNull
  public final TextView taxesValueText;

  @NonNull
  public final TextView feesValueText;

  public ItemBookingThankYouTaxesAndFeesBinding(@NonNull MotionLayout rootView, @NonNull View feesDetails, @NonNull TextView minimizedTextView, @NonNull ImageView minimizedChevronIcon, @NonNull TextView feesLabelText, @NonNull ImageView feesInfoIcon, @NonNull TextView taxesValueText, @NonNull TextView feesValueText) {
    this.rootView = rootView;
    this.feesDetails = feesDetails;
    this.minimizedTextView = minimizedTextView;
    this.minimizedChevronIcon = minimizedChevronIcon;
    this.feesLabelText = feesLabelText;
    this.feesInfoIcon = feesInfoIcon;
    this.taxesValueText = taxesValueText;
    this.feesValueText = feesValueText;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingThankYouTaxesAndFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without XML-derived layout parameters until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingThankYouTaxesAndFeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; when attachToParent is true the
    // root is added next, which throws on a null parent.
    View root = inflater.inflate(R.layout.item_booking_thank_you_taxes_and_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingThankYouTaxesAndFeesBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order; if, say, the first four succeed and feesInfoIcon returns
    // null, the break leaves id at R.id.feesInfoIcon and the last two are skipped.
    missingId: {
      id = R.id.feesDetails;
      View feesDetails = ViewBindings.findChildViewById(rootView, id);
      if (feesDetails == null) {
        break missingId;
      }

      id = R.id.minimizedTextView;
      TextView minimizedTextView = ViewBindings.findChildViewById(rootView, id);
      if (minimizedTextView == null) {
        break missingId;
      }

      id = R.id.minimizedChevronIcon;
      ImageView minimizedChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (minimizedChevronIcon == null) {
        break missingId;
      }

      id = R.id.feesLabelText;
      TextView feesLabelText = ViewBindings.findChildViewById(rootView, id);
      if (feesLabelText == null) {
        break missingId;
      }

      id = R.id.feesInfoIcon;
      ImageView feesInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (feesInfoIcon == null) {
        break missingId;
      }

      id = R.id.taxesValueText;
      TextView taxesValueText = ViewBindings.findChildViewById(rootView, id);
      if (taxesValueText == null) {
        break missingId;
      }

      id = R.id.feesValueText;
      TextView feesValueText = ViewBindings.findChildViewById(rootView, id);
      if (feesValueText == null) {
        break missingId;
      }

      // The root must be a MotionLayout; any other root type, including a plain FrameLayout, makes
      // this cast throw ClassCastException.
      return new ItemBookingThankYouTaxesAndFeesBinding((MotionLayout) rootView, feesDetails, minimizedTextView, minimizedChevronIcon, feesLabelText, feesInfoIcon, taxesValueText, feesValueText);
    }
    // Converts the failing numeric identifier into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
