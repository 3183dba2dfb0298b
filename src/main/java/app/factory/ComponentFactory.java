/*
 * Singleton ModuleBase that builds tracing components from an AppConfig: createTracerProvider
 * combines the context and the config's options with module defaults and the DEFAULT channel,
 * createSpanExporter uses the config's name with the default sampler, limits, resource, id
 * generator and clock, and registerComponents registers "logs" on that same channel.
 */
package app.factory;

import android.content.Context;

import tracing.TracingChannel;

import config.AppConfig;
import app.config.ConfigBase;

import modules.ModuleBase;
import modules.ModuleConstants;

import tracer.TracerProvider;

import exporter.SpanExporter;

import tracerimpl.TracerProviderImpl;
import exporterimpl.SpanExporterImpl;

public final class ComponentFactory extends ModuleBase {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override // modules.ModuleBase
    public final TracerProvider createTracerProvider(Context context, ConfigBase config) {
        // A ConfigBase that is not an AppConfig throws ClassCastException here, before anything is
        // built; the same holds in createSpanExporter.
        AppConfig appConfig = (AppConfig) config;
        return new TracerProviderImpl(ModuleConstants.DEFAULT_SINK, context, ModuleConstants.defaultScheduler(), TracingChannel.DEFAULT, appConfig.options, null);
    }

    @Override // modules.ModuleBase
    public final SpanExporter createSpanExporter(ConfigBase config) {
        AppConfig appConfig = (AppConfig) config;
        return new SpanExporterImpl(appConfig.name, ModuleConstants.DEFAULT_SAMPLER, ModuleConstants.DEFAULT_LIMITS, ModuleConstants.DEFAULT_RESOURCE, ModuleConstants.defaultIdGenerator(), ModuleConstants.defaultClock(), TracingChannel.DEFAULT);
    }

    @Override // modules.ModuleBase
    public final void registerComponents(Context context) {
        ModuleBase.registerModule(context, "logs", TracingChannel.DEFAULT);
    }
}
