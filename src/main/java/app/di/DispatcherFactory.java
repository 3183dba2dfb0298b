package app.di;

import javax.inject.Provider;

import lj.l_2;

import vl.h0;

public final class DispatcherFactory implements Provider {
  @Override
  public final Object get() {
    CoreModuleCompanion companion = CoreModule.defaults;
    // These getClass calls only null-check the companion and h0.b; every get returns the same
    // h0.c.
    companion.getClass();
    h0.b.getClass();
    h0 instance = h0.c;
    l_2.W(instance);
    return instance;
  }
}
