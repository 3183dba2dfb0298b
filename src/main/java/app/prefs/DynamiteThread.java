/*
 * A thread that either parks forever at low priority or, when given a Runnable, runs it like a
 * plain Thread; the constructor used picks the behaviour.
 */
package app.prefs;

import android.os.Process;

public final class DynamiteThread extends Thread {
    /**
     * 0 for the thread-group constructor, which supplies no Runnable; 1 for the Runnable
     * constructor.
     */
    public final int kind;

    public DynamiteThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
        kind = 0;
    }

    public DynamiteThread(Runnable runnable, String str) {
        super(runnable, str);
        kind = 1;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                // Parks at the lowest priority until the thread is interrupted.
                Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                // Reached only after an interrupt ends the wait.
                return;
            default:
                super.run();
                return;
        }
    }
}
