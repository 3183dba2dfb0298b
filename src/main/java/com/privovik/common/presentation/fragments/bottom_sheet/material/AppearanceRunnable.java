/*
 * Wraps one of two bottom-sheet appearance actions as a Runnable, to be run later against the
 * logic object it captured. The constructor stores the logic, an untyped payload and an integer
 * mode. run switches on the mode and casts the payload to match, so callers must pair mode 0 with
 * an AppearanceNotification and any other mode with the sheet's ViewGroup; a wrong pairing throws
 * ClassCastException when run.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.material;

import android.view.View;
import android.view.ViewGroup;

import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior;
import com.privovik.common.presentation.fragments.bottom_sheet.utils.ViewExtensionsKt;

public final class AppearanceRunnable implements Runnable {
    public final Object payload;
    public final int mode;
    public final SquireBottomSheetAppearanceLogic logic;

    public AppearanceRunnable(SquireBottomSheetAppearanceLogic squireBottomSheetAppearanceLogic, Object obj, int i) {
        this.mode = i;
        this.logic = squireBottomSheetAppearanceLogic;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        SquireBottomSheetAppearanceLogic logic = this.logic;
        Object args = this.payload;
        // Mode 0 delivers a notification; any other mode re-lays out the sheet's child view.
        switch (i) {
            case 0:
                AppearanceNotification notif = (AppearanceNotification) args;
                SquireBottomSheetAppearanceLogic.handleNotification(logic, notif);
                return;
            default:
                ViewGroup sheet = (ViewGroup) args;
                // The flag is set before the layout request below, so it already reads true while
                // that request is being made.
                logic.layoutRequested = true;
                View view = SquireBottomSheetAppearanceLogic.findChildView(sheet);
                SquireBottomSheetBehavior behavior = logic.behavior;
                // Passes whether the child is already in a layout pass, along with whether the
                // behavior is measuring, so requestLayoutSafe can choose how to request layout.
                ViewExtensionsKt.requestLayoutSafe(view, view.isInLayout(), behavior.getInLayoutPass());
                return;
        }
    }
}
