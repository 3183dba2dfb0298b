/*
 * Serializable wrapper that carries a Throwable as a value, comparing by the wrapped throwable and
 * printing it inside a fixed label.
 */
package rx.internal;

import java.util.Objects;

import java.io.Serializable;

public final class NotificationError implements Serializable {
    public final Throwable throwable;

    public NotificationError(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects.equals lets either throwable be null; wrappers of any other type are never
        // equal.
        if (obj instanceof NotificationError) {
            return Objects.equals(this.throwable, ((NotificationError) obj).throwable);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public String toString() {
        return "NotificationLite.Error[" + this.throwable + "]";
    }
}
