package di.providers;

/**
 * Module the configuration providers belong to; it holds no state.
 */
public final class ConfigModule {
}
