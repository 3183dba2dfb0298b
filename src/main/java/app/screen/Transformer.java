package app.screen;

/**
 * Interface for operations that transform a value
 */
public interface Transformer {
    /**
     * Maps the given value to another value.
     *
     * @param value the input value to be transformed
     * @return the transformed value
     */
    Object map(Object value);
}
