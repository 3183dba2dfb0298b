/*
 * Indenter whose static line separator comes from the line.separator system property, keeping "\n"
 * only if reading the property throws. Each instance precomputes 16 copies of its indent string,
 * so two spaces give a 32-character buffer.
 */
package text.printer;

public final class DefaultIndenter extends BaseMarker {
    public static final String lineSeparator;
    public final char[] indentChars;

    static {
        String separator = "\n";
        try {
            separator = System.getProperty("line.separator");
        } catch (Throwable e) {
        }
        lineSeparator = separator;
        new DefaultIndenter("  ", lineSeparator);
    }

    public DefaultIndenter() {
        this("  ", lineSeparator);
    }

    public DefaultIndenter(String indent, String separator) {
        // Calling getClass on a null indent throws NullPointerException.
        indent.getClass();
        indentChars = new char[indent.length() * 16];
        int offset = 0;
        for (int repeat = 0; repeat < 16; repeat++) {
            indent.getChars(0, indent.length(), indentChars, offset);
            offset += indent.length();
        }
    }
}
