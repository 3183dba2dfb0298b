/*
 * Immutable tracing settings made of the upload endpoint URL, a plugin list and a span event
 * mapper, all of which must be non-null at construction. Equality and hashing cover all three
 * fields, so two configs built from equal parts compare equal. getPlugins exposes the list through
 * the ConfigBase override.
 */
package app.config;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.datadog.android.event.SpanEventMapper;

public final class TracingConfig extends ConfigBase {
    public final String endpointUrl;
    public final List plugins;
    public final SpanEventMapper spanEventMapper;

    public TracingConfig(String endpointUrl, List<Object> plugins, SpanEventMapper spanEventMapper) {
        super(null);
        // Each checkNotNullParameter throws on a null argument, so a partly built config is never
        // returned.
        Intrinsics.checkNotNullParameter(endpointUrl, "endpointUrl");
        Intrinsics.checkNotNullParameter(plugins, "plugins");
        Intrinsics.checkNotNullParameter(spanEventMapper, "spanEventMapper");
        this.endpointUrl = endpointUrl;
        this.plugins = plugins;
        this.spanEventMapper = spanEventMapper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TracingConfig)) {
            return false;
        }
        TracingConfig other = (TracingConfig) obj;
        String otherEndpointUrl = other.endpointUrl;
        if (!Intrinsics.areEqual(this.endpointUrl, otherEndpointUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(plugins, other.plugins)) {
            return false;
        }
        if (!Intrinsics.areEqual(spanEventMapper, other.spanEventMapper)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier mix is ((endpointUrl*31 + plugins)*31 + mapper); parts hashing
        // to 1, 2 and 3 give (31+2)*31+3 = 1026.
        int hash = endpointUrl.hashCode() * 31;
        int combined = (hash + plugins.hashCode()) * 31;
        return spanEventMapper.hashCode() + combined;
    }

    @Override
    public final List getPlugins() {
        // Returns the stored list itself, the same object passed to the constructor.
        return plugins;
    }

    @Override
    public final String toString() {
        return "Tracing(endpointUrl=" + endpointUrl + ", plugins=" + plugins + ", spanEventMapper=" + spanEventMapper + ")";
    }
}
