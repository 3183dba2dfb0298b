package rx.internal;

import functions.ViewRenderer;

/**
 * Renderer that discards every value it receives.
 */
public final class NoOpConsumer implements ViewRenderer {
    @Override
    public final void accept(Object value) {
        // Intentionally ignores the value.
    }
}
