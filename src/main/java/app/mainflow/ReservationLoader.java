/*
 * Maps a confirmation-code appointment response to a main-flow effect and updates survey and
 * review state along the way. A customer mismatch returns DeeplinkAuthError at once, before either
 * helper is touched. Otherwise the number of distinct appointments goes into the NPS survey
 * session state. When reviews are enabled, every appointment is turned into booking info for the
 * in-app review check. The ReservationLoaded effect is returned last.
 */
package app.mainflow;

import com.privovik.squire.data.migration.Appointment;
import com.privovik.squire.data.migration.Customer;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper;
import com.privovik.squire.screens.surveys.headless.NpsSurveyHelper;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ReservationLoader implements Function {
    public final MainFlowFeature.ActorImpl actor;
    public final String code;
    public final boolean useCode;
    public final boolean reviewEnabled;

    @Override
    public final Object apply(Object value) {
        ApptByConfirmationResponse response = (ApptByConfirmationResponse) value;
        MainFlowFeature.ActorImpl actor = this.actor;
        Intrinsics.checkNotNullParameter(actor, "this$0");
        String code = this.code;
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(response, "response");
        Customer customer = actor.customerRepository.getCustomer();
        // The ownership check runs only when the stored customer has an id and the response has an
        // appointment. A missing primary appointment counts as a mismatch, because the id is then
        // compared with null.
        if ((customer != null ? customer.getId() : null) != null && response.getAppointment() != null) {
            String id = customer.getId();
            Appointment primaryAppointment = response.getPrimaryAppointment();
            if (!Intrinsics.areEqual(id, primaryAppointment != null ? primaryAppointment.getCustomerId() : null)) {
                return MainFlowFeature.Effect.DeeplinkAuthError.INSTANCE;
            }
        }
        // When useCode is false, the effect carries no reservation code.
        String reservationCode = !useCode ? null : code;
        MainFlowFeature.Effect.ReservationLoaded loaded = new MainFlowFeature.Effect.ReservationLoaded(response, reservationCode);
        NpsSurveyHelper helper = actor.npsSurveyHelper;
        helper.getClass();
        Iterable<Appointment> allAppointments = (Iterable) response.getAllAppointments();
        HashSet set = new HashSet<>();
        ArrayList list = new ArrayList<>();
        // Keep one appointment per id
        for (Object item : allAppointments) {
            Object appointmentObj;
            Object copy = appointmentObj = item;
            if (set.add(((Appointment) appointmentObj).getId())) {
                list.add(copy);
            }
        }
        // The size counts distinct ids, so appointments with ids A, A and B give 2.
        int size = list.size();
        // The new session state replaces only the count and keeps the current splashScreenRemoved
        // value.
        helper.handleSessionState(helper.getSessionState().copy(size, helper.getSessionState().getSplashScreenRemoved()));
        if (reviewEnabled) {
            // Unlike the count, this list is not deduplicated, so A, A and B yield three entries.
            Iterable<Appointment> reviewAppointments = (Iterable) response.getAllAppointments();
            // The initial capacity is the collection size, or 10 when the iterable is not a
            // Collection.
            ArrayList bookingInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviewAppointments, 10));
            for (Appointment appointment : reviewAppointments) {
                Intrinsics.checkNotNullParameter(appointment, "<this>");
                // An appointment counts as paid only when its state id equals "paid" exactly.
                bookingInfos.add(new InAppReviewHelper.BookingFlowState.AppointmentInfo(appointment.getId(), appointment.isBookedOnAndroid(), Intrinsics.areEqual(appointment.getState().getId(), "paid")));
            }
            InAppReviewHelper reviewHelper = actor.inAppReviewHelper;
            // newAppointmentId and bookingFlowCompleted are carried over, and only the appointment
            // list is replaced.
            reviewHelper.evaluateReviewEligibility(reviewHelper.getBookingFlowState().copy(reviewHelper.getBookingFlowState().getNewAppointmentId(), reviewHelper.getBookingFlowState().getBookingFlowCompleted(), bookingInfos));
        }
        MainFlowFeature.Effect effect = loaded;
        return effect;
    }

    public ReservationLoader(MainFlowFeature.ActorImpl actor, String code, boolean useCode, boolean reviewEnabled) {
        this.actor = actor;
        this.code = code;
        this.useCode = useCode;
        this.reviewEnabled = reviewEnabled;
    }
}
