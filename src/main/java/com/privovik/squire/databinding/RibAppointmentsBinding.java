/*
 * Binds the appointments layout, whose root is a SwipeRefreshLayout, to six typed fields. inflate
 * builds the view tree and calls bind. bind looks up five descendants by id and reuses the root
 * itself as swipeRefresh; any missing id stops it with a NullPointerException that names the id.
 * Callers can then reach the booking button, the list, the reminder view and the text views
 * without casts or null checks.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;
import com.privovik.squire.ribs.home_screen.main.appointments.reminder.SmartReminderView;

/** View binding of res/layout/rib_appointments.xml. */
public final class RibAppointmentsBinding implements ViewBinding {
  /**
   * Once bound, this is the same object as swipeRefresh; getRoot returns it typed as
   * SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonBook;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listAppointments;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final SmartReminderView smartReminderView;

  @NonNull
  public final TextView textStateMessage;

  /**
   * Takes swipeRefresh apart from rootView, although bind passes the same view for both.
   */
  public RibAppointmentsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull com.google.android.material.button.MaterialButton buttonBook, @NonNull androidx.recyclerview.widget.RecyclerView listAppointments, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull TextView textStatus, @NonNull SmartReminderView smartReminderView, @NonNull TextView textStateMessage) {
    this.rootView = rootView;
    this.buttonBook = buttonBook;
    this.listAppointments = listAppointments;
    this.swipeRefresh = swipeRefresh;
    this.textStatus = textStatus;
    this.smartReminderView = smartReminderView;
    this.textStateMessage = textStateMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout params, then attaches
   * explicitly. attachToParent true needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static RibAppointmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rib_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibAppointmentsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the missingId block can name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.buttonBook;
      com.google.android.material.button.MaterialButton buttonBook = ViewBindings.findChildViewById(rootView, id);
      if (buttonBook == null) {
        break missingId;
      }

      id = R.id.listAppointments;
      androidx.recyclerview.widget.RecyclerView listAppointments = ViewBindings.findChildViewById(rootView, id);
      if (listAppointments == null) {
        break missingId;
      }

      // The root itself is the refresh layout.
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // swipeRefresh needs no lookup, so no id is set for it and it can never be the reported
      // missing view. A root that is not a SwipeRefreshLayout fails with ClassCastException at the
      // cast above instead.
      id = R.id.textStatus;

      TextView textStatus = ViewBindings.findChildViewById(rootView, id);

      if (textStatus == null) {

        break missingId;

      }


      id = R.id.smartReminderView;


      // The generic lookup casts to SmartReminderView on assignment, so a view with this id of
      // another class throws ClassCastException before the null check.
      SmartReminderView smartReminderView = ViewBindings.findChildViewById(rootView, id);


      if (smartReminderView == null) {


        break missingId;


      }



      id = R.id.textStateMessage;



      TextView textStateMessage = ViewBindings.findChildViewById(rootView, id);



      if (textStateMessage == null) {



        break missingId;



      }




      // rootView and swipeRefresh both come from the same root reference.
      return new RibAppointmentsBinding((SwipeRefreshLayout) rootView, buttonBook, listAppointments, swipeRefresh, textStatus, smartReminderView, textStateMessage);
    }
    // Reached only through break. For example, if textStatus is absent, id is R.id.textStatus and
    // the message ends with its package:id/textStatus name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
