/*
 * Captures a URL from an HttpUrlBuilder as a fixed value: it copies the host, resolves an unset
 * port (-1) to 80 for http, to 443 for https and otherwise leaves it at -1, and caches the
 * builder's string form. Equality, hashing and toString all use that cached string.
 */
package http.url;

public final class HttpUrl {
    public final String host;
    public final int port;
    public final String url;

    public HttpUrl(HttpUrlBuilder httpUrlBuilder) {
        String scheme = httpUrlBuilder.scheme;
        this.host = httpUrlBuilder.host;
        int port = httpUrlBuilder.port;
        if (port == -1) {
            if (scheme.equals("http")) {
                port = 80;
            } else {
                port = scheme.equals("https") ? 443 : -1;
            }
        }
        this.port = port;
        this.url = httpUrlBuilder.toString();
    }

    /**
     * Maps a hex digit in either case to 0-15, for example 'b' or 'B' to 11, and any other
     * character to -1.
     */
    public static int decodeHexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return (c - 'a') + 10;
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return (c - 'A') + 10;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof HttpUrl) && ((HttpUrl) obj).url.equals(this.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return this.url;
    }
}
