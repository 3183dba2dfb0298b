/*
 * Serializable base class, and loading it constructs one instance and discards it.
 */
package text.printer;

import java.io.Serializable;

public class BaseMarker implements Serializable {
    static {
        new BaseMarker();
    }
}
