package grpc;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An executor that queues tasks and runs them on the thread that calls {@link #drain()},
 * or on the thread that calls {@link #shutdown()}.
 */
public final class SerializingExecutor extends ConcurrentLinkedQueue<Runnable> implements Executor {
    public static final Logger log = Logger.getLogger(SerializingExecutor.class.getName());
    public static final Object SHUTDOWN_SENTINEL = new Object();
    // The thread parked in drain(), or SHUTDOWN_SENTINEL once the executor has been shut down.
    public volatile Object runner;

    /**
     * Runs queued tasks on the calling thread, parking until at least one exists, and returns once
     * the queue is empty. An interrupt before or during the wait throws an undeclared
     * InterruptedException.
     */
    public final void drain() {
        try {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            Runnable entry = this.poll();
            if (entry == null) {
                // Published before polling again, so a task added after the first poll is either
                // found by that poll or unparks this thread.
                this.runner = Thread.currentThread();
                try {
                    // Wait until a task arrives; execute() unparks this thread.
                    while (true) {
                        entry = this.poll();
                        if (entry != null) {
                            break;
                        }
                        // park may return without an unpark, so the loop polls again.
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                    }
                } finally {
                    // Cleared so that later execute() calls do not unpark a thread that has moved
                    // on.
                    this.runner = null;
                }
            }
            do {
                try {
                    entry.run();
                } catch (Throwable e) {
                    final Level level = Level.WARNING;
                    log.log(level, "Runnable threw exception", e);
                }
                entry = this.poll();
            } while (entry != null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void execute(Runnable task) {
        this.add(task);

        // When runner is null no thread is waiting, and unpark(null) does nothing.
        final Object thread = this.runner;
        if (thread != SerializingExecutor.SHUTDOWN_SENTINEL) {
            LockSupport.unpark((Thread) thread);
        } else  {
            // The executor has been shut down; take the task back out of the queue.
            final boolean removed = this.remove(task);
            // If remove fails, shutdown() has already run the task, so it is not rejected.
            if (removed && CallSettings.rejectAfterShutdown) {
                throw new RejectedExecutionException();
            }
        }
    }

    public final void shutdown() {
        // Set before draining, so execute() takes back tasks added from now on rather than leaving
        // them queued.
        this.runner = SHUTDOWN_SENTINEL;
        while (true) {
            Runnable entry = this.poll();
            if (entry == null) {
                return;
            }
            try {
                entry.run();
            } catch (Throwable e) {
                final Level level = Level.WARNING;
                log.log(level, "Runnable threw exception", e);
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
