package builders;

import services.ContextModule;

/** Builder of the service component; holds the context module it is given. */
public final class ComponentBuilder {
    public ContextModule contextModule;

    public ComponentBuilder(int flags) {
    }
}
