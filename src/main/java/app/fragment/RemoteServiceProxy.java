/*
 * Wraps a binder as a DynamiteResult under the same descriptor string that ServiceBinderStub uses.
 */
package app.fragment;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class RemoteServiceProxy extends zza implements DynamiteResult {
    public RemoteServiceProxy(IBinder remote) {
        super(remote, "wf.c");
    }
}
