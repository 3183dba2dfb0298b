/*
 * Converts CreateAppointmentRequest to and from a JSON object with Moshi, using the names in the
 * options table; some differ from the property names, such as "appointment_service" for services
 * and "dateTime" for selectedTime. Reading puts each field into a local variable and keeps a bit
 * mask of which defaulted properties were seen. It then calls either the primary constructor or a
 * reflective default-arguments constructor. Writing emits all fifteen names in a fixed order, and
 * nested values go through adapters taken from the shared Moshi instance when the adapter is
 * built.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.common.time.UtcDateTime
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types as TypeFactory

internal class CreateAppointmentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAppointmentRequest>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting or moving a name shifts every branch after it.
     */
    private val options: Options = Options.of("customerId", "customer", "barberId",
        "bookedWithAnyBarber", "appointment_service", "dateTime", "tipAmount", "paymentToken",
        "paymentCardId", "isGooglePay", "sendNotifications", "promoCode", "platform", "bookNoPay",
        "isReservation")
    
    /**
     * Shared by customerId, paymentToken, paymentCardId and promoCode, all of which may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "customerId")
    
    private val nullableCreateCustomerRequestAdapter: JsonAdapter<CreateCustomerRequest?> =
        moshi.adapter(CreateCustomerRequest::class.java, emptySet(), "customer")
    
    /**
     * Shared by barberId and platform, both required non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "barberId")
    
    /**
     * Primitive boolean used for bookedWithAnyBarber, isGooglePay and sendNotifications, so a JSON
     * null in any of them is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "bookedWithAnyBarber")
    
    private val listOfAppointmentServiceRequestAdapter:
        JsonAdapter<List<AppointmentServiceRequest>> = moshi.adapter(TypeFactory.newParameterizedType(List::class.java, 
        AppointmentServiceRequest::class.java), emptySet(), "services")
    
    private val utcDateTimeAdapter: JsonAdapter<UtcDateTime> = moshi.adapter(UtcDateTime::class.java,
        emptySet(), "selectedTime")
    
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "tipAmount")
    
    /**
     * Boxed variant, so bookNoPay and isReservation can carry null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bookNoPay")
    
    /**
     * Caches the reflective default-arguments constructor after its first lookup; volatile so
     * other threads see the stored reference. Concurrent first calls may each look it up, and the
     * last one stored is reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<CreateAppointmentRequest>? = null
    
/**
 * The capacity 46 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 24 for
 * the class name and 1 for the closing parenthesis.
 */
override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CreateAppointmentRequest").append(')')
    }
    
override fun fromJson(reader: JsonReader): CreateAppointmentRequest {
        // Placeholders until the object is read; required values still null afterwards are
        // reported as missing, and for defaulted ones the bit mask decides whether the read value
        // or the constructor default is used.
        var customerId: String? = null
        var customer: CreateCustomerRequest? = null
        var barberId: String? = null
        var bookedWithAnyBarber = false
        var services: List<AppointmentServiceRequest>? = null
        var selectedTime: UtcDateTime? = null
        var tipAmount: Int? = null
        var paymentToken: String? = null
        var paymentCardId: String? = null
        var isGooglePay = false
        var sendNotifications = false
        var promoCode: String? = null
        var platform: String? = null
        var bookNoPay: Boolean? = null
        var isReservation: Boolean? = null
        // Starts with every bit set; reading a property that has a default clears the bit at its
        // parameter position: 3 for bookedWithAnyBarber, 6 to 11, 13 and 14. Clearing all nine
        // removes 0x6FC8 and leaves 0xFFFF9037.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index -1 means the name is not in options.
            when (reader.selectName(options)) {
                0 -> customerId = nullableStringAdapter.fromJson(reader)
                1 -> customer = nullableCreateCustomerRequestAdapter.fromJson(reader)
                2 -> {
                    // An explicit JSON null throws at once, while an absent key is only detected
                    // after the loop; no bit is cleared because barberId has no default.
                    barberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barberId",
                        "barberId", reader)
                    
                }
                3 -> {
                    bookedWithAnyBarber = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bookedWithAnyBarber", "bookedWithAnyBarber", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> services = listOfAppointmentServiceRequestAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("services", "appointment_service", reader)
                
                5 -> selectedTime = utcDateTimeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("selectedTime", "dateTime", reader)
                
                6 -> {
                    // Even a JSON null clears bit 6, so an explicit null replaces the constructor
                    // default instead of falling back to it.
                    tipAmount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    paymentToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    paymentCardId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    isGooglePay = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isGooglePay", "isGooglePay", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    sendNotifications = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sendNotifications", "sendNotifications", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                    
                }
                13 -> {
                    bookNoPay = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    isReservation = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                -1 -> {
                    // Unknown names and their whole values, nested objects included, are skipped
                    // so the loop continues with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used.
        if (mask0 == 0xFFFF9037.toInt()) {
            // Required values are checked in this order, so when several are missing barberId is
            // reported first.
            val barberId_ = barberId ?: throw Util.missingProperty("barberId", "barberId", reader)
            val services_ = services ?: throw Util.missingProperty("services",
                "appointment_service", reader)
            
            val selectedTime_ = selectedTime ?: throw Util.missingProperty("selectedTime",
                "dateTime", reader)
            
            val platform_ = platform ?: throw Util.missingProperty("platform", "platform", reader)
            
            return CreateAppointmentRequest(
                customerId = customerId,
                customer = customer,
                barberId = barberId_,
                bookedWithAnyBarber = bookedWithAnyBarber,
                services = services_,
                selectedTime = selectedTime_,
                tipAmount = tipAmount,
                paymentToken = paymentToken,
                paymentCardId = paymentCardId,
                isGooglePay = isGooglePay,
                sendNotifications = sendNotifications,
                promoCode = promoCode,
                platform = platform_,
                bookNoPay = bookNoPay,
                isReservation = isReservation
            )
        } else {
            // Reached when at least one defaulted property was absent. For example, a body without
            // tipAmount leaves bit 6 set, so mask0 is 0xFFFF9077 and the constructor uses
            // tipAmount's default while taking the read values for the rest. The parameter list is
            // the fifteen property types in declaration order, then an int for the mask and the
            // marker type; it must match the synthetic constructor Kotlin generates for default
            // arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreateAppointmentRequest> = this.constructorRef
                ?: CreateAppointmentRequest::class.java.getDeclaredConstructor(
                String::class.java,
                CreateCustomerRequest::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                UtcDateTime::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is passed as the mask argument, so set bits select defaults, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                customerId,
                customer,
                barberId ?: throw Util.missingProperty("barberId", "barberId", reader),
                bookedWithAnyBarber,
                services ?: throw Util.missingProperty("services", "appointment_service", reader),
                selectedTime ?: throw Util.missingProperty("selectedTime", "dateTime", reader),
                tipAmount,
                paymentToken,
                paymentCardId,
                isGooglePay,
                sendNotifications,
                promoCode,
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                bookNoPay,
                isReservation,
                mask0,
                null
            )
        }
    }
    
/**
 * A null request is an error here rather than JSON null; null support comes only from wrapping the
 * adapter.
 */
override fun toJson(writer: JsonWriter, value_: CreateAppointmentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Every property is written under the same JSON name fromJson reads, so renaming a key on
        // one side needs the same change on the other.
        writer.beginObject()
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("customer")
        nullableCreateCustomerRequestAdapter.toJson(writer, value_.customer)
        writer.name("barberId")
        stringAdapter.toJson(writer, value_.barberId)
        writer.name("bookedWithAnyBarber")
        booleanAdapter.toJson(writer, value_.bookedWithAnyBarber)
        writer.name("appointment_service")
        listOfAppointmentServiceRequestAdapter.toJson(writer, value_.services)
        writer.name("dateTime")
        utcDateTimeAdapter.toJson(writer, value_.selectedTime)
        writer.name("tipAmount")
        nullableIntAdapter.toJson(writer, value_.tipAmount)
        writer.name("paymentToken")
        nullableStringAdapter.toJson(writer, value_.paymentToken)
        writer.name("paymentCardId")
        nullableStringAdapter.toJson(writer, value_.paymentCardId)
        writer.name("isGooglePay")
        booleanAdapter.toJson(writer, value_.isGooglePay)
        writer.name("sendNotifications")
        booleanAdapter.toJson(writer, value_.sendNotifications)
        writer.name("promoCode")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("bookNoPay")
        nullableBooleanAdapter.toJson(writer, value_.bookNoPay)
        writer.name("isReservation")
        nullableBooleanAdapter.toJson(writer, value_.isReservation)
        writer.endObject()
    }
}
