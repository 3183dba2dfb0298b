/*
 * Signs the user out or restores a session, using the token storage, preferences and customer
 * cache held by ActorImpl. Type 0 wipes the stored session and ends by executing the SignedOut
 * wish. Any other type rebuilds state from storage and picks one of four outcomes, tested in
 * order: a full session, no reservation code, a code without profile state, or a resumable KYC
 * flow.
 */
package com.privovik.squire.data.auth;

import android.content.SharedPreferences;

import com.privovik.squire.data.migration.Customer;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.data.repositories.CurrentCustomerRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.text.StringsKt;

/* Type 0 signs the user out and clears stored data; any other type restores the stored auth state. */
public final class StateReducerAction implements ObservableOnSubscribe {
    public final int type;
    public final AuthorizationFeature.ActorImpl actorImpl;

    public StateReducerAction(AuthorizationFeature.ActorImpl actorImpl, int type) {
        this.type = type;
        this.actorImpl = actorImpl;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.type) {
            case 0:
                emitter.setCancellable(new NoOpCancellable(2));
                actorImpl.tokenStorage.clearToken();
                // Removes the same two preference keys that the KYC and sign-in paths write.
                actorImpl.sharedPreferences.edit().remove("reservationCode").remove("profileState").apply();
                CurrentCustomerRepository currentCustomerRepository = actorImpl.customerRepository.currentCustomerRepository;
                SharedPreferences.Editor customerCacheSharedPrefEditor = currentCustomerRepository.customerCachePrefs.edit();
                // The cached customer is dropped both from its preferences file and from the
                // in-memory currentCustomer, so no copy outlives sign-out.
                customerCacheSharedPrefEditor.remove("SHARED_PREFS_CUSTOMER_CACHE");
                customerCacheSharedPrefEditor.apply();
                currentCustomerRepository.currentCustomer.setValue(null);
                // Analytics identity and cached surveys are reset too, so nothing from the
                // previous user reaches the next session.
                actorImpl.analyticsService.reset();
                actorImpl.surveysCache.clear();
                emitter.onNext(new AuthorizationFeature.Effect.Execute(AuthorizationFeature.Wish.SignedOut.instance));
                emitter.onComplete();
                return;
            default:
                emitter.setCancellable(new NoOpCancellable(3));
                String token = actorImpl.tokenStorage.getToken();
                // The null default lets a missing reservation code be told apart from a stored
                // one.
                String pref = actorImpl.sharedPreferences.getString("reservationCode", null);
                ApptByConfirmationResponse.ProfileState profileState = actorImpl.loadProfileState();
                Customer customer = actorImpl.customerRepository.getCachedCustomer();
                if (customer == null) {
                    customer = new Customer();
                }
                // A full session needs a token and a customer id that both fail the StringsKt.l test;
                // for example, token T with cached id 42 yields LoggedIn, and a missing code
                // becomes "".
                if (token != null && !StringsKt.l(token) && !StringsKt.l(customer.getId())) {
                    emitter.onNext(new AuthorizationFeature.Effect.LoggedIn(token, customer, pref == null ? "" : pref, profileState));
                    return;
                } else if (pref == null || StringsKt.l(pref)) {
                    emitter.onNext(new AuthorizationFeature.Effect.Execute(AuthorizationFeature.Wish.SignedOut.instance));
                    return;
                } else if (profileState == null) {
                    yy.e_2.a.o("Potential KYC state does not have the Profile state, logging out");
                    emitter.onNext(new AuthorizationFeature.Effect.Execute(AuthorizationFeature.Wish.SignedOut.instance));
                    return;
                } else {
                    // Resumes the KYC flow with the stored code, the cached customer (possibly a
                    // new empty one) and the profile state.
                    emitter.onNext(new AuthorizationFeature.Effect.Execute(new AuthorizationFeature.Wish.Kyc(pref, customer, profileState)));
                    return;
                }
        }
    }
}
