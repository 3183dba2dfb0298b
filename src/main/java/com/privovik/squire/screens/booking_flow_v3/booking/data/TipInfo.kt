/*
 * Holds a booking's tip options (predefined tips, default, custom tip, selected tip, currency and
 * a shop flag) and writes them to a Parcel by hand. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order. Each nullable predefined or custom tip is preceded by
 * an int presence marker.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.tips.Tip

data class TipInfo(
    val predefinedTips: List<Tip.Predefined>,
    val defaultTip: Tip.Predefined?,
    val currency: java.util.Currency,
    val customTip: Tip.Custom?,
    val selectedTip: Tip?,
    val shopTipEnabled: Boolean,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many predefined tips to rebuild; an empty
        // list writes just 0.
        out.writeInt(predefinedTips.size)
        for (tip in predefinedTips) {
            tip.writeToParcel(out, flags)
        }
        // 0 marks an absent tip and 1 a present one, because the tip's own writeToParcel cannot be
        // called on null; the reader checks this flag before using the creator.
        if (defaultTip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            defaultTip.writeToParcel(out, flags)
        }
        out.writeSerializable(currency)
        if (customTip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            customTip.writeToParcel(out, flags)
        }
        // selectedTip instead goes through writeParcelable, which records its concrete class, so
        // it can come back as either Tip subtype or as null.
        out.writeParcelable(selectedTip, flags)
        out.writeInt(if (shopTipEnabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TipInfo> {
            override fun createFromParcel(parcel: Parcel): TipInfo {
                val size = parcel.readInt()
                val predefinedTips = ArrayList<Tip.Predefined>(size)
                repeat(size) {
                    predefinedTips.add(Tip.Predefined.CREATOR.createFromParcel(parcel))
                }
                val defaultTip = if (parcel.readInt() == 0) null else Tip.Predefined.CREATOR.createFromParcel(parcel)
                val currency = parcel.readSerializable() as java.util.Currency
                val customTip = if (parcel.readInt() == 0) null else Tip.Custom.CREATOR.createFromParcel(parcel)
                // This class's loader is used to resolve the concrete Tip class recorded in the
                // parcel.
                val selectedTip = parcel.readParcelable<Tip>(TipInfo::class.java.classLoader)
                val shopTipEnabled = parcel.readInt() != 0
                return TipInfo(predefinedTips, defaultTip, currency, customTip, selectedTip, shopTipEnabled)
            }

            override fun newArray(size: Int): Array<TipInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
