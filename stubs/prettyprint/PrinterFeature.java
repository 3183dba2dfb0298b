package prettyprint;

import text.printer.Separators;

/**
 * Stand-in (library internal): Jackson's PrettyPrinter interface as the app keeps it (shrunk to its default separators, the
 * app's own Separators): the served jackson-core's interface asks for ten write methods the
 * app's printer does not hold.
 */
public interface PrinterFeature {
    Separators DEFAULT_SEPARATORS = new Separators();
}
