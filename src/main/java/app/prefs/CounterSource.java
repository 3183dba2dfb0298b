package app.prefs;

import android.content.Context;

/**
 * Source de compteurs par classe.
 */
public interface CounterSource {
    /**
     * The permission flag is passed per call, so the caller decides access each time.
     */
    int readCount(Context context, String className, boolean permissionGranted);
    int readTotal(Context context, String className);
}
