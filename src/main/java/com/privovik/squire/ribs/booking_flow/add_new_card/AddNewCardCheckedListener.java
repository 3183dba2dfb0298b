package com.privovik.squire.ribs.booking_flow.add_new_card;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import nh.h_2;

import kotlin.jvm.internal.Intrinsics;

import y9.o_2;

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
                // Chip: notify the chip's group listener first, then the chip's own listener
                Chip chip = (Chip) this.target;
                // The group listener runs before the chip's own listener, so the group state is
                // already updated when the user listener sees the change.
                h_2 internalListener = chip.H;
                if (internalListener != null) {
                    o_2 groupListener = (o_2) internalListener;
                    if (isChecked) {
                        // On check, the group is refreshed only when it accepts the chip; on
                        // uncheck, only when the removal reports a change, which avoids redundant
                        // refreshes.
                        if (((nh.a_2) groupListener.z).a(chip)) {
                            ((nh.a_2) groupListener.z).d();
                        }
                    } else {
                        nh.a_2 group = (nh.a_2) groupListener.z;
                        if (group.e(chip, group.e)) {
                            ((nh.a_2) groupListener.z).d();
                        }
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.G;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            }
        }
    }
}
