/*
 * Start, finish and cancel notifications for a task.
 */
package app.dialog;

public interface TaskCallbacks {
    void onCancel();

    void onFinish();

    void onStart();
}
