/*
 * A deferred phase-0 step that, when executed, passes its activity and both bundles to the host
 * delegate's onInflate. It only keeps the four values given at construction.
 */
package app.fragment;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

import android.app.Activity;
import android.os.Bundle;

/**
 * Trigger onInflate - phase 0
 */
public final class InflateTask implements Task {
    public final DeferredLifecycleHelper host;
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle arguments;

    public InflateTask(DeferredLifecycleHelper host, Activity activity, Bundle savedState, Bundle arguments) {
        this.host = host;
        this.activity = activity;
        this.savedState = savedState;
        this.arguments = arguments;
    }

    @Override
    public final void execute() {
        // The two bundles are passed as saved state first and arguments second.
        host.getDelegate().onInflate(activity, savedState, arguments);
    }

    @Override
    public final int getPhase() {
        // 0 is the lowest phase among the tasks shown, one below CreateTask's 1.
        return 0;
    }
}
