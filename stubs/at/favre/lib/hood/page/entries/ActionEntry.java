/*
 * Stand-in for hood's button row (at.favre.lib.hood.page.entries.ActionEntry, not served): one or more buttons
 * side by side, each running its action when tapped.
 */
package at.favre.lib.hood.page.entries;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import at.favre.lib.hood.interfaces.PageEntry;
import at.favre.lib.hood.interfaces.actions.ButtonDefinition;

public class ActionEntry implements PageEntry {
    private final List<ButtonDefinition> buttons;

    public ActionEntry(ButtonDefinition... buttons) {
        this.buttons = new ArrayList<>(Arrays.asList(buttons));
    }

    @Override
    public View createView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        Rows.pad(row);
        for (final ButtonDefinition definition : buttons) {
            Button button = new Button(parent.getContext());
            button.setText(definition.getLabel());
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    definition.getAction().onClick(v,
                            new AbstractMap.SimpleEntry<CharSequence, String>(definition.getLabel(), definition.getLabel()));
                }
            });
            row.addView(button);
        }
        return row;
    }

    @Override
    public String toLogString() {
        StringBuilder labels = new StringBuilder();
        for (ButtonDefinition definition : buttons) {
            labels.append('[').append(definition.getLabel()).append("] ");
        }
        return labels.toString().trim();
    }
}
