/*
 * Handles the notification screen interactor's events, with the kind number fixed at construction
 * choosing between two handlers. Kind 0 reacts to inputs coming from the parent flow, and any
 * other kind reacts to feature wishes. Close requests become either a view dismissal or a Close
 * output, and everything else is only logged.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications;

import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature;
import com.privovik.squireui.utils.ModalView;

import io.reactivex.functions.Consumer;

import com.privovik.common.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class EditNotificationsEventConsumer implements Consumer<Object> {
    // Selects which of the interactor's callbacks this instance handles.
    public final int kind;
    public final EditNotificationsInteractor interactor;

    /**
     * The object is cast to the type the chosen kind expects, so wiring an instance to a stream of
     * the other type fails with a ClassCastException.
     */
    @Override // Consumer
    public final void accept(Object obj) throws Exception {
        int i = this.kind;
        EditNotificationsInteractor editNotificationsInteractor = this.interactor;
        switch (i) {
            case 0:
                EditNotifications.Input input = (EditNotifications.Input) obj;
                Intrinsics.checkNotNullParameter(editNotificationsInteractor, "this$0");
                if (input instanceof EditNotifications.Input.RequestClose) {
                    EditNotificationsView modalView = editNotificationsInteractor.getView();
                    // When there is no view, the close request is dropped without error.
                    if (modalView != null) {
                        modalView.dismiss();
                    }
                } else if (input instanceof EditNotifications.Input.None) {
                    Logger.debug("EditNotification input none", null);
                }
                return;
            default:
                EditNotificationsFeature.Wish wish = (EditNotificationsFeature.Wish) obj;
                Intrinsics.checkNotNullParameter(editNotificationsInteractor, "this$0");
                // Only Close is forwarded, as Output.Close on the interactor's output. Every other
                // wish is just logged.
                if (wish instanceof EditNotificationsFeature.Wish.Close) {
                    editNotificationsInteractor.output.accept(EditNotifications.Output.Close.INSTANCE);
                } else {
                    Logger.debug("EditNotificationsFeature wish: " + wish, null);
                }
                return;
        }
    }

    public EditNotificationsEventConsumer(EditNotificationsInteractor editNotificationsInteractor, int i) {
        this.kind = i;
        this.interactor = editNotificationsInteractor;
    }
}
