/*
 * Collects the views of the reschedule layout, whose root is a CoordinatorLayout. inflate builds
 * the layout and passes the root to bind. bind resolves seven required children by id in order and
 * returns a binding holding them, or throws NullPointerException naming the first missing id.
 */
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
import com.privovik.SquireGreatestBrothersBarbershop.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;

/** View binding of res/layout/rib_reschedule.xml. */
public final class RibRescheduleBinding implements ViewBinding {
  /**
   * A CoordinatorLayout; getRoot returns this type and bind casts the supplied root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerTime;

  @NonNull
  public final FrameLayout buttonContainer;

  /**
   * A child view looked up under the id coordinator; it is not the root CoordinatorLayout.
   */
  @NonNull
  public final View coordinator;

  @NonNull
  public final View buttonReschedule;

  @NonNull
  public final com.privovik.squireui.indicators.ProcessingIndicator progress;

  @NonNull
  public final TextView statusReschedule;

  @NonNull
  public final View formatString;

  /**
   * Stores the root and seven children in the order bind passes them; nothing is checked.
   */
  public RibRescheduleBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout containerTime, @NonNull FrameLayout buttonContainer, @NonNull View coordinator, @NonNull View buttonReschedule, @NonNull com.privovik.squireui.indicators.ProcessingIndicator progress, @NonNull TextView statusReschedule, @NonNull View formatString) {
    this.rootView = rootView;
    this.containerTime = containerTime;
    this.buttonContainer = buttonContainer;
    this.coordinator = coordinator;
    this.buttonReschedule = buttonReschedule;
    this.progress = progress;
    this.statusReschedule = statusReschedule;
    this.formatString = formatString;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibRescheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is always this layout's root and never parent.
    View root = inflater.inflate(R.layout.rib_reschedule, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibRescheduleBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the error path can report which view was absent.
    int id;
    missingId: {
      id = R.id.containerTime;
      // The lookup result is cast to FrameLayout on assignment; a mismatched type throws
      // ClassCastException.
      FrameLayout containerTime = ViewBindings.findChildViewById(rootView, id);
      if (containerTime == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.coordinator;
      View coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.buttonReschedule;
      View buttonReschedule = ViewBindings.findChildViewById(rootView, id);
      if (buttonReschedule == null) {
        break missingId;
      }

      id = R.id.progress;
      // Cast to ProcessingIndicator; the same indicator type is used in the recurring selection
      // and sign-in layouts.
      com.privovik.squireui.indicators.ProcessingIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusReschedule;
      TextView statusReschedule = ViewBindings.findChildViewById(rootView, id);
      if (statusReschedule == null) {
        break missingId;
      }

      id = R.id.formatString;
      View formatString = ViewBindings.findChildViewById(rootView, id);
      if (formatString == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new RibRescheduleBinding((CoordinatorLayout) rootView, containerTime, buttonContainer, coordinator, buttonReschedule, progress, statusReschedule, formatString);
    }
    // If containerTime and progress are both missing, only containerTime is named, because its
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
