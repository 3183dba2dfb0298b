/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.squire.screens.account.deletion;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountDeletionFlow$Deps__Factory implements Factory<com.privovik.squire.screens.account.deletion.AccountDeletionFlow.Deps> {
  @Override
  public com.privovik.squire.screens.account.deletion.AccountDeletionFlow.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection.Inputs typeSelectionInputs = (com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection.Inputs) targetScope.getInstance(com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection.Inputs.class);
    com.github.terrakok.cicerone.Router parentRouter = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class, "com.privovik.squire.utils.mvu.FlowNavigation");
    com.github.terrakok.cicerone.Router router = (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class);
    com.privovik.squire.screens.account.deletion.AccountDeletionFlow.ParentListener parentListener = (com.privovik.squire.screens.account.deletion.AccountDeletionFlow.ParentListener) targetScope.getInstance(com.privovik.squire.screens.account.deletion.AccountDeletionFlow.ParentListener.class);
    return new com.privovik.squire.screens.account.deletion.AccountDeletionFlow.Deps(typeSelectionInputs, parentRouter, router, parentListener);
  }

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
