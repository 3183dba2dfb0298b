package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/item_agreement_prompt_rib_static.xml. */
public final class ItemAgreementPromptRibStaticBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView promptTitle;

  @NonNull
  public final ImageView promptIcon;

  @NonNull
  public final TextView promptDescription;

  public ItemAgreementPromptRibStaticBinding(@NonNull View rootView, @NonNull TextView promptTitle, @NonNull ImageView promptIcon, @NonNull TextView promptDescription) {
    this.rootView = rootView;
    this.promptTitle = promptTitle;
    this.promptIcon = promptIcon;
    this.promptDescription = promptDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementPromptRibStaticBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_agreement_prompt_rib_static, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAgreementPromptRibStaticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promptTitle;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.promptIcon;
      ImageView promptIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptIcon == null) {
        break missingId;
      }

      id = R.id.promptDescription;
      TextView promptDescription = ViewBindings.findChildViewById(rootView, id);
      if (promptDescription == null) {
        break missingId;
      }

      return new ItemAgreementPromptRibStaticBinding(rootView, promptTitle, promptIcon, promptDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
