package di.providers;

import javax.inject.Provider;

import kotlinx.coroutines.s0_2;

import lj.l_2;

/**
 * Returns the object held in a static field, so injections share it rather than each getting a new
 * one.
 */
public final class DefaultDispatcherProvider implements Provider {
    public final CoroutineModule module;

    public DefaultDispatcherProvider(CoroutineModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        this.module.getClass();
        kotlinx.coroutines.scheduling.d_2 dispatcher = s0_2.c;
        l_2.W(dispatcher);
        return dispatcher;
    }
}
