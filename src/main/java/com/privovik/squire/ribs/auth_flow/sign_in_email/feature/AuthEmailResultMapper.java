/*
 * Serves as an RxJava mapper for the e-mail sign-in actor, with the step chosen by an integer
 * code. Code 0 takes a username response and fetches that customer's appointments on the io
 * scheduler. It observes them on the main thread, maps them through a DispatchingCallback holding
 * the response, and recovers errors with a new mapper built with code 3. Codes 1, 2 and any other
 * value all do the same thing: show a login error message and return a RequestingCodeFailed
 * effect.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.feature;

import com.privovik.resources.Text;
import com.privovik.squire.android.main.DispatchingCallback;
import com.privovik.squire.data.network.responses.AuthUsernameResponse;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

public final class AuthEmailResultMapper implements Function {

    // 0 maps a username response, any other value maps an error to a failure effect.
    public final int action;

    public final AuthEmailFeature.ActorImpl actorImpl;

    public AuthEmailResultMapper(AuthEmailFeature.ActorImpl actorImpl, int action) {
        this.action = action;
        this.actorImpl = actorImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int action = this.action;
        AuthEmailFeature.ActorImpl actorImpl = this.actorImpl;
        switch (action) {
            case 0: {
                AuthUsernameResponse authUsernameResponse = (AuthUsernameResponse) obj;
                Intrinsics.checkNotNullParameter(actorImpl, "this$0");
                Intrinsics.checkNotNullParameter(authUsernameResponse, "it");
                // subscribeOn moves the fetch off the main thread, and observeOn delivers its
                // result back on the Android main thread for the later mapping and error display.
                Observable request = actorImpl.getAppointmentRepository().fetchForCustomer(authUsernameResponse.getCustomerId()).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                DispatchingCallback dispatchingCallback = new DispatchingCallback(authUsernameResponse, 2);
                Observable withCallback = request.map(dispatchingCallback);
                // Code 3 falls into the default arm. A failed appointment fetch therefore shows
                // the error and is replaced by a RequestingCodeFailed item, and onErrorReturn then
                // completes the stream instead of passing the error on.
                AuthEmailResultMapper authEmailResultMapper = new AuthEmailResultMapper(actorImpl, 3);
                return withCallback.onErrorReturn(authEmailResultMapper);
            }
            case 1: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(actorImpl, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                // The message provider is picked per error, and errorToTextMapped combines it with
                // the throwable into the Text that is shown.
                Function1 messageProvider = actorImpl.getLoginErrorMessage(error);
                Text message = actorImpl.getErrorDelegate().errorToTextMapped(error, messageProvider);
                // The error is displayed as a side effect inside the mapper, before the effect
                // value is returned.
                actorImpl.getErrorShower().showError(message);
                // The original throwable is kept in the effect so that downstream code can inspect
                // it.
                return new AuthEmailFeature.Effect.RequestingCodeFailed(error);
            }
            case 2: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(actorImpl, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                Function1 messageProvider = actorImpl.getLoginErrorMessage(error);
                Text message = actorImpl.getErrorDelegate().errorToTextMapped(error, messageProvider);
                actorImpl.getErrorShower().showError(message);
                return new AuthEmailFeature.Effect.RequestingCodeFailed(error);
            }
            default: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(actorImpl, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                Function1 messageProvider = actorImpl.getLoginErrorMessage(error);
                Text message = actorImpl.getErrorDelegate().errorToTextMapped(error, messageProvider);
                actorImpl.getErrorShower().showError(message);
                return new AuthEmailFeature.Effect.RequestingCodeFailed(error);
            }
        }
    }
}
