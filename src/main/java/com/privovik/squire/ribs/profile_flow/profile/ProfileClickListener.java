/*
 * Maps taps on the profile screen to ProfileFeature wishes pushed into the view's presenter, one
 * listener per button with a kind number fixed at construction. Kinds 0 to 5 send ChangeAvatar,
 * DeleteAccount, EditPhone, EditEmail, ChangePassword and UpdateNotifications, and every other
 * kind sends Close.
 */
package com.privovik.squire.ribs.profile_flow.profile;

import android.view.View;

import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    // Selects which button of the view this listener serves.
    public final int kind;
    public final ProfileViewImpl view;

    /**
     * Each branch null-checks the stored view and emits exactly one singleton wish. The listener
     * keeps no state, so repeated taps send repeated wishes.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ProfileViewImpl profileViewImpl = this.view;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(profileViewImpl, "this$0");
                profileViewImpl.presenter.accept(ProfileFeature.Wish.ChangeAvatar.INSTANCE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(profileViewImpl, "this$0");
                profileViewImpl.presenter.accept(ProfileFeature.Wish.DeleteAccount.INSTANCE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(profileViewImpl, "this$0");
                profileViewImpl.presenter.accept(ProfileFeature.Wish.EditPhone.INSTANCE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(profileViewImpl, "this$0");
                profileViewImpl.presenter.accept(ProfileFeature.Wish.EditEmail.INSTANCE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(profileViewImpl, "this$0");
                profileViewImpl.presenter.accept(ProfileFeature.Wish.ChangePassword.INSTANCE);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(profileViewImpl, "this$0");
                profileViewImpl.presenter.accept(ProfileFeature.Wish.UpdateNotifications.INSTANCE);
                return;
            // Any kind above 5, or a negative one, sends Close, so a new button must get its own
            // case before this one.
            default:
                Intrinsics.checkNotNullParameter(profileViewImpl, "this$0");
                profileViewImpl.presenter.accept(ProfileFeature.Wish.Close.INSTANCE);
                return;
        }
    }

    public ProfileClickListener(ProfileViewImpl profileViewImpl, int i) {
        this.kind = i;
        this.view = profileViewImpl;
    }
}
