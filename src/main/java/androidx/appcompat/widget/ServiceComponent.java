package androidx.appcompat.widget;

import providers.ServiceProvider;
import services.ContextModule;

/**
 * The app's service component (not part of AppCompat; it sits in this package under its
 * shortened name): it provides the AppService made from its context module.
 */
public final class ServiceComponent {
    public final ServiceProvider serviceProvider;

    public ServiceComponent(ContextModule contextModule) {
        this.serviceProvider = new ServiceProvider(contextModule);
    }
}
