/*
 * Separator characters for printing, where only the key-value character is stored.
 */
package text.printer;

import java.io.Serializable;

public final class Separators implements Serializable {
    public final char keyValueSeparator;

    public Separators() {
        // The defaults are ':' for key-value and ',' for both entry separators.
        this(':', ',', ',');
    }

    public Separators(char keyValueSeparator, char objectEntrySeparator, char arrayEntrySeparator) {
        this.keyValueSeparator = keyValueSeparator;
    }
}
