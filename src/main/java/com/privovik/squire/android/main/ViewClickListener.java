/*
 * One click listener class serves two unrelated screens, and type chooses between them. The
 * target, binding and owner fields are cast to different concrete types in each branch, so the
 * constructor arguments must match the type or onClick throws ClassCastException. Type 0 handles a
 * tap on an in-app notification shown by MainActivity and opens the reservation named by the
 * intent's confirmation code. Any other type handles a click on the appointment lookup screen,
 * which either hides the keyboard or emits a Close event.
 */
package com.privovik.squire.android.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import b5.ViewBinding;

import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.data.SquireMessagingServiceKt;
import com.privovik.squire.databinding.RibAppointmentLookupBinding;
import com.privovik.squire.databinding.ViewNotificationBinding;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookupView;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookupViewImpl;
import com.privovik.squire.ribs.root.Root;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * 0 selects the notification branch, and every other value selects the appointment lookup
     * branch.
     */
    public final int type;

    public final Object target;

    public final ViewBinding binding;

    public final Object owner;

    public ViewClickListener(Object target, ViewBinding binding, Object owner, int type) {
        this.type = type;
        this.target = target;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intent intent = (Intent) this.target;
                ViewNotificationBinding viewNotificationBinding = (ViewNotificationBinding) this.binding;
                MainActivity mainActivity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Intrinsics.checkNotNullParameter(viewNotificationBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // If the intent has no confirmation code, the tap does nothing and the listener
                // stays attached, so a later tap runs this check again.
                String confirmationCode = SquireMessagingServiceKt.getConfirmationCode(intent);
                if (confirmationCode != null) {
                    // The listener is removed first, so further taps do nothing while the
                    // notification goes away and the same reservation code is not sent twice.
                    viewNotificationBinding.notificationView.setOnClickListener(null);
                    String reservationCode = SquireMessagingServiceKt.getConfirmationCode(intent);
                    Intrinsics.checkNotNull(reservationCode);
                    // The code is handed to the root as a DeepLinkReservationCode start input
                    // before the notification is faded out.
                    mainActivity.rootInputs.e(new Root.Input.AppStart.DeepLinkReservationCode(reservationCode));
                    // By this point MainActivity is expected to hold a drag-to-dismiss listener,
                    // and fadeOut is called on it.
                    DragToDismissTouchListener dragToDismissTouchListener = mainActivity.getDragToDismissTouchListener();
                    Intrinsics.checkNotNull(dragToDismissTouchListener);
                    dragToDismissTouchListener.fadeOut();
                    return;
                }
                return;
            default:
                AppointmentLookupView.ViewModel viewModel = (AppointmentLookupView.ViewModel) this.target;
                RibAppointmentLookupBinding ribAppointmentLookupBinding = (RibAppointmentLookupBinding) this.binding;
                AppointmentLookupViewImpl appointmentLookupViewImpl = (AppointmentLookupViewImpl) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "$vm");
                Intrinsics.checkNotNullParameter(ribAppointmentLookupBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(appointmentLookupViewImpl, "this$0");
                // While the keyboard is up, a click only hides it and no Close event is sent. A
                // second click, after the keyboard is gone, sends Close.
                if (viewModel.keyboardIsShown) {
                    // The context is taken from the binding, and the clicked view is passed along
                    // to the keyboard-hiding helper.
                    Context context = ExtensionsKt.getContext(ribAppointmentLookupBinding);
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    ExtensionsKt.hideKeyboard(context, view);
                    return;
                }
                // Close goes to the view's relay only when the keyboard was not shown.
                appointmentLookupViewImpl.relay.d(AppointmentLookupView.Event.Close.INSTANCE);
                return;
        }
    }
}
