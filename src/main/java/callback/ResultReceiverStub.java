/*
 * Binder base that registers itself under the descriptor "b.c" when constructed and decodes
 * incoming calls. Code 1 is read as an int and an optional Bundle and passed to the holder's
 * receiver, and codes it does not handle go to Binder's own handling.
 */
package callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

import android.support.v4.os.IResultReceiver;

public abstract class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ResultReceiverStub() {
        this.attachInterface(this, "b.c");
    }

    @Override
    public final boolean onTransact(
            int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 16777215 must carry this descriptor, so a call written for another interface
        // fails before its data is read.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("b.c");
        }

        if (code == 1598968902) {
            reply.writeString("b.c");
            return true;
        } else if (code == 1) {
            int resultCode = data.readInt();
            // A non-zero int marks a Bundle that follows; zero gives null.
            Bundle resultData = (data.readInt() != 0) ?
                        (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
            ResultReceiver receiver = ((ResultReceiverHolder) this).receiver;
            receiver.send(resultCode, resultData);
            return true;
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public final IBinder asBinder() {
        return (IBinder) this;
    }
}
