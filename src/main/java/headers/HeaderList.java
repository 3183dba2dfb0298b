package headers;

import java.util.ArrayList;

/**
 * Header names and values of a request being built, stored in pairs: name, value, name, value.
 */
public final class HeaderList {
    public final ArrayList entries = new ArrayList(20);
}
