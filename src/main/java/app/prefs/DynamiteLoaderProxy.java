package app.prefs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.privovik.squire.data.features.appointments.ToStringHelper;

import eg.BinderProxyBase;
import eg.ParcelHelper;

import wf.DynamiteResult;
import wf.ObjectWrapper;

/**
 * Client stub for the IDynamiteLoader binder interface; each method writes arguments in the exact
 * order the remote side reads them, so reordering breaks the call.
 */
public final class DynamiteLoaderProxy extends BinderProxyBase {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Transaction code 2; arguments are the wrapper, the module name and an int.
     */
    public final DynamiteResult loadModule(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return ToStringHelper.readWrapper(transactAndReadReply(2, parcel));
    }

    /**
     * Transaction code 8; like loadModule with a second wrapper appended last.
     */
    public final DynamiteResult loadModuleWithContext(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        ParcelHelper.writeInterface(parcel, objectWrapper2);
        return ToStringHelper.readWrapper(transactAndReadReply(8, parcel));
    }

    /**
     * Transaction code 4 with the same argument layout as loadModule; only the code tells them
     * apart.
     */
    public final DynamiteResult createModuleContext(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return ToStringHelper.readWrapper(transactAndReadReply(4, parcel));
    }

    /**
     * Transaction code 7; the boolean goes over as an int, 1 for true and 0 for false, followed by
     * a long.
     */
    public final DynamiteResult loadModuleWithTimestamp(ObjectWrapper objectWrapper, String str, boolean flag, long timestamp) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(timestamp);
        return ToStringHelper.readWrapper(transactAndReadReply(7, parcel));
    }
}
