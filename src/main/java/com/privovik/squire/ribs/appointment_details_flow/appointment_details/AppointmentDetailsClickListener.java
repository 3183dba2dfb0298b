/*
 * Turns clicks on the appointment details screen into AppointmentDetailsView events. One listener
 * class serves many views, and the integer given at construction picks the event that every click
 * sends to the view's router. Ids 0 to 14 map to fixed events, and any other id sends Cancel. Most
 * branches send a shared INSTANCE, while the cancel-visibility branches build a new CancelIsShown
 * on each click with a true or false flag. Every branch checks the view for null first and then
 * sends exactly one event.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDetailsClickListener implements View.OnClickListener {

    /**
     * Chooses the event sent on each click; ids outside 0 to 14 fall to the default branch.
     */
    public final int caseId;
    /**
     * The router is read from this view on each click, not when the listener is built.
     */
    public final AppointmentDetailsViewImpl viewImpl;

    /**
     * Takes the view first and the id second, the reverse of the field order.
     */
    public AppointmentDetailsClickListener(AppointmentDetailsViewImpl appointmentDetailsViewImpl, int i10) {
        this.caseId = i10;
        this.viewImpl = appointmentDetailsViewImpl;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl = this.viewImpl;
                // Each branch throws a NullPointerException if the view is null, before any event
                // is sent.
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl, "this$0");
                appointmentDetailsViewImpl.router.accept(AppointmentDetailsView.Event.AddTip.INSTANCE);
                return;
            case 1:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl2 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl2, "this$0");
                appointmentDetailsViewImpl2.router.accept(AppointmentDetailsView.Event.AddCode.INSTANCE);
                return;
            case 2:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl3 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl3, "this$0");
                appointmentDetailsViewImpl3.router.accept(AppointmentDetailsView.Event.RemoveCode.INSTANCE);
                return;
            case 3:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl4 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl4, "this$0");
                appointmentDetailsViewImpl4.router.accept(AppointmentDetailsView.Event.SendMessage.INSTANCE);
                return;
            case 4:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl5 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl5, "this$0");
                appointmentDetailsViewImpl5.router.accept(AppointmentDetailsView.Event.ToggleTaxes.INSTANCE);
                return;
            case 5:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl6 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl6, "this$0");
                appointmentDetailsViewImpl6.router.accept(AppointmentDetailsView.Event.Close.INSTANCE);
                return;
            case 6:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl7 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl7, "this$0");
                appointmentDetailsViewImpl7.router.accept(AppointmentDetailsView.Event.Rebook.INSTANCE);
                return;
            case 7:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl8 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl8, "this$0");
                appointmentDetailsViewImpl8.router.accept(AppointmentDetailsView.Event.GetDirections.INSTANCE);
                return;
            case 8:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl9 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl9, "this$0");
                appointmentDetailsViewImpl9.router.accept(AppointmentDetailsView.Event.AddToCalendar.INSTANCE);
                return;
            case 9:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl10 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl10, "this$0");
                // Ids 9 and 10 both send SetRecurring, so two views produce the same event.
                appointmentDetailsViewImpl10.router.accept(AppointmentDetailsView.Event.SetRecurring.INSTANCE);
                return;
            case 10:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl11 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl11, "this$0");
                appointmentDetailsViewImpl11.router.accept(AppointmentDetailsView.Event.SetRecurring.INSTANCE);
                return;
            case 11:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl12 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl12, "this$0");
                appointmentDetailsViewImpl12.router.accept(AppointmentDetailsView.Event.Reschedule.INSTANCE);
                return;
            case 12:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl13 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl13, "this$0");
                // CancelIsShown is created per click and carries its flag; id 12 sends true.
                AppointmentDetailsView.Event.CancelIsShown cancelIsShown = new AppointmentDetailsView.Event.CancelIsShown(true);
                appointmentDetailsViewImpl13.router.accept(cancelIsShown);
                return;
            case 13:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl14 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl14, "this$0");
                // Ids 13 and 14 both send CancelIsShown with false, so they are handled the same
                // way.
                AppointmentDetailsView.Event.CancelIsShown cancelIsShown2 = new AppointmentDetailsView.Event.CancelIsShown(false);
                appointmentDetailsViewImpl14.router.accept(cancelIsShown2);
                return;
            case 14:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl15 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl15, "this$0");
                AppointmentDetailsView.Event.CancelIsShown cancelIsShown3 = new AppointmentDetailsView.Event.CancelIsShown(false);
                appointmentDetailsViewImpl15.router.accept(cancelIsShown3);
                return;
            default:
                AppointmentDetailsViewImpl appointmentDetailsViewImpl16 = this.viewImpl;
                Intrinsics.checkNotNullParameter(appointmentDetailsViewImpl16, "this$0");
                // Any other id, for example 15 or -1, sends Cancel.
                appointmentDetailsViewImpl16.router.accept(AppointmentDetailsView.Event.Cancel.INSTANCE);
                return;
        }
    }
}
