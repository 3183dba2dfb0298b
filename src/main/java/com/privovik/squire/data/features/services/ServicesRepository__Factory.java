/*
 * Toothpick factory that builds a new ServicesRepository on every createInstance call from the
 * scope it is given. It reports no scope, singleton or releasable annotation, so nothing caches
 * the instance here.
 */
package com.privovik.squire.data.features.services;

import com.privovik.squire.data.features.services.api.ServicesV3Api;
import com.privovik.squire.data.features.services.storage.ServicesDao;

import toothpick.Factory;
import toothpick.Scope;

public final class ServicesRepository__Factory implements Factory<ServicesRepository> {
    @Override // toothpick.Factory
    public ServicesRepository createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // getTargetScope returns the incoming scope unchanged, so ServicesV3Api and ServicesDao
        // are both resolved from that same scope.
        return new ServicesRepository(targetScope.getInstance(ServicesV3Api.class), targetScope.getInstance(ServicesDao.class));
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
