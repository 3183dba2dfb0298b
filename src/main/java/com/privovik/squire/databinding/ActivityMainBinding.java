/*
 * Holds typed references to the main activity layout's root and its four required children: a
 * notification include, which is wrapped in its own binding, and three FrameLayout containers.
 * inflate inflates the layout without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up each child by id in a fixed order. It stops at the first
 * missing child with a NullPointerException naming that id's resource, so a binding object exists
 * only when every view is present.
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
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewNotificationBinding notification;

  @NonNull
  public final FrameLayout alertsContainer;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout mvuContainer;

  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ViewNotificationBinding notification, @NonNull FrameLayout alertsContainer, @NonNull FrameLayout splashContainer, @NonNull FrameLayout mvuContainer) {
    this.rootView = rootView;
    this.notification = notification;
    this.alertsContainer = alertsContainer;
    this.splashContainer = splashContainer;
    this.mvuContainer = mvuContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for root. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if splashContainer is absent, id is R.id.splashContainer and the message names that
    // resource.
    missingId: {
      id = R.id.notification;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }
      ViewNotificationBinding notification = ViewNotificationBinding.bind(notificationView);

      id = R.id.alertsContainer;
      FrameLayout alertsContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertsContainer == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The layout id is mvu_container, while the field is named mvuContainer.
      id = R.id.mvu_container;
      FrameLayout mvuContainer = ViewBindings.findChildViewById(rootView, id);
      if (mvuContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((FrameLayout) rootView, notification, alertsContainer, splashContainer, mvuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
