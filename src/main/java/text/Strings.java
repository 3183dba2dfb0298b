package text;

/**
 * Joins a text and a value into one string.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
