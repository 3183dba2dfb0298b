/*
 * Carries out two authorization actions on ActorImpl's preferences, customer repository, token
 * storage and analytics, and hands AuthorizationFeature effects to the emitter. The type field
 * chooses the branch and fixes how firstArg and secondArg are cast: a Kyc wish and a State for
 * type 0, otherwise a token String and a Customer. Each branch gives the emitter a NoOpCancellable
 * before doing any work.
 */
package com.privovik.squire.data.auth;

import com.privovik.squire.data.migration.Customer;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.collections.CollectionsKt;

/* Type 0 stores the KYC data of a reservation; any other type completes a sign-in with a token. */
public final class ActorActionHandler implements ObservableOnSubscribe {
    public final int type;
    public final AuthorizationFeature.ActorImpl actorImpl;
    public final Object firstArg;
    public final Object secondArg;

    public ActorActionHandler(AuthorizationFeature.ActorImpl actorImpl, Object firstArg, Object secondArg, int type) {
        this.type = type;
        this.actorImpl = actorImpl;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.type) {
            case 0:
                AuthorizationFeature.Wish.Kyc kyc = (AuthorizationFeature.Wish.Kyc) this.firstArg;
                AuthorizationFeature.State state = (AuthorizationFeature.State) this.secondArg;
                emitter.setCancellable(new NoOpCancellable(0));
                // The reservation code and the Gson JSON of the profile state are stored before
                // the auth check, so every path below keeps them.
                actorImpl.sharedPreferences.edit().putString("reservationCode", kyc.reservationCode).apply();
                actorImpl.sharedPreferences.edit().putString("profileState", actorImpl.gson.toJson(kyc.profileState)).apply();
                if (state.state instanceof AuthorizationFeature.State.AuthState.SignedIn) {
                    AuthorizationFeature.State.AuthState.SignedIn signedIn = (AuthorizationFeature.State.AuthState.SignedIn) state.state;
                    // If the signed-in user has an empty id, the Kyc user replaces it in a
                    // LoggedIn effect that keeps signedIn.token, and the customer is saved only
                    // after emitter.a().
                    if (signedIn.user.getId().length() == 0) {
                        emitter.onNext(new AuthorizationFeature.Effect.LoggedIn(signedIn.token, kyc.user, kyc.reservationCode, kyc.profileState));
                        emitter.onComplete();
                        actorImpl.customerRepository.saveCustomer(kyc.user);
                        return;
                    }
                    // A signed-in user with a real id keeps that identity; only the reservation
                    // code and profile state change, and kyc.user is not saved.
                    emitter.onNext(new AuthorizationFeature.Effect.UpdateReservationCode(kyc.reservationCode));
                    emitter.onNext(new AuthorizationFeature.Effect.UpdateProfileState(kyc.profileState));
                    emitter.onComplete();
                    return;
                }
                // When not signed in, the Kyc user is saved and identified, and the same Kyc wish
                // is handed back inside an Execute effect.
                actorImpl.customerRepository.saveCustomer(kyc.user);
                actorImpl.identifyCustomer(kyc.user);
                emitter.onNext(new AuthorizationFeature.Effect.Execute(kyc));
                emitter.onComplete();
                return;
            default:
                String token = (String) this.firstArg;
                Customer customer = (Customer) this.secondArg;
                emitter.setCancellable(new NoOpCancellable(1));
                // The token is stored before the customer lookup, so it is kept even when the
                // given customer has no id.
                actorImpl.tokenStorage.setToken(token);
                Customer currentCustomer = null;
                // A customer with an empty id counts as absent; the cached customer, or a new
                // empty Customer, is used instead and is not saved again.
                if (customer.getId().length() > 0) {
                    currentCustomer = customer;
                }
                boolean hasId = false;
                if (currentCustomer != null) {
                    actorImpl.customerRepository.saveCustomer(currentCustomer);
                } else {
                    currentCustomer = actorImpl.customerRepository.getCachedCustomer();
                    if (currentCustomer == null) {
                        currentCustomer = new Customer();
                    }
                }
                // Identification runs only for a non-empty id, so a blank new Customer is never
                // identified.
                if (currentCustomer.getId().length() > 0) {
                    hasId = true;
                }
                if (hasId) {
                    actorImpl.identifyCustomer(currentCustomer);
                }
                // A direct sign-in always overwrites the stored profile state with a COMPLETE one,
                // replacing any KYC profile written earlier.
                ApptByConfirmationResponse.ProfileState profileState = new ApptByConfirmationResponse.ProfileState(ApptByConfirmationResponse.ProfileState.Code.COMPLETE, CollectionsKt.emptyList(), null);
                actorImpl.sharedPreferences.edit().putString("profileState", actorImpl.gson.toJson(profileState)).apply();
                // A missing reservation code defaults to "", and a null result is also turned into
                // "" for the LoggedIn effect.
                String pref = actorImpl.sharedPreferences.getString("reservationCode", "");
                emitter.onNext(new AuthorizationFeature.Effect.LoggedIn(token, currentCustomer, pref != null ? pref : "", profileState));
                emitter.onComplete();
                return;
        }
    }
}
