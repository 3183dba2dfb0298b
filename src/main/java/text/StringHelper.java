package text;

/**
 * Helpers for building the text of toString and for checking arguments.
 */
public final class StringHelper {
    private StringHelper() {
    }

    // Appends value and suffix to builder and returns the whole text.
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // Rejects a null argument, naming the parameter.
    public static void checkValue(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
