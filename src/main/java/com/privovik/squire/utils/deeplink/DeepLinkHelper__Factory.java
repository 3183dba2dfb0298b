/*
 * Makes a DeepLinkHelper with its no-argument constructor, so the helper needs nothing from the
 * container.
 */
package com.privovik.squire.utils.deeplink;

import toothpick.Factory;
import toothpick.Scope;

public final class DeepLinkHelper__Factory implements Factory<DeepLinkHelper> {
  @Override
  public DeepLinkHelper createInstance(Scope scope) {
    // The scope is never consulted here, not even through getTargetScope, because no dependency
    // has to be resolved. With all flags false, each call returns a new helper.
    DeepLinkHelper helper = new DeepLinkHelper();
    return helper;
  }
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
