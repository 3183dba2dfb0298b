/*
 * Provider that returns a new, empty LinkedHashMap on every get, so callers never share a map.
 */
package app.di;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class LinkedHashMapFactory implements Provider {
  public final SemanticsConfiguration module;

  public LinkedHashMapFactory(SemanticsConfiguration module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // Throws NullPointerException here if the module was null.
    module.getClass();
    return new LinkedHashMap<>();
  }
}
