/*
 * Converts appointment JSON to and from AppointmentResponse with Moshi, keyed by the 22 JSON names
 * in options. Building the adapter looks up one delegate adapter per value type from the Moshi
 * instance, and fromJson and toJson send each key through the matching delegate. fromJson gathers
 * values into locals and records in a bitmask which defaulted properties appeared. It then builds
 * the object through the primary constructor, or through a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes every property back under the same JSON
 * names, so keys such as recurrEveryNumDays and appointment_service survive a read then write.
 */
package com.privovik.squire.data.features.appointments.api

import com.privovik.common.time.UtcDateTime
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.Barber
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.CostsResponse
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.Payment
import com.privovik.squire.data.features.appointments.api.AppointmentResponse.Platform
import com.privovik.squire.data.features.customers.api.CustomerResponse
import com.privovik.squire.data.features.shops.ShopResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Duration
import java.util.Currency
import com.squareup.moshi.Types as ListTypes

class AppointmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentResponse>() {
    /**
     * Index order here drives the when branches in fromJson. Position 10 is appointment_service
     * and 21 is paidInShop, which are also the bits cleared in mask0 and the property positions in
     * the constructor call, so inserting or reordering a name means renumbering all three. Several
     * JSON names differ from the property names: recurrEveryNumDays feeds recurringPeriod, and
     * appointment_service feeds services.
     */
    private val options = JsonReader.Options.of("id", "shop", "shopId", "dateTime", "endTime",
        "isRecurring", "status", "recurrEveryNumDays", "barber", "customer", "appointment_service",
        "duration", "confirmationCode", "paymentStatus", "payment", "totalCostNoDiscount",
        "refundedAmount", "maxRefundAmount", "costs", "platform", "currency", "paidInShop")

    /**
     * Shared by id, shopId and confirmationCode; each of those reads in fromJson rejects a JSON
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val shopAdapter: JsonAdapter<ShopResponse> = moshi.adapter(ShopResponse::class.java, emptySet(), "shop")

    private val dateTimeAdapter: JsonAdapter<UtcDateTime> = moshi.adapter(UtcDateTime::class.java, emptySet(), "dateTime")

    /**
     * Primitive boolean adapter reused for isRecurring and paidInShop; both call sites turn a null
     * result into unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "isRecurring")

    private val statusAdapter: JsonAdapter<Appointment.Status> = moshi.adapter(Appointment.Status::class.java, emptySet(), "status")

    /**
     * Boxed Int type so recurrEveryNumDays may be null or absent; its result is stored without a
     * null check, leaving recurringPeriod null in either case.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "recurringPeriod")

    /**
     * Barber, customer, payment and currency are typed nullable because those properties accept
     * null: fromJson stores their results as they are and never raises missingProperty for them.
     */
    private val barberAdapter: JsonAdapter<AppointmentResponse.Barber?> = moshi.adapter(AppointmentResponse.Barber::class.java, emptySet(), "barber")

    private val customerAdapter: JsonAdapter<CustomerResponse?> = moshi.adapter(CustomerResponse::class.java, emptySet(), "customer")

    /**
     * Built from a parameterized List<AppointmentResponse.Service> type so Moshi resolves the
     * element adapter; it decodes appointment_service, the only list property here.
     */
    private val servicesAdapter: JsonAdapter<List<AppointmentResponse.Service>> = moshi.adapter(ListTypes.newParameterizedType(List::class.java, AppointmentResponse.Service::class.java),
        emptySet(), "services")

    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "duration")

    private val paymentStatusAdapter: JsonAdapter<Appointment.PaymentStatus> = moshi.adapter(Appointment.PaymentStatus::class.java, emptySet(),
        "paymentStatus")

    private val paymentAdapter: JsonAdapter<Payment?> = moshi.adapter(Payment::class.java, emptySet(), "payment")

    /**
     * Primitive long adapter shared by totalCostNoDiscount, refundedAmount and maxRefundAmount,
     * all three required.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "totalCostNoDiscount")

    private val costsAdapter: JsonAdapter<AppointmentResponse.CostsResponse> = moshi.adapter(AppointmentResponse.CostsResponse::class.java, emptySet(), "costs")

    private val platformAdapter: JsonAdapter<AppointmentResponse.Platform> = moshi.adapter(AppointmentResponse.Platform::class.java, emptySet(), "platform")

    private val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java, emptySet(), "currency")

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentResponse)"

    @Volatile
    private var constructorRef: Constructor<AppointmentResponse>? = null

    /**
     * Reads one JSON object, accepting keys in any order; a repeated key overwrites the earlier
     * value. Required properties fail with unexpectedNull when the JSON holds null, and with
     * missingProperty when the key never appears. Both are JsonDataException from Moshi's Util.
     */
    override fun fromJson(reader: JsonReader): AppointmentResponse {
        reader.beginObject()
        var id: String? = null
        var shop: ShopResponse? = null
        var shopId: String? = null
        var dateTime: UtcDateTime? = null
        var endTime: UtcDateTime? = null
        var recurring: Boolean? = null
        var status: Appointment.Status? = null
        var recurringPeriod: Int? = null
        var barber: Barber? = null
        var customer: CustomerResponse? = null
        var services: List<AppointmentResponse.Service>? = null
        var duration: Duration? = null
        var confirmationCode: String? = null
        var paymentStatus: Appointment.PaymentStatus? = null
        var payment: AppointmentResponse.Payment? = null
        var totalCostNoDiscount: Long? = null
        var refundedAmount: Long? = null
        var maxRefundAmount: Long? = null
        var costs: AppointmentResponse.CostsResponse? = null
        var platform: AppointmentResponse.Platform? = null
        var currency: Currency? = null
        // Starts at false rather than null so the constructor branch can pass a non-null value to
        // the primitive parameter even when the key is absent. In that case bit 21 stays set, and
        // the constructor substitutes the property's own default instead of this false.
        var paidInShop: Boolean? = false
        // A cleared bit marks a property with a default value that was read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName matches the key against options and returns its index, or -1 for a name
            // not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each required key rejects an explicit null at read time, naming both the
                // property and its JSON key in the error.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> shop = shopAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shop", "shop", reader)
                2 -> shopId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shopId", "shopId", reader)
                3 -> dateTime = dateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateTime", "dateTime", reader)
                4 -> endTime = dateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                5 -> recurring = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRecurring", "isRecurring", reader)
                6 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                7 -> recurringPeriod = integerAdapter.fromJson(reader)
                8 -> barber = barberAdapter.fromJson(reader)
                9 -> customer = customerAdapter.fromJson(reader)
                // Reading appointment_service clears bit 10 once its non-null value is in hand.
                // For example, JSON whose only defaulted key is this one leaves mask0 as -1 with
                // bit 10 off, which is -1025.
                10 -> {
                    services = servicesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("services", "appointment_service", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> duration = durationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)
                12 -> confirmationCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("confirmationCode", "confirmationCode", reader)
                13 -> paymentStatus = paymentStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentStatus", "paymentStatus", reader)
                14 -> payment = paymentAdapter.fromJson(reader)
                15 -> totalCostNoDiscount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalCostNoDiscount", "totalCostNoDiscount", reader)
                16 -> refundedAmount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refundedAmount", "refundedAmount", reader)
                17 -> maxRefundAmount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxRefundAmount", "maxRefundAmount", reader)
                18 -> costs = costsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("costs", "costs", reader)
                19 -> platform = platformAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                20 -> currency = currencyAdapter.fromJson(reader)
                // paidInShop clears bit 21, value 2097152. With appointment_service also present,
                // mask0 becomes -1 - 1024 - 2097152 = -2098177.
                21 -> {
                    paidInShop = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paidInShop", "paidInShop", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be called directly
        if (mask0 == -2098177) {
            // Here services was read and paidInShop replaced its initial false, so neither cast
            // sees null. Arguments are evaluated in order, so with several required keys missing
            // the error names the first one in this list.
            return AppointmentResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                shop = shop ?: throw Util.missingProperty("shop", "shop", reader),
                shopId = shopId ?: throw Util.missingProperty("shopId", "shopId", reader),
                dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                isRecurring = recurring ?: throw Util.missingProperty("isRecurring", "isRecurring", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                recurringPeriod = recurringPeriod,
                barber = barber,
                customer = customer,
                services = services as List<AppointmentResponse.Service>,
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                confirmationCode = confirmationCode
                    ?: throw Util.missingProperty("confirmationCode", "confirmationCode", reader),
                paymentStatus = paymentStatus
                    ?: throw Util.missingProperty("paymentStatus", "paymentStatus", reader),
                payment = payment,
                totalCostNoDiscount = totalCostNoDiscount
                    ?: throw Util.missingProperty("totalCostNoDiscount", "totalCostNoDiscount", reader),
                refundedAmount = refundedAmount
                    ?: throw Util.missingProperty("refundedAmount", "refundedAmount", reader),
                maxRefundAmount = maxRefundAmount
                    ?: throw Util.missingProperty("maxRefundAmount", "maxRefundAmount", reader),
                costs = costs ?: throw Util.missingProperty("costs", "costs", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                currency = currency,
                paidInShop = paidInShop as Boolean
            )
        } else {
            // Looks up the Kotlin constructor that takes every property, then an Int bitmask and a
            // DefaultConstructorMarker. Parameter classes must match the JVM signature exactly,
            // which is why isRecurring, paidInShop and the three amounts use primitive classes and
            // services uses java.util.List. Changing a property's type or order in
            // AppointmentResponse requires editing this list, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = this.constructorRef ?:
            AppointmentResponse::class.java.getDeclaredConstructor(
                String::class.java, ShopResponse::class.java, String::class.java,
                UtcDateTime::class.java, UtcDateTime::class.java, Boolean::class.javaPrimitiveType!!,
                Appointment.Status::class.java, Int::class.javaObjectType,
                Barber::class.java, CustomerResponse::class.java, java.util.List::class.java,
                Duration::class.java, String::class.java,
                Appointment.PaymentStatus::class.java, Payment::class.java,
                Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!, CostsResponse::class.java,
                Platform::class.java, Currency::class.java, Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the constructor's property order. mask0 tells it which positions to
            // replace with defaults, so an absent services passes null here and the constructor
            // fills in its default; the final null fills the marker parameter. Any exception
            // thrown by the constructor arrives wrapped in InvocationTargetException, unlike the
            // direct branch.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                shop ?: throw Util.missingProperty("shop", "shop", reader),
                shopId ?: throw Util.missingProperty("shopId", "shopId", reader),
                dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
                endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                recurring ?: throw Util.missingProperty("isRecurring", "isRecurring", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                recurringPeriod,
                barber,
                customer,
                services,
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                confirmationCode ?: throw Util.missingProperty("confirmationCode", "confirmationCode", reader),
                paymentStatus ?: throw Util.missingProperty("paymentStatus", "paymentStatus", reader),
                payment,
                totalCostNoDiscount
                    ?: throw Util.missingProperty("totalCostNoDiscount", "totalCostNoDiscount", reader),
                refundedAmount ?: throw Util.missingProperty("refundedAmount", "refundedAmount", reader),
                maxRefundAmount ?: throw Util.missingProperty("maxRefundAmount", "maxRefundAmount", reader),
                costs ?: throw Util.missingProperty("costs", "costs", reader),
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                currency,
                paidInShop,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 22 keys in the same order as options, under their JSON names, so its output
     * decodes back through fromJson. A null argument is rejected rather than written, and nullable
     * properties are handed to their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: AppointmentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("shop")
        shopAdapter.toJson(writer, value_.shop)
        writer.name("shopId")
        stringAdapter.toJson(writer, value_.shopId)
        writer.name("dateTime")
        dateTimeAdapter.toJson(writer, value_.dateTime)
        writer.name("endTime")
        dateTimeAdapter.toJson(writer, value_.endTime)
        writer.name("isRecurring")
        booleanAdapter.toJson(writer, value_.isRecurring)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        // recurringPeriod goes out under recurrEveryNumDays, the name fromJson reads at index 7.
        writer.name("recurrEveryNumDays")
        integerAdapter.toJson(writer, value_.recurringPeriod)
        writer.name("barber")
        barberAdapter.toJson(writer, value_.barber)
        writer.name("customer")
        customerAdapter.toJson(writer, value_.customer)
        // services goes out under appointment_service, matching index 10 and bit 10 in fromJson.
        writer.name("appointment_service")
        servicesAdapter.toJson(writer, value_.services)
        writer.name("duration")
        durationAdapter.toJson(writer, value_.duration)
        writer.name("confirmationCode")
        stringAdapter.toJson(writer, value_.confirmationCode)
        writer.name("paymentStatus")
        paymentStatusAdapter.toJson(writer, value_.paymentStatus)
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.name("totalCostNoDiscount")
        longAdapter.toJson(writer, value_.totalCostNoDiscount)
        writer.name("refundedAmount")
        longAdapter.toJson(writer, value_.refundedAmount)
        writer.name("maxRefundAmount")
        longAdapter.toJson(writer, value_.maxRefundAmount)
        writer.name("costs")
        costsAdapter.toJson(writer, value_.costs)
        writer.name("platform")
        platformAdapter.toJson(writer, value_.platform)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("paidInShop")
        // paidInShop is written even when it holds its default, so decoding this output clears bit
        // 21 and takes the direct constructor path when services is also present.
        booleanAdapter.toJson(writer, value_.paidInShop)
        writer.endObject()
    }
}
