/*
 * Touch listener whose result is fixed by the mode given at construction. Mode 1 lets the view
 * process the event, and every other mode returns true to consume every touch.
 */
package com.privovik.common.presentation.fragments.flow;

import android.view.MotionEvent;
import android.view.View;

public final class TouchInterceptListener implements View.OnTouchListener {
    public final int mode;

    public TouchInterceptListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                // Keep the parent from stealing the gesture, but let the view handle it.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            default:
                return true;
        }
    }
}
