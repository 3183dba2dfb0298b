/*
 * Builds AuthorizationFeature instances for the Toothpick scope. createInstance resolves its
 * target scope, which is the scope passed in. From that scope it pulls ten dependencies and passes
 * them to the constructor: token storage, preferences, repositories, APIs, analytics, Gson, the
 * messaging helper, the logout requester and the surveys cache. Every annotation flag reports
 * false, so the factory declares no singleton, scope or releasable behaviour.
 */
package com.privovik.squire.data.auth;

import android.content.SharedPreferences;

import com.privovik.common.analytics.AnalyticsService;
import com.privovik.common.analytics.PIIService;
import com.privovik.common.network.authenticator.SessionTokenStorage;
import com.privovik.squire.android.main.LogoutRequester;
import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.surveys.manager.cache.SurveysCache;
import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthorizationFeature__Factory implements Factory<AuthorizationFeature> {
    /**
     * Returns the given scope unchanged, so dependencies are looked up starting from whichever
     * scope asked for the instance.
     */
    @Override // toothpick.Factory
    public Scope getTargetScope(Scope registry) {
        return registry;
    }

    @Override // toothpick.Factory
    public AuthorizationFeature createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Argument order must match the AuthorizationFeature constructor, and each of the ten
        // types must be resolvable from the scope for creation to succeed.
        return new AuthorizationFeature(targetScope.getInstance(SessionTokenStorage.class), targetScope.getInstance(SharedPreferences.class), targetScope.getInstance(CustomerRepository.class), targetScope.getInstance(SignInApi.class), targetScope.getInstance(AnalyticsService.class), targetScope.getInstance(PIIService.class), targetScope.getInstance(Gson.class), targetScope.getInstance(FirebaseMessagingHelper.class), targetScope.getInstance(LogoutRequester.class), targetScope.getInstance(SurveysCache.class));
    }

    @Override // toothpick.Factory
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
}
