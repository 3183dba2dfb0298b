package app.prefs;

/**
 * Etat du compteur pour une classe donnee.
 */
public final class CounterState {
    /**
     * All counters start at zero and are public mutable fields.
     */
    public int hits = 0;
    public int misses = 0;
    public int errors = 0;
}
