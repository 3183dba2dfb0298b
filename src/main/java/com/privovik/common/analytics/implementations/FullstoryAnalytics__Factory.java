/*
 * Toothpick factory that creates a FullstoryAnalytics with its no-argument constructor. It never
 * reads from the scope, and because every has* flag is false it declares no scope or singleton
 * binding, so each request yields a fresh object.
 */
package com.privovik.common.analytics.implementations;

import toothpick.Factory;
import toothpick.Scope;

public final class FullstoryAnalytics__Factory implements Factory<FullstoryAnalytics>
{

    @Override
    public FullstoryAnalytics createInstance(Scope scope)
    {
        // The scope argument is unused because the constructor takes no dependencies.
        return new FullstoryAnalytics();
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
