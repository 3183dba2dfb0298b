/*
 * Holds a single long value that the constructor always sets to 2.
 */
package app.analytics;

public final class LongConstantAlt {
    public final long value;

    public LongConstantAlt() {
        this.value = 2L;
    }
}
