/*
 * Shows or hides the bottom sheet scrim depending on whether the view model reports the cancel or
 * reschedule sheet as shown. Id 0 makes the scrim visible but fully transparent when that flag is
 * true. Any other id removes the scrim from layout when the flag is false. Each variant does
 * nothing in the opposite state, and each checks the view model and binding for null first.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details;

import android.view.View;

import com.privovik.squire.databinding.RibAppointmentDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetScrimUpdater implements Runnable {

    public final AppointmentDetailsView.ViewModel viewModel;
    public final RibAppointmentDetailsBinding binding;
    /**
     * Selects the variant: 0 reveals the scrim, and any other value hides it.
     */
    public final int caseId;

    public BottomSheetScrimUpdater(AppointmentDetailsView.ViewModel viewModel, RibAppointmentDetailsBinding ribAppointmentDetailsBinding, int i10) {
        this.caseId = i10;
        this.viewModel = viewModel;
        this.binding = ribAppointmentDetailsBinding;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                AppointmentDetailsView.ViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "$vm");
                RibAppointmentDetailsBinding ribAppointmentDetailsBinding = this.binding;
                Intrinsics.checkNotNullParameter(ribAppointmentDetailsBinding, "$this_apply");
                if (viewModel.isCancelOrRescheduleShown()) {
                    View view = ribAppointmentDetailsBinding.bottomSheetScrim;
                    // Alpha is set to 0 before the scrim becomes visible, so it takes part in
                    // layout while drawn fully transparent.
                    view.setAlpha(0.0f);
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                AppointmentDetailsView.ViewModel viewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel2, "$vm");
                RibAppointmentDetailsBinding ribAppointmentDetailsBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(ribAppointmentDetailsBinding2, "$this_apply");
                if (viewModel2.isCancelOrRescheduleShown()) {
                    // While the sheet is still reported as shown, the scrim is left as it is.
                    return;
                }
                View view2 = ribAppointmentDetailsBinding2.bottomSheetScrim;
                Intrinsics.checkNotNullExpressionValue(view2, "bottomSheetScrim");
                // 8 is View.GONE, so the scrim takes no layout space instead of only being
                // invisible.
                view2.setVisibility(8);
                return;
        }
    }
}
