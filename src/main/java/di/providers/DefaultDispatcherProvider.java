/*
 * Provider that returns the coroutine dispatcher from Dispatchers.getIO() for injection; the
 * module is only null-checked through getClass.
 */
package di.providers;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcherProvider implements Provider {
    public final CoroutineModule module;

    public DefaultDispatcherProvider(CoroutineModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        this.module.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Throws if the dispatcher is null, so callers never receive a null from this provider.
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }
}
