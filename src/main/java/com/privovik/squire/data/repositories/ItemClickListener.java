/*
 * One callback class serves several unrelated call sites. The constructor stores two captured
 * objects and a kind, and d casts those objects and the incoming value to the types that kind
 * expects. target and extra must match the chosen kind, or the casts in d throw
 * ClassCastException. The three appointment kinds turn a click into an AppointmentsView event on
 * their holder's eventsStream. The phone kind updates the save button state, and the fallback kind
 * reapplies window insets to views.
 */
package com.privovik.squire.data.repositories;

import android.graphics.Rect;
import android.view.View;

import com.privovik.squire.data.features.search.storage.location.LocationFilter;
import com.privovik.squire.data.migration.Appointment;
import com.privovik.squire.data.migration.Customer;
import com.privovik.squire.data.migration.Shop;
import com.privovik.squire.data.network.responses.HomeLocations;
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsView;
import com.privovik.squire.ribs.home_screen.main.appointments.PrimaryAppointmentViewHolder;
import com.privovik.squire.ribs.home_screen.main.appointments.SecondaryAppointmentViewHolder;
import com.privovik.squire.ribs.home_screen.main.appointments.ViewMoreViewHolder;
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.FlowConnector;
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.PhoneFlow;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.EditPhone;
import com.privovik.squire.utils.mvu.MigrationEffektFragment;

import com.jakewharton.rxrelay2.PublishRelay;

import java.util.Iterator;
import java.util.List;

import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ItemClickListener implements Consumer {

  /**
   * Kind 0 stores the brand's shop count, 1 to 3 forward appointment clicks,
   * 4 handles phone edits and any other kind applies window insets as padding.
   */
  @Override
  public final void accept(Object value) {
      switch (this.kind) {
          case 0:
          {
            final LocationFilter locationFilter = (LocationFilter) target;
            final LocationsRepository repository = (LocationsRepository) extra;
            HomeLocations homeLocations = (HomeLocations) value;
            Intrinsics.checkNotNullParameter(locationFilter, "$locationFilter");
            Intrinsics.checkNotNullParameter(repository, "this$0");
            // The shop count is written only when the filter covers all shops. Any narrower filter
            // leaves the stored value untouched.
            if (locationFilter.isEmpty()) {
              List<Shop> shops = homeLocations.getShops();
              // A null shop list is stored as -1 rather than 0. For example, three shops store 3,
              // while a null list stores -1.
              int count = shops != null ? shops.size() : -1;
              Integer boxedCount = count;
              // SharedPreferences.apply updates memory at once, writes to disk in the background
              // and reports no failure.
              repository.getBrandInfoProvider().getSharedPreferences().edit().putInt("BRANDS_SHOPS_COUNT", boxedCount).apply();
            }

          }
          break;
          case 1:
          {
            final PrimaryAppointmentViewHolder holder = (PrimaryAppointmentViewHolder) target;
            final Appointment appointment = (Appointment) extra;
            // The click value is never used. The event is built only from the
            // appointment captured at construction.
            Unit unit = (Unit) value;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(appointment, "$appointment");
            AppointmentsView.Event.ActionButtonClicked actionButtonClicked = new AppointmentsView.Event.ActionButtonClicked(appointment);
            holder.getEventsStream().accept(actionButtonClicked);
          }
          break;
          case 2:
          {
            final SecondaryAppointmentViewHolder holder = (SecondaryAppointmentViewHolder) target;
            final Appointment appointment = (Appointment) extra;
            Unit unit = (Unit) value;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(appointment, "$appointment");
            // The secondary holder emits AppointmentClicked where the primary holder emits
            // ActionButtonClicked, so the two rows trigger different handling downstream.
            AppointmentsView.Event.AppointmentClicked appointmentClicked = new AppointmentsView.Event.AppointmentClicked(appointment);
            holder.getEventsStream().accept(appointmentClicked);
          }
          break;
          case 3:
          {
            final ViewMoreViewHolder holder = (ViewMoreViewHolder) target;
              final List appts = (List) extra;
            Unit unit = (Unit) value;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(appts, "$appts");
            // The whole captured list is passed on, not just the rows shown.
            AppointmentsView.Event.ViewAppointments viewAppointments = new AppointmentsView.Event.ViewAppointments(appts);
            holder.getEventsStream().accept(viewAppointments);
          }

          break;
          case 4:
          {
            PublishRelay secondInput = (PublishRelay) target;
              final PhoneFlow flow = (PhoneFlow) extra;
              EditPhone.Output output = (EditPhone.Output) value;
            Intrinsics.checkNotNullParameter(secondInput, "$secondInput");
            Intrinsics.checkNotNullParameter(flow, "this$0");
            // Outputs other than PhoneUpdated are ignored entirely.
            if (output instanceof EditPhone.Output.PhoneUpdated) {
              EditPhone.Output.PhoneUpdated phoneUpdated = (EditPhone.Output.PhoneUpdated)output;
              // The new phone is forwarded to secondInput before the save check, whatever that
              // check decides.
              secondInput.accept(phoneUpdated.getPhone());
              Customer customer;
              // The check compares the phone's string form with the current customer's phone,
              // which is null when there is no current customer. It then requires a non-empty
              // number, so an empty number always gives false.
              boolean saveEnabled = !Intrinsics.areEqual(phoneUpdated.getPhone().toString(),
                  (customer = flow.getCustomerRepository().currentCustomer()) != null ? customer.getPhone() : null)
                  && phoneUpdated.getPhone().getNumber().length() > 0;
              FlowConnector.News.SaveButtonEnabled saveButtonEnabled = new FlowConnector.News.SaveButtonEnabled( saveEnabled );
              // A SaveButtonEnabled news item is emitted for every PhoneUpdated, even when its
              // value is unchanged.
              flow.getNews().accept(saveButtonEnabled);
            }
          }
          break;
          default:
          {
            final MigrationEffektFragment fragment = (MigrationEffektFragment) target;
            final Rect initialPadding = (Rect) extra;
              WindowInsetsCompat insets = (WindowInsetsCompat) value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(initialPadding, "$initialPadding");
            // Top and bottom padding are always recomputed from initialPadding plus the insets,
            // never added to the current padding, so repeated inset callbacks do not pile up. For
            // example, an initialPadding.top of 16 and an f() of 24 set the top padding to 40 on
            // every call.
            List<View> topViews = fragment.getTopInsetViews();
            List<View> bottomViews = fragment.getBottomInsetViews();
            Iterable views = (Iterable) CollectionsKt.intersect(topViews, bottomViews);
            Iterator<View> it = views.iterator();
            while(it.hasNext()) {
              View view = it.next();
              view.setPadding(view.getPaddingLeft(), initialPadding.top + insets.getSystemWindowInsetTop(), view.getPaddingRight(), initialPadding.bottom + insets.getSystemWindowInsetBottom());
            }
            // This loop sets only the top padding and keeps each view's current bottom padding.
            Iterator<View> it2 = ((List<View>) CollectionsKt.minus(topViews, views)).iterator();
            while(it2.hasNext()) {
              View view = it2.next();
              view.setPadding(view.getPaddingLeft(), initialPadding.top + insets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
            }

            // This loop sets only the bottom padding and keeps each view's current top padding.
            Iterator<View> it3 = ((List<View>) CollectionsKt.minus(bottomViews, views)).iterator();
            while(it3.hasNext()) {
              View view = it3.next();
              view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.getSystemWindowInsetBottom() + initialPadding.bottom);
            }

          }
          break;

      };
  }

  /**
   * target and extra hold the captured objects, and their types depend on kind.
   */
  public final Object target;
  public final Object extra;
  public final int kind;

  /**
   * The constructor takes kind in the middle: first becomes target and second becomes extra.
   */
  public ItemClickListener(Object first, int kind, Object second) {
    this.kind = kind;
    this.target= first;
    this.extra = second;
  }
}
