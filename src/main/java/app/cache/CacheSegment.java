/*
 * Two constructors with empty bodies; arguments are not stored and instances hold no fields.
 */
package app.cache;

public final class CacheSegment {

    public CacheSegment(int hashArea, int primaryArea, int secondaryArea,
            int[] hashes, String[] values,
            int tertiaryArea, int spillArea) {}

    public CacheSegment(CacheTable table)  { }
}
