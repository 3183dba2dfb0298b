/*
 * Creates a ForceUpdateStorageImpl from the SharedPreferences bound in whatever scope asks for it;
 * with every annotation flag false, Toothpick neither caches the result nor ties it to a
 * particular scope.
 */
package com.privovik.splash.forceupdate;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class ForceUpdateStorageImpl__Factory implements Factory<ForceUpdateStorageImpl> {

    @Override
    public ForceUpdateStorageImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // This lookup has no name, so it takes the scope's default SharedPreferences binding
        // rather than a named one.
        SharedPreferences sharedPreferences = targetScope.getInstance(SharedPreferences.class);
        return new ForceUpdateStorageImpl(sharedPreferences);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

}
