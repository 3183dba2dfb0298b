package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/item_agreement_prompt_rib_dynamic_cancellation.xml. */
public final class ItemAgreementPromptRibDynamicCancellationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewGroup cancellationContent;

  public ItemAgreementPromptRibDynamicCancellationBinding(@NonNull View rootView, @NonNull ViewGroup cancellationContent) {
    this.rootView = rootView;
    this.cancellationContent = cancellationContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementPromptRibDynamicCancellationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_agreement_prompt_rib_dynamic_cancellation, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAgreementPromptRibDynamicCancellationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancellationContent;
      ViewGroup cancellationContent = ViewBindings.findChildViewById(rootView, id);
      if (cancellationContent == null) {
        break missingId;
      }

      return new ItemAgreementPromptRibDynamicCancellationBinding(rootView, cancellationContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
