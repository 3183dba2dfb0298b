/*
 * Builds AccountDeletionFlow.Deps for Toothpick by resolving each constructor argument from the
 * given scope, in constructor order.
 */
package com.privovik.squire.screens.account.deletion

import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection
import com.github.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

public class `AccountDeletionFlow$Deps__Factory` : Factory<AccountDeletionFlow.Deps> {
  public override fun createInstance(scope: Scope): AccountDeletionFlow.Deps {
    val targetScope = getTargetScope(scope)
    return AccountDeletionFlow.Deps(
      targetScope.getInstance(AccountDeletionTypeSelection.Inputs::class.java),
      targetScope.getInstance(Router::class.java, "com.privovik.squire.utils.mvu.FlowNavigation"),
      targetScope.getInstance(Router::class.java),
      targetScope.getInstance(AccountDeletionFlow.ParentListener::class.java),
    )
  }

  /**
   * Returns the requesting scope unchanged, so every argument is resolved there.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With no scope or singleton annotations reported, Toothpick builds a new Deps on each request
   * instead of caching one.
   */
  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
