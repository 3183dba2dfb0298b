/*
 * Rebuilds payment form arguments from a Parcel in a fixed field order and sizes arrays of them.
 */
package paymentsheet.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.paymentsheet.PaymentSheet$BillingDetails;
import com.stripe.android.paymentsheet.PaymentSheet$BillingDetailsCollectionConfiguration;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.ui.core.Amount;

import nr.c_2;

public final class FormArgumentsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        c_2.w(parcel, "parcel");
        // Read order: a string, two int flags read as booleans (non-zero means true), a string, an
        // Amount parcelable, a presence flag where 0 means no billing details, a presence flag
        // where non-zero means address details follow, a PaymentMethodCreateParams parcelable, and
        // finally the billing collection configuration, which is always present. The writer must
        // match this order exactly.
        return new FormArguments(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), (Amount) parcel.readParcelable(FormArguments.class.getClassLoader()), parcel.readInt() == 0 ? null : PaymentSheet$BillingDetails.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? AddressDetails.CREATOR.createFromParcel(parcel) : null, (PaymentMethodCreateParams) parcel.readParcelable(FormArguments.class.getClassLoader()), PaymentSheet$BillingDetailsCollectionConfiguration.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new FormArguments[size];
    }
}
