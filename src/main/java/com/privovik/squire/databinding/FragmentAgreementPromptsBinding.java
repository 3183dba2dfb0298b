/*
 * Holds typed references to the agreement prompts screen: a close view, three FrameLayout
 * containers for agreements, check boxes and action buttons, and a title. inflate inflates the
 * layout detached, attaches it to the parent only on request, and passes the root to bind. bind
 * resolves the five children in order and throws a NullPointerException naming the first missing
 * id, so every binding it builds holds all five.
 */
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
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/fragment_agreement_prompts.xml. */
public final class FragmentAgreementPromptsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View closeView;

  @NonNull
  public final FrameLayout agreements;

  @NonNull
  public final FrameLayout checkboxes;

  @NonNull
  public final FrameLayout actionButtons;

  @NonNull
  public final TextView title;

  public FragmentAgreementPromptsBinding(@NonNull FrameLayout rootView, @NonNull View closeView, @NonNull FrameLayout agreements, @NonNull FrameLayout checkboxes, @NonNull FrameLayout actionButtons, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.agreements = agreements;
    this.checkboxes = checkboxes;
    this.actionButtons = actionButtons;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementPromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementPromptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below is called on
    // null.
    View root = inflater.inflate(R.layout.fragment_agreement_prompts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementPromptsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeView;
      // closeView is typed as a plain View, so a view of any class with this id is accepted.
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.agreements;
      FrameLayout agreements = ViewBindings.findChildViewById(rootView, id);
      if (agreements == null) {
        break missingId;
      }

      id = R.id.checkboxes;
      FrameLayout checkboxes = ViewBindings.findChildViewById(rootView, id);
      if (checkboxes == null) {
        break missingId;
      }

      id = R.id.actionButtons;
      FrameLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      // The deletion action layout uses the same title id name; each binding searches only below
      // its own root.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentAgreementPromptsBinding((FrameLayout) rootView, closeView, agreements, checkboxes, actionButtons, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
