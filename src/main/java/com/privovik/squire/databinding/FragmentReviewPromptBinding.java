/*
 * Wraps the fragment_review_prompt layout, which has a CloseButton, a PrimaryButton named
 * loveItButton and a MaterialTextView named needsWorkButton. inflate builds the tree and bind
 * looks up those three children by id. bind returns them with the FrameLayout root in one
 * immutable object, or throws a NullPointerException naming the first missing id.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of res/layout/fragment_review_prompt.xml. */
public final class FragmentReviewPromptBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind's cast requires a FrameLayout at the top of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CloseButton close;

  @NonNull
  public final PrimaryButton loveItButton;

  /**
   * Typed as MaterialTextView, not a button class; the view with this id must be a
   * MaterialTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView needsWorkButton;

  public FragmentReviewPromptBinding(@NonNull FrameLayout rootView, @NonNull CloseButton close, @NonNull PrimaryButton loveItButton, @NonNull MaterialTextView needsWorkButton) {
    this.rootView = rootView;
    this.close = close;
    this.loveItButton = loveItButton;
    this.needsWorkButton = needsWorkButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root is detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_review_prompt, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPromptBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.close;
      CloseButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loveItButton;
      PrimaryButton loveItButton = ViewBindings.findChildViewById(rootView, id);
      if (loveItButton == null) {
        break missingId;
      }

      id = R.id.needsWorkButton;
      MaterialTextView needsWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (needsWorkButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentReviewPromptBinding((FrameLayout) rootView, close, loveItButton, needsWorkButton);
    }
    // If close is found but loveItButton is not, id is R.id.loveItButton here and the message
    // names it; needsWorkButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
