/*
 * Base for the implementing side of DynamiteResult, registered under the same descriptor as
 * RemoteServiceProxy.
 */
package app.fragment;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public abstract class ServiceBinderStub extends zzb implements DynamiteResult {
    public ServiceBinderStub() {
        super("wf.c");
    }

    public static DynamiteResult asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            // A binder in this process returns its own DynamiteResult directly. A remote binder,
            // or a local object of another type, is wrapped in a new proxy.
            IInterface localInterface = obj.queryLocalInterface("wf.c");
            return localInterface instanceof DynamiteResult
                    ? (DynamiteResult) localInterface
                    : (DynamiteResult) new RemoteServiceProxy(obj);
        }
    }
}
