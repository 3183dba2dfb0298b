/*
 * Rebuilds a GoogleSignInOptions from a SafeParcel-encoded Parcel. Field headers are read up to
 * the end position given by the object header, and fields 1 to 10 fill an int, the scope list, the
 * account, three flags, the server client id, the hosted domain, the extension list and the log
 * session id; absent fields stay 0, null or false. The extension list passes through
 * GoogleSignInOptions.w before construction, as in the builder's copy constructor.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reading stops once dataPosition reaches the end position returned here, so bytes after
        // this object are left alone.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList extensions = null;
        int intValue = 0;
        boolean idTokenRequested = false;
        boolean forceCodeForRefreshToken = false;
        boolean serverAuthRequested = false;
        ArrayList scopes = null;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        String logSessionId = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Each case reads exactly its field's payload, so the position lands on the next
            // header; field order in the parcel does not matter, and a repeated field number keeps
            // the last value read.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 2:
                    scopes = SafeParcelReader.createTypedList(parcel, readHeader, Scope.CREATOR);
                    continue;
                case 3:
                    account = SafeParcelReader.createParcelable(parcel, readHeader, Account.CREATOR);
                    continue;
                case 4:
                    idTokenRequested = SafeParcelReader.readBoolean(parcel, readHeader);
                    continue;
                case 5:
                    forceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, readHeader);
                    continue;
                case 6:
                    serverAuthRequested = SafeParcelReader.readBoolean(parcel, readHeader);
                    continue;
                case 7:
                    serverClientId = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 8:
                    hostedDomain = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 9:
                    extensions = SafeParcelReader.createTypedList(parcel, readHeader,
                            GoogleSignInOptionsExtensionParcelable.CREATOR);
                    continue;
                case 10:
                    logSessionId = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                // Unrecognized field numbers are skipped by size, so parcels with extra fields
                // still parse.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    continue;
            }
        }
        // Throws unless the position is exactly at the end, rejecting a parcel whose last field
        // overran the object.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new GoogleSignInOptions(intValue, scopes, account, idTokenRequested, forceCodeForRefreshToken, serverAuthRequested, serverClientId, hostedDomain, GoogleSignInOptions.w(extensions), logSessionId);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a GoogleSignInOptions array of length i with every slot null.
        return new GoogleSignInOptions[i];
    }
}
