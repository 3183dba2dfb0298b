package app.screen;

/**
 * Represents the type of operation recorded for a screen entry.
 *
 * - [ADD]: written as '+'
 * - [REPLACE]: written as '-'
 */
public enum EditOperation {
    ADD('+'),
    REPLACE('-');

    /**
     * Appended directly after the key by ScreenEntry.toString, e.g. "home+".
     */
    public final char symbol;

    EditOperation(char symbol) {
        this.symbol = symbol;
    }
}
