/*
 * Stand-in for a Firebase Performance trace (com.google.firebase.perf.metrics.Trace, not served): keeps its start
 * and stop times and attributes.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Trace {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startMs = -1;
    private long stopMs = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        startMs = SystemClock.elapsedRealtime();
    }

    public void stop() {
        stopMs = SystemClock.elapsedRealtime();
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    /** Milliseconds between start and stop, or -1 before both were called. */
    public long getDurationMs() {
        return startMs < 0 || stopMs < 0 ? -1 : stopMs - startMs;
    }
}
