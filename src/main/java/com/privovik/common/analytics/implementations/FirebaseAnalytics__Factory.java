/*
 * Toothpick factory that builds a new FirebaseAnalytics on every request, resolving a
 * FirebaseServicesHolder from the requesting scope and passing it to the constructor.
 * getTargetScope returns the scope it is given, and all has* flags return false, so no scope or
 * singleton binding applies.
 */
package com.privovik.common.analytics.implementations;

import com.privovik.common.firebase.FirebaseServicesHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class FirebaseAnalytics__Factory implements Factory<FirebaseAnalytics>
{

    @Override
    public FirebaseAnalytics createInstance(Scope scope)
    {
        final Scope targetScope = getTargetScope(scope);
        // Each FirebaseAnalytics gets whatever FirebaseServicesHolder this scope provides.
        FirebaseServicesHolder servicesHolder = targetScope.getInstance(FirebaseServicesHolder.class);
        return new FirebaseAnalytics(servicesHolder);
    }

    @Override
    public Scope getTargetScope(Scope scope)
    {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation()
    {
        return false;
    }

}
