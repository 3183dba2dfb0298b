/*
 * Sampling intervals in milliseconds, where NEVER carries 0 instead of a period.
 */
package app.config;

public enum SampleFrequency {
    FREQUENT(100L),
    AVERAGE(500L),
    RARE(1000L),
    NEVER(0L);

    public final long millis;

    SampleFrequency(long millis) {
        this.millis = millis;
    }
}
