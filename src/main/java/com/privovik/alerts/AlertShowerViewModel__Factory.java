/*
 * Toothpick factory that builds a new AlertShowerViewModel on each request by pulling a SavedStateHandle and
 * an AlertShower.Deps from the scope and passing them to the constructor in that order. All the
 * has* flags are false, so the factory declares no scope or singleton rules and caches nothing.
 */
package com.privovik.alerts;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class AlertShowerViewModel__Factory implements Factory<AlertShowerViewModel>
{

    @Override
    public AlertShowerViewModel createInstance(Scope scope)
    {
        // getTargetScope returns its argument, so both dependencies are looked up in the scope
        // that asked for the view model.
        final Scope targetScope = getTargetScope(scope);
        SavedStateHandle instance = targetScope.getInstance(SavedStateHandle.class);
        AlertShower.Deps deps = targetScope.getInstance(AlertShower.Deps.class);
        return new AlertShowerViewModel(instance, deps);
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
