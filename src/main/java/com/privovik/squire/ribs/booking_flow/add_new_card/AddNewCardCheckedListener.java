package com.privovik.squire.ribs.booking_flow.add_new_card;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 treats the target as the add-card view and reports the default-card toggle; any other
 * mode treats the target as a Chip, so a wrong mode causes a ClassCastException.
 */
public final class AddNewCardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public AddNewCardCheckedListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                AddNewCardViewImpl impl = (AddNewCardViewImpl) this.target;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                AddNewCardView.Event.MakeDefault event = new AddNewCardView.Event.MakeDefault(isChecked);
                impl.getHandler().accept(event);
                return;
            }
            default: {
                // Chip: notify the chip's group
                Chip chip = (Chip) this.target;
                // The chip's group is told through ChipGroup's public methods; the chip's own listener
                // is kept and called by CompoundButton itself (Material 1.4.0 gives no getter for it).
                ChipGroup internalListener = chip.getParent() instanceof ChipGroup ? (ChipGroup) chip.getParent() : null;
                if (internalListener != null) {
                    ChipGroup groupListener = internalListener;
                    if (isChecked) {
                        // On check, the group checks the chip only when it is not already its checked
                        // chip; on uncheck, a group that requires a selection keeps its last chip
                        // checked.
                        if (groupListener.getCheckedChipId() != chip.getId()) {
                            groupListener.check(chip.getId());
                        }
                    } else {
                        ChipGroup group = groupListener;
                        if (group.isSelectionRequired() && group.getCheckedChipIds().isEmpty()) {
                            chip.setChecked(true);
                        }
                    }
                }
                return;
            }
        }
    }
}
