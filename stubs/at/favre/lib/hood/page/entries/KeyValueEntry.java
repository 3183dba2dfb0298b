/*
 * Stand-in for hood's key/value row (at.favre.lib.hood.page.entries.KeyValueEntry, not served): a label and
 * its value, read when the row is drawn; a tap runs the row's action, if it has one.
 */
package at.favre.lib.hood.page.entries;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.AbstractMap;

import at.favre.lib.hood.interfaces.PageEntry;
import at.favre.lib.hood.interfaces.actions.OnClickAction;
import at.favre.lib.hood.interfaces.values.DynamicValue;

public class KeyValueEntry implements PageEntry {
    private final String key;
    private final DynamicValue<String> value;
    private final OnClickAction action;
    private final boolean multiLine;

    public KeyValueEntry(String key, DynamicValue<String> value, OnClickAction action, boolean multiLine) {
        this.key = key;
        this.value = value;
        this.action = action;
        this.multiLine = multiLine;
    }

    public KeyValueEntry(String key, DynamicValue<String> value) {
        this(key, value, null, false);
    }

    public KeyValueEntry(String key, final String value) {
        this(key, new DynamicValue<String>() {
            @Override
            public String getValue() {
                return value;
            }
        });
    }

    @Override
    public View createView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(multiLine ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        Rows.pad(row);
        TextView keyView = new TextView(parent.getContext());
        keyView.setText(key);
        final String shown = value.getValue();
        TextView valueView = new TextView(parent.getContext());
        valueView.setText(shown);
        if (!multiLine) {
            keyView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            valueView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        row.addView(keyView);
        row.addView(valueView);
        if (action != null) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick(v, new AbstractMap.SimpleEntry<CharSequence, String>(key, shown));
                }
            });
        }
        return row;
    }

    @Override
    public String toLogString() {
        return key + ": " + value.getValue();
    }
}
