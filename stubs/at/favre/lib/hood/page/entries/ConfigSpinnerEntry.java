/*
 * Stand-in for hood's spinner row (at.favre.lib.hood.page.entries.ConfigSpinnerEntry, not served): a label and
 * a spinner of the value's choices, set to the chosen one; picking another writes it.
 */
package at.favre.lib.hood.page.entries;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import at.favre.lib.hood.interfaces.PageEntry;
import at.favre.lib.hood.interfaces.actions.SingleSelectListConfigAction;
import at.favre.lib.hood.interfaces.values.SpinnerElement;

public class ConfigSpinnerEntry implements PageEntry {
    private final SingleSelectListConfigAction config;

    public ConfigSpinnerEntry(SingleSelectListConfigAction config) {
        this.config = config;
    }

    @Override
    public View createView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        Rows.pad(row);
        TextView label = new TextView(parent.getContext());
        label.setText(config.label);
        row.addView(label);

        final List<SpinnerElement> choices = config.value.getAlternatives();
        final int chosen = choices.indexOf(config.value.getValue());
        Spinner spinner = new Spinner(parent.getContext(), Spinner.MODE_DROPDOWN);
        ArrayAdapter<SpinnerElement> adapter =
                new ArrayAdapter<>(parent.getContext(), android.R.layout.simple_spinner_item, choices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (chosen >= 0) {
            spinner.setSelection(chosen);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner reports its first selection when laid out; only a different choice is written.
                if (position != chosen) {
                    config.value.setValue(choices.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        row.addView(spinner);
        return row;
    }

    @Override
    public String toLogString() {
        return config.label + ": " + config.value.getValue();
    }
}
