/*
 * Stand-in for FullStory's session recording API (com.fullstory.FS, not served; the service can't be reached
 * from here): records nothing, so no session starts and the ready listener is never called. Events, user
 * variables, log lines and the identified user are kept in memory only.
 */
package com.fullstory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FS {
    private static FSOnReadyListener readyListener;
    private static boolean recording;
    private static String userId;
    private static final Map<String, Object> userVars = new HashMap<>();
    private static final List<String> events = new ArrayList<>();
    private static final List<String> logLines = new ArrayList<>();

    /** Levels of a FullStory session log line. */
    public enum LogLevel { LOG, INFO, WARN, ERROR, ASSERT }

    private FS() {
    }

    public static void setReadyListener(FSOnReadyListener listener) {
        readyListener = listener;
    }

    public static void restart() {
        recording = true;
    }

    public static void shutdown() {
        recording = false;
    }

    public static boolean isRecording() {
        return recording;
    }

    public static synchronized void event(String name, Map<String, ?> properties) {
        events.add(name);
    }

    public static synchronized void identify(String uid, Map<String, Object> vars) {
        userId = uid;
        userVars.putAll(vars);
    }

    public static synchronized void setUserVars(Map<String, ?> vars) {
        userVars.putAll(vars);
    }

    public static synchronized void anonymize() {
        userId = null;
        userVars.clear();
    }

    public static synchronized void log(LogLevel level, String message) {
        logLines.add(level + ": " + message);
    }

    /** Null: no session is recorded, so there is no session page. */
    public static String getCurrentSessionURL() {
        return null;
    }
}
