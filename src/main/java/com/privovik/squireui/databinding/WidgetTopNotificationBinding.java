/*
 * Binds two required children of widget_top_notification, an ImageView and a TextView, under a
 * root typed as View. inflate attaches the layout's views to the given parent and binds parent as
 * root. bind finds icon_view, then message_view, and throws naming whichever is missing first.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/widget_top_notification.xml. */
public final class WidgetTopNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  public WidgetTopNotificationBinding(@NonNull View rootView, @NonNull ImageView iconView, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTopNotificationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_top_notification, parent);
    // The binding is rooted at parent, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static WidgetTopNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup comes first, so when both views are missing the message names icon_view.
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new WidgetTopNotificationBinding(rootView, iconView, messageView);
    }
    // getResourceName expands the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
