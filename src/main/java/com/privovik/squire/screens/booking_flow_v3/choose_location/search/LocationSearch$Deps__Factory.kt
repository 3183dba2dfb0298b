/*
 * Builds LocationSearch.Deps for the Toothpick injector by pulling the parent listener, the shops
 * repository and the router out of the scope it is given. Every annotation query returns false, so
 * the injector treats the result as neither scoped, singleton nor releasable.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search

import com.privovik.squire.data.features.shops.ShopsRepository
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

public class `LocationSearch$Deps__Factory` : Factory<LocationSearch.Deps> {
  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun createInstance(scope: Scope): LocationSearch.Deps {
    val parentScope = getTargetScope(scope)
    // The lookups go to the scope passed in, because getTargetScope returns it unchanged, so all
    // three types must be bound there or in its parents.
    val param1 = parentScope.getInstance(LocationSearch.ParentListener::class.java)
    val param2 = parentScope.getInstance(ShopsRepository::class.java)
    val param3 = parentScope.getInstance(Router::class.java)
    return LocationSearch.Deps(
      parentListener = param1,
      shopsRepository = param2,
      router = param3
    )
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
