/*
 * Stand-in for hood's activity-bound defaults (at.favre.lib.hood.util.defaults, not served): as a value, the
 * activity's locale and the default time zone; as a button, ends the app's process.
 */
package at.favre.lib.hood.util.defaults;

import android.app.Activity;
import android.os.Process;
import android.view.View;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import at.favre.lib.hood.interfaces.actions.OnClickAction;
import at.favre.lib.hood.interfaces.values.DynamicValue;

public class ActivityDefaults implements DynamicValue<String>, OnClickAction {
    private final Activity activity;

    public ActivityDefaults(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getValue() {
        Locale locale = activity.getResources().getConfiguration().locale;
        return locale + "/" + TimeZone.getDefault().getID();
    }

    @Override
    public void onClick(View view, Map.Entry<CharSequence, String> entry) {
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }
}
