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
 * Client stub for the IDynamiteLoaderV2 binder interface; codes and argument order must match the
 * remote side exactly.
 */
public final class DynamiteLoaderV2Proxy extends BinderProxyBase {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Transaction code 2 in this interface, which is unrelated to code 2 in the first loader
     * interface.
     */
    public final DynamiteResult loadModuleV2(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        ParcelHelper.writeInterface(parcel, objectWrapper2);
        return ToStringHelper.readWrapper(transactAndReadReply(2, parcel));
    }

    /**
     * Transaction code 3; same layout as loadModuleV2, so only the code differs.
     */
    public final DynamiteResult createModuleContextV2(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        ParcelHelper.writeInterface(parcel, objectWrapper2);
        return ToStringHelper.readWrapper(transactAndReadReply(3, parcel));
    }
}
