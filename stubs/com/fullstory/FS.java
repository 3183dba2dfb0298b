/*
 * Stand-in for FullStory's session recording API (com.fullstory.FS, not served; the service can't be reached
 * from here): records nothing, so no session starts and the ready listener is never called.
 */
package com.fullstory;

public final class FS {
    private static FSOnReadyListener readyListener;
    private static boolean recording;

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
}
