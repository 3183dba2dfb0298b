/*
 * Process-wide registry that maps listener sources to string keys and hands out numbered names.
 * Registration goes through the synchronized registerInjector. uniqueName draws on a shared atomic
 * counter.
 */
package di.providers;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class InjectorRegistry {
    public static final InjectorRegistry instance = new InjectorRegistry();

    /**
     * Keys are held weakly, so an injector's entry disappears once nothing else references it.
     */
    public static final WeakHashMap injectors = new WeakHashMap<>();
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public final synchronized void registerInjector(ListenerSource injector, String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(injector, "injector");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        injectors.put(injector, key);
    }

    public static String uniqueName(String baseName) {
        // The counter starts at zero and is incremented before use, so the first call with "base"
        // returns "base1" and the next returns "base2".
        return baseName + idCounter.incrementAndGet();
    }
}
