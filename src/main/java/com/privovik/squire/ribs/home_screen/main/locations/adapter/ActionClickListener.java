/*
 * Wraps a no-argument callback as an Android click listener: whatever integer it was built with, a
 * click invokes the stored callback exactly once.
 */
package com.privovik.squire.ribs.home_screen.main.locations.adapter;

import android.view.View;

import com.privovik.squire.screens.surveys.step.OpenQuestionSurveyStepView;
import com.privovik.squire.screens.surveys.step.RatingQuestionSurveyStepView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int switching_field;
    /**
     * Callback run on each click; it receives no view and its return value is discarded.
     */
    public final Function0 action;

    public ActionClickListener(int i, Function0 action) {
        this.switching_field = i;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        Function0 action = this.action;
        // The integer only changes the parameter name reported by Kotlin's null check; every
        // branch, the default included, calls the same action, and a null action makes the click
        // throw NullPointerException naming that parameter.
        switch (i) {
            case 0:
                int i2 = BarbershopLocationCell.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(action, "$onCloseClick");
                action.invoke();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(action, "$onLaterClick");
                action.invoke();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(action, "$onLaterClick");
                action.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(action, "$onPressed");
                action.invoke();
                return;
        }
    }
}
