/*
 * Provider that chooses between two Logger instances based on a boolean taken from another
 * provider.
 */
package di.providers;

import com.stripe.android.core.Logger;

import javax.inject.Provider;

public final class BoolChoiceProvider implements Provider {
    public final ConfigModule module;
    public final Provider boolProvider;

    public BoolChoiceProvider(ConfigModule module, Provider<Boolean> boolProvider) {
        this.module = module;
        this.boolProvider = boolProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        boolean flag = (Boolean) this.boolProvider.get();
        this.module.getClass();
        Object ignored = Logger.Companion;
        // True yields Logger.Companion.real() and false yields Logger.Companion.noop(), so the
        // injected boolean alone decides the logger on each get call.
        return flag ? Logger.Companion.real() : Logger.Companion.noop();
    }
}
