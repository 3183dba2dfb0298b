/*
 * Holds a view and an action and, when run, invokes the action with that view as its argument.
 * Both mode branches make the same call, so the stored mode never changes the outcome.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.utils;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class RequestLayoutRunnable implements Runnable {
    public final Function1 requestLayoutAction;
    public final View view;
    public final int mode;

    public RequestLayoutRunnable(Function1 action, View view, int i) {
        this.mode = i;
        this.requestLayoutAction = action;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function1 action = this.requestLayoutAction;
        int i = this.mode;
        View thisRef = this.view;
        switch (i) {
            case 0:
                action.invoke(thisRef);
                return;
            default:
                action.invoke(thisRef);
                return;
        }
    }
}
