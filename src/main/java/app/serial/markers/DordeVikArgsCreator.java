package app.serial.markers;

import android.os.Parcel;
import android.os.Parcelable;

import com.stripe.android.financialconnections.FinancialConnectionsSheet$Configuration;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetNativeActivityArgs;
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse;

import nr.c_2;

/**
 * Rebuilds the native activity args from a parcel. The configuration is read first and then the
 * session response, so the writing side must use the same order.
 */
public final class DordeVikArgsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        c_2.w(parcel, "parcel");
        return new FinancialConnectionsSheetNativeActivityArgs(FinancialConnectionsSheet$Configuration.CREATOR.createFromParcel(parcel), SynchronizeSessionResponse.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new FinancialConnectionsSheetNativeActivityArgs[size];
    }
}
