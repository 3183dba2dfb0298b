/*
 * Three report intervals in milliseconds, from FREQUENT at 1000 to RARE at 10000.
 */
package app.config;

public enum ReportFrequency {
    FREQUENT(1000L),
    AVERAGE(5000L),
    RARE(10000L);

    public final long millis;

    ReportFrequency(long millis) {
        this.millis = millis;
    }
}
