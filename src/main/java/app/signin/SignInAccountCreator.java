/*
 * Rebuilds a SignInAccount from a SafeParcel-encoded Parcel, reading field 4 as a string, field 7
 * as a nested GoogleSignInAccount and field 8 as a string. The two strings start as "" and the
 * account as null, so absent fields give those values.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        GoogleSignInAccount googleSignInAccount = null;
        String string4 = "";
        String string8 = string4;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 4:
                    string4 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                // Fields 5 and 6 fall into the default skip, so their contents are read past but
                // discarded.
                case 6:
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                case 7:
                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, readHeader, GoogleSignInAccount.CREATOR);
                    break;
                case 8:
                    string8 = SafeParcelReader.createString(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Constructor arguments follow field order 4, 7, 8; ensureAtEnd above has already thrown
        // if reading overran the object.
        return new SignInAccount(string4, googleSignInAccount, string8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }
}
