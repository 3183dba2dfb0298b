/*
 * RxJava consumer with two behaviours, chosen by the branch number fixed at construction. Branch 0
 * treats the emitted value as an elapsed Long and ignores it. It then re-evaluates in-app review
 * eligibility with the booking flow marked completed, keeping the new appointment id and list. Any
 * other branch treats the value as a Customer and saves it to the customer repository.
 */
package app.mainflow;

import com.privovik.squire.data.migration.Customer;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCustomerHandler implements Consumer {
    public final int branch;
    public final MainFlowFeature.ActorImpl actor;

    @Override
    public final void accept(Object value) {
        int branch = this.branch;
        MainFlowFeature.ActorImpl actor = this.actor;
        // A value of the wrong type for the chosen branch fails its cast with ClassCastException.
        switch (branch) {
            case 0:
                {
                    Long elapsed = (Long) value;
                    Intrinsics.checkNotNullParameter(actor, "this$0");
                    InAppReviewHelper helper = actor.inAppReviewHelper;
                    helper.evaluateReviewEligibility(helper.getBookingFlowState().copy(helper.getBookingFlowState().getNewAppointmentId(), true, helper.getBookingFlowState().getNewAppointmentsList()));
                    return;
                }
            default:
                {
                    Customer customer = (Customer) value;
                    Intrinsics.checkNotNullParameter(actor, "this$0");
                    Intrinsics.checkNotNullExpressionValue(customer, "it");
                    actor.customerRepository.saveCustomer(customer);
                    return;
                }
        }
    }

    public ReviewCustomerHandler(MainFlowFeature.ActorImpl actor, int branch) {
        this.branch = branch;
        this.actor = actor;
    }
}
