/*
 * Supplies Toothpick with a new ForceUpdateUrlProvider per request, wired to the
 * EnvironmentProvider resolved from the requesting scope.
 */
package com.privovik.splash.forceupdate;

import com.privovik.common.data.environment.EnvironmentProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ForceUpdateUrlProvider__Factory implements Factory<ForceUpdateUrlProvider> {

    @Override
    public ForceUpdateUrlProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        EnvironmentProvider environmentProvider = targetScope.getInstance(EnvironmentProvider.class);
        return new ForceUpdateUrlProvider(environmentProvider);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Returning the scope unchanged means dependencies resolve from the caller's scope and its
        // parents rather than from a fixed one.
        return scope;
    }

    /**
     * With all five flags false, the binding is unscoped and its instances are not cached.
     */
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
