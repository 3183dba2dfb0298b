/*
 * Runs one step of the smart reminder's animation, chosen by the action code. Step 0 fades the
 * content to full opacity over 400 ms after a 100 ms delay, step 1 sets the reminder's state to
 * FINISHED, and any other code calls f() on the content. Step 0 chains to the last case by passing
 * a new instance with code 2 as the animation's start action, so that call happens when the fade
 * begins rather than at once.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.reminder;

import android.view.ViewPropertyAnimator;

import androidx.compose.ui.platform.c0_2;

import kotlin.jvm.internal.Intrinsics;

public final class SmartReminderStepRunnable implements Runnable {

    // 0 fades the content in, 1 marks the reminder finished, anything else starts the content
    public final int action;

    public final SmartReminderView reminderView;

    public SmartReminderStepRunnable(SmartReminderView smartReminderView, int action) {
        this.action = action;
        this.reminderView = smartReminderView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        SmartReminderView smartReminderView = this.reminderView;
        switch (action) {
            case 0:
                int i11 = SmartReminderView.STABILITY;
                Intrinsics.checkNotNullParameter(smartReminderView, "this$0");
                // The end action wraps SmartReminderView$animateStepIn$1$1$1$1 in c0_2 with code
                // 7, so that callback runs only once the fade ends; each run builds a new animator
                // on the content view.
                ViewPropertyAnimator start = smartReminderView.binding.content.animate().alpha(1.0f).setDuration(400).setInterpolator(smartReminderView.interpolator).setStartDelay(100).withStartAction(new SmartReminderStepRunnable(smartReminderView, 2)).withEndAction(new c0_2(7, new SmartReminderView$animateStepIn$1$1$1$1(smartReminderView)));
                start.start();
                return;
            case 1:
                int i12 = SmartReminderView.STABILITY;
                Intrinsics.checkNotNullParameter(smartReminderView, "this$0");
                smartReminderView.setState(SmartReminderView.State.FINISHED);
                return;
            default:
                int i13 = SmartReminderView.STABILITY;
                Intrinsics.checkNotNullParameter(smartReminderView, "this$0");
                smartReminderView.binding.content.f();
                return;
        }
    }
}
