/*
 * Creates a presized initial segment on construction; warmUp builds one table and drops it, and
 * toString prints the class name with every count as 0.
 */
package app.cache;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheTable {

    public CacheTable() {
        // The initial segment is created but not kept.
        new AtomicReference<>(new CacheSegment(64, 0, 4, new int[512], new String[128], 448, 512));
    }

    public static void warmUp() {
        System.currentTimeMillis();
        new CacheTable();
    }

    @Override
    public final String toString() {
        // Nine values fill nine placeholders: the class name, then eight zeros, including the one
        // shown in "(=%s)".
        return String.format("[%s: size=%d, hashSize=%d, %d/%d/%d/%d pri/sec/ter/spill (=%s), total:%d]",
                getClass().getName(),
                0,
                0,
                0, 0, 0, 0,
                0,
                0);
    }
}
