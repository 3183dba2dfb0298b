/*
 * Holds typed references to the deletion type screen: a back button, disable and delete check
 * boxes, and a continue button. inflate inflates the layout detached, attaches it to the parent
 * only on request, and passes the root to bind. bind finds the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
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

/** View binding of res/layout/fragment_account_deletion_type_selection.xml. */
public final class FragmentAccountDeletionTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final CheckBox disableOption;

  @NonNull
  public final CheckBox deleteOption;

  @NonNull
  public final MaterialButton continueButton;

  public FragmentAccountDeletionTypeSelectionBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton backButton, @NonNull CheckBox disableOption, @NonNull CheckBox deleteOption, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.disableOption = disableOption;
    this.deleteOption = deleteOption;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletionTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletionTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView gives the same tree as attaching during
    // inflation. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_deletion_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeletionTypeSelectionBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the throw after it can still report which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.disableOption;
      // Both options are CheckBox views. A view with this id of another class makes the assignment
      // throw ClassCastException, since the generic lookup casts to the declared type.
      CheckBox disableOption = ViewBindings.findChildViewById(rootView, id);
      if (disableOption == null) {
        break missingId;
      }

      id = R.id.deleteOption;
      CheckBox deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed; the root is cast to FrameLayout.
      return new FragmentAccountDeletionTypeSelectionBinding((FrameLayout) rootView, backButton, disableOption, deleteOption, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
