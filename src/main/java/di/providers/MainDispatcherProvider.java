package di.providers;

import javax.inject.Provider;

import kotlinx.coroutines.c2_2;
import kotlinx.coroutines.internal.z_2;
import kotlinx.coroutines.s0_2;

import lj.l_2;

/**
 * Supplies whatever the static main dispatcher field holds when get runs.
 */
public final class MainDispatcherProvider implements Provider {
    public final CoroutineModule module;

    public MainDispatcherProvider(CoroutineModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Throws NullPointerException if the module is null.
        this.module.getClass();
        kotlinx.coroutines.scheduling.e_2 defaultScheduler = s0_2.a;
        c2_2 mainDispatcher = z_2.a;
        l_2.W(mainDispatcher);
        return mainDispatcher;
    }
}
