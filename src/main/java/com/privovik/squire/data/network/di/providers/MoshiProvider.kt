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
import com.squareup.moshi.Moshi as c0_2
import com.squareup.moshi.JsonAdapter.Factory as l_2
import com.squareup.moshi.Moshi.Builder as z_2
import com.squareup.moshi.adapters.EnumJsonAdapter as a_2
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter as c_2

class MoshiProvider @Inject constructor() : Provider<c0_2> {

    override fun get(): c0_2 {

        val builder = z_2()

        builder
            .a(Date::class.java, c_2())
            .a(DayOfWeek::class.java, DayOfWeekJsonAdapter())
            .a(Duration::class.java, DurationJsonAdapter())
            .a(Currency::class.java, CurrencyJsonAdapter())
            .a(LocalDate::class.java, LocalDateJsonAdapter().d())
            .a(LocalDateTime::class.java, LocalDateTimeJsonAdapter().d())
            .a(ZonedDateTime::class.java, ZonedDateTimeJsonAdapter().d())
            .a(UtcDateTime::class.java, UtcDateTimeJsonAdapter().d())
            .a(ZoneId::class.java, ZoneIdJsonAdapter())
            .a(ShopServiceResponse.Range::class.java, RangeJsonAdapter())
            .a(PaymentCardResponse.Details.Brand::class.java, a_2.g(PaymentCardResponse.Details.Brand::class.java).h(PaymentCardResponse.Details.Brand.UNKNOWN))
            .a(CartResponse.Adjustment.Type::class.java, a_2.g(CartResponse.Adjustment.Type::class.java).h(CartResponse.Adjustment.Type.UNKNOWN))
            .a(CartResponse.Payment.Type::class.java, a_2.g(CartResponse.Payment.Type::class.java).h(CartResponse.Payment.Type.UNKNOWN))
            .a(TokenType::class.java, a_2.g(TokenType::class.java).h(TokenType.UNKNOWN))
            .a(Appointment.Status::class.java, AppointmentStatusJsonAdapter().d())
            .a(Appointment.PaymentStatus::class.java, AppointmentPaymentStatusJsonAdapter())
            .a(HomeAppointmentsInfo.State::class.java, a_2.g(HomeAppointmentsInfo.State::class.java).h(HomeAppointmentsInfo.State.Unknown))
            .a(Appointment.PaymentType::class.java, a_2.g(Appointment.PaymentType::class.java).h(Appointment.PaymentType.Unknown))
            .a(AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type::class.java,
                a_2.g(AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type::class.java)
                    .h(AppointmentResponse.CostsResponse.Discounts.DiscountBreakdownItem.Type.UNKNOWN))
            .a(AppointmentResponse.Platform::class.java, a_2.g(AppointmentResponse.Platform::class.java).h(AppointmentResponse.Platform.Other))


        // The first Moshi instance exists only so SearchResponseJsonAdapter can decode the nested
        // types with all the adapters above.
        val moshi = c0_2(builder)
        val searchAdapter = SearchResponseJsonAdapter(moshi)

        // A new builder that starts with the factories added to moshi, without its built-in ones
        val searchBuilder = z_2()
        // The first moshi.b entries of the factory list are copied back in as the new builder's
        // leading entries, and searchBuilder.b is advanced so they keep their positions.
        val factories = moshi.a
        var index = 0
        while (index < moshi.b) {
            // A null factory stops the provider with an IllegalArgumentException rather than
            // building a Moshi with a gap in its list.
            val factory = factories[index] as l_2? ?: throw IllegalArgumentException("factory == null")
            searchBuilder.a.add(searchBuilder.b++, factory)
            index++
        }
        // The remaining factories are appended, but the last c0_2.e.size entries, which are the
        // built-in ones, are left out, because c0_2 adds them again when it is built.
        for (i in moshi.b until factories.size - c0_2.e.size) {
            val factory = factories[i] as l_2? ?: throw IllegalArgumentException("factory == null")
            searchBuilder.a.add(factory)
        }

        // SearchResponse is registered last, on the rebuilt builder, so its adapter and every
        // other adapter end up in the returned instance.
        searchBuilder.a(SearchResponse::class.java, searchAdapter)
        return c0_2(searchBuilder)

    }


}
