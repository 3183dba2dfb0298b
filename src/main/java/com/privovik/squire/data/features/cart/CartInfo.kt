/*
 * Holds a cart's id, its orders, price information and optional promo and gift card codes, and
 * flattens them into an Android Parcel and back. CartInfo writes its fields in sequence and hands
 * each order to OrderInfo, which in turn hands the barber, tips and services to their own writers.
 * Every createFromParcel reads fields in exactly the order writeToParcel wrote them, so a field
 * added or moved on one side must be matched on the other. Nullable nested objects and lists are
 * preceded by a 0/1 presence flag, and lists are also preceded by their size.
 */
package com.privovik.squire.data.features.cart

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.Money
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation

data class CartInfo(
    val cartId: String,
    val ordersInfo: List<OrderInfo>,
    val priceInformation: PriceInformation,
    val promoCode: String?,
    val giftCard: String?
) : Parcelable {

    data class OrderInfo(
        val barber: Barber?,
        val predefinedTips: List<Tip.Predefined>?,
        val defaultTip: Tip.Predefined?,
        val selectedTipAmount: Money?,
        val services: List<OrderService>?
    ) : Parcelable {

        /**
         * Picks the first predefined tip whose amount in cents equals the selected amount. For
         * example, tips of 200 and 500 cents with 500 selected yield the 500 tip, while no
         * selection or no match yields null. Because this and customTip are body properties, they
         * are recomputed on every construction, including after unparceling, and are left out of
         * data-class equals and copy.
         */
        val selectedPredefinedTip: Tip.Predefined? = predefinedTips?.firstOrNull {
            selectedTipAmount != null && it.amount.cents == selectedTipAmount.cents
        }

        /**
         * Non-null whenever an amount is selected, even when that amount also matches a predefined
         * tip.
         */
        val customTip = selectedTipAmount?.let { Tip.Custom(it) }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A 0 flag marks null; a 1 is followed by the barber's own parcel data.
            if (barber == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                barber.writeToParcel(out, flags)
            }
            // The layout is 0 for null, or else 1, then the size, then each tip; two tips write 1,
            // 2, tip, tip. An empty list writes 1, 0 and comes back as an empty list rather than
            // null.
            if (predefinedTips == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(predefinedTips.size)
                for (tip in predefinedTips) {
                    tip.writeToParcel(out, flags)
                }
            }
            if (defaultTip == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                defaultTip.writeToParcel(out, flags)
            }
            // writeSerializable accepts null directly, so no presence flag is needed here; the
            // reader casts the result back to Money?.
            out.writeSerializable(selectedTipAmount)
            if (services == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(services.size)
                for (service in services) {
                    service.writeToParcel(out, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OrderInfo> {
                override fun createFromParcel(parcel: Parcel): OrderInfo {
                    // Named arguments are evaluated in the listed order, which mirrors the write
                    // order; each flag read decides whether the bytes that follow belong to that
                    // field.
                    return OrderInfo(
                        barber = if (parcel.readInt() == 0) null else Barber.CREATOR.createFromParcel(parcel),
                        predefinedTips = if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            // Capacity is sized from the written count, and the loop reads exactly
                            // that many tips.
                            ArrayList<Tip.Predefined>(size).apply {
                                repeat(size) {
                                    this += Tip.Predefined.CREATOR.createFromParcel(parcel)
                                }
                            }
                        },
                        defaultTip = if (parcel.readInt() == 0) null else Tip.Predefined.CREATOR.createFromParcel(parcel),
                        selectedTipAmount = parcel.readSerializable() as Money?,
                        services = if (parcel.readInt() == 0) null else {
                            // Uses the same flag, size and entries layout as the tips list above.
                            val size = parcel.readInt()
                            ArrayList<OrderService>(size).apply {
                                repeat(size) {
                                    this += OrderService.CREATOR.createFromParcel(parcel)
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): kotlin.Array<OrderInfo?> = kotlin.arrayOfNulls(size)
            }
        }

        /**
         * A service line within an order; its price range is written last, after the three
         * strings.
         */
        data class OrderService(
            val id: String,
            val referenceId: String,
            val name: String,
            val rangeDisplayPrice: Service.RangeOfServices.CostRange
        ) : Parcelable {

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                out.writeString(referenceId)
                out.writeString(name)
                rangeDisplayPrice.writeToParcel(out, flags)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<OrderService> {
                    override fun createFromParcel(parcel: Parcel): OrderService {
                        // The !! assertions throw if a null string was read, so id, referenceId
                        // and name must be written as non-null values.
                        return OrderService(
                            id = parcel.readString()!!,
                            referenceId = parcel.readString()!!,
                            name = parcel.readString()!!,
                            rangeDisplayPrice = Service.RangeOfServices.CostRange.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): kotlin.Array<OrderService?> = kotlin.arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cartId)
        // No presence flag is written because ordersInfo is non-null; only its size precedes the
        // entries.
        out.writeInt(ordersInfo.size)
        for (orderInfo in ordersInfo) {
            orderInfo.writeToParcel(out, flags)
        }
        priceInformation.writeToParcel(out, flags)
        // writeString accepts null and readString returns it, so the nullable codes need no flag.
        out.writeString(promoCode)
        out.writeString(giftCard)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartInfo> {
            override fun createFromParcel(parcel: Parcel): CartInfo {
                return CartInfo(
                    cartId = parcel.readString()!!,
                    ordersInfo = parcel.readInt().let { size ->
                        ArrayList<OrderInfo>(size).apply {
                            // Reads exactly the written number of orders, and each one consumes
                            // its full OrderInfo layout before the next begins.
                            repeat(size) {
                                this += OrderInfo.CREATOR.createFromParcel(parcel)
                            }
                        }
                    },
                    priceInformation = PriceInformation.CREATOR.createFromParcel(parcel),
                    promoCode = parcel.readString(),
                    giftCard = parcel.readString()
                )
            }

            override fun newArray(size: Int): kotlin.Array<CartInfo?> = kotlin.arrayOfNulls(size)
        }
    }
}
