/*
 * Holds a single long value, set to 2 by the constructor.
 */
package app.analytics;

public final class LongConstant {
    public final long value;

    public LongConstant() {
        this.value = 2L;
    }
}
