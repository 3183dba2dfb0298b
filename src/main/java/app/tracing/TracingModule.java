/*
 * Singleton that connects the tracing feature to the SDK core. createTracer and createExporter
 * both cast the given config to TracingConfig. They then combine its span mapper or endpoint with
 * shared SdkCore state such as providers, tokens and the HTTP client. registerChannel adds the
 * default tracing channel under the name "tracing".
 */
package app.tracing;

import android.content.Context;

import channels.TracingChannel;

import app.config.ConfigBase;
import app.config.TracingConfig;

import core.ModuleBase;

import persistence.TracerProvider;

import upload.SpanExporter;

public final class TracingModule extends ModuleBase {
    public static final TracingModule INSTANCE = new TracingModule();

    @Override
    public final TracerProvider createTracer(Context context, ConfigBase config) {
        // Passing any other ConfigBase subclass throws ClassCastException, and so does the same
        // cast in createExporter.
        TracingConfig tracingConfig = (TracingConfig) config;
        // The last constructor argument is always passed as null.
        return new tracer.TracerImpl(core.SdkCore.consentProvider, context, core.SdkCore.getPersistenceExecutor(), core.SdkCore.timeProvider, core.SdkCore.networkInfoProvider, core.SdkCore.userInfoProvider, core.SdkCore.envName, core.SdkCore.serviceName, TracingChannel.DEFAULT, tracingConfig.spanEventMapper, null);
    }

    @Override
    public final SpanExporter createExporter(ConfigBase config) {
        TracingConfig tracingConfig = (TracingConfig) config;
        return new exporter.ExporterImpl(tracingConfig.endpointUrl, core.SdkCore.clientToken, core.SdkCore.sourceName, core.SdkCore.sdkVersion, core.SdkCore.getHttpClient(), core.SdkCore.getDeviceInfoProvider());
    }

    @Override
    public final void registerChannel(Context context) {
        ModuleBase.registerFeature(context, "tracing", TracingChannel.DEFAULT);
    }
}
