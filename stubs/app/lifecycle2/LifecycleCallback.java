package app.lifecycle2;

/**
 * Stand-in (Datadog SDK internal, not served): Datadog's process lifecycle callback as the app keeps it: ActivityLifecycleTracker holds the
 * callback's work inline, so none of its methods are left.
 */
public interface LifecycleCallback {
}
