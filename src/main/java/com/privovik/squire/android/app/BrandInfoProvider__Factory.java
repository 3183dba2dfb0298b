/*
 * Constructs a BrandInfoProvider by resolving the Application, the default SharedPreferences and
 * the EnvironmentProvider from the requesting scope, passing them in the constructor's order. No
 * annotation flag is set, so each request yields a new instance.
 */
package com.privovik.squire.android.app;

import com.privovik.common.data.environment.EnvironmentProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class BrandInfoProvider__Factory implements Factory<BrandInfoProvider> {

    @Override
    public BrandInfoProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        android.app.Application application = targetScope.getInstance(android.app.Application.class);
        // The type is written out in full only because it is not imported. It is the same unnamed
        // SharedPreferences binding that the force-update storage factory resolves.
        android.content.SharedPreferences sharedPreferences = targetScope.getInstance(android.content.SharedPreferences.class);
        EnvironmentProvider environmentProvider = targetScope.getInstance(EnvironmentProvider.class);
        return new BrandInfoProvider(application, sharedPreferences, environmentProvider);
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
