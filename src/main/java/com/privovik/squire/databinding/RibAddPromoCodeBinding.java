package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_add_promo_code.xml. */
public final class RibAddPromoCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView promoCodeInput;

  @NonNull
  public final View processing;

  @NonNull
  public final TextView getContext;

  @NonNull
  public final com.privovik.squireui.inputs.LabeledInput codeInput;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final TextView editText;

  public RibAddPromoCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView promoCodeInput, @NonNull View processing, @NonNull TextView getContext, @NonNull com.privovik.squireui.inputs.LabeledInput codeInput, @NonNull MaterialButton close, @NonNull TextView editText) {
    this.rootView = rootView;
    this.promoCodeInput = promoCodeInput;
    this.processing = processing;
    this.getContext = getContext;
    this.codeInput = codeInput;
    this.close = close;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rib_add_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibAddPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promoCodeInput;
      TextView promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.processing;
      View processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.getContext;
      TextView getContext = ViewBindings.findChildViewById(rootView, id);
      if (getContext == null) {
        break missingId;
      }

      id = R.id.codeInput;
      com.privovik.squireui.inputs.LabeledInput codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new RibAddPromoCodeBinding((FrameLayout) rootView, promoCodeInput, processing, getContext, codeInput, close, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
