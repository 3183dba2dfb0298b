package parcel;

/**
 * The hash step the compiler drew out of data-class hashCode methods: adds a value's hash to the
 * running hash and multiplies by the next factor.
 */
public final class ParcelListReader {

    private ParcelListReader() {
    }

    /** (hash + value.hashCode()) * multiplier; value must not be null. */
    public static int mixHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
