/*
 * Binds a row layout with three required children, paymentIcon, paymentSource and paymentInfo, all
 * typed only as View. inflate adds the layout's views straight into parent and binds parent as the
 * root. bind looks the children up in a fixed order and builds the binding only when all three are
 * found.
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

/** View binding of res/layout/row_payment.xml. */
public final class RowPaymentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View paymentIcon;

  @NonNull
  public final View paymentSource;

  @NonNull
  public final View paymentInfo;

  public RowPaymentBinding(@NonNull View rootView, @NonNull View paymentIcon, @NonNull View paymentSource, @NonNull View paymentInfo) {
    this.rootView = rootView;
    this.paymentIcon = paymentIcon;
    this.paymentSource = paymentSource;
    this.paymentInfo = paymentInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.row_payment, parent);
    // The returned binding's root is parent, so getRoot does not return a view from the layout
    // itself.
    return bind(parent);
  }

  @NonNull
  public static RowPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path, with id still set to
    // that lookup.
    missingId: {
      id = R.id.payment_icon;
      View paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_source;
      View paymentSource = ViewBindings.findChildViewById(rootView, id);
      if (paymentSource == null) {
        break missingId;
      }

      id = R.id.payment_info;
      View paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      return new RowPaymentBinding(rootView, paymentIcon, paymentSource, paymentInfo);
    }
    // With icon and source present but info missing, id is R.id.payment_info here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
