/*
 * Holds two unrelated RxJava mappers in one class, chosen by which constructor ran. Code 0 routes
 * an auth response: a user with no disabled date goes to the regular-auth callback, and a disabled
 * user goes to the disabled-user callback when the flag allows it; otherwise the stream errors.
 * Code 1 handles a failed location load: a 401 ends the stream, a filter with a search term is
 * retried without it, and every other case emits LoadFailed.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.feature;

import com.privovik.squire.data.features.customers.CustomerMapperKt;
import com.privovik.squire.data.features.customers.DisabledCustomer;
import com.privovik.squire.data.features.search.storage.location.LocationFilter;
import com.privovik.squire.data.network.error.RetrofitException;
import com.privovik.squire.data.network.responses.AuthResponse;
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;

import io.reactivex.Observable;

import kotlin.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;


public final class AuthResponseMapper implements io.reactivex.functions.Function {

    // 0 maps an auth response, 1 maps a location loading error.
    public final int action;

    /**
     * Holds the regular-auth callback for code 0 or the location filter for code 1, and apply
     * casts it back.
     */
    public final Object argument;

    /**
     * Typed as kotlin.Function so that one field can hold either the disabled-user callback or the
     * locations actor.
     */
    public final Function function;

    /**
     * For code 0 it permits the disabled-account path; for code 1 it is negated and passed to
     * loadLocations.
     */
    public final boolean flag;

    public AuthResponseMapper(LocationFilter locationFilter, LocationsFeature.ActorImpl actorImpl, boolean flag) {
        this.action = 1;
        this.argument = locationFilter;
        this.function = actorImpl;
        this.flag = flag;
    }

    public AuthResponseMapper(Function1 function1, boolean flag, Function1 function12) {
        this.action = 0;
        this.argument = function1;
        this.flag = flag;
        this.function = function12;
    }

    @Override
    public final Object apply(Object obj) {
        int action = this.action;
        boolean flag = this.flag;
        Function function = this.function;
        Object argument = this.argument;
        switch (action) {
            case 0: {
                Function1 onRegularAuth = (Function1) argument;
                Function1 onUserDisabled = (Function1) function;
                AuthResponse authResponse = (AuthResponse) obj;
                Intrinsics.checkNotNullParameter(onRegularAuth, "$onRegularAuth");
                Intrinsics.checkNotNullParameter(onUserDisabled, "$onUserDisabled");
                Intrinsics.checkNotNullParameter(authResponse, "it");
                // A null disabled date means an active account, so the regular path runs and the
                // flag is never consulted.
                if (authResponse.getUser().getDisabledAt() == null) {
                    return (Observable) onRegularAuth.invoke(authResponse);
                }
                if (flag) {
                    // The user's customer record is converted with toCustomer and bundled with the
                    // non-null disabled date.
                    return (Observable) onUserDisabled.invoke(new DisabledCustomer(CustomerMapperKt.toCustomer(authResponse.getUser().getCustomer()), authResponse.getUser().getDisabledAt()));
                }
                // With the flag off, a disabled account becomes a stream error rather than a
                // callback result.
                return Observable.error(new IllegalStateException("Account is disabled, but we do not allow this UI yet"));
            }
            default: {
                LocationFilter locationFilter = (LocationFilter) argument;
                LocationsFeature.ActorImpl actorImpl = (LocationsFeature.ActorImpl) function;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(locationFilter, "$locationFilter");
                Intrinsics.checkNotNullParameter(actorImpl, "this$0");
                Intrinsics.checkNotNullParameter(error, "error");
                // Only a Retrofit error that carries a response is checked for 401. Any other
                // error, or one with no response, falls through to the retry or failure path.
                if (error instanceof RetrofitException) {
                    Response response = ((RetrofitException)error).getResponse();
                    // An unauthorised request ends the stream without an effect.
                    if (response != null && response.code() == 401) {
                        return Observable.empty();
                    }
                }
                // Example: a filter with search text and coordinates fails. The retry copies it
                // with search set to null and keeps the coordinates and nearby flag, so if the
                // retry also fails this check is false and LoadFailed is emitted. This limits the
                // mapper to one retry per search.
                if (locationFilter.getSearch() != null) {
                    return actorImpl.loadLocations(locationFilter.copy(null, locationFilter.getCoordinates(), locationFilter.isNearBy()), !flag);
                }
                // Non-401 HTTP errors and all other errors end up here as a LoadFailed effect
                // holding the throwable.
                return Observable.just(new LocationsFeature.Effect.LoadFailed(error));
            }
        }
    }
}
