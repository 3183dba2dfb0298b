/*
 * Cancellation handle given to each auth action's emitter before work begins; calling cancel does
 * nothing.
 */
package com.privovik.squire.data.auth;

public final class NoOpCancellable implements io.reactivex.functions.Cancellable {
    public NoOpCancellable(int i) {
    }

    @Override
    public final void cancel() {
    }
}
