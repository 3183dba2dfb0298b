/*
 * Provider that supplies the main-thread coroutine dispatcher from Dispatchers.getMain().
 */
package di.providers;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherProvider implements Provider {
    public final CoroutineModule module;

    public MainDispatcherProvider(CoroutineModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        this.module.getClass();
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Throws if the main dispatcher is null, so injection fails at this point rather than
        // handing out null.
        Preconditions.checkNotNullFromProvides(mainDispatcher);
        return mainDispatcher;
    }
}
