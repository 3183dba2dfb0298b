/*
 * A Consumer that discards every value it receives.
 */
package rx.internal;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        // Intentionally ignores the value.
    }
}
