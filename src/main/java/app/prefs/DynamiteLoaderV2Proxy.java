/*
 * Client proxy for the IDynamiteLoaderV2 binder interface, built like DynamiteLoaderProxy: each
 * method writes a wrapper, a string, an int and a second wrapper in that order, sends them under
 * its transaction code through zzB, and reads the reply binder back as an IObjectWrapper.
 */
package app.prefs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;


public final class DynamiteLoaderV2Proxy extends zza {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper loadModuleV2(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        zzc.zze(parcel, objectWrapper2);
        // Both calls send the same argument layout and differ only in transaction code, 2 here and
        // 3 below.
        return readWrapper(zzB(2, parcel));
    }

    public final IObjectWrapper createModuleContextV2(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        zzc.zze(parcel, objectWrapper2);
        return readWrapper(zzB(3, parcel));
    }

    // Reads the wrapper binder the call answered with and recycles the reply.
    private static IObjectWrapper readWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read out.
        reply.recycle();
        return wrapper;
    }
}
