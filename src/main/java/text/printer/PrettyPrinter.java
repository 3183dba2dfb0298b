package text.printer;

import java.io.Serializable;

import prettyprint.PrinterFeature;
import prettyprint.PrinterSeparators;

public final class PrettyPrinter implements PrinterFeature, Serializable {
    public static final serialized.SeparatorValue DEFAULT_SEPARATOR = new serialized.SeparatorValue(" ");
    public final PrinterSeparators separators;

    public PrettyPrinter() {
        this(DEFAULT_SEPARATOR);
    }

    public PrettyPrinter(String separator) {
        // A null string gives null separators rather than a SeparatorValue.
        this(separator == null ? null : new serialized.SeparatorValue(separator));
    }

    public PrettyPrinter(PrinterSeparators separators) {
        // Reading these statics forces DefaultFeatures and DefaultIndenter to load first.
        int features = DefaultFeatures.flags;
        String lineSeparator = DefaultIndenter.lineSeparator;
        this.separators = separators;
        char separator = PrinterFeature.DEFAULT_SEPARATORS.keyValueSeparator;
    }

    public PrettyPrinter(PrettyPrinter other) {
        this(other, other.separators);
    }

    public PrettyPrinter(PrettyPrinter other, PrinterSeparators separators) {
        int features = DefaultFeatures.flags;
        String lineSeparator = DefaultIndenter.lineSeparator;
        // Throws NullPointerException when other is null.
        other.getClass();
        this.separators = separators;
    }
}
