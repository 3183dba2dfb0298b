/*
 * Binds the cards layout: a FrameLayout root with a RecyclerView of cards, an add-card view, a
 * close button and a ProcessingIndicator. inflate creates the tree, and bind resolves the four
 * views by id. It returns a binding only when all four exist; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_cards.xml. */
public final class RibCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cardsList;

  /**
   * A plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View addNewCard;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator progressIndicator;

  public RibCardsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView cardsList, @NonNull View addNewCard, @NonNull MaterialButton close, @NonNull com.privovik.squireui.indicators.ProcessingIndicator progressIndicator) {
    this.rootView = rootView;
    this.cardsList = cardsList;
    this.addNewCard = addNewCard;
    this.close = close;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. With attachToParent true it must be
   * non-null for addView.
   */
  @NonNull
  public static RibCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rib_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibCardsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below reports the right id.
    int id;
    missingId: {
      id = R.id.cardsList;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.addNewCard;
      View addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // A typed assignment: a view with this id of another class throws ClassCastException.
      com.privovik.squireui.indicators.ProcessingIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class throws ClassCastException.
      return new RibCardsBinding((FrameLayout) rootView, cardsList, addNewCard, close, progressIndicator);
    }
    // With cardsList absent, bind stops at the first step and id is R.id.cardsList, whose
    // package:id/cardsList name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
