/*
 * A unit of deferred work that runs itself and reports a phase number.
 */
package app.fragment;

public interface Task {
    void execute();
    int getPhase();
}
