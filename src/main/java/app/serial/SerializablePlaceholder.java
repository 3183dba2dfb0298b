package app.serial;

import java.io.Serializable;

// Marker class to enable serialization.
public final class SerializablePlaceholder implements Serializable {
}
