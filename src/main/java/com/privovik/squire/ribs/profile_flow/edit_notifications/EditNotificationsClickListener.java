/*
 * Turns taps on the notification settings screen into actions. Each instance is bound to one
 * EditNotificationsViewImpl and a kind number fixed at construction, and onClick switches on that
 * number. Kinds 0, 1 and 3 and up send a singleton EditNotificationsFeature.Wish to the view's
 * interactor: save, or a toggle for push, email or phone on cancel, confirm and reschedule
 * notices. Kind 2 first tries to hide the keyboard and dismisses the view only when that does
 * nothing.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications;

import android.content.Context;
import android.view.View;

import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves every button, so the kind passed in decides the action, and giving two buttons
 * the same number gives them the same behaviour.
 */
public final class EditNotificationsClickListener implements View.OnClickListener {
    // Selects which button of the view this listener serves.
    public final int kind;
    public final EditNotificationsViewImpl view;

    /**
     * Each branch null-checks the stored view, which throws if the listener was built with null,
     * then acts once and returns. The parameter named view is the tapped widget and shadows the
     * field of the same name.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean handled;
        int i = this.kind;
        EditNotificationsViewImpl editNotificationsViewImpl = this.view;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                editNotificationsViewImpl.getInteractor().accept(EditNotificationsFeature.Wish.Save.INSTANCE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                editNotificationsViewImpl.getInteractor().accept(EditNotificationsFeature.Wish.ToggleCancelPush.INSTANCE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                // The context comes from the tapped widget, not from the stored view.
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                handled = ExtensionsKt.hideKeyboard(context, view);
                // When hideKeyboard reports false the screen is dismissed. When it reports true
                // nothing more happens, so dismissing takes a later tap.
                if (!handled) {
                    editNotificationsViewImpl.dismiss();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                editNotificationsViewImpl.getInteractor().accept(EditNotificationsFeature.Wish.ToggleConfirmEmail.INSTANCE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                editNotificationsViewImpl.getInteractor().accept(EditNotificationsFeature.Wish.ToggleConfirmPhone.INSTANCE);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                editNotificationsViewImpl.getInteractor().accept(EditNotificationsFeature.Wish.ToggleConfirmPush.INSTANCE);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                editNotificationsViewImpl.getInteractor().accept(EditNotificationsFeature.Wish.ToggleRescheduleEmail.INSTANCE);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                editNotificationsViewImpl.getInteractor().accept(EditNotificationsFeature.Wish.ToggleReschedulePhone.INSTANCE);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                editNotificationsViewImpl.getInteractor().accept(EditNotificationsFeature.Wish.ToggleReschedulePush.INSTANCE);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                editNotificationsViewImpl.getInteractor().accept(EditNotificationsFeature.Wish.ToggleCancelEmail.INSTANCE);
                return;
            // Every kind outside 0 to 9, such as 10 or -1, lands here and toggles the cancel phone
            // setting, so a new button needs its own case above this one.
            default:
                Intrinsics.checkNotNullParameter(editNotificationsViewImpl, "this$0");
                editNotificationsViewImpl.getInteractor().accept(EditNotificationsFeature.Wish.ToggleCancelPhone.INSTANCE);
                return;
        }
    }

    public EditNotificationsClickListener(EditNotificationsViewImpl editNotificationsViewImpl, int i) {
        this.kind = i;
        this.view = editNotificationsViewImpl;
    }
}
