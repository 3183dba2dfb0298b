/*
 * A Callable whose call never returns normally: throw null raises a NullPointerException on every
 * invocation.
 */
package com.privovik.squire.data.features.search.storage.location;

import java.util.concurrent.Callable;

class LocationFilterDao_Impl$7 implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
