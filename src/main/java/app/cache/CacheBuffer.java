package app.cache;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheBuffer {

    public CacheBuffer() {
        // The initial group is created but not kept.
        new AtomicReference<>(new CacheSegmentGroup(0, 0, new String[64], new CacheEntry[32]));
    }

    /**
     * Builds and discards one buffer, so calling it repeatedly has no lasting effect.
     */
    public static void warmUp() {
        System.currentTimeMillis();
        new CacheBuffer();
    }

}
