/*
 * A deferred lifecycle step that, when run, hands its saved-state bundle to the host delegate's
 * onCreate. Its phase of 1 sits between InflateTask's 0 and ViewAttachTask's 2.
 */
package app.fragment;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

import android.os.Bundle;

/**
 * Trigger Created - uses: savedState
 */
public final class CreateTask implements Task {
    public final DeferredLifecycleHelper host;
    public final Bundle savedState;

    public CreateTask(DeferredLifecycleHelper host, Bundle savedState) {
        this.host = host;
        this.savedState = savedState;
    }

    @Override
    public final void execute() {
        // The delegate is looked up only when the task runs, not when it is built.
        host.getDelegate().onCreate(savedState);
    }

    @Override
    public final int getPhase() {
        return 1;
    }

}
