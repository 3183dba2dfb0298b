package app.fragment;

import android.app.Activity;
import android.os.Bundle;

/**
 * Trigger onInflate - phase 0
 */
public final class InflateTask implements Task {
    public final FragmentHost host;
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle arguments;

    /**
     * Values are captured at construction so the call can run later with exactly these arguments.
     */
    public InflateTask(FragmentHost host, Activity activity, Bundle savedState, Bundle arguments) {
        this.host = host;
        this.activity = activity;
        this.savedState = savedState;
        this.arguments = arguments;
    }

    @Override
    public final void execute() {
        FragmentHost.getLifecycle(host).onInflate(activity, savedState, arguments);
    }

    @Override
    public final int getPhase() {
        // Lowest phase in use; CreateTask is 1 and ViewAttachTask is 2.
        return 0;
    }
}
