/*
 * Converts between JSON objects and WaitingListAppointmentResponse using a Moshi JsonReader and
 * JsonWriter. The constructor pulls one delegate adapter per field type from the given Moshi
 * instance. fromJson streams the object key by key into local variables and then builds the
 * result, and toJson writes the fields back in a fixed order. services is the only constructor
 * parameter with a default, so a bit mask records whether it was read. That mask decides between
 * calling the constructor directly and calling the defaults constructor through reflection, whose
 * handle is cached in constructorRef.
 */
package com.privovik.squire.data.features.appointments.waiting_lists.api

import com.privovik.squire.data.features.appointments.api.AppointmentResponse
import com.privovik.squire.data.features.customers.api.CustomerResponse
import com.privovik.squire.data.features.shops.ShopResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Duration
import java.time.LocalDate

internal class WaitingListAppointmentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WaitingListAppointmentResponse>() {
    /**
     * Key order here fixes the indices that selectName returns: day is 0 and services is 9. The
     * when branches in fromJson rely on exactly these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "id",
        "serviceDuration", "tipAmount", "shopId", "shop", "barber", "customer", "numberInLine",
        "services")

    /**
     * Delegates are resolved once, when this adapter is built, so a type Moshi cannot handle fails
     * at construction rather than while parsing.
     */
    private val dayAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "day")

    /**
     * Shared by id and shopId, which are both non-null strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requested under the property name duration, while the JSON key it serves is serviceDuration.
     */
    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
        emptySet(), "duration")

    private val tipAmountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "tipAmount")

    private val shopAdapter: JsonAdapter<ShopResponse> = moshi.adapter(ShopResponse::class.java,
        emptySet(), "shop")

    /**
     * fromJson assigns the results of the barber and customer delegates without a null check, so
     * either property may end up null. An absent key also leaves it null.
     */
    private val barberAdapter: JsonAdapter<AppointmentResponse.Barber?> =
        moshi.adapter(AppointmentResponse.Barber::class.java, emptySet(), "barber")

    private val customerAdapter: JsonAdapter<CustomerResponse?> =
        moshi.adapter(CustomerResponse::class.java, emptySet(), "customer")

    private val waitingListPositionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "waitingListPosition")

    /**
     * Parameterized as List of Service, so each element is parsed by whatever adapter Moshi
     * resolves for Service.
     */
    private val servicesAdapter: JsonAdapter<List<WaitingListAppointmentResponse.Service>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WaitingListAppointmentResponse.Service::class.java), emptySet(), "services")

    @Volatile
    private var constructorRef: Constructor<WaitingListAppointmentResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(WaitingListAppointmentResponse)"
    }

    override fun fromJson(reader: JsonReader): WaitingListAppointmentResponse {
        var day: LocalDate? = null
        var id: String? = null
        var duration: Duration? = null
        var tipAmount: Long? = null
        var shopId: String? = null
        var shop: ShopResponse? = null
        var barber: AppointmentResponse.Barber? = null
        var customer: CustomerResponse? = null
        var waitingListPosition: Int? = null
        var services: List<WaitingListAppointmentResponse.Service>? = null
        // Bit i stands for constructor parameter i and starts set. Only bit 9 (0x200, services) is
        // ever cleared, and only when that key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not in options yields -1 and is skipped, so extra fields in the payload are
            // tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value. An explicit JSON null for a
                // required field throws at once through unexpectedNull, naming both the property
                // and its JSON key.
                0 -> {
                    day = dayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
                        reader)
                }

                1 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }

                2 -> {
                    duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "duration", "serviceDuration", reader)
                }

                3 -> {
                    tipAmount = tipAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tipAmount", "tipAmount", reader)
                }

                4 -> {
                    shopId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId",
                        "shopId", reader)
                }

                5 -> {
                    shop = shopAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shop",
                        "shop", reader)
                }

                6 -> {
                    barber = barberAdapter.fromJson(reader)
                }

                7 -> {
                    customer = customerAdapter.fromJson(reader)
                }

                // The JSON key numberInLine lands in waitingListPosition, so error messages name
                // both.
                8 -> {
                    waitingListPosition = waitingListPositionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("waitingListPosition",
                            "numberInLine", reader)
                }

                9 -> {
                    services = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "services", "services", reader)
                    // Worked example: -1 is 0xFFFFFFFF, and clearing 0x200 gives 0xFFFFFDFF, the
                    // value checked after the loop.
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Equality holds only when services was present. Required fields still pass through
        // missingProperty in both branches, so an absent one throws whichever branch runs.
        return if (mask0 == 0xfffffdff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            WaitingListAppointmentResponse(
                day = day ?: throw Util.missingProperty("day", "day", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                duration = duration ?: throw Util.missingProperty("duration",
                    "serviceDuration", reader),
                tipAmount = tipAmount ?: throw Util.missingProperty("tipAmount", "tipAmount",
                    reader),
                shopId = shopId ?: throw Util.missingProperty("shopId", "shopId", reader),
                shop = shop ?: throw Util.missingProperty("shop", "shop", reader),
                barber = barber,
                customer = customer,
                waitingListPosition = waitingListPosition ?: throw Util.missingProperty(
                    "waitingListPosition", "numberInLine", reader),
                services = services as List<WaitingListAppointmentResponse.Service>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<WaitingListAppointmentResponse> =
                this.constructorRef ?: WaitingListAppointmentResponse::class.java.getDeclaredConstructor(
                        LocalDate::class.java, String::class.java, Duration::class.java,
                        Long::class.java, String::class.java, ShopResponse::class.java,
                        AppointmentResponse.Barber::class.java, CustomerResponse::class.java,
                        Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask still has bit 9 set, so the defaults constructor substitutes the
            // empty-list default for services. Set bits for parameters without defaults have no
            // effect. The final null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                day ?: throw Util.missingProperty("day", "day", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                duration ?: throw Util.missingProperty("duration", "serviceDuration",
                    reader),
                tipAmount ?: throw Util.missingProperty("tipAmount", "tipAmount", reader),
                shopId ?: throw Util.missingProperty("shopId", "shopId", reader),
                shop ?: throw Util.missingProperty("shop", "shop", reader),
                barber,
                customer,
                waitingListPosition
                    ?: throw Util.missingProperty("waitingListPosition", "numberInLine",
                        reader),
                services,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WaitingListAppointmentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes the same ten keys that fromJson reads, with duration under serviceDuration and
        // the position under numberInLine.
        writer.beginObject()
        writer.name("day")
        dayAdapter.toJson(writer, value.day)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("serviceDuration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("tipAmount")
        tipAmountAdapter.toJson(writer, value.tipAmount)
        writer.name("shopId")
        idAdapter.toJson(writer, value.shopId)
        writer.name("shop")
        shopAdapter.toJson(writer, value.shop)
        writer.name("barber")
        barberAdapter.toJson(writer, value.barber)
        writer.name("customer")
        customerAdapter.toJson(writer, value.customer)
        writer.name("numberInLine")
        waitingListPositionAdapter.toJson(writer, value.waitingListPosition)
        writer.name("services")
        servicesAdapter.toJson(writer, value.services)
        writer.endObject()
    }
}
