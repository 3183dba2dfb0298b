/*
 * Client proxy for the IDynamiteLoader binder interface: each public method fills a request parcel
 * from zza() with its arguments, sends it through zzB under its own transaction code, and turns
 * the binder in the reply into an IObjectWrapper via readWrapper. The write order in each method
 * has to match the order the remote side reads in.
 */
package app.prefs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;


public final class DynamiteLoaderProxy extends zza {
    public DynamiteLoaderProxy(IBinder iBinder) {
        // The descriptor string is passed to the base class, tying this proxy to the
        // IDynamiteLoader interface.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper loadModule(IObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        // Transaction code 2; codes 8, 4 and 7 below select the other remote calls.
        return readWrapper(zzB(2, parcel));
    }

    public final IObjectWrapper loadModuleWithContext(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        zzc.zze(parcel, objectWrapper2);
        return readWrapper(zzB(8, parcel));
    }

    public final IObjectWrapper createModuleContext(IObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return readWrapper(zzB(4, parcel));
    }

    public final IObjectWrapper loadModuleWithTimestamp(IObjectWrapper objectWrapper, String str, boolean flag, long timestamp) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, objectWrapper);
        parcel.writeString(str);
        // The boolean goes over as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(timestamp);
        return readWrapper(zzB(7, parcel));
    }

    // Reads the wrapper binder the call answered with and recycles the reply.
    private static IObjectWrapper readWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
