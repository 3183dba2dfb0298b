package app.dialog;

import java.util.concurrent.Executor;

/**
 * Mode 0 starts a new thread per task. Mode 1 posts to the main thread. Mode 2 and any other value run
 * the task inline on the caller.
 */
public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch(mode) {
            case 0:
                new Thread(runnable).start();
                return;
            case 1:
                new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
