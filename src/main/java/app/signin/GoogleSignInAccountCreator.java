/*
 * Rebuilds a GoogleSignInAccount from a SafeParcel-encoded Parcel. createFromParcel reads field
 * headers up to the end position taken from the object header, stores each field by its number,
 * then passes all twelve values to the constructor; any field not present keeps its default of 0
 * or null. newArray supplies typed arrays for the Parcelable machinery.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The return value marks where this object's fields end in the parcel, and the loop reads
        // headers until dataPosition reaches it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        Uri uri = null;
        String string7 = null;
        String string9 = null;
        ArrayList scopes = null;
        String string11 = null;
        String string12 = null;
        long longValue = 0L;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Each case consumes exactly its field's payload, leaving the position at the next
            // header; for example, a parcel holding only fields 1 and 2 yields an account whose
            // other strings, uri and scopes are null and whose long is 0.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 2:
                    string2 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 3:
                    string3 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 4:
                    string4 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 5:
                    string5 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    continue;
                case 7:
                    string7 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 8:
                    longValue = SafeParcelReader.readLong(parcel, readHeader);
                    continue;
                case 9:
                    string9 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 10:
                    scopes = SafeParcelReader.createTypedList(parcel, readHeader, Scope.CREATOR);
                    continue;
                case 11:
                    string11 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 12:
                    string12 = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                default:
                    // Unknown field numbers are skipped by their recorded size, so a parcel with
                    // extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    continue;
            }
        }
        // Fails unless reading stopped exactly at the end position, which catches a field that ran
        // past the object.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments go in field-number order, so the long from field 8 sits between the strings
        // from fields 7 and 9.
        return new GoogleSignInAccount(intValue, string2, string3, string4, string5, uri, string7, longValue, string9, scopes, string11, string12);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
