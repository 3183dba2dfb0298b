package calendar;

/**
 * Something whose pending calendar changes are written out by flush.
 */
public interface CalendarUpdater {
    void flush();
}
