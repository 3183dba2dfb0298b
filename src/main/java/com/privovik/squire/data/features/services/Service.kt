/*
 * Parcels the Service hierarchy by hand. Each subclass writes an int tag, then writeCommon writes
 * the shared fields, and RangeOfServices appends its cost range, duration range and assignments.
 * Service.CREATOR reads the tag first and then the shared fields in the same order, and either
 * returns a DefaultService for tag 0 or goes on to read the range fields. Tax, Category and
 * CostRange have their own CREATORs, while DurationRange and Assignment are written field by field
 * inside RangeOfServices. Writes and reads must keep exactly the same sequence, since a Parcel
 * carries no field names.
 */
package com.privovik.squire.data.features.services

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.Money
import java.time.Duration
import java.util.Currency

/**
 * A bookable service: one barber's service with a fixed cost and duration (DefaultService), or a
 * shop's service offered by any barber, whose cost and duration vary within a range
 * (RangeOfServices). Written to a Parcel with a leading tag that CREATOR reads to pick the kind.
 */
sealed class Service : Parcelable {
    abstract val id: String
    abstract val name: String
    abstract val description: String?
    abstract val order: Int
    abstract val taxes: List<Tax>
    abstract val category: Category?
    abstract val isPrepaidOnly: Boolean
    abstract val currency: Currency
    abstract val cost: Money
    abstract val duration: Duration

    /** A service that is not prepaid-only can be booked without paying now. */
    fun allowsNoPay(): Boolean = !isPrepaidOnly

    override fun describeContents(): Int = 0

    /**
     * Writes id, name, description, order, the tax count and the taxes, the category flag and the
     * category, the prepaid flag, currency, cost and duration, which is the order CREATOR reads.
     * For two taxes and no category it writes 2, both taxes, then 0 with no category fields.
     */
    protected fun writeCommon(out: Parcel) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
        out.writeInt(order)
        out.writeInt(taxes.size)
        taxes.forEach { it.writeToParcel(out, 0) }
        // A 1 or 0 flag comes before the optional category so the reader knows whether category
        // fields follow.
        out.writeInt(if (category != null) 1 else 0)
        category?.writeToParcel(out, 0)
        out.writeInt(if (isPrepaidOnly) 1 else 0)
        out.writeSerializable(currency)
        out.writeSerializable(cost)
        out.writeSerializable(duration)
    }

    data class DefaultService(
        override val id: String,
        override val name: String,
        override val description: String?,
        override val order: Int,
        override val taxes: List<Tax>,
        override val category: Category?,
        override val isPrepaidOnly: Boolean,
        override val currency: Currency,
        override val cost: Money,
        override val duration: Duration,
    ) : Service() {
        /**
         * The tag goes first because CREATOR reads it before anything else to choose the subclass.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(TAG_DEFAULT)
            writeCommon(out)
        }
    }

    data class RangeOfServices(
        override val id: String,
        override val name: String,
        override val description: String?,
        override val order: Int,
        override val taxes: List<Tax>,
        override val category: Category?,
        override val isPrepaidOnly: Boolean,
        override val currency: Currency,
        override val cost: Money,
        override val duration: Duration,
        val costRange: CostRange,
        val durationRange: DurationRange,
        val assignments: List<Assignment>?,
    ) : Service() {

        /**
         * After the tag and the common block come costRange min and max, durationRange min and
         * max, then the assignment count and each assignment's cost, duration, assigneeId and
         * serviceId.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(TAG_RANGE)
            writeCommon(out)
            costRange.writeToParcel(out, flags)
            out.writeSerializable(durationRange.min)
            out.writeSerializable(durationRange.max)
            // -1 marks a null list so it reads back as null, while an empty list writes 0 and
            // reads back as an empty list.
            out.writeInt(assignments?.size ?: -1)
            assignments?.forEach {
                // cost and duration may be null; writeSerializable writes a null marker that
                // readSerializable returns as null.
                out.writeSerializable(it.cost)
                out.writeSerializable(it.duration)
                out.writeString(it.assigneeId)
                out.writeString(it.serviceId)
            }
        }

        /** Lowest and highest cost; shown as a range only when they differ. */
        data class CostRange(val min: Money, val max: Money) : Parcelable {
            /**
             * Only cents are compared, so a min and max of 2500 cents give false and a single
             * price is shown.
             */
            val useRange: Boolean
                get() = min.cents != max.cents

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeSerializable(min)
                out.writeSerializable(max)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CostRange> {
                    // Reads min and then max, matching writeToParcel; RangeOfServices writes its
                    // range through writeToParcel, and Service.CREATOR reads it back through this
                    // creator.
                    override fun createFromParcel(parcel: Parcel): CostRange =
                        CostRange(parcel.readSerializable() as Money, parcel.readSerializable() as Money)

                    override fun newArray(size: Int): Array<CostRange?> = arrayOfNulls(size)
                }
            }
        }

        /** Shortest and longest duration; shown as a range only when they differ. */
        data class DurationRange(val min: Duration, val max: Duration) {
            /**
             * Uses Duration equality, so 30 and 45 minutes give true.
             */
            val useRange: Boolean
                get() = min != max
        }

        /** A barber's own cost or duration for this service, where it differs. */
        data class Assignment(
            val cost: Money?,
            val duration: Duration?,
            val assigneeId: String,
            val serviceId: String,
        )
    }

    data class Tax(
        val id: String,
        val name: String,
        val percentage: Float,
        val shouldAddToPrice: Boolean,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeFloat(percentage)
            out.writeInt(if (shouldAddToPrice) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Tax> {
                // Reads id, name, percentage and the 1/0 flag in the order writeToParcel wrote
                // them. id and name are non-null types, hence the !!.
                override fun createFromParcel(parcel: Parcel): Tax =
                    Tax(parcel.readString()!!, parcel.readString()!!, parcel.readFloat(), parcel.readInt() == 1)

                override fun newArray(size: Int): Array<Tax?> = arrayOfNulls(size)
            }
        }
    }

    data class Category(val id: String, val name: String) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Category> {
                // Reads id and then name, matching writeToParcel.
                override fun createFromParcel(parcel: Parcel): Category =
                    Category(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * The tag values each subclass writes first; any value other than TAG_DEFAULT is read as a
         * RangeOfServices.
         */
        private const val TAG_DEFAULT = 0
        private const val TAG_RANGE = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<Service> {
            override fun createFromParcel(parcel: Parcel): Service {
                val tag = parcel.readInt()
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val description = parcel.readString()
                val order = parcel.readInt()
                // Reads the count written by writeCommon and then that many taxes; a count of 0
                // gives an empty list.
                val taxes = List(parcel.readInt()) { Tax.CREATOR.createFromParcel(parcel) }
                val category = if (parcel.readInt() == 1) Category.CREATOR.createFromParcel(parcel) else null
                val isPrepaidOnly = parcel.readInt() == 1
                val currency = parcel.readSerializable() as Currency
                val cost = parcel.readSerializable() as Money
                val duration = parcel.readSerializable() as Duration
                // A DefaultService parcel ends after the common block, so reading stops here.
                if (tag == TAG_DEFAULT) {
                    return DefaultService(id, name, description, order, taxes, category, isPrepaidOnly, currency, cost, duration)
                }
                val costRange = RangeOfServices.CostRange.CREATOR.createFromParcel(parcel)
                val durationRange = RangeOfServices.DurationRange(
                    parcel.readSerializable() as Duration, parcel.readSerializable() as Duration
                )
                val count = parcel.readInt()
                // A negative count restores a null list, as RangeOfServices writes it.
                val assignments = if (count < 0) null else List(count) {
                    RangeOfServices.Assignment(
                        cost = parcel.readSerializable() as Money?,
                        duration = parcel.readSerializable() as Duration?,
                        assigneeId = parcel.readString()!!,
                        serviceId = parcel.readString()!!,
                    )
                }
                return RangeOfServices(
                    id, name, description, order, taxes, category, isPrepaidOnly, currency, cost, duration,
                    costRange, durationRange, assignments
                )
            }

            override fun newArray(size: Int): Array<Service?> = arrayOfNulls(size)
        }
    }
}
