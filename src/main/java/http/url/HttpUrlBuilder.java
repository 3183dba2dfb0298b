package http.url;

public final class HttpUrlBuilder {
    public String scheme;
    public String host;
    /**
     * -1 means unset, and the scheme's default port is used instead.
     */
    public int port = -1;

    @Override
    public final String toString() {
        // scheme and host must be non-null, or this throws NullPointerException.
        StringBuilder sb = new StringBuilder();
        sb.append(this.scheme);
        sb.append("://");
        // Hosts containing ':' (IPv6 literals) are bracketed
        if (this.host.indexOf(58) != -1) {
            sb.append('[');
            sb.append(this.host);
            sb.append(']');
        } else {
            sb.append(this.host);
        }
        int effectivePort = this.port;
        if (effectivePort == -1) {
            String str = this.scheme;
            if (str.equals("http")) {
                effectivePort = 80;
            } else {
                effectivePort = str.equals("https") ? 443 : -1;
            }
        }
        String schemeName = this.scheme;
        int defaultPort = schemeName.equals("http") ? 80 : schemeName.equals("https") ? 443 : -1;
        // The port is printed only when it differs from the scheme default. For example, https on
        // 443 prints none, while https on 8443 appends ":8443".
        if (effectivePort != defaultPort) {
            sb.append(':');
            sb.append(effectivePort);
        }
        return sb.toString();
    }
}
