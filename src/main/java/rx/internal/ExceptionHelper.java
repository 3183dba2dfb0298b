/*
 * Keeps errors in an AtomicReference without locks. addThrowable merges each new error into what
 * is stored until terminate swaps in the shared TERMINATED marker; after that no error can be
 * added. wrapOrThrow turns any Throwable into something a caller can throw as unchecked.
 */
package rx.internal;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionHelper {
    public static final SequenceEndException TERMINATED = new SequenceEndException();

    /**
     * Returns false once the reference holds TERMINATED; otherwise stores the error alone or a
     * CompositeException of the stored and new errors, and returns true.
     */
    public static boolean addThrowable(AtomicReference reference, Throwable error) {
        while (true) {
            Throwable current = (Throwable) reference.get();
            SequenceEndException terminated = TERMINATED;
            if (current == terminated) {
                return false;
            }
            Throwable combined = current == null ? error : new CompositeException(current, error);
            // Retries the compare-and-set while the stored value is still the one read, and only
            // recomputes the combined value once the value has changed.
            while (true) {
                if (reference.compareAndSet(current, combined)) {
                    return true;
                }
                // The value was changed by someone else; reload it
                if (reference.get() != current) {
                    break;
                }
            }
        }
    }

    /**
     * Returns the value that was stored before the swap: null if no error was added, the collected
     * error if there was one, and TERMINATED if termination already happened.
     */
    public static Throwable terminate(AtomicReference reference) {
        Throwable current = (Throwable) reference.get();
        SequenceEndException terminated = TERMINATED;
        return current != terminated ? (Throwable) reference.getAndSet(terminated) : current;
    }

    /**
     * Errors are thrown here; a RuntimeException is returned as is, and a checked exception is
     * returned wrapped in a new RuntimeException.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (!(error instanceof Error)) {
            return error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        throw ((Error) error);
    }
}
