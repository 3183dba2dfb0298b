/*
 * Holds typed references to the smart reminder component's three text lines, its state message,
 * its Lottie animation and its reminder view group. Unlike the other bindings, inflate always
 * inflates straight into the given parent and then binds the parent itself, so the parent is the
 * root this binding returns. bind checks the six children in a fixed order. It throws a
 * NullPointerException naming the first missing id's resource.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privovik.SquireGreatestBrothersBarbershop.R;

/** View binding of res/layout/component_smart_reminder.xml. */
public final class ComponentSmartReminderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView smartReminderLine1;

  @NonNull
  public final TextView smartReminderLine2;

  @NonNull
  public final TextView smartReminderLine3;

  @NonNull
  public final TextView stateMessageText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView linesAnimView;

  @NonNull
  public final View reminderViewGroup;

  public ComponentSmartReminderBinding(@NonNull View rootView, @NonNull TextView smartReminderLine1, @NonNull TextView smartReminderLine2, @NonNull TextView smartReminderLine3, @NonNull TextView stateMessageText, @NonNull com.airbnb.lottie.LottieAnimationView linesAnimView, @NonNull View reminderViewGroup) {
    this.rootView = rootView;
    this.smartReminderLine1 = smartReminderLine1;
    this.smartReminderLine2 = smartReminderLine2;
    this.smartReminderLine3 = smartReminderLine3;
    this.stateMessageText = stateMessageText;
    this.linesAnimView = linesAnimView;
    this.reminderViewGroup = reminderViewGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSmartReminderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with a
    // NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent.
    // The returned view is ignored, and parent is bound next.
    inflater.inflate(R.layout.component_smart_reminder, parent);
    // If parent already holds views with these ids, for example after an earlier inflate into the
    // same parent, the lookups may return those views instead of the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ComponentSmartReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smartReminderLine1;
      TextView smartReminderLine1 = ViewBindings.findChildViewById(rootView, id);
      if (smartReminderLine1 == null) {
        break missingId;
      }

      id = R.id.smartReminderLine2;
      TextView smartReminderLine2 = ViewBindings.findChildViewById(rootView, id);
      if (smartReminderLine2 == null) {
        break missingId;
      }

      id = R.id.smartReminderLine3;
      TextView smartReminderLine3 = ViewBindings.findChildViewById(rootView, id);
      if (smartReminderLine3 == null) {
        break missingId;
      }

      id = R.id.stateMessageText;
      TextView stateMessageText = ViewBindings.findChildViewById(rootView, id);
      if (stateMessageText == null) {
        break missingId;
      }

      // linesAnimView is typed as a Lottie animation view. A view with this id of another class
      // makes the generic lookup's cast throw ClassCastException.
      id = R.id.linesAnimView;
      com.airbnb.lottie.LottieAnimationView linesAnimView = ViewBindings.findChildViewById(rootView, id);
      if (linesAnimView == null) {
        break missingId;
      }

      id = R.id.reminderViewGroup;
      View reminderViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (reminderViewGroup == null) {
        break missingId;
      }

      // rootView is not cast here, because the root is whatever view the caller passed in, usually
      // the parent from inflate.
      return new ComponentSmartReminderBinding(rootView, smartReminderLine1, smartReminderLine2, smartReminderLine3, stateMessageText, linesAnimView, reminderViewGroup);
    }
    // id holds the first lookup that failed. For example, if only stateMessageText is missing, the
    // message names R.id.stateMessageText after the three line lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
