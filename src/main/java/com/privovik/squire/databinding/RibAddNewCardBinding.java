/*
 * Binds the rib_add_new_card layout to typed fields for seven descendants under a FrameLayout
 * root: a MaterialCardView, three plain Views, a MaterialButton, a CheckBox and a
 * LabeledInputCard. inflate builds the tree and calls bind. bind checks each id in field order and
 * stops at the first one missing. The constructor only stores references, so getRoot and the
 * public fields show exactly the views bind found.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_add_new_card.xml. */
public final class RibAddNewCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView card;

  /**
   * Plain View fields such as background, minimize and addCard accept any view class under their
   * ids; the lookup adds no type check for them.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View minimize;

  @NonNull
  public final MaterialButton close;

  /**
   * The name cardMakeDefaul matches the resource id used in bind, R.id.cardMakeDefaul.
   */
  @NonNull
  public final CheckBox cardMakeDefaul;

  @NonNull
  public final View addCard;

  @NonNull
  public final com.privovik.squireui.inputs.LabeledInputCard cardInput;

  public RibAddNewCardBinding(@NonNull FrameLayout rootView, @NonNull com.google.android.material.card.MaterialCardView card, @NonNull View background, @NonNull View minimize, @NonNull MaterialButton close, @NonNull CheckBox cardMakeDefaul, @NonNull View addCard, @NonNull com.privovik.squireui.inputs.LabeledInputCard cardInput) {
    this.rootView = rootView;
    this.card = card;
    this.background = background;
    this.minimize = minimize;
    this.close = close;
    this.cardMakeDefaul = cardMakeDefaul;
    this.addCard = addCard;
    this.cardInput = cardInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibAddNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching the root itself; the parent is used only for layout
    // params, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.rib_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibAddNewCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card, background, minimize, close, cardMakeDefaul, addCard, cardInput; for
    // example, a missing close leaves id as R.id.close, and the remaining three are skipped.
    missingId: {
      id = R.id.card;
      // Assigning the generic result to MaterialCardView casts it, so a view of another class with
      // this id throws ClassCastException.
      com.google.android.material.card.MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.minimize;
      View minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cardMakeDefaul;
      CheckBox cardMakeDefaul = ViewBindings.findChildViewById(rootView, id);
      if (cardMakeDefaul == null) {
        break missingId;
      }

      id = R.id.addCard;
      View addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.cardInput;
      // Same cast rule for LabeledInputCard: the view found under cardInput must be that type or a
      // subclass.
      com.privovik.squireui.inputs.LabeledInputCard cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null.
      return new RibAddNewCardBinding((FrameLayout) rootView, card, background, minimize, close, cardMakeDefaul, addCard, cardInput);
    }
    // The exception names the first missing id, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
