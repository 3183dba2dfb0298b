/*
 * Holds deferred profile actions that ProfileEventConsumer schedules on a timer and runs on the
 * main thread. The kind number picks the action: kinds 0 and 2 pop the router's back stack, kind 1
 * pops the top overlay, kind 3 sends RequestClose to the notifications relay, and any other kind
 * asks the profile feature to change the avatar.
 */
package com.privovik.squire.ribs.profile_flow.profile;

import com.privovik.squire.ribs.profile_flow.edit_notifications.EditNotifications;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;


import kotlin.jvm.internal.Intrinsics;

public final class ProfileActionRunnable implements Runnable {
    // Selects which delayed action this instance performs.
    public final int kind;
    public final ProfileInteractor interactor;

    @Override
    public final void run() {
        int i = this.kind;
        ProfileInteractor profileInteractor = this.interactor;
        // Kinds 0 and 2 do the same thing. The consumer uses 2 in its kind 4 handler and 0 in its
        // kind 5 handler, so editing one branch affects only that path.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                profileInteractor.getRouter().popBackStack();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                profileInteractor.getRouter().popOverlay();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                profileInteractor.getRouter().popBackStack();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                profileInteractor.getNotificationsRelay().accept(EditNotifications.Input.RequestClose.INSTANCE);
                return;
            default:
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                profileInteractor.feature.accept(ProfileFeature.Wish.ChangeAvatar.INSTANCE);
                return;
        }
    }

    public ProfileActionRunnable(ProfileInteractor profileInteractor, int i) {
        this.kind = i;
        this.interactor = profileInteractor;
    }
}
