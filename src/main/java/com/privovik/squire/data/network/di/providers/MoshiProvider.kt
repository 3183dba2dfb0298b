/*
 * Builds the Moshi that RetrofitFlagshipV3Provider uses for JSON, in two stages. The first stage
 * maps fixed types, namely java.time values, Date, Currency, a service range and several response
 * enums, to explicit adapters. The second stage extends that result with a SearchResponse adapter
 * built from the first-stage Moshi. Each get() repeats both stages and returns a new instance.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.common.data.payment.cards.PaymentCardResponse
import com.privovik.common.data.payment.payfac.TokenType
import com.privovik.common.network.adapters.CurrencyJsonAdapter
import com.privovik.common.network.adapters.DayOfWeekJsonAdapter
import com.privovik.common.network.adapters.DurationJsonAdapter
import com.privovik.common.network.adapters.LocalDateJsonAdapter
import com.privovik.common.network.adapters.LocalDateTimeJsonAdapter
import com.privovik.common.network.adapters.UtcDateTimeJsonAdapter
import com.privovik.common.network.adapters.ZoneIdJsonAdapter
import com.privovik.common.network.adapters.ZonedDateTimeJsonAdapter
import com.privovik.common.time.UtcDateTime
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.appointments.HomeAppointmentsInfo
import com.privovik.squire.data.features.appointments.api.AppointmentResponse
import com.privovik.squire.data.features.cart.api.CartResponse
import com.privovik.squire.data.features.search.SearchResponse
import com.privovik.squire.data.features.services.api.ShopServiceResponse
import com.privovik.squire.data.network.adapters.AppointmentPaymentStatusJsonAdapter
import com.privovik.squire.data.network.adapters.AppointmentStatusJsonAdapter
import com.privovik.squire.data.network.adapters.RangeJsonAdapter
import com.privovik.squire.data.network.adapters.SearchResponseJsonAdapter
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Currency
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter.Factory
import com.squareup.moshi.Moshi.Builder
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

class MoshiProvider @Inject constructor() : Provider<Moshi> {

    override fun get(): Moshi {

        val builder = Builder()

        // add(Type, adapter) matches exactly that type, and only where no qualifier annotation is
        // present. Adapters wrapped in nullSafe() read a JSON null as null and write null for a
        // null value without calling the inner adapter; the unwrapped ones must handle null tokens
        // themselves. Each EnumJsonAdapter with withUnknownFallback maps a string that matches no
        // constant to the given fallback instead of throwing JsonDataException. For example, an
        // unrecognized card brand reads as Brand.UNKNOWN.
        builder
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(DayOfWeek::class.java, DayOfWeekJsonAdapter())
            .add(Duration::class.java, DurationJsonAdapter())
            .add(Currency::class.java, CurrencyJsonAdapter())
            .add(LocalDate::class.java, LocalDateJsonAdapter().nullSafe())
            .add(LocalDateTime::class.java, LocalDateTimeJsonAdapter().nullSafe())
            .add(ZonedDateTime::class.java, ZonedDateTimeJsonAdapter().nullSafe())
            .add(UtcDateTime::class.java, UtcDateTimeJsonAdapter().nullSafe())
            .add(ZoneId::class.java, ZoneIdJsonAdapter())
            .add(ShopServiceResponse.Range::class.java, RangeJsonAdapter())
            .add(PaymentCardResponse.Details.Brand::class.java, EnumJsonAdapter.create(PaymentCardResponse.Details.Brand::class.java).withUnknownFallback(PaymentCardResponse.Details.Brand.UNKNOWN))
            .add(CartResponse.Adjustment.Type::class.java, EnumJsonAdapter.create(CartResponse.Adjustment.Type::class.java).withUnknownFallback(CartResponse.Adjustment.Type.UNKNOWN))
            .add(CartResponse.Payment.Type::class.java, EnumJsonAdapter.create(CartResponse.Payment.Type::class.java).withUnknownFallback(CartResponse.Payment.Type.UNKNOWN))
            .add(TokenType::class.java, EnumJsonAdapter.create(TokenType::class.java).withUnknownFallback(TokenType.UNKNOWN))
            .add(Appointment.Status::class.java, AppointmentStatusJsonAdapter().nullSafe())
            .add(Appointment.PaymentStatus::class.java, AppointmentPaymentStatusJsonAdapter())
            .add(HomeAppointmentsInfo.State::class.java, EnumJsonAdapter.create(HomeAppointmentsInfo.State::class.java).withUnknownFallback(HomeAppointmentsInfo.State.Unknown))
            .add(Appointment.PaymentType::class.java, EnumJsonAdapter.create(Appointment.PaymentType::class.java).withUnknownFallback(Appointment.PaymentType.Unknown))
            .add(AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type::class.java,
                EnumJsonAdapter.create(AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type::class.java)
                    .withUnknownFallback(AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type.UNKNOWN))
            .add(AppointmentResponse.Platform::class.java, EnumJsonAdapter.create(AppointmentResponse.Platform::class.java).withUnknownFallback(AppointmentResponse.Platform.Other))


        // This first instance has every adapter above but no entry for SearchResponse.
        val moshi = builder.build()
        // searchAdapter is given the first-stage Moshi, so any adapter it obtains through that
        // instance comes from the registrations above, not from the instance returned below.
        val searchAdapter = SearchResponseJsonAdapter(moshi)

        // A new builder that starts with the factories added to moshi, without its built-in ones
        val searchBuilder = moshi.newBuilder()

        // Only the Moshi returned here maps SearchResponse to searchAdapter. build() appends
        // Moshi's built-in adapters again.
        searchBuilder.add(SearchResponse::class.java, searchAdapter)
        return searchBuilder.build()

    }


}
