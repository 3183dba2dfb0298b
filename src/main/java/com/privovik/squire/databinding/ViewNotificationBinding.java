/*
 * Binds the container, icon, title and message views of the notification layout to typed fields.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up the four
 * views in order, throws NullPointerException naming the first one absent, and casts the root to
 * FrameLayout.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/view_notification.xml (the in-app push banner of the main activity). */
public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView notificationMessage;

  /** The same view as {@link #container}, under the name its callers read. */
  public final LinearLayout notificationView;

  /**
   * Takes no argument for notificationView and fills it from container, so a direct caller cannot
   * give the two fields different views.
   */
  public ViewNotificationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView notificationIcon, @NonNull TextView notificationTitle, @NonNull TextView notificationMessage) {
    this.rootView = rootView;
    this.container = container;
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
    this.notificationMessage = notificationMessage;
    this.notificationView = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters of any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent adds the root with addView, which
    // throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it on the view that was not found, and
    // the message below names that view by its resource name.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notificationMessage;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view of the layout is not a
      // FrameLayout.
      return new ViewNotificationBinding((FrameLayout) rootView, container, notificationIcon, notificationTitle, notificationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
