/*
 * Models appointments as a sealed hierarchy with two variants, a booked slot and a waiting-list
 * entry, plus nested records for costs, services, barbers and payments, all of which travel
 * through Android Parcels using hand-written writeToParcel and CREATOR pairs. For each type, the
 * writer emits fields in a fixed sequence and the matching createFromParcel reads them back in
 * that same sequence, so the two halves form one wire format and must change together. Each
 * nullable object is preceded by an int flag, lists are preceded by their size, enums are stored
 * by constant name, and Money, Duration, LocalDate and ShopDateTime values go through Java
 * serialization. Nested types call each other's writers and creators, so a Booked parcel contains
 * a full Costs parcel, which in turn contains its Total, Refund and other parts.
 */
package com.privovik.squire.data.features.appointments

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovik.common.Money
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.time.ShopDateTime
import com.privovik.squire.data.features.appointments.api.AppointmentResponse
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.shops.Shop
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the fields that both appointment variants share and leaves writeToParcel and
 * describeContents to each subclass. duration is a plain constructor parameter, not a property, so
 * the base type exposes no duration and each subclass declares its own val. The properties are
 * open so the data subclasses can override them with their own primary-constructor values.
 */
sealed class Appointment(
    open val id: String,
    open val shopId: String,
    open val shop: Shop,
    open val barber: Barber?,
    open val customer: Customer?,
    open val services: List<Service> = emptyList(),
    duration: Duration,
    open val totalCostNoDiscountNoTip: Money,
    open val costs: Costs
) : Parcelable {

    /**
     * A scheduled appointment, which adds a date, an end time, a status, a payment state and
     * recurrence details to the shared fields. isUpcoming is declared in the class body rather
     * than in the primary constructor, so it is left out of equals, hashCode, toString, copy
     * parameters and the parcel. It is computed once per construction, so its value never changes
     * as time passes; copy() and CREATOR both build a new instance and therefore compute it again.
     */
    data class Booked(
        override val id: String,
        override val shopId: String,
        override val shop: Shop,
        override val barber: Barber?,
        override val customer: Customer?,
        override val services: List<Service> = emptyList(),
        val duration: Duration,
        override val totalCostNoDiscountNoTip: Money,
        override val costs: Costs,
        val paymentStatus: PaymentStatus,
        val payment: Payment?,
        val dateTime: ShopDateTime,
        val endTime: ShopDateTime,
        val isRecurring: Boolean,
        val status: Status,
        val recurringPeriod: Int?,
        val confirmationCode: String,
        val platform: AppointmentResponse.Platform,
        val paidInShop: Boolean
    ) : Appointment(id, shopId, shop, barber, customer, services, duration, totalCostNoDiscountNoTip, costs) {
        // Compared against the current time in the shop's zone
        val isUpcoming = dateTime.isAfter(ShopDateTime(ZonedDateTime.now(dateTime.zone)))

        /**
         * Writes the shared fields first and then the Booked-only fields, in exactly the order
         * createFromParcel reads them. Every nullable value (barber, customer, payment and
         * recurringPeriod) gets a leading 1 or 0 flag. Enums are written by name, so a parcel
         * written under one set of constant names cannot be read after a constant is renamed,
         * because valueOf would throw.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            with(out) {
                writeString(id)
                writeString(shopId)
                // Shop is non-null, so it is written inline with no presence flag, and the reader
                // calls Shop.CREATOR at the same position.
                shop.writeToParcel(out, i)
                // Flag 0 means null and nothing follows. Flag 1 is followed by the barber's own
                // fields. also serves only to get a smart-cast local; its result is discarded.
                barber.also { b ->
                    if (b === null) writeInt(0)
                    else {
                        writeInt(1)
                        b.writeToParcel(out, i)
                    }
                }
                customer.also { c ->
                    if (c === null) writeInt(0)
                    else {
                        writeInt(1)
                        c.writeToParcel(out, i)
                    }
                }
                // The count comes first so the reader's repeat loop knows how many Service records
                // follow. An empty list writes just a single 0, and a list of three writes 3
                // followed by three Service bodies.
                writeInt(services.size)
                services.forEach { s -> s.writeToParcel(out, i) }
                // writeSerializable writes a full Java-serialized object stream rather than
                // individual fields, so Duration and Money need no per-type writer here.
                writeSerializable(duration)
                writeSerializable(totalCostNoDiscountNoTip)
                costs.writeToParcel(out, i)
                // The constant name is stored rather than serverValue, and the reader turns it
                // back into a constant with PaymentStatus.valueOf.
                writeString(paymentStatus.name)
                payment.also { p ->
                    if (p === null) writeInt(0)
                    else {
                        writeInt(1)
                        p.writeToParcel(out, i)
                    }
                }
                writeSerializable(dateTime)
                writeSerializable(endTime)
                // Booleans are written as ints, 1 for true and 0 for false. They are read back as
                // readInt() != 0, so any nonzero value would count as true.
                writeInt(if (isRecurring) 1 else 0)
                writeString(status.name)
                // recurringPeriod is an Int?, so it uses the same flag scheme. null writes a
                // single 0, while a period of 4 writes 1 and then 4, which is two ints.
                recurringPeriod.also { r ->
                    if (r === null) writeInt(0)
                    else {
                        writeInt(1)
                        writeInt(r)
                    }
                }
                writeString(confirmationCode)
                writeString(platform.name)
                writeInt(if (paidInShop) 1 else 0)
            }
        }

        /**
         * Returns 0, declaring that the parcel holds no special contents such as file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Booked> = object : Parcelable.Creator<Booked> {
                // Reads each field into a local before the constructor call, so the read order is
                // plain to see and matches the write order. readString()!! throws if a required
                // string comes back null, valueOf throws IllegalArgumentException on a name that
                // is not a constant, and each as-cast throws if the value at that position has a
                // different type.
                override fun createFromParcel(parcel: Parcel): Booked =
                    parcel.run {
                        val id = readString()!!
                        val shopId = readString()!!
                        val shop = Shop.CREATOR.createFromParcel(parcel)
                        // Any nonzero flag means a Barber body follows. With 0, nothing is
                        // consumed and the next int is read as the customer flag.
                        val barberPresent = readInt()
                        val barber =
                            if (barberPresent == 0) null else Barber.CREATOR.createFromParcel(parcel)
                        val customerPresent = readInt()
                        val customer = if (customerPresent == 0) null
                        else Customer.CREATOR.createFromParcel(parcel)
                        // The list is rebuilt from the count written before the elements, so a
                        // count of 0 gives an empty ArrayList rather than the constructor's
                        // emptyList() default.
                        val services: ArrayList<Service> =
                            ArrayList<Service>().apply {
                                repeat(readInt()) {
                                    add(Service.CREATOR.createFromParcel(parcel))
                                }
                            }
                        val duration = readSerializable() as Duration
                        val totalCostNoDiscountNoTip = readSerializable() as Money
                        val costs = Costs.CREATOR.createFromParcel(parcel)
                        val paymentStatus = PaymentStatus.valueOf(readString()!!)
                        val paymentPresent = readInt()
                        val payment =
                            if (paymentPresent == 0) null
                            else Payment.CREATOR.createFromParcel(parcel)
                        val dateTime = readSerializable() as ShopDateTime
                        val endTime = readSerializable() as ShopDateTime
                        val isRecurring = readInt() != 0
                        val status = Status.valueOf(readString()!!)
                        // The following int is consumed as the period only when the flag is
                        // nonzero. Otherwise no extra int is read, which keeps the stream aligned
                        // for confirmationCode.
                        val isRecurringPeriodPresent = readInt()
                        val recurringPeriod =
                            if (isRecurringPeriodPresent != 0) readInt() else null
                        val confirmationCode = readString()!!
                        val platform = AppointmentResponse.Platform.valueOf(readString()!!)
                        val paidInShop = readInt() != 0
                        // Calling the constructor here also evaluates isUpcoming against the clock
                        // at read time, not at the time the parcel was written.
                        Booked(
                            id,
                            shopId,
                            shop,
                            barber,
                            customer,
                            services,
                            duration,
                            totalCostNoDiscountNoTip,
                            costs,
                            paymentStatus,
                            payment,
                            dateTime,
                            endTime,
                            isRecurring,
                            status,
                            recurringPeriod,
                            confirmationCode,
                            platform,
                            paidInShop
                        )
                    }

                // Required by Parcelable.Creator for reading arrays. It returns an array of nulls
                // of the requested size.
                override fun newArray(size: Int): Array<Booked?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * A waiting-list entry. It carries the same shared fields as Booked, plus the requested day
     * and a queue position, and has no time, status or payment data.
     */
    data class WaitingList(
        override val id: String,
        override val shopId: String,
        override val shop: Shop,
        override val barber: Barber?,
        override val customer: Customer?,
        override val services: List<Service> = emptyList(),
        val duration: Duration,
        override val totalCostNoDiscountNoTip: Money,
        override val costs: Costs,
        val day: LocalDate,
        val waitingListPosition: Int
    ) : Appointment(id, shopId, shop, barber, customer, services, duration, totalCostNoDiscountNoTip, costs) {

        /**
         * Uses the same layout as Booked up to and including costs, then appends day as a
         * serialized LocalDate and the position as a plain int. Neither subclass writes a variant
         * tag, so the reader must already know which CREATOR to call.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            with(out) {
                writeString(id)
                writeString(shopId)
                shop.writeToParcel(out, i)
                barber.also { b ->
                    if (b === null) writeInt(0)
                    else {
                        writeInt(1)
                        b.writeToParcel(out, i)
                    }
                }
                customer.also { c ->
                    if (c === null) writeInt(0)
                    else {
                        writeInt(1)
                        c.writeToParcel(out, i)
                    }
                }
                writeInt(services.size)
                services.forEach { s -> s.writeToParcel(out, i) }
                writeSerializable(duration)
                writeSerializable(totalCostNoDiscountNoTip)
                costs.writeToParcel(out, i)
                writeSerializable(day)
                writeInt(waitingListPosition)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<WaitingList> = object : Parcelable.Creator<WaitingList> {
                // Mirrors WaitingList.writeToParcel field for field. The final two reads take day
                // and then waitingListPosition, in the order they were appended.
                override fun createFromParcel(parcel: Parcel): WaitingList =
                    parcel.run {
                        val id = readString()!!
                        val shopId = readString()!!
                        val shop = Shop.CREATOR.createFromParcel(parcel)
                        val barberPresent = readInt()
                        val barber =
                            if (barberPresent == 0) null else Barber.CREATOR.createFromParcel(parcel)
                        val customerPresent = readInt()
                        val customer = if (customerPresent == 0) null
                        else Customer.CREATOR.createFromParcel(parcel)
                        val services: ArrayList<Service> =
                            ArrayList<Service>().apply {
                                repeat(readInt()) {
                                    add(Service.CREATOR.createFromParcel(parcel))
                                }
                            }
                        val duration = readSerializable() as Duration
                        val totalCostNoDiscountNoTip = readSerializable() as Money
                        val costs = Costs.CREATOR.createFromParcel(parcel)
                        // The cast fails if the object at this position is not a LocalDate, which
                        // happens whenever the stream is misaligned by an earlier mismatched read.
                        val day = readSerializable() as LocalDate
                        val waitingListPosition = readInt()
                        WaitingList(
                            id,
                            shopId,
                            shop,
                            barber,
                            customer,
                            services,
                            duration,
                            totalCostNoDiscountNoTip,
                            costs,
                            day,
                            waitingListPosition
                        )
                    }

                override fun newArray(size: Int): Array<WaitingList?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Groups an appointment's charges into totals, refunds, service amounts, tips, promos,
     * discounts, an optional gift card, taxes and fees. Its parcel form is each part's own parcel
     * form concatenated in declaration order, with a presence flag only before giftCard, which is
     * the only nullable part.
     */
    data class Costs(
        val total: Total,
        val refund: Refund,
        val services: Services,
        val tips: Tips,
        val promos: Promos,
        val discounts: Discounts,
        val giftCard: GiftCard?,
        val taxes: Taxes,
        val fees: Fees
    ) : Parcelable {
        /**
         * This order is the contract with the Costs CREATOR below. Total and Refund each hold two
         * Money values, so swapping those two writes would raise no error but would silently
         * exchange their values on read.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            total.writeToParcel(out, i)
            refund.writeToParcel(out, i)
            services.writeToParcel(out, i)
            tips.writeToParcel(out, i)
            promos.writeToParcel(out, i)
            discounts.writeToParcel(out, i)
            // Flag 0 means there is no gift card and Taxes follows immediately. Flag 1 is followed
            // by one serialized Money.
            giftCard.also { g ->
                if (g === null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    g.writeToParcel(out, i)
                }
            }
            taxes.writeToParcel(out, i)
            fees.writeToParcel(out, i)
        }

        override fun describeContents(): Int = 0

        /**
         * Two amounts, value and valueWithoutGiftCard, both parceled through Java serialization.
         */
        data class Total(
            val value: Money,
            val valueWithoutGiftCard: Money
        ) : Parcelable {
            override fun writeToParcel(out: Parcel, i: Int) {
                with(out) {
                    writeSerializable(value)
                    writeSerializable(valueWithoutGiftCard)
                }
            }

            override fun describeContents(): Int = 0

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Total> =
                    object : Parcelable.Creator<Total> {
                        // Kotlin evaluates constructor arguments left to right, so the first
                        // readSerializable fills value and the second fills valueWithoutGiftCard,
                        // matching the write order. The same rule governs every inline-argument
                        // reader in this file.
                        override fun createFromParcel(parcel: Parcel): Total =
                            with(parcel) {
                                Total(
                                    readSerializable() as Money,
                                    readSerializable() as Money
                                )
                            }

                        override fun newArray(size: Int): Array<Total?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * A refunded value and a remainder, written and read in that order.
         */
        data class Refund(
            val value: Money,
            val remainder: Money
        ) : Parcelable {
            override fun writeToParcel(out: Parcel, i: Int) {
                with(out) {
                    writeSerializable(value)
                    writeSerializable(remainder)
                }
            }

            override fun describeContents(): Int = 0

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Refund> =
                    object : Parcelable.Creator<Refund> {
                        override fun createFromParcel(parcel: Parcel): Refund =
                            with(parcel) {
                                Refund(
                                    readSerializable() as Money,
                                    readSerializable() as Money
                                )
                            }

                        override fun newArray(size: Int): Array<Refund?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * This is Costs.Services, the cost summary; it is a separate type from
         * Appointment.Service, the line item. Its three amounts go with taxes first, then without
         * taxes, then taxes.
         */
        data class Services(
            val totalWithTaxes: Money,
            val totalWithoutTaxes: Money,
            val totalTaxes: Money
        ) : Parcelable {
            override fun writeToParcel(out: Parcel, i: Int) {
                with(out) {
                    writeSerializable(totalWithTaxes)
                    writeSerializable(totalWithoutTaxes)
                    writeSerializable(totalTaxes)
                }
            }

            override fun describeContents(): Int = 0

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Services> =
                    object : Parcelable.Creator<Services> {
                        override fun createFromParcel(parcel: Parcel): Services =
                            with(parcel) {
                                Services(
                                    readSerializable() as Money,
                                    readSerializable() as Money,
                                    readSerializable() as Money
                                )
                            }

                        override fun newArray(size: Int): Array<Services?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * A single tip amount, parceled as one serialized Money.
         */
        data class Tips(
            val amount: Money
        ) : Parcelable {
            override fun writeToParcel(out: Parcel, i: Int) {
                out.writeSerializable(amount)
            }

            override fun describeContents(): Int = 0

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Tips> =
                    object : Parcelable.Creator<Tips> {
                        override fun createFromParcel(parcel: Parcel): Tips =
                            with(parcel) {
                                Tips(
                                    readSerializable() as Money
                                )
                            }

                        override fun newArray(size: Int): Array<Tips?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * A single promo total, parceled as one serialized Money.
         */
        data class Promos(val total: Money) : Parcelable {
            override fun writeToParcel(out: Parcel, i: Int) {
                out.writeSerializable(total)
            }

            override fun describeContents(): Int = 0

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Promos> =
                    object : Parcelable.Creator<Promos> {
                        override fun createFromParcel(parcel: Parcel): Promos = with(parcel) {
                            Promos(
                                readSerializable() as Money
                            )
                        }

                        override fun newArray(size: Int): Array<Promos?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * The discount total is written before its breakdown, and the reader consumes them in that
         * same order.
         */
        data class Discounts(
            val total: Money,
            val breakdown: Breakdown
        ) : Parcelable {
            override fun writeToParcel(out: Parcel, i: Int) {
                out.writeSerializable(total)
                breakdown.writeToParcel(out, i)
            }

            override fun describeContents(): Int = 0

            /**
             * Costs.Discounts.Breakdown and Costs.Fees.Breakdown share a simple name but are
             * distinct types. Inside Discounts, Breakdown and Breakdown.CREATOR refer to this one.
             */
            data class Breakdown(
                val membershipDiscount: Money,
                val unknownDiscount: Money
            ) : Parcelable {
                override fun writeToParcel(out: Parcel, i: Int) {
                    with(out) {
                        writeSerializable(membershipDiscount)
                        writeSerializable(unknownDiscount)
                    }
                }

                override fun describeContents(): Int = 0

                companion object {
                    @Suppress("unused")
                    @JvmField
                    val CREATOR: Parcelable.Creator<Breakdown> =
                        object : Parcelable.Creator<Breakdown> {
                            override fun createFromParcel(parcel: Parcel): Breakdown =
                                with(parcel) {
                                    Breakdown(
                                        readSerializable() as Money,
                                        readSerializable() as Money
                                    )
                                }

                            override fun newArray(size: Int): Array<Breakdown?> =
                                arrayOfNulls(size)
                        }
                }
            }

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Discounts> =
                    object : Parcelable.Creator<Discounts> {
                        override fun createFromParcel(parcel: Parcel): Discounts =
                            with(parcel) {
                                // The total is read first, then Breakdown.CREATOR consumes the two
                                // Money values that breakdown.writeToParcel wrote.
                                Discounts(
                                    readSerializable() as Money,
                                    Breakdown.CREATOR.createFromParcel(parcel)
                                )
                            }

                        override fun newArray(size: Int): Array<Discounts?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * Costs.GiftCard is a separate type from the PaymentType.GiftCard enum constant. It is
         * parceled as one serialized Money after its flag in Costs.
         */
        data class GiftCard(
            val amount: Money
        ) : Parcelable {
            override fun writeToParcel(out: Parcel, i: Int) {
                out.writeSerializable(amount)
            }

            override fun describeContents(): Int = 0

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<GiftCard> =
                    object : Parcelable.Creator<GiftCard> {
                        override fun createFromParcel(parcel: Parcel): GiftCard =
                            with(parcel) {
                                GiftCard(
                                    readSerializable() as Money
                                )
                            }

                        override fun newArray(size: Int): Array<GiftCard?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * breakdown is nullable, and null is kept distinct from an empty list.
         */
        data class Taxes(
            val total: Money,
            val breakdown: List<TaxBreakdownItem>?
        ) : Parcelable {
            /**
             * null writes a single 0. An empty list writes 1 and then 0. A two-item list writes 1,
             * then 2, then one int per item.
             */
            override fun writeToParcel(out: Parcel, i: Int) {
                with(out) {
                    writeSerializable(total)
                    breakdown.also { b ->
                        if (b === null) writeInt(0)
                        else {
                            writeInt(1)
                            writeInt(b.size)
                            b.forEach { tF -> tF.writeToParcel(out, i) }
                        }
                    }
                }
            }

            override fun describeContents(): Int = 0

            /**
             * Each item is parceled as a single int, 1 when addToPrice is true.
             */
            data class TaxBreakdownItem(
                val addToPrice: Boolean
            ) : Parcelable {
                override fun writeToParcel(out: Parcel, i: Int) {
                    out.writeInt(if (addToPrice) 1 else 0)
                }

                override fun describeContents(): Int = 0

                companion object {
                    @Suppress("unused")
                    @JvmField
                    val CREATOR: Parcelable.Creator<TaxBreakdownItem> =
                        object : Parcelable.Creator<TaxBreakdownItem> {
                            override fun createFromParcel(parcel: Parcel): TaxBreakdownItem =
                                TaxBreakdownItem(parcel.readInt() != 0)

                            override fun newArray(size: Int): Array<TaxBreakdownItem?> =
                                arrayOfNulls(size)
                        }
                }
            }

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Taxes> =
                    object : Parcelable.Creator<Taxes> {
                        override fun createFromParcel(parcel: Parcel): Taxes =
                            with(parcel) {
                                // The first readInt is the presence flag. Only when it is nonzero
                                // does the nested repeat(readInt()) read the element count and
                                // then that many items.
                                Taxes(
                                    readSerializable() as Money,
                                    if (readInt() == 0) null
                                    else ArrayList<TaxBreakdownItem>().apply {
                                        repeat(readInt()) {
                                            add(TaxBreakdownItem.CREATOR.createFromParcel(parcel))
                                        }
                                    }
                                )
                            }

                        override fun newArray(size: Int): Array<Taxes?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * Unlike Discounts, Fees writes breakdown before total, so its reader must call
         * Breakdown.CREATOR before reading the Money.
         */
        data class Fees(
            val breakdown: Breakdown,
            val total: Money
        ) : Parcelable {
            override fun writeToParcel(out: Parcel, i: Int) {
                breakdown.writeToParcel(out, i)
                out.writeSerializable(total)
            }

            override fun describeContents(): Int = 0

            /**
             * Inside Fees, this is the Breakdown that resolves. It holds only the customer booking
             * fee.
             */
            data class Breakdown(
                val customerBookingFee: Money
            ) : Parcelable {
                override fun writeToParcel(out: Parcel, i: Int) {
                    out.writeSerializable(customerBookingFee)
                }

                override fun describeContents(): Int = 0

                companion object {
                    @Suppress("unused")
                    @JvmField
                    val CREATOR: Parcelable.Creator<Breakdown> =
                        object : Parcelable.Creator<Breakdown> {
                            override fun createFromParcel(parcel: Parcel): Breakdown =
                                with(parcel) {
                                    Breakdown(
                                        readSerializable() as Money
                                    )
                                }

                            override fun newArray(size: Int): Array<Breakdown?> =
                                arrayOfNulls(size)
                        }
                }
            }

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Fees> =
                    object : Parcelable.Creator<Fees> {
                        override fun createFromParcel(parcel: Parcel): Fees =
                            with(parcel) {
                                // Breakdown.CREATOR consumes one Money first, then
                                // readSerializable takes the total, mirroring Fees.writeToParcel.
                                Fees(
                                    Breakdown.CREATOR.createFromParcel(parcel),
                                    readSerializable() as Money
                                )
                            }

                        override fun newArray(size: Int): Array<Fees?> =
                            arrayOfNulls(size)
                    }
            }
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Costs> =
                object : Parcelable.Creator<Costs> {
                    override fun createFromParcel(parcel: Parcel): Costs =
                        with(parcel) {
                            // Each nested CREATOR consumes exactly what its writeToParcel produced
                            // and leaves the parcel positioned at the next part. The giftCard flag
                            // is read inline between Discounts and Taxes.
                            Costs(
                                Total.CREATOR.createFromParcel(parcel),
                                Refund.CREATOR.createFromParcel(parcel),
                                Services.CREATOR.createFromParcel(parcel),
                                Tips.CREATOR.createFromParcel(parcel),
                                Promos.CREATOR.createFromParcel(parcel),
                                Discounts.CREATOR.createFromParcel(parcel),
                                if (readInt() != 0) GiftCard.CREATOR.createFromParcel(parcel)
                                else null,
                                Taxes.CREATOR.createFromParcel(parcel),
                                Fees.CREATOR.createFromParcel(parcel)
                            )
                        }

                    override fun newArray(size: Int): Array<Costs?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * One booked service line item with its own cost and duration. referenceId and description are
     * nullable and go through writeString, which accepts null, so they need no separate flag. id
     * and name are read back with !! and throw if null.
     */
    data class Service(
        val id: String,
        val referenceId: String?,
        val name: String,
        val cost: Money,
        val costWithoutTaxes: Money,
        val taxAddToPrice: Boolean,
        val duration: Duration,
        val description: String?
    ) : Parcelable {
        /**
         * Writes the fields in constructor order, with taxAddToPrice encoded as an int of 1 or 0.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            with(out) {
                writeString(id)
                writeString(referenceId)
                writeString(name)
                writeSerializable(cost)
                writeSerializable(costWithoutTaxes)
                writeInt(if (taxAddToPrice) 1 else 0)
                writeSerializable(duration)
                writeString(description)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Service> = object : Parcelable.Creator<Service> {
                // The readers run left to right and match the constructor order, one per field.
                // Nullable strings come back as null when they were written as null.
                override fun createFromParcel(parcel: Parcel): Service =
                    parcel.run {
                        Service(
                            readString()!!,
                            readString(),
                            readString()!!,
                            readSerializable() as Money,
                            readSerializable() as Money,
                            readInt() != 0,
                            readSerializable() as Duration,
                            readString()
                        )
                    }

                override fun newArray(size: Int): Array<Service?> =
                    arrayOfNulls(size)
            }

        }
    }

    /**
     * A barber's id, name and optional photo. Name is written inline and Photo follows a presence
     * flag.
     */
    data class Barber(
        val id: String,
        val name: Name,
        val photo: Photo?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, i: Int) {
            with(out) {
                writeString(id)
                name.writeToParcel(out, i)
                // Flag 0 means there is no photo. Flag 1 is followed by the photo's own parcel
                // form.
                photo.also { p ->
                    if (p == null) writeInt(0)
                    else {
                        writeInt(1)
                        p.writeToParcel(out, i)
                    }
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Barber> = object : Parcelable.Creator<Barber> {
                // Inside with(parcel), this is the parcel, so the Name and Photo CREATORs read
                // from the same stream position the id read left off at.
                override fun createFromParcel(parcel: Parcel): Barber =
                    with(parcel) {
                        Barber(
                            readString()!!,
                            Name.CREATOR.createFromParcel(this),
                            if (readInt() == 0) null
                            else Photo.CREATOR.createFromParcel(this)
                        )
                    }

                override fun newArray(size: Int): Array<Barber?> =
                    arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = false)
    enum class PaymentType {
        @Json(name = "cash")
        Cash,

        @Json(name = "gift_card")
        GiftCard,

        @Json(name = "card")
        Card,

        @Json(name = "reader")
        Reader,

        @Json(name = "readerless")
        Readerless,

        @Json(name = "stripe")
        Stripe,

        @Json(name = "squire")
        Squire,

        Unknown
    }

    /**
     * Each constant carries an int code (0, 1, 2). Parceling stores the constant name, so value
     * plays no part in it.
     */
    @JsonClass(generateAdapter = false)
    enum class Status(val value: Int) {
        Initial(value = 0),

        Cancelled(value = 1),

        Arrived(value = 2);
    }

    @JsonClass(generateAdapter = false)
    @Keep
    enum class PaymentStatus(val serverValue: String) {
        Unpaid(serverValue = "Unpaid"),

        Refunded("Refunded"),

        PartiallyRefunded(serverValue = "PartiallyRefunded"),

        Reserved(serverValue = "Reserved"),

        Failed(serverValue = "Failed"),

        Paid(serverValue = "Paid")
    }

    /**
     * Payment methods plus optional card details. With only paymentTypes given, the defaults give
     * no last4, no brand and successful false.
     */
    data class Payment(
        val paymentTypes: List<PaymentType>,
        val last4: String? = null,
        val brand: PaymentCard.Brand? = null,
        val successful: Boolean = false
    ) : Parcelable {

        /**
         * For example, [Cash, Card] with no brand and successful true writes 2, "Cash", "Card",
         * then last4, then 0, then 1. last4 goes through nullable writeString, while brand needs a
         * flag because it is written by name.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            with(out) {
                writeInt(paymentTypes.size)
                paymentTypes.forEach { p -> writeString(p.name) }
                writeString(last4)
                brand.also { b ->
                    if (b === null) writeInt(0)
                    else {
                        writeInt(1)
                        writeString(b.name)
                    }
                }
                writeInt(if (successful) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
                // Reads the type count and names, then last4, then the brand flag and name, then
                // the success int, matching the write order. An unknown PaymentType or Brand name
                // makes valueOf throw.
                override fun createFromParcel(parcel: Parcel): Payment =
                    parcel.run {
                        Payment(
                            ArrayList<PaymentType>().apply {
                                repeat(readInt()) {
                                    add(PaymentType.valueOf(readString()!!))
                                }
                            },
                            readString(),
                            if (readInt() == 0) null
                            else PaymentCard.Brand.valueOf(readString()!!),
                            readInt() != 0
                        )
                    }

                override fun newArray(size: Int): Array<Payment?> =
                    arrayOfNulls(size)
            }
        }
    }
}
