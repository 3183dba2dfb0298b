package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.stripe.android.PaymentAuthConfig;

public final class DispatcherFactory implements Provider {
  @Override
  public final Object get() {
    CoreModuleCompanion companion = CoreModule.defaults;
    // These getClass calls only null-check the two companions; every get returns the current
    // PaymentAuthConfig (the default one until PaymentAuthConfig.init).
    companion.getClass();
    PaymentAuthConfig.Companion.getClass();
    PaymentAuthConfig instance = PaymentAuthConfig.Companion.get();
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
