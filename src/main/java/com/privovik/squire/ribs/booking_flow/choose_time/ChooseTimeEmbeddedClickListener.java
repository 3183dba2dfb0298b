/*
 * Routes taps in the embedded choose-time view to its event sink as singleton events, chosen by
 * the mode given at construction.
 */
package com.privovik.squire.ribs.booking_flow.choose_time;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** Mode 0 closes the screen, any other mode asks for the next available time. */
public final class ChooseTimeEmbeddedClickListener implements View.OnClickListener {
    public final int mode;
    public final ChooseTimeViewEmbedded owner;

    public ChooseTimeEmbeddedClickListener(ChooseTimeViewEmbedded chooseTimeViewEmbedded, int mode) {
        this.mode = mode;
        this.owner = chooseTimeViewEmbedded;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only mode 0 closes. Every other value, not just 1, asks for the next available time.
        switch (this.mode) {
            case 0: {
                ChooseTimeViewEmbedded embedded = this.owner;
                Intrinsics.checkNotNullParameter(embedded, "this$0");
                // This listener talks to getEventSink rather than a presenter, so the embedded
                // view's events reach whatever consumes that sink.
                embedded.getEventSink().accept(ChooseTimeView.Event.Close.INSTANCE);
                return;
            }
            default: {
                ChooseTimeViewEmbedded embedded = this.owner;
                Intrinsics.checkNotNullParameter(embedded, "this$0");
                embedded.getEventSink().accept(ChooseTimeView.Event.NextAvailableTime.INSTANCE);
                return;
            }
        }
    }
}
