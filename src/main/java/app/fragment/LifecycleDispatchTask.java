/*
 * One task type covers the start and resume steps, chosen by the stage given at construction.
 * execute and getPhase switch on the same stage value, so the call made and the phase reported
 * always agree.
 */
package app.fragment;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class LifecycleDispatchTask implements Task {
    public final int stage;
    public final DeferredLifecycleHelper host;

    private static final int START = 0;

    // any stage other than START dispatches onResume
    public LifecycleDispatchTask(DeferredLifecycleHelper host, int stage) {
        this.stage = stage;
        this.host = host;
    }

    @Override
    public final void execute() {
        switch (stage) {
            case START:
                host.getDelegate().onStart();
                return;
            default:
                host.getDelegate().onResume();
                return;
        }
    }

    @Override
    public final int getPhase() {
        // Stage 0 gives 4, and stage 1 or any other value, such as -1, gives 5, so resume ranks
        // one above start.
        switch (stage) {
            case START:
                return 4;
            default:
                return 5;
        }
    }
}
