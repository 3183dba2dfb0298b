/*
 * Pairs a screen key with an edit operation. Two entries are equal when both fields match, and an
 * entry prints as the key followed by the operation symbol.
 */
package app.screen;

import java.util.Objects;

public final class ScreenEntry {
    public static final ScreenEntryCompanion Companion = new ScreenEntryCompanion(null);
    public final String screenKey;
    public final EditOperation type;

    public ScreenEntry(String screenKey, EditOperation type) {
        this.screenKey = screenKey;
        this.type = type;
    }

    @Override
    public final String toString() {
        // Key "home" with ADD gives "home+", and a null key with REPLACE gives "null-".
        return screenKey + type.symbol;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScreenEntry)) return false;
        ScreenEntry that = (ScreenEntry) other;
        return Objects.equals(screenKey, that.screenKey) &&
                Objects.equals(type, that.type);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, a null field counts as 0. Key "a" with a null type hashes to 31
        // × 97 = 3007.
        return 31 * (screenKey != null ? screenKey.hashCode() : 0) +
                (type != null ? type.hashCode() : 0);
    }
}
