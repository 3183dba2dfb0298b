/*
 * Serializable printer configuration that holds one separator string, a single space by default.
 * Constructors accept a raw string, a SerializableString, or another printer whose separators are
 * copied, and each path ends with the separators field set.
 */
package text.printer;

import java.io.Serializable;

import prettyprint.PrinterFeature;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.io.SerializedString;

public final class PrettyPrinter implements PrinterFeature, Serializable {
    public static final SerializedString DEFAULT_SEPARATOR = new SerializedString(" ");
    public final SerializableString separators;

    public PrettyPrinter() {
        this(DEFAULT_SEPARATOR);
    }

    public PrettyPrinter(String separator) {
        // A null string gives null separators rather than a SerializedString.
        this(separator == null ? null : new SerializedString(separator));
    }

    public PrettyPrinter(SerializableString separators) {
        // Reading these statics forces DefaultFeatures and DefaultIndenter, and through them
        // BaseMarker, to initialize before the field is set.
        int features = DefaultFeatures.flags;
        String lineSeparator = DefaultIndenter.lineSeparator;
        this.separators = separators;
        char separator = PrinterFeature.DEFAULT_SEPARATORS.keyValueSeparator;
    }

    public PrettyPrinter(PrettyPrinter other) {
        this(other, other.separators);
    }

    public PrettyPrinter(PrettyPrinter other, SerializableString separators) {
        int features = DefaultFeatures.flags;
        String lineSeparator = DefaultIndenter.lineSeparator;
        // A null source printer throws NullPointerException here, before the field is set.
        other.getClass();
        this.separators = separators;
    }
}
