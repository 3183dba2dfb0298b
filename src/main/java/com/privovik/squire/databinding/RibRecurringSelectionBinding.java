package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/rib_recurring_selection.xml. */
public final class RibRecurringSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator progressIndicator;

  @NonNull
  public final View repeatSave;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final View repeatItems;

  public RibRecurringSelectionBinding(@NonNull FrameLayout rootView, @NonNull com.privovik.squireui.indicators.ProcessingIndicator progressIndicator, @NonNull View repeatSave, @NonNull MaterialButton close, @NonNull View repeatItems) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.repeatSave = repeatSave;
    this.close = close;
    this.repeatItems = repeatItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibRecurringSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibRecurringSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rib_recurring_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibRecurringSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressIndicator;
      com.privovik.squireui.indicators.ProcessingIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.repeatSave;
      View repeatSave = ViewBindings.findChildViewById(rootView, id);
      if (repeatSave == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.repeatItems;
      View repeatItems = ViewBindings.findChildViewById(rootView, id);
      if (repeatItems == null) {
        break missingId;
      }

      return new RibRecurringSelectionBinding((FrameLayout) rootView, progressIndicator, repeatSave, close, repeatItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
