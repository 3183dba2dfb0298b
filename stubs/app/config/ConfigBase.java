package app.config;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in (Datadog SDK internal, not served): Datadog's feature configuration base (a sealed Kotlin class, hence the marker constructor) as
 * the app's pieces name it: each feature's configuration lists its plugins.
 */
public abstract class ConfigBase {
    public ConfigBase(DefaultConstructorMarker marker) {
    }

    public abstract List getPlugins();
}
