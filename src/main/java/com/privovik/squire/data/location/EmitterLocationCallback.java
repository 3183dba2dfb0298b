/*
 * Bridges a one-shot Play services location Task to an RxJava emitter, with one instance serving
 * as both the success and the failure listener on the same Task. A non-null result is pushed as
 * the next item, and a failure ends the stream with that exception.
 */
package com.privovik.squire.data.location;

import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.ObservableEmitter;

public final class EmitterLocationCallback implements OnSuccessListener, OnFailureListener {
    public final ObservableEmitter emitter;

    public EmitterLocationCallback(ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // The result arrives as Object and is cast to Location; a null, which getLastLocation
        // gives when no fix is known, sends nothing.
        Location location = (Location) result;
        ObservableEmitter emitter = this.emitter;
        // Only emit a known location while the subscriber is still listening.
        if (emitter.isDisposed() || location == null) {
            return;
        }
        emitter.onNext(location);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception it) {
        ObservableEmitter emitter = this.emitter;
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(it);
    }
}
