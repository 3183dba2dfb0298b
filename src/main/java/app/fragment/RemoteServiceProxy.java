package app.fragment;

import android.os.IBinder;

import eg.a_2;

public final class RemoteServiceProxy extends a_2 implements DynamiteResult {
    public RemoteServiceProxy(IBinder remote) {
        // Descriptor must match ServiceBinderStub's so both ends of the binder agree.
        super(remote, "wf.c");
    }
}
