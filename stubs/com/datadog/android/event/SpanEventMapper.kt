/*
 * Stand-in for Datadog's span event mapper (com.datadog.android.event.SpanEventMapper, not served): what a
 * tracing configuration may carry to edit spans before they are sent; no span is sent here.
 */
package com.datadog.android.event

interface SpanEventMapper
