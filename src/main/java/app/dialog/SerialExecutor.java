package app.dialog;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor. Each task's
 * wrapper calls scheduleNext() when its task ends.
 */
public final class SerialExecutor implements Executor {
    public final Executor executor;
    public Runnable active;
    public final Object lock = new Object();
    public final ArrayDeque tasks = new ArrayDeque();

    public SerialExecutor(ModeExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        // A task is started here only when none is active. Otherwise it waits its turn in the
        // queue.
        synchronized (this.lock) {
            this.tasks.add((Runnable) () -> { try { runnable.run(); } finally { scheduleNext(); } });
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    /**
     * A null poll clears `active`, so the next execute() starts at once.
     */
    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable)this.tasks.poll();
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }
}
