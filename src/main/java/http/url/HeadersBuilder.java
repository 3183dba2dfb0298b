/*
 * Checks a header name and value, then stores the pair in a HeaderList and replaces any earlier
 * pair whose name matches, ignoring case. Only the name is matched case-insensitively, and only
 * the value is trimmed before it is stored.
 */
package http.url;

import java.util.ArrayList;

import headers.HeaderList;

public final class HeadersBuilder {
    public HttpUrl url;
    public final HeaderList namesAndValues = new HeaderList();

    public final void addHeader(String name, String value) {
        HeaderList headers = this.namesAndValues;
        // A null name fails here with a NullPointerException before any character check runs,
        // while a null value is rejected later with its own message.
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char c = name.charAt(i);
            // Only characters 32 through 126 pass, so tabs, newlines and any non-ASCII character
            // are rejected in names, and the same rule applies to values.
            if (c <= 31 || c >= 127) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(c), Integer.valueOf(i), name));
            }
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        int valueLength = value.length();
        for (int i = 0; i < valueLength; i++) {
            char c = value.charAt(i);
            if (c <= 31 || c >= 127) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header value: %s", Integer.valueOf(c), Integer.valueOf(i), value));
            }
        }
        // Entries are stored as name, value pairs; drop any existing pair with this name
        ArrayList entries = headers.entries;
        int index = 0;
        while (index < entries.size()) {
            if (name.equalsIgnoreCase((String) entries.get(index))) {
                entries.remove(index);
                entries.remove(index);
                // Stepping back two and then forward two leaves the index unchanged, so the pair
                // that slides into the removed slot is checked as well.
                index -= 2;
            }
            index += 2;
        }
        entries.add(name);
        entries.add(value.trim());
    }
}
