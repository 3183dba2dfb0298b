/*
 * A CounterSource whose total is the version given at construction and whose count is always 0,
 * whatever context, key or flag are passed.
 */
package app.prefs;

import android.content.Context;

public final class FixedVersionSource implements CounterSource {
    public final int version;

    public FixedVersionSource(int version, int dummy) {
        this.version = version;
    }

    @Override
    public final int readCount(Context context, String str, boolean flag) {
        return 0;
    }

    @Override
    public final int readTotal(Context context, String str) {
        return version;
    }
}
