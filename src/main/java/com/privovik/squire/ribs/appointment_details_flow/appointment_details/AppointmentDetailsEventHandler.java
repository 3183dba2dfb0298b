/*
 * Reacts to streams around the appointment details screen. The integer chosen at construction
 * decides the stream: feature news for 0, add-promo-code outputs for 1, add-tip outputs for 2,
 * reschedule outputs for 3, and recurring-selection outputs for any other id. Each branch casts
 * the item to its stream's type, so pairing an id with the wrong stream fails with a
 * ClassCastException. The handlers work through the interactor: they push or pop router content
 * and overlays, feed the inputs of child screens, send wishes to the feature and emit outputs to
 * the parent. Several item types are only logged and dropped.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import com.privovik.common.external.CalendarEventCreator;
import com.privovik.common.external.MapsNavigator;
import com.privovik.resources.Text;
import com.privovik.squire.data.features.common.LatLon;
import com.privovik.squire.data.features.shops.ShopsMapperKt;
import com.privovik.squire.data.migration.Address;
import com.privovik.squire.data.migration.Appointment;
import com.privovik.squire.data.migration.AppointmentService;
import com.privovik.squire.data.migration.Barber;
import com.privovik.squire.data.migration.Location;
import com.privovik.squire.data.migration.Service;
import com.privovik.squire.data.migration.Shop;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCode;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTip;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature;
import com.privovik.squire.ribs.appointment_details_flow.reschedule.Reschedule;
import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelection;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.privovik.common.logging.Logger;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class AppointmentDetailsEventHandler implements Consumer<Object> {

    /**
     * Picks the stream this consumer handles and the type accept casts each item to.
     */
    public final int caseId;
    public final AppointmentDetailsInteractor interactor;

    public AppointmentDetailsEventHandler(AppointmentDetailsInteractor appointmentDetailsInteractor, int i10) {
        this.caseId = i10;
        this.interactor = appointmentDetailsInteractor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AppointmentService appointmentService;
        Shop shop;
        Address address;
        Location loc;
        switch (this.caseId) {
            case 0:
                AppointmentDetailsFeature.News news = (AppointmentDetailsFeature.News) obj;
                // Each branch throws a NullPointerException if the interactor is null, before
                // doing anything else.
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                LatLon latLon = null;
                if (news instanceof AppointmentDetailsFeature.News.ShowDirections) {
                    loc = ((AppointmentDetailsFeature.News.ShowDirections)news).getLoc();
                    MapsNavigator mapsNavigator = interactor.getMapsNavigator();
                    // Location and address are each converted only when present. A missing one is
                    // passed as null, and the navigator is called even when both are null.
                    mapsNavigator.directionsTo(loc != null ? ShopsMapperKt.toLatLon(loc) : latLon, ((AppointmentDetailsFeature.News.ShowDirections)news).getAddress() != null ? ShopsMapperKt.fromMigrationAddress(((AppointmentDetailsFeature.News.ShowDirections)news).getAddress()) : null);
                    return;
                } else if (news instanceof AppointmentDetailsFeature.News.AddCode) {
                    Appointment appointment = ((AppointmentDetailsFeature.News.AddCode)news).getAppointment();
                    interactor.getRouter().push(new AppointmentDetailsRouter.Configuration.Content.PromoCode(appointment));
                    return;
                } else if (news instanceof AppointmentDetailsFeature.News.AddTip) {
                    Appointment appointment = ((AppointmentDetailsFeature.News.AddTip)news).getAppointment();
                    AddTip.Input.AppointmentInput input = new AddTip.Input.AppointmentInput(appointment);
                    // The appointment reaches the AddTip input before the AddTip content is pushed
                    // onto the router.
                    interactor.getAddTipInput().accept(input);
                    interactor.getRouter().push(AppointmentDetailsRouter.Configuration.Content.AddTip.INSTANCE);
                    return;
                } else if (news instanceof AppointmentDetailsFeature.News.Reschedule) {
                    String appointmentId = ((AppointmentDetailsFeature.News.Reschedule)news).getAppointmentId();
                    int serviceDuration = ((AppointmentDetailsFeature.News.Reschedule)news).getServiceDuration();
                    // Reschedule takes a service list, so the duration is wrapped in a single
                    // Service whose other fields are empty, false or zero.
                    Collection collection = (Collection) CollectionsKt.listOf(new Service("", false, 0, false, 0, false, serviceDuration, false, 0, "", 0, null, 0, new ArrayList<>(), new ArrayList<>(), ""));
                    shop = ((AppointmentDetailsFeature.News.Reschedule)news).getShop();
                    Barber barber = ((AppointmentDetailsFeature.News.Reschedule)news).getBarber();
                    Reschedule.Input.SetData data = new Reschedule.Input.SetData(appointmentId, shop, barber, collection);
                    // As with AddTip, the data is sent to the child input before its content is
                    // pushed.
                    interactor.getRescheduleInput().accept(data);
                    interactor.getRouter().push(AppointmentDetailsRouter.Configuration.Content.Reschedule.INSTANCE);
                    return;
                } else if (news instanceof AppointmentDetailsFeature.News.AddToCalendar) {
                    Appointment appointment = ((AppointmentDetailsFeature.News.AddToCalendar)news).getAppointment();
                    Intrinsics.checkNotNullParameter(appointment, "<this>");
                    List<AppointmentService> appointmentService2 = appointment.getAppointmentService();
                    // The title is the first appointment service's name when the list is non-null
                    // and non-empty and that service and its name are non-null. In every other
                    // case it is the default calendar title resource.
                    Text plainText = appointmentService2 != null && (appointmentService = (AppointmentService) CollectionsKt.firstOrNull(appointmentService2)) != null && appointmentService.getName() != null ? new Text.PlainText(appointmentService.getName()) : new Text.ResText(R.string.calendar_event_title_default, null);
                    // The start time is the appointment date taken as epoch milliseconds and
                    // placed in the device's default time zone.
                    ZonedDateTime begin = Instant.ofEpochMilli(appointment.getDateTime().getTime()).atZone(ZoneId.systemDefault());
                    // Duration is counted in minutes; for example, a 10:00 start with a duration
                    // of 45 ends at 10:45.
                    ZonedDateTime end = begin.plusMinutes(appointment.getDuration());
                    List<AppointmentService> appointmentService3 = appointment.getAppointmentService();
                    // Each service becomes "name - description", leaving out missing parts
                    ArrayList serviceLines;
                    if (appointmentService3 != null) {
                        serviceLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(appointmentService3, 10));
                        for (AppointmentService item : appointmentService3) {
                            String[] parts = new String[2];
                            Service service = item.getService();
                            parts[0] = service != null ? service.getName() : null;
                            Service service2 = item.getService();
                            parts[1] = service2 != null ? service2.getDesc() : null;
                            // Joining the non-null parts gives "Cut - Fade" for a name Cut with
                            // description Fade, and "Cut" when the description is missing. A
                            // missing service gives an empty line.
                            serviceLines.add(String.join(" - ", ArraysKt.filterNotNull(parts)));
                        }
                    } else {
                        serviceLines = null;
                    }
                    // String.valueOf on a list gives "[a, b]", and the substring strips the
                    // brackets to leave "a, b". A null list gives an empty string.
                    String valueOf = String.valueOf(serviceLines);
                    // An empty service list prints as "[]" and so also yields an empty text.
                    String servicesText = serviceLines != null ? valueOf.substring(1, valueOf.length() - 1) : "";
                    Intrinsics.checkNotNullExpressionValue(servicesText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // The description arguments go in this order: confirmation code, barber full
                    // name, customer full name, duration, services text. Each missing string
                    // becomes empty, and the duration is passed as it is.
                    List g10 = CollectionsKt.listOf(appointment.getConfirmationCode() != null ? appointment.getConfirmationCode() : "", appointment.getBarber() != null && appointment.getBarber().getFullName() != null ? appointment.getBarber().getFullName() : "", appointment.getCustomer() != null && appointment.getCustomer().fullname() != null ? appointment.getCustomer().fullname() : "", appointment.getDuration(), servicesText);
                    Text.ResText resText = new Text.ResText(R.string.calendar_event_description, g10);
                    Text.PlainText plainText2 = null;
                    // The event location is the toString of the shop's address. It stays null when
                    // the appointment has no shop or the shop has no address.
                    if (appointment.getShop() != null) {
                        shop = appointment.getShop();
                        address = shop.getAddress();
                        if (address != null) {
                            plainText2 = new Text.PlainText(address.toString());
                        }
                    }
                    Intrinsics.checkNotNullExpressionValue(end, "end");
                    CalendarEventCreator.CalendarEvent event = new CalendarEventCreator.CalendarEvent(plainText, resText, plainText2, begin, end);
                    interactor.getCalendarEventCreator().createEvent(event);
                    return;
                } else if (news instanceof AppointmentDetailsFeature.News.Close) {
                    // popBackStack returns false when there was nothing to pop, and only then is
                    // Close emitted to the parent. Otherwise the pop is the only effect.
                    if (!interactor.getRouter().popBackStack()) {
                        interactor.output.accept(AppointmentDetails.Output.Close.INSTANCE);
                        return;
                    }
                    return;
                } else if (news instanceof AppointmentDetailsFeature.News.ShowRecurringSettings) {
                    // Recurring settings open as an overlay keyed by the appointment id; the
                    // default branch of this switch pops that overlay again.
                    interactor.getRouter().pushOverlay(new AppointmentDetailsRouter.Configuration.Overlay.RecurringPeriodSettings(((AppointmentDetailsFeature.News.ShowRecurringSettings)news).getAppointmentId()));
                    return;
                } else if (news instanceof AppointmentDetailsFeature.News.CancelAppointment) {
                    // Cancel, rebook and sign-in news are only logged here, and any news type not
                    // listed falls through and is ignored.
                    Logger.debug("Appointment was cancelled. Skip this news.", null);
                    return;
                } else if (news instanceof AppointmentDetailsFeature.News.Rebook) {
                    Logger.debug("Appointment was rebooked. Skip this news.", null);
                    return;
                } else if (news instanceof AppointmentDetailsFeature.News.SignIn) {
                    Logger.debug("Client sign in inside appointment details. Skip this news.", null);
                    return;
                } else {
                    return;
                }
            case 1:
                AddPromoCode.Output output = (AddPromoCode.Output) obj;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                if (output instanceof AddPromoCode.Output.CodeAppliedAppt) {
                    // The promo screen is asked to close first, and then the appointment carried
                    // by the output is handed to the feature.
                    interactor.getAddPromoCodeInput().accept(AddPromoCode.Input.RequestClose.INSTANCE);
                    Appointment appointment = ((AddPromoCode.Output.CodeAppliedAppt)output).appointment;
                    AppointmentDetailsFeature.Wish.SetAppointmentInfo info = new AppointmentDetailsFeature.Wish.SetAppointmentInfo(appointment);
                    interactor.feature.accept(info);
                    return;
                } else if (output instanceof AddPromoCode.Output.Cancelled) {
                    // Cancel pops the promo content and then resets the promo input to None. The
                    // tip branch below pops without resetting its input.
                    interactor.getRouter().popBackStack();
                    interactor.getAddPromoCodeInput().accept(AddPromoCode.Input.None.INSTANCE);
                    return;
                } else if (output instanceof AddPromoCode.Output.CodeApplied) {
                    // A plain CodeApplied, unlike CodeAppliedAppt, gets no handling and is only
                    // logged.
                    Logger.debug("Promo code was applied inside details. Skip this Output.", null);
                    return;
                } else {
                    return;
                }
            case 2:
                AddTip.Output output2 = (AddTip.Output) obj;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                if (output2 instanceof AddTip.Output.TipApplied) {
                    // Same order as the promo flow: the tip screen gets RequestClose before the
                    // new appointment reaches the feature.
                    interactor.getAddTipInput().accept(AddTip.Input.RequestClose.INSTANCE);
                    Appointment appointment = ((AddTip.Output.TipApplied)output2).getAppointment();
                    AppointmentDetailsFeature.Wish.SetAppointmentInfo info = new AppointmentDetailsFeature.Wish.SetAppointmentInfo(appointment);
                    interactor.feature.accept(info);
                    return;
                } else if (output2 instanceof AddTip.Output.Cancelled) {
                    interactor.getRouter().popBackStack();
                    return;
                } else if (output2 instanceof AddTip.Output.CustomTipSelected) {
                    // Tip choices, custom or by percent, are only logged; of the tip outputs, only
                    // TipApplied changes state here.
                    Logger.debug("Custom tip was selected. Skip this Output.", null);
                    return;
                } else if (output2 instanceof AddTip.Output.TipPercentSelected) {
                    Logger.debug("Predefined tip was selected. Skip this Output.", null);
                    return;
                } else {
                    return;
                }
            case 3:
                Reschedule.Output output3 = (Reschedule.Output) obj;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                if (output3 instanceof Reschedule.Output.Close) {
                    // Closing without a reschedule pops the content first and then tells the
                    // feature that the reschedule UI is closed.
                    interactor.getRouter().popBackStack();
                    interactor.feature.accept(AppointmentDetailsFeature.Wish.RescheduleUiClosed.INSTANCE);
                    return;
                } else if (output3 instanceof Reschedule.Output.Rescheduled) {
                    // After a reschedule, the feature first learns that the UI closed and is then
                    // asked to update the appointment. Next the parent is told about the
                    // reschedule, and only after that is the content popped.
                    interactor.feature.accept(AppointmentDetailsFeature.Wish.RescheduleUiClosed.INSTANCE);
                    interactor.feature.accept(AppointmentDetailsFeature.Wish.UpdateAppointment.INSTANCE);
                    interactor.output.accept(AppointmentDetails.Output.AppointmentRescheduled.INSTANCE);
                    interactor.getRouter().popBackStack();
                    return;
                } else {
                    return;
                }
            default:
                RecurringSelection.Output output4 = (RecurringSelection.Output) obj;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                if (output4 instanceof RecurringSelection.Output.Close) {
                    // Recurring selection runs in an overlay, so both of its outputs pop the
                    // overlay rather than the back stack.
                    interactor.getRouter().popOverlay();
                    return;
                } else if (output4 instanceof RecurringSelection.Output.Period) {
                    // For a chosen period, the feature is asked to update the appointment before
                    // the overlay is removed.
                    interactor.feature.accept(AppointmentDetailsFeature.Wish.UpdateAppointment.INSTANCE);
                    interactor.getRouter().popOverlay();
                    return;
                } else {
                    return;
                }
        }
    }
}
