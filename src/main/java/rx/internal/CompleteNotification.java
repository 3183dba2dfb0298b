/*
 * Single constant that marks completion, with a fixed string form.
 */
package rx.internal;

public enum CompleteNotification {
    COMPLETE;

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }
}
