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

/** View binding of res/layout/item_agreement_prompt.xml. */
public final class ItemAgreementPromptBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final ImageView promptIcon;

  public ItemAgreementPromptBinding(@NonNull View rootView, @NonNull TextView promptText, @NonNull ImageView promptIcon) {
    this.rootView = rootView;
    this.promptText = promptText;
    this.promptIcon = promptIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementPromptBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_agreement_prompt, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAgreementPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promptText;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.promptIcon;
      ImageView promptIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptIcon == null) {
        break missingId;
      }

      return new ItemAgreementPromptBinding(rootView, promptText, promptIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
