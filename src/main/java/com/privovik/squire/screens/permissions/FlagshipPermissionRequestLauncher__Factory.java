/*
 * Creates a FlagshipPermissionRequestLauncher for Toothpick, giving it a cicerone Router taken from
 * the scope. All flags are false and the scope is used as given, so every call builds a new
 * launcher.
 */
package com.privovik.squire.screens.permissions;

import toothpick.Factory;
import toothpick.Scope;

import com.github.terrakok.cicerone.Router;

public final class FlagshipPermissionRequestLauncher__Factory implements Factory<FlagshipPermissionRequestLauncher> {

    @Override
    public FlagshipPermissionRequestLauncher createInstance(Scope scope) {
        // The lookup asks for the binding named "com.privovik.squire.utils.mvu.FlowNavigation",
        // so a Router bound without that name is not the one returned here.
        Router create_router = getTargetScope(scope).getInstance(Router.class, "com.privovik.squire.utils.mvu.FlowNavigation");
        return new FlagshipPermissionRequestLauncher(create_router);
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }
}
