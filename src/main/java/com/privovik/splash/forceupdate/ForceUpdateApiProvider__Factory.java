/*
 * Builds a ForceUpdateApiProvider for Toothpick. It pulls the three constructor arguments out of
 * the requesting scope and passes them in order. No scope or singleton flag is set, so Toothpick
 * makes a fresh instance on every request.
 */
package com.privovik.splash.forceupdate;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

public final class ForceUpdateApiProvider__Factory implements Factory<ForceUpdateApiProvider> {

    @Override
    public ForceUpdateApiProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        Moshi moshi = targetScope.getInstance(Moshi.class);
        // The OkHttpClient instance and the endpoint string are looked up under the same binding name. The
        // scope therefore needs a named binding of each type, or resolution fails.
        OkHttpClient client = targetScope.getInstance(OkHttpClient.class, "com.privovik.splash.forceupdate.ForceUpdate");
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
