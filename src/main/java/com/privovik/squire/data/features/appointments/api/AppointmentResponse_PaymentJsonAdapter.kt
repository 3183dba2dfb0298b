/*
 * Reads and writes AppointmentResponse.Payment, pairing each of its four JSON keys with a delegate
 * adapter obtained from Moshi. fromJson gathers values into local slots and keeps a bit mask
 * recording which of brand and successful appeared. When both appeared it calls the constructor
 * directly; otherwise it calls the Kotlin default-argument constructor through reflection, so the
 * class supplies values for the absent ones. The reflected constructor is looked up once and
 * cached in constructorRef for later calls, and toJson writes all four keys in a fixed order.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.common.data.payment.cards.PaymentCardResponse
import com.privovik.squire.data.features.appointments.Appointment
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as TypeFactory

class AppointmentResponse_PaymentJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppointmentResponse.Payment>() {
    private val options: Options = Options.of(
        "paymentTypes",
        "last4",
        "brand",
        "successful"
    )
    private val paymentTypesAdapter: JsonAdapter<List<Appointment.PaymentType>> =
        moshi.adapter(
            TypeFactory.newParameterizedType(List::class.java, Appointment.PaymentType::class.java), emptySet(), "paymentTypes"
        )
    private val last4Adapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "last4"
    )
    private val brandAdapter: JsonAdapter<PaymentCardResponse.Details.Brand?> = moshi.adapter(
        PaymentCardResponse.Details.Brand::class.java,
        emptySet(), "brand"
    )
    private val successfulAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(), "successful"
        )

    @Volatile
    private var constructorRef: Constructor<AppointmentResponse.Payment>? = null
    override fun fromJson(reader: JsonReader): AppointmentResponse.Payment {
        var result0: List<Appointment.PaymentType>? = null
        var result1: String? = null
        var result2: PaymentCardResponse.Details.Brand? = null
        // Starts as false rather than null so the reflective call never passes null to the
        // primitive boolean parameter. When successful is absent, bit 3 stays set and the
        // constructor's own value replaces this one.
        var result3: Boolean? = false
        // All 32 bits start set. Reading brand clears bit 2 and reading successful clears bit 3;
        // the other keys leave the mask alone.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result0 = paymentTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentTypes", "paymentTypes", reader
                    )
                }

                1 -> {
                    // A null or missing last4 stays null. It clears no bit, so it never forces the
                    // reflective path.
                    result1 = last4Adapter.fromJson(reader)
                }

                2 -> {
                    result2 = brandAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    result3 = successfulAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "successful", "successful", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff3 only after both brand and successful were read. For example, with only
        // brand present the mask is 0xfffffffb, the check fails and the reflective path runs.
        if (mask0 == 0xfffffff3.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AppointmentResponse.Payment(
                paymentTypes = result0 ?: throw Util.missingProperty(
                    "paymentTypes",
                    "paymentTypes", reader
                ),
                last4 = result1,
                brand = result2,
                successful = result3 as Boolean
            )
        }
        val localConstructorRef = constructorRef
        // The parameter list ends with the mask Int and the default-constructor marker type, which
        // newInstance receives as mask0 and null.
        val tmpConstructorRef =
            localConstructorRef ?: AppointmentResponse.Payment::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java, PaymentCardResponse.Details.Brand::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        @Suppress("UNCHECKED_CAST")
        return tmpConstructorRef.newInstance(
            result0 ?: throw Util.missingProperty(
                "paymentTypes",
                "paymentTypes", reader
            ),
            result1, result2, result3, mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AppointmentResponse.Payment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentTypes")
        paymentTypesAdapter.toJson(
            writer,
            value.paymentTypes
        )
        writer.name("last4")
        last4Adapter.toJson(writer, value.last4)
        writer.name("brand")
        brandAdapter.toJson(writer, value.brand)
        writer.name("successful")
        successfulAdapter.toJson(
            writer,
            value.successful
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentResponse.Payment)"
}
