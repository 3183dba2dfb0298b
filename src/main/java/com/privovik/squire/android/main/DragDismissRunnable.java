/*
 * Wraps one of five actions on a DragToDismissTouchListener as a Runnable, so the action can be
 * posted to a view. The type given at construction picks the action when run is called. The
 * listener's view, slideOut and hideRunnable are read only at run time, so they reflect the
 * listener's state at that moment.
 */
package com.privovik.squire.android.main;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DragDismissRunnable implements Runnable {

    public final int type;

    public final DragToDismissTouchListener listener;

    public DragDismissRunnable(DragToDismissTouchListener dragToDismissTouchListener, int type) {
        this.type = type;
        this.listener = dragToDismissTouchListener;
    }

    @Override
    public final void run() {
        int type = this.type;
        DragToDismissTouchListener dragToDismissTouchListener = this.listener;
        // The type selects which action on the listener's view is run.
        switch (type) {
            // Type 0 starts the listener's slide-out animation.
            case 0:
                Intrinsics.checkNotNullParameter(dragToDismissTouchListener, "this$0");
                dragToDismissTouchListener.slideOut();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dragToDismissTouchListener, "this$0");
                // 8 is View.GONE: type 1 takes the view out of layout and leaves its alpha as it
                // is.
                dragToDismissTouchListener.view.setVisibility(8);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dragToDismissTouchListener, "this$0");
                // Type 2 hides the view and then resets its alpha to 1, so a view that was faded
                // out is fully opaque again the next time it is shown.
                View hiddenView = dragToDismissTouchListener.view;
                hiddenView.setVisibility(8);
                hiddenView.setAlpha(1.0f);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dragToDismissTouchListener, "this$0");
                // 0 is View.VISIBLE, so type 3 shows the view again.
                dragToDismissTouchListener.view.setVisibility(0);
                return;
            // Any other type, whether 4 or a negative number, schedules the listener's
            // hideRunnable on the view 10000 ms (10 seconds) later. Posting again queues a second
            // run instead of replacing the first one.
            default:
                Intrinsics.checkNotNullParameter(dragToDismissTouchListener, "this$0");
                View view = dragToDismissTouchListener.view;
                Runnable runnable = dragToDismissTouchListener.hideRunnable;
                view.postDelayed(runnable, 10000L);
                return;
        }
    }
}
