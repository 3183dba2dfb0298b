package rx.internal;

import com.google.android.gms.internal.measurement.a4_2;

import java.io.Serializable;

/**
 * Wraps an error as a notification value. hashCode dereferences throwable, so it must not be null.
 */
public final class NotificationError implements Serializable {
    public final Throwable throwable;

    public NotificationError(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NotificationError) {
            return a4_2.K(this.throwable, ((NotificationError) obj).throwable);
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
