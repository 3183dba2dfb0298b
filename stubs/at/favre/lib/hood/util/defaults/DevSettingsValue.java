/*
 * Stand-in for hood's developer-setting values (at.favre.lib.hood.util.defaults, not served): reads one of the
 * device's developer settings; kind 2 developer options, 3 USB debugging, 4 "don't keep activities".
 */
package at.favre.lib.hood.util.defaults;

import android.content.Context;
import android.provider.Settings;

import at.favre.lib.hood.interfaces.values.DynamicValue;

public class DevSettingsValue implements DynamicValue<String> {
    private final Context context;
    private final int kind;

    public DevSettingsValue(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public String getValue() {
        String name;
        switch (kind) {
            case 2:
                name = Settings.Global.DEVELOPMENT_SETTINGS_ENABLED;
                break;
            case 3:
                name = Settings.Global.ADB_ENABLED;
                break;
            default:
                name = Settings.Global.ALWAYS_FINISH_ACTIVITIES;
                break;
        }
        return Settings.Global.getInt(context.getContentResolver(), name, 0) != 0 ? "enabled" : "disabled";
    }
}
