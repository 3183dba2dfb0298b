/*
 * Toothpick factory that builds a new AvoAnalyticsInspector on every call, using the Application
 * found in the requesting scope as its only constructor argument. getTargetScope hands the scope
 * back unchanged, and every has* flag is false, so the factory declares no scope or singleton
 * binding and keeps no instance.
 */
package com.privovik.common.analytics.implementations;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class AvoAnalyticsInspector__Factory implements Factory<AvoAnalyticsInspector>
{

    @Override
    public AvoAnalyticsInspector createInstance(Scope scope)
    {
        final Scope targetScope = getTargetScope(scope);
        // The Application has to be bound in this scope or one of its parents.
        Application application = targetScope.getInstance(Application.class);
        return new AvoAnalyticsInspector(application);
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
