/*
 * Builds AccountDeletionTypeSelection.Deps for Toothpick by taking Inputs, a Cicerone Router and
 * the ParentListener from the scope it is given. The target scope is the calling scope itself, and
 * every annotation query answers false, so Deps is treated as neither scoped nor a singleton.
 */
package com.privovik.squire.screens.account.deletion.typeselection

import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

public class `AccountDeletionTypeSelection$Deps__Factory` : Factory<AccountDeletionTypeSelection.Deps> {
  public override fun createInstance(scope: Scope): AccountDeletionTypeSelection.Deps {
    val targetScope = getTargetScope(scope)
    // The three instances are fetched in the order the Deps constructor declares its parameters.
    return AccountDeletionTypeSelection.Deps(targetScope.getInstance(AccountDeletionTypeSelection.Inputs::class.java),
        targetScope.getInstance(Router::class.java),
        targetScope.getInstance(AccountDeletionTypeSelection.ParentListener::class.java))
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
