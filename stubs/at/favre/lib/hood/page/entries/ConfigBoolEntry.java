/*
 * Stand-in for hood's switch row (at.favre.lib.hood.page.entries.ConfigBoolEntry, not served): a switch showing
 * its value; flipping it writes the new value.
 */
package at.favre.lib.hood.page.entries;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import at.favre.lib.hood.interfaces.PageEntry;
import at.favre.lib.hood.interfaces.actions.BoolConfigAction;

public class ConfigBoolEntry implements PageEntry {
    private final BoolConfigAction config;

    public ConfigBoolEntry(BoolConfigAction config) {
        this.config = config;
    }

    @Override
    public View createView(ViewGroup parent) {
        Switch view = new Switch(parent.getContext());
        view.setText(config.label);
        Rows.pad(view);
        view.setChecked(Boolean.TRUE.equals(config.value.getValue()));
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.value.setValue(isChecked);
            }
        });
        return view;
    }

    @Override
    public String toLogString() {
        return config.label + ": " + config.value.getValue();
    }
}
