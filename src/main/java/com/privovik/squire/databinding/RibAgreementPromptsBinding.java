/*
 * Gives typed, non-null access to the views of the agreement prompts layout. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up seven descendants by id in
 * a fixed order and hands them to the constructor, and getRoot then returns the FrameLayout root.
 * A binding exists only when all seven views were found, so callers can use every public field
 * without null checks.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_agreement_prompts.xml. */
public final class RibAgreementPromptsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot(); being final, it cannot be replaced once the
   * binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View overlayCard;

  @NonNull
  public final View background;

  @NonNull
  public final View promptAgree;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final Toolbar toolbarBig;

  @NonNull
  public final FrameLayout agreedPrompts;

  @NonNull
  public final FrameLayout activePromptContainer;

  /**
   * Stores the views exactly as passed. Only bind checks them, so anyone calling this directly
   * must supply the right views.
   */
  public RibAgreementPromptsBinding(@NonNull FrameLayout rootView, @NonNull View overlayCard, @NonNull View background, @NonNull View promptAgree, @NonNull MaterialButton close, @NonNull Toolbar toolbarBig, @NonNull FrameLayout agreedPrompts, @NonNull FrameLayout activePromptContainer) {
    this.rootView = rootView;
    this.overlayCard = overlayCard;
    this.background = background;
    this.promptAgree = promptAgree;
    this.close = close;
    this.toolbarBig = toolbarBig;
    this.agreedPrompts = agreedPrompts;
    this.activePromptContainer = activePromptContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * parent and stays detached.
   */
  @NonNull
  public static RibAgreementPromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * params, and attaching is done afterwards by addView. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static RibAgreementPromptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rib_agreement_prompts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibAgreementPromptsBinding bind(@NonNull View rootView) {
    // Each step stores the id here before its lookup, so when a lookup returns null and breaks out
    // of the block, id names exactly the missing view. If several are absent, only the first in
    // this order is reported.
    int id;
    missingId: {
      id = R.id.overlayCard;
      View overlayCard = ViewBindings.findChildViewById(rootView, id);
      if (overlayCard == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.promptAgree;
      View promptAgree = ViewBindings.findChildViewById(rootView, id);
      if (promptAgree == null) {
        break missingId;
      }

      id = R.id.close;
      // findChildViewById is generic, so a view with this id but a different class fails here with
      // ClassCastException and never reaches the null check.
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.toolbarBig;
      Toolbar toolbarBig = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBig == null) {
        break missingId;
      }

      id = R.id.agreedPrompts;
      FrameLayout agreedPrompts = ViewBindings.findChildViewById(rootView, id);
      if (agreedPrompts == null) {
        break missingId;
      }

      id = R.id.activePromptContainer;
      FrameLayout activePromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (activePromptContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new RibAgreementPromptsBinding((FrameLayout) rootView, overlayCard, background, promptAgree, close, toolbarBig, agreedPrompts, activePromptContainer);
    }
    // Reached only by break. For example, if R.id.background is absent, id still holds
    // R.id.background and the message ends with its name in package:id/background form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
