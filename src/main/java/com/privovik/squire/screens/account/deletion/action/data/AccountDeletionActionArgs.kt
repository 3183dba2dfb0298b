/*
 * Wraps an AccountDeletionType so it can be passed between screens as a Parcelable. The type is
 * stored only as its enum constant name, so writing and reading depend on the constant names
 * staying the same.
 */
package com.privovik.squire.screens.account.deletion.action.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.screens.account.deletion.data.AccountDeletionType

data class AccountDeletionActionArgs(
    val selectedType: AccountDeletionType,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedType.name)
    }

    companion object CREATOR : Parcelable.Creator<AccountDeletionActionArgs> {
        override fun createFromParcel(parcel: Parcel) = AccountDeletionActionArgs(
            selectedType = AccountDeletionType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<AccountDeletionActionArgs?> {
            return arrayOfNulls(size)
        }
    }
}
