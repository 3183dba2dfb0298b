package app.di;

import javax.inject.Provider;

import wp.w0_2;

/**
 * Every get builds a new w0_2, so nothing is shared between calls.
 */
public final class StripeRepositoryFactory implements Provider {
  @Override
  public final Object get() {
    NetworkModuleCompanion companion = NetworkModule.networkFactory;
    companion.getClass();
    return new w0_2();
  }
}
