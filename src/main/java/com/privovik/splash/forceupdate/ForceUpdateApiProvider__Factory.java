/*
 * Builds a ForceUpdateApiProvider for Toothpick. It pulls the three constructor arguments out of
 * the requesting scope and passes them in order. No scope or singleton flag is set, so Toothpick
 * makes a fresh instance on every request.
 */
package com.privovik.splash.forceupdate;

import cw.g1_2;

import rl.c0_2;

import toothpick.Factory;
import toothpick.Scope;

public final class ForceUpdateApiProvider__Factory implements Factory<ForceUpdateApiProvider> {

    @Override
    public ForceUpdateApiProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        c0_2 moshi = targetScope.getInstance(c0_2.class);
        // The g1_2 instance and the endpoint string are looked up under the same binding name. The
        // scope therefore needs a named binding of each type, or resolution fails.
        g1_2 client = targetScope.getInstance(g1_2.class, "com.privovik.splash.forceupdate.ForceUpdate");
        String endpoint = targetScope.getInstance(String.class, "com.privovik.splash.forceupdate.ForceUpdate");
        return new ForceUpdateApiProvider(moshi, client, endpoint);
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
