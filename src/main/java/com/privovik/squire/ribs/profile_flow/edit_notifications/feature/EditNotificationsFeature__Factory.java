/*
 * Builds EditNotificationsFeature objects for Toothpick injection, resolving the
 * CustomerRepository the feature needs from the scope it is asked in. Every annotation flag
 * reports false, so the factory declares no scope or singleton binding and createInstance makes a
 * new feature on each call.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications.feature;

import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class EditNotificationsFeature__Factory implements Factory<EditNotificationsFeature> {
    @Override // toothpick.Factory
    public EditNotificationsFeature createInstance(Scope scope) {
        return new EditNotificationsFeature(getTargetScope(scope).getInstance(CustomerRepository.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
