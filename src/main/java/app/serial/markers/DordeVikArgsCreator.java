/*
 * Rebuilds activity arguments for the native Financial Connections sheet from a Parcel and sizes
 * arrays of them.
 */
package app.serial.markers;

import android.os.Parcel;
import android.os.Parcelable;

import com.stripe.android.financialconnections.FinancialConnectionsSheet;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetNativeActivityArgs;
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse;

import kotlin.jvm.internal.Intrinsics;

public final class DordeVikArgsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads the sheet configuration first and the session response second; the writer must put
        // them into the parcel in the same order, or every later read is misaligned.
        return new FinancialConnectionsSheetNativeActivityArgs(FinancialConnectionsSheet.Configuration.CREATOR.createFromParcel(parcel), SynchronizeSessionResponse.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new FinancialConnectionsSheetNativeActivityArgs[size];
    }
}
