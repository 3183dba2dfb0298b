/*
 * Toothpick factory that creates a new StateToViewModel per request, passing it the
 * BrandInfoProvider found in the requesting scope; with every annotation flag false, no instance
 * is cached or tied to a particular scope.
 */
package com.privovik.squire.ribs.home_screen.main.locations.mapper;

import com.privovik.squire.android.app.BrandInfoProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class StateToViewModel__Factory implements Factory<StateToViewModel> {
    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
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

    /**
     * The target scope is the one passed in, so the brand info provider must be resolvable there.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public StateToViewModel createInstance(Scope scope) {
        return new StateToViewModel(getTargetScope(scope).getInstance(BrandInfoProvider.class));
    }
}
