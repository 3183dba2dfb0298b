/*
 * A Throwable with a fixed message whose fillInStackTrace returns itself at once, so creating it
 * captures no stack trace.
 */
package rx.internal;

public final class SequenceEndException extends Throwable {
    public SequenceEndException() {
        super("No further exceptions");
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
