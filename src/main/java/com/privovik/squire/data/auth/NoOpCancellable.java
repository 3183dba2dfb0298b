/*
 * Cancellation handle given to each auth action's emitter before work begins; calling cancel does
 * nothing.
 */
package com.privovik.squire.data.auth;

public final class NoOpCancellable implements qr.d_2 {
    public NoOpCancellable(int i) {
    }

    @Override // qr.d_2
    public final void cancel() {
    }
}
