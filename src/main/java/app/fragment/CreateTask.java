package app.fragment;

import android.os.Bundle;

/**
 * Trigger Created - uses: savedState
 */
public final class CreateTask implements Task {
    public final FragmentHost host;
    public final Bundle savedState;

    public CreateTask(FragmentHost host, Bundle savedState) {
        this.host = host;
        this.savedState = savedState;
    }

    @Override
    public final void execute() {
        // savedState is passed through as given.
        FragmentHost.getLifecycle(host).onCreate(savedState);
    }

    @Override
    public final int getPhase() {
        // Phase 1 falls after InflateTask (0) and before ViewAttachTask (2).
        return 1;
    }

}
