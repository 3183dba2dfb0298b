package persistence;

/**
 * Turns a value into the text that is written out.
 */
public interface Converter {
    String convert(Object value);
}
