package app.fragment;

public final class LifecycleDispatchTask implements Task {
    public final int stage;
    public final FragmentHost host;

    private static final int START = 0;

    // any stage other than START dispatches onResume
    public LifecycleDispatchTask(FragmentHost host, int stage) {
        this.stage = stage;
        this.host = host;
    }

    @Override
    public final void execute() {
        switch (stage) {
            case START:
                FragmentHost.getLifecycle(host).onStart();
                return;
            default:
                FragmentHost.getLifecycle(host).onResume();
                return;
        }
    }

    @Override
    public final int getPhase() {
        // Phase follows the dispatched call: start is 4 and resume is 5. For example, stage 1 or
        // -1 both give 5.
        switch (stage) {
            case START:
                return 4;
            default:
                return 5;
        }
    }
}
