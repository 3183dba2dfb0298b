/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.account.deletion.action;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each injection builds a new Deps, because every flag below returns false. The resulting instance
 * is not cached, not tied to a scope annotation and has nothing to release.
 */
public final class AccountDeletionAction$Deps__Factory implements Factory<com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Deps> {
  @Override
  public com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Deps createInstance(Scope scope) {
    // Every argument is resolved from the scope passed in, and Toothpick also searches that
    // scope's ancestors.
    Scope targetScope = getTargetScope(scope);
    // AccountDeletionActionFragment binds these args in its own module, so they exist only in that
    // screen's scope.
    com.privovik.squire.screens.account.deletion.action.data.AccountDeletionActionArgs args = (com.privovik.squire.screens.account.deletion.action.data.AccountDeletionActionArgs) targetScope.getInstance(com.privovik.squire.screens.account.deletion.action.data.AccountDeletionActionArgs.class);
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    // In the flow, this listener comes from the provider that AccountDeletionFlowFragment binds
    // with index 1.
    com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.ParentListener parentListener = (com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.ParentListener) targetScope.getInstance(com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.ParentListener.class);
    com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = (com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class);
    com.privovik.alerts.AlertShower.Inputs alertShowerInputs = (com.privovik.alerts.AlertShower.Inputs) targetScope.getInstance(com.privovik.alerts.AlertShower.Inputs.class);
    com.privovik.squire.data.features.users.UsersRepository usersRepository = (com.privovik.squire.data.features.users.UsersRepository) targetScope.getInstance(com.privovik.squire.data.features.users.UsersRepository.class);
    com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Inputs inputs = (com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Inputs) targetScope.getInstance(com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Inputs.class);
    // The seven values are passed by position in the order they were fetched. Changing the order
    // of the Deps constructor parameters means changing this call to match.
    return new com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Deps(args, router, parentListener, errorDelegate, alertShowerInputs, usersRepository, inputs);
  }

  /**
   * Returning the given scope unchanged keeps creation in the requesting scope instead of moving
   * it to an outer one.
   */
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
