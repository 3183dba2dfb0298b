/*
 * Toothpick factory that creates a RequiredInformationFeature from the
 * RequiredInformationBuildParams found in the given scope. All annotation flags are false, so each
 * request gets a freshly constructed feature.
 */
package com.privovik.squire.ribs.auth_flow.required_information.feature;

import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams;

import toothpick.Factory;
import toothpick.Scope;

public final class RequiredInformationFeature__Factory implements Factory<RequiredInformationFeature> {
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

    @Override
    public RequiredInformationFeature createInstance(Scope scope) {
        // The build params come from the scope, so they must be available there before the feature
        // is requested.
        return new RequiredInformationFeature(getTargetScope(scope).getInstance(RequiredInformationBuildParams.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
