/*
 * Two empty constructors; arguments are not kept and instances carry no state.
 */
package app.cache;

public final class CacheSegmentGroup {

    public CacheSegmentGroup(int chunks, int shift,
            String[] shortKeys, CacheEntry[] longKeys) {}

    public CacheSegmentGroup(CacheBuffer buffer) {}
}
