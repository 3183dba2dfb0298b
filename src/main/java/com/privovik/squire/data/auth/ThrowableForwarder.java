/*
 * Implements qr.e_2 by casting each received object to Throwable and calling errorSink.f; every
 * type value takes the default branch, and a non-Throwable argument fails the cast.
 */
package com.privovik.squire.data.auth;

/* Passes every received error on to the error sink. */
public final class ThrowableForwarder implements qr.e_2 {
    public final int type;
    public final yy.c_2 errorSink;

    public ThrowableForwarder(yy.c_2 errorSink, int type) {
        this.type = type;
        this.errorSink = errorSink;
    }

    @Override // qr.e_2
    public final void d(Object it) {
        switch (this.type) {
            default:
                errorSink.f((Throwable) it);
                return;
        }
    }
}
