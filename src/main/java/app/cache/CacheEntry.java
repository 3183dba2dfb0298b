package app.cache;

/**
 * Tracks only how deep an entry sits in its parent chain.
 */
public final class CacheEntry {

    /**
     * The key is not stored; for example, a child of a top-level entry has depth 2.
     */
    public CacheEntry(String key, CacheEntry parent)
    {
        // Depth of this entry is depth of parent +1, or 1 if top-level entry
        depth = (parent == null) ? 1 : (1 + parent.depth);
    }

    /**
     * Depth of this entry in its chain of parents.
     */
    public final int depth;
}
