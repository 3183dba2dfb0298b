/*
 * Models the payment choice made during booking as a closed set of Parcelable variants: a Stripe
 * card token with its card info, pay-in-person with an optional card on file, a saved card from
 * the common payment package, and Google Pay with an optional token. This lets the choice pass
 * through Bundles and Intents. Each variant writes its fields in a fixed order, and its own
 * CREATOR reads them back in that same order, so the two must change together. The id property
 * gives each variant a string key: the token or card id for the card variants, and a fixed literal
 * for pay-in-person and Google Pay.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.data.payment.cards.StripeCardInfo

sealed class PaymentMethod : Parcelable {

    /**
     * Key for the chosen method. PayInPerson and GooglePay return the same literal for every
     * instance, so id alone does not tell apart two pay-in-person choices that carry different
     * cards on file.
     */
    abstract val id: String

    data class StripeCard(
        val stripeCardToken: String,
        val stripeCardInfo: StripeCardInfo
    ) : PaymentMethod() {

        override val id: String = stripeCardToken

        override fun describeContents(): Int = 0

        /**
         * Writes the token first, then the card info, and createFromParcel reads them in this same
         * order. StripeCardOnFile reuses this exact layout by calling this method directly, so a
         * change here also changes how that wrapper is parcelled.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(stripeCardToken)
                writeParcelable(stripeCardInfo, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StripeCard> = object : Parcelable.Creator<StripeCard> {
                // Both reads use !!, so a parcel holding a null token or null card info throws
                // NullPointerException here instead of yielding a partly filled card.
                override fun createFromParcel(parcel: Parcel): StripeCard =
                    StripeCard(parcel.readString()!!, parcel.readParcelable<StripeCardInfo>(StripeCard::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<StripeCard?> = arrayOfNulls(size)
            }
        }
    }


    data class PayInPerson(
        val cardOnFile: CardOnFile? = null
    ) : PaymentMethod() {

        override val id: String = "PayInPerson"

        override fun describeContents(): Int = 0

        /**
         * writeParcelable records the runtime class name before the data, so null and both
         * CardOnFile subclasses round-trip. Reading relies on PayInPerson's class loader to
         * resolve that class name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(cardOnFile, flags)
        }

        /**
         * Card kept on file for an in-person payment. Each subclass overrides paymentMethod with a
         * narrowed type, so callers get the wrapped variant without a cast.
         */
        sealed class CardOnFile : Parcelable {

            abstract val paymentMethod: PaymentMethod

            data class SquireCardOnFile(
                private val paymentCard: PaymentCard
            ) : CardOnFile() {
                override val paymentMethod: PaymentCard = paymentCard

                override fun describeContents(): Int = 0

                /**
                 * Delegates to the wrapped card's writeToParcel without writing a class name. The
                 * matching CREATOR must therefore rebuild the card through PaymentCard.CREATOR
                 * rather than through readParcelable.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    paymentCard.writeToParcel(dest, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<SquireCardOnFile> =
                        object : Parcelable.Creator<SquireCardOnFile> {
                            override fun createFromParcel(parcel: Parcel): SquireCardOnFile =
                                SquireCardOnFile(PaymentCard.CREATOR.createFromParcel(parcel))

                            override fun newArray(size: Int): Array<SquireCardOnFile?> = arrayOfNulls(size)
                        }
                }
            }


            data class StripeCardOnFile(
                private val stripeCard: StripeCard
            ) : CardOnFile() {
                override val paymentMethod: StripeCard = stripeCard

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    stripeCard.writeToParcel(dest, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<StripeCardOnFile> =
                        object : Parcelable.Creator<StripeCardOnFile> {
                            override fun createFromParcel(parcel: Parcel): StripeCardOnFile =
                                StripeCardOnFile(StripeCard.CREATOR.createFromParcel(parcel))

                            override fun newArray(size: Int): Array<StripeCardOnFile?> = arrayOfNulls(size)
                        }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PayInPerson> = object : Parcelable.Creator<PayInPerson> {
                override fun createFromParcel(parcel: Parcel): PayInPerson {
                    // There is no !! here, so a null written for cardOnFile comes back as null,
                    // matching the constructor default.
                    return PayInPerson(parcel.readParcelable<CardOnFile>(PayInPerson::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<PayInPerson?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * Shares its name with the common-package card it wraps, which is why the wrapped type is
     * written fully qualified.
     */
    data class PaymentCard(
        val paymentCard: com.privovik.common.data.payment.cards.PaymentCard
    ) : PaymentMethod() {

        override val id: String = paymentCard.id

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(paymentCard, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentCard> = object : Parcelable.Creator<PaymentCard> {
                override fun createFromParcel(parcel: Parcel): PaymentCard {
                    return PaymentCard(
                        parcel.readParcelable<com.privovik.common.data.payment.cards.PaymentCard>(
                            PaymentCard::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<PaymentCard?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    data class GooglePay(
        val paymentToken: String? = null
    ) : PaymentMethod() {

        override val id: String = "GooglePay"

        override fun describeContents(): Int = 0

        /**
         * writeString accepts null and readString in the CREATOR returns it, so a missing token
         * round-trips as null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentToken)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<GooglePay> {
                override fun createFromParcel(parcel: Parcel): GooglePay {
                    return GooglePay(parcel.readString())
                }

                override fun newArray(size: Int): Array<GooglePay?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }


    companion object
}
