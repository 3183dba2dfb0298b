package di.providers;

/**
 * Module the coroutine dispatcher providers belong to; it holds no state.
 */
public final class CoroutineModule {
}
