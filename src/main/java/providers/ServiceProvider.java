/*
 * Builds one AppService from the context module's context on the first call to get and hands back
 * that same instance on every later call, so the service is made lazily and at most once.
 */
package providers;

import javax.inject.Provider;

import services.AppService;
import services.ContextModule;

/** Makes the AppService from the component's context module, once. */
public final class ServiceProvider implements Provider<AppService> {
    private final ContextModule contextModule;
    /**
     * Null until the first get; after that it holds the instance every call returns.
     */
    private AppService service;

    public ServiceProvider(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    /**
     * Synchronized so two threads calling get at once cannot both see null and each build a
     * service.
     */
    @Override
    public synchronized AppService get() {
        if (service == null) {
            service = new AppService(contextModule.context);
        }
        return service;
    }
}
