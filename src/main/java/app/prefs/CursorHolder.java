/*
 * Holds one public, mutable Cursor reference for callers to set and read.
 */
package app.prefs;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
