/*
 * Splash arguments name the content in one of two ways: by a fragment's simple name or by an
 * integer container id. Both are Parcelable, so they can travel in a Bundle or Intent. Each
 * subclass writes its single field, and its companion CREATOR reads that field back.
 */
package com.privovik.splash

import android.os.Parcel
import android.os.Parcelable

sealed class SplashArgs : Parcelable {

    data class ContentByFragmentName(val simpleName: String) : SplashArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(simpleName)
        }

        companion object CREATOR : Parcelable.Creator<ContentByFragmentName> {
            override fun createFromParcel(parcel: Parcel): ContentByFragmentName {
                // simpleName is non-null, so writeToParcel always writes a string, and the !!
                // restores the non-null type.
                return ContentByFragmentName(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ContentByFragmentName?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    data class ContentByContainerId(val containerId: Int) : SplashArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(containerId)
        }

        companion object CREATOR : Parcelable.Creator<ContentByContainerId> {
            override fun createFromParcel(parcel: Parcel): ContentByContainerId {
                // Reads the single int written by writeToParcel, because reads must mirror the
                // write order.
                return ContentByContainerId(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ContentByContainerId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
