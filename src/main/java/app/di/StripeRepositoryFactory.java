package app.di;

import javax.inject.Provider;

import com.stripe.android.stripe3ds2.transaction.MessageVersionRegistry;

/**
 * Every get builds a new MessageVersionRegistry, so nothing is shared between calls.
 */
public final class StripeRepositoryFactory implements Provider {
  @Override
  public final Object get() {
    NetworkModuleCompanion companion = NetworkModule.networkFactory;
    companion.getClass();
    return new MessageVersionRegistry();
  }
}
