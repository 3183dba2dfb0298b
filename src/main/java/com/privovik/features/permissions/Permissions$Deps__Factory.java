/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.features.permissions;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each createInstance call builds a new Permissions.Deps. It asks the scope for the five
 * constructor arguments one after another and passes them in constructor order.
 */
public final class Permissions$Deps__Factory implements Factory<com.privovik.features.permissions.Permissions.Deps> {
  @Override
  public com.privovik.features.permissions.Permissions.Deps createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so every lookup below resolves in the scope
    // Toothpick calls this factory with.
    Scope targetScope = getTargetScope(scope);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.features.permissions.PermissionsManager permissionsManager = (com.privovik.features.permissions.PermissionsManager) targetScope.getInstance(com.privovik.features.permissions.PermissionsManager.class);
    com.privovik.features.permissions.PermissionsRequestLauncher permissionsRequestLauncher = (com.privovik.features.permissions.PermissionsRequestLauncher) targetScope.getInstance(com.privovik.features.permissions.PermissionsRequestLauncher.class);
    // This is looked up by the raw Set class with no name. Whatever the scope binds to Set becomes
    // requestedPermissions, and no element type takes part in the lookup.
    java.util.Set requestedPermissions = (java.util.Set) targetScope.getInstance(java.util.Set.class);
    com.privovik.features.permissions.Permissions.PermissionsListener permissionsListener = (com.privovik.features.permissions.Permissions.PermissionsListener) targetScope.getInstance(com.privovik.features.permissions.Permissions.PermissionsListener.class);
    return new com.privovik.features.permissions.Permissions.Deps(router, permissionsManager, permissionsRequestLauncher, requestedPermissions, permissionsListener);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These five answers are all false. They tell Toothpick that Deps carries no scope, singleton or
   * releasable annotation, and that no provider of it is marked singleton or releasable.
   */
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
