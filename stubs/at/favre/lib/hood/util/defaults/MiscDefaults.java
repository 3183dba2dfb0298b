/*
 * Stand-in for hood's default rows (at.favre.lib.hood.util.defaults, not served), one class for several kinds:
 * 26 a button that crashes the app on purpose, 27 a button that clears the app's data, 28 the device's uptime
 * as a value.
 */
package at.favre.lib.hood.util.defaults;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import java.util.Locale;
import java.util.Map;

import at.favre.lib.hood.interfaces.actions.OnClickAction;
import at.favre.lib.hood.interfaces.values.DynamicValue;

public class MiscDefaults implements DynamicValue<String>, OnClickAction {
    private final int kind;

    public MiscDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public String getValue() {
        long seconds = SystemClock.elapsedRealtime() / 1000;
        return String.format(Locale.US, "%dd %02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
    }

    @Override
    public void onClick(View view, Map.Entry<CharSequence, String> entry) {
        if (kind == 26) {
            throw new RuntimeException("Crash requested from the debug view");
        }
        ActivityManager manager = (ActivityManager) view.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        manager.clearApplicationUserData();
    }
}
