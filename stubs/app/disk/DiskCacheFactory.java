package app.disk;

/**
 * Stand-in (library internal): Glide's disk-cache factory interface as the app keeps it: DiskCacheConfig's base, with none of
 * its members left (the app never builds a cache through it).
 */
public interface DiskCacheFactory
{
}
