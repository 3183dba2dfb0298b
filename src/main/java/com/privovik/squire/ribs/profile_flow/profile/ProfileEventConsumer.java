/*
 * Reacts to everything the profile interactor listens to: feature news and wishes, plus the
 * outputs of child screens for permissions, picture choice, profile edits, notification settings,
 * password change and account deletion. The kind number fixed at construction picks the handler
 * and the type the incoming object is cast to. Handlers turn events into router pushes and pops,
 * Cicerone navigation, auth state checks and feature wishes. Several success paths defer their
 * closing step with a timer through ProfileActionRunnable.
 */
package com.privovik.squire.ribs.profile_flow.profile;

import com.privovik.squire.android.screens.Screens;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePicture;
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.EditProfileContainer;
import com.privovik.squire.ribs.profile_flow.edit_notifications.EditNotifications;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequest;
import com.privovik.squire.screens.account.deletion.AccountDeletionFlow;
import com.privovik.squire.utils.RibsExtensionsKt;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;

import io.reactivex.functions.Consumer;

import com.privovik.common.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * There is one instance per subscription, and all instances for an interactor act on the same
 * router, relays and features from separate streams.
 */
public final class ProfileEventConsumer implements Consumer<Object> {
    // Selects which of the interactor's callbacks this instance handles.
    public final int kind;
    public final ProfileInteractor interactor;

    /**
     * The cast at the top of each case assumes the instance was wired to the matching stream, and
     * a mismatch throws ClassCastException. Each branch null-checks the interactor first and then
     * performs one reaction.
     */
    @Override // Consumer
    public final void accept(Object obj) throws Exception {
        int i = this.kind;
        ProfileInteractor profileInteractor = this.interactor;
        switch (i) {
            case 0:
                ProfileFeature.News news = (ProfileFeature.News) obj;
                int i2 = ProfileInteractor.defaultIndex;
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                // Singleton news values are compared by equality, in this order. DeleteAccount
                // leaves the RIBs router and opens the disable-or-delete flow screen through the
                // Cicerone router, built with the interactor's RIB scope.
                if (Intrinsics.areEqual(news, ProfileFeature.News.DeleteAccount.INSTANCE)) {
                    profileInteractor.getCiceroneRouter().navigateTo(Screens.Account.DisableOrDelete.INSTANCE.flowScreen(profileInteractor.getRibScope()));
                    return;
                }
                if (Intrinsics.areEqual(news, ProfileFeature.News.ChangeAvatar.INSTANCE)) {
                    profileInteractor.getRouter().pushOverlay(ProfileRouter.Configuration.Overlay.ChoosePhoto.INSTANCE);
                    return;
                }
                if (Intrinsics.areEqual(news, ProfileFeature.News.ShowPermissions.INSTANCE)) {
                    profileInteractor.getRouter().push(ProfileRouter.Configuration.Content.Permissions.INSTANCE);
                    return;
                }
                // After a new avatar is saved, the picture chooser overlay is popped first and the
                // auth state is then rechecked. A name change only rechecks the auth state.
                if (Intrinsics.areEqual(news, ProfileFeature.News.AvatarChanged.INSTANCE)) {
                    profileInteractor.getRouter().popOverlay();
                    profileInteractor.authorizationFeature.accept(AuthorizationFeature.Wish.CheckAuthState.INSTANCE);
                    return;
                }
                if (Intrinsics.areEqual(news, ProfileFeature.News.NamesChanged.INSTANCE)) {
                    profileInteractor.authorizationFeature.accept(AuthorizationFeature.Wish.CheckAuthState.INSTANCE);
                    return;
                }
                if (Intrinsics.areEqual(news, ProfileFeature.News.ShowNotificationSettings.INSTANCE)) {
                    profileInteractor.getRouter().push(ProfileRouter.Configuration.Content.EditNotifications.INSTANCE);
                    return;
                } else {
                    // ChangePassword and Close news are only logged, and any other news value is
                    // ignored without a log line.
                    if (news instanceof ProfileFeature.News.ChangePassword) {
                        Logger.debug("ProfileFeature password changed", null);
                        return;
                    }
                    if (news instanceof ProfileFeature.News.Close) {
                        Logger.debug("ProfileFeature closed", null);
                        return;
                    }
                    return;
                }
            case 1:
                ProfileFeature.Wish wish = (ProfileFeature.Wish) obj;
                int i3 = ProfileInteractor.defaultIndex;
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                // Phone and email edits are pushed as content screens on the back stack, while a
                // password change opens as an overlay. That is why the password result handler in
                // kind 7 pops an overlay rather than the back stack.
                if (wish instanceof ProfileFeature.Wish.EditPhone) {
                    profileInteractor.getRouter().push(ProfileRouter.Configuration.Content.EditPhone.INSTANCE);
                    return;
                }
                if (wish instanceof ProfileFeature.Wish.EditEmail) {
                    profileInteractor.getRouter().push(ProfileRouter.Configuration.Content.EditEmail.INSTANCE);
                    return;
                } else if (wish instanceof ProfileFeature.Wish.ChangePassword) {
                    profileInteractor.getRouter().pushOverlay(ProfileRouter.Configuration.Overlay.EditPassword.INSTANCE);
                    return;
                } else {
                    Logger.debug("ProfileFeature wish: " + wish, null);
                    return;
                }
            case 2:
                PermissionsRequest.Output output = (PermissionsRequest.Output) obj;
                int i4 = ProfileInteractor.defaultIndex;
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                // On a granted permission the request screen is told to close, and 300
                // milliseconds later a kind 4 runnable sends ChangeAvatar to the feature again.
                // The timer emits on RxJava's computation scheduler, so observeOn moves the
                // feature and router calls back to the Android main thread.
                if (output instanceof PermissionsRequest.Output.PermissionGranted) {
                    profileInteractor.getPermissionRelay().accept(PermissionsRequest.Input.RequestClose.INSTANCE);
                    Completable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileActionRunnable(profileInteractor, 4)::run);
                    return;
                } else {
                    // On Close the permission relay is set to None, then the permissions screen is
                    // popped from the back stack.
                    if (output instanceof PermissionsRequest.Output.Close) {
                        profileInteractor.getPermissionRelay().accept(PermissionsRequest.Input.None.INSTANCE);
                        profileInteractor.getRouter().popBackStack();
                        return;
                    }
                    return;
                }
            case 3:
                ChoosePicture.Output output2 = (ChoosePicture.Output) obj;
                int i5 = ProfileInteractor.defaultIndex;
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                if (output2 instanceof ChoosePicture.Output.Close) {
                    profileInteractor.getRouter().popOverlay();
                    return;
                } else {
                    // A chosen image becomes an UpdateAvatar wish carrying that image. The overlay
                    // stays open until AvatarChanged news pops it in kind 0.
                    if (output2 instanceof ChoosePicture.Output.ImageSelected) {
                        profileInteractor.feature.accept(new ProfileFeature.Wish.UpdateAvatar(((ChoosePicture.Output.ImageSelected)output2).getImage()));
                        return;
                    }
                    return;
                }
            case 4:
                EditProfileContainer.Output output3 = (EditProfileContainer.Output) obj;
                int i6 = ProfileInteractor.defaultIndex;
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                // Kinds 4 and 5 both handle edit container outputs. Close pops at once, while
                // Success rechecks auth, reloads the customer from cache and pops the back stack
                // one second later, through runnable kind 2 here and kind 0 in kind 5, which act
                // the same.
                if (output3 instanceof EditProfileContainer.Output.Close) {
                    profileInteractor.getRouter().popBackStack();
                    return;
                } else {
                    if (output3 instanceof EditProfileContainer.Output.Success) {
                        profileInteractor.authorizationFeature.accept(AuthorizationFeature.Wish.CheckAuthState.INSTANCE);
                        profileInteractor.feature.accept(ProfileFeature.Wish.RefreshCustomerFromCache.INSTANCE);
                        Completable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileActionRunnable(profileInteractor, 2)::run);
                        return;
                    }
                    return;
                }
            case 5:
                EditProfileContainer.Output output4 = (EditProfileContainer.Output) obj;
                int i7 = ProfileInteractor.defaultIndex;
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                if (output4 instanceof EditProfileContainer.Output.Close) {
                    profileInteractor.getRouter().popBackStack();
                    return;
                } else {
                    if (output4 instanceof EditProfileContainer.Output.Success) {
                        profileInteractor.authorizationFeature.accept(AuthorizationFeature.Wish.CheckAuthState.INSTANCE);
                        profileInteractor.feature.accept(ProfileFeature.Wish.RefreshCustomerFromCache.INSTANCE);
                        Completable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileActionRunnable(profileInteractor, 0)::run);
                        return;
                    }
                    return;
                }
            case 6:
                EditNotifications.Output output5 = (EditNotifications.Output) obj;
                int i8 = ProfileInteractor.defaultIndex;
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                // Closing notification settings pops the screen first and only then resets the
                // notifications relay to None.
                if (output5 instanceof EditNotifications.Output.Close) {
                    profileInteractor.getRouter().popBackStack();
                    profileInteractor.getNotificationsRelay().accept(EditNotifications.Input.None.INSTANCE);
                    return;
                } else {
                    // Success does not pop directly. After one second, runnable kind 3 sends
                    // RequestClose to the notifications relay, which is the input
                    // EditNotificationsEventConsumer kind 0 answers by dismissing its view.
                    if (output5 instanceof EditNotifications.Output.Success) {
                        Completable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileActionRunnable(profileInteractor, 3)::run);
                        return;
                    }
                    return;
                }
            case 7:
                EditProfileContainer.Output output6 = (EditProfileContainer.Output) obj;
                int i9 = ProfileInteractor.defaultIndex;
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                // The password edit runs as an overlay, so Close pops the overlay at once, and
                // Success pops it one second later through runnable kind 1.
                if (output6 instanceof EditProfileContainer.Output.Close) {
                    profileInteractor.getRouter().popOverlay();
                    return;
                } else {
                    if (output6 instanceof EditProfileContainer.Output.Success) {
                        Completable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileActionRunnable(profileInteractor, 1)::run);
                        return;
                    }
                    return;
                }
            default:
                AccountDeletionFlow.Output output7 = (AccountDeletionFlow.Output) obj;
                int i10 = ProfileInteractor.defaultIndex;
                Intrinsics.checkNotNullParameter(profileInteractor, "this$0");
                // ScreenClosed exits the Cicerone screen. CloseRibsFlow first closes the RIBs flow
                // on the router and then emits Profile.Output.Close to the interactor's output.
                if (output7 instanceof AccountDeletionFlow.Output.ScreenClosed) {
                    profileInteractor.getCiceroneRouter().exit();
                    return;
                } else {
                    if (output7 instanceof AccountDeletionFlow.Output.CloseRibsFlow) {
                        RibsExtensionsKt.closeRibsFlow(profileInteractor.getRouter());
                        profileInteractor.output.accept(Profile.Output.Close.INSTANCE);
                        return;
                    }
                    return;
                }
        }
    }

    public ProfileEventConsumer(ProfileInteractor profileInteractor, int i) {
        this.kind = i;
        this.interactor = profileInteractor;
    }
}
