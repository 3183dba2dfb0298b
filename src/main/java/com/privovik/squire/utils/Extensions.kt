/*
 * Extension helpers turn domain data into display text. They build app review and support emails
 * through the current activity, show shop distances in the locale's units, and format single or
 * summed service costs and durations. Totals fold a list of services into one amount or a min-max
 * range, and both paths end in the shared range formatters further down. A small wrapper also
 * delays a Completable by some milliseconds.
 */
package com.privovik.squire.utils

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.Money
import com.privovik.common.activity.CurrentActivityWatcher
import com.privovik.common.external.EmailCreator
import com.privovik.common.utils.DateUtils
import com.privovik.common.utils.usesMetricSystem
import com.privovik.resources.Text
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.shops.Shop
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Applied to mile distances when the format locale uses metric units.
 */
private const val KILOMETERS_PER_MILE = 1.609344

/**
 * Runs only when the watcher supplies an activity. The app name is read from that activity and
 * fills the review email text together with a fixed tag and the given version.
 */
internal fun EmailCreator.createAppReviewEmail(version: String) {
    activityWatcher.callWithActivity { activity ->
        val name = activity.getString(R.string.name)
        createEmail(
            recipient = Text.ResText(R.string.app_review_email_address),
            subject = Text.ResText(R.string.app_review_email_subject),
            body = Text.ResText(R.string.app_review_email_text, listOf(name, "3.8-SampleSalon-", version)),
        )
    }
}

/**
 * Follows the review email flow, but uses the support address, no subject and the support text.
 */
internal fun EmailCreator.createSupportEmail(version: String) {
    activityWatcher.callWithActivity { activity ->
        val name = activity.getString(R.string.name)
        createEmail(
            recipient = Text.ResText(R.string.support_email_address),
            subject = null,
            body = Text.ResText(R.string.support_email_text, listOf(name, "3.8-SampleSalon-", version)),
        )
    }
}

/**
 * Null when the shop has no distance, so no label text is produced.
 */
internal fun Shop.distanceText(isInaccurate: Boolean): Text.ResText? =
    distanceInMiles?.let { formatDistance(it, isInaccurate) }

internal fun formatDistance(distance: Double, isInaccurate: Boolean): Text.ResText {
    val locale = Locale.getDefault(Locale.Category.FORMAT)
    val usesMetricUnits = locale.usesMetricSystem()
    // The threshold is checked on the miles value before any conversion. Above 10 the number
    // rounds to whole units; otherwise it gets one optional decimal. For example, 3.14 miles in a
    // miles locale gives "3.1", or "~3.1" when inaccurate.
    val distanceFormat = if (distance > 10.0) {
        "#"
    } else {
        "#.#"
    }
    val units = if (usesMetricUnits) {R.string.kilometers } else R.string.miles
    // For example, 5 miles becomes 8.04672 km, which "#.#" prints as "8" because the optional
    // decimal drops a trailing zero.
    val convertedDistance = if (usesMetricUnits) {distance * KILOMETERS_PER_MILE } else distance
    // The symbols come from the same format locale that chose the units.
    val formatString = DecimalFormat(distanceFormat, DecimalFormatSymbols.getInstance(locale)).format(convertedDistance)
    val text = listOf(if (isInaccurate) "~" + formatString else formatString)

    return Text.ResText(units, text)
}

/**
 * Null when the node has no children or its first child keeps no rib.
 */
internal val Node.firstChildTarget: Rib?
    get() = children.firstOrNull()?.rib

@Suppress("LongMethod")
internal fun List<Service>.getTotalCostText(totalCostInCents: Long): Text.PlainText? {
    // An empty list gives no text rather than a zero total.
    if (isEmpty()) {
        return null
    }
    val servicesUseFixedPricing = all { it is Service.DefaultService }
    // Range services count as fixed only when none of them shows a range. A mix of default
    // services and such range services still takes the range branch below.
    val servicesUseRangePricingWithFixedCost = all { it is Service.RangeOfServices && !it.costRange.useRange }
    if (servicesUseFixedPricing || servicesUseRangePricingWithFixedCost) {
        // The currency comes from the first service, and the passed total seeds the sum. For
        // example, a seed of 5 plus services costing 10 and 15 gives 30.
        val currency = first().cost.currency
        val totalCost = map { it.cost }
            .fold(Money(currency, totalCostInCents)) { total, value -> total.plus(value) }

        return Text.PlainText(Money.format(totalCost))
    } else {
        val currency = first().cost.currency
        // Both ends start at the seed amount, so the seed shifts the whole range without widening
        // it.
        val initialCostRange = Service.RangeOfServices.CostRange(Money(currency, totalCostInCents), Money(currency, totalCostInCents))
        val totalCostRange = fold(
            initialCostRange,
        ) { costRange, service ->
            val maxCost = costRange.max
            val minCost = costRange.min
            // Fixed services shift both ends equally, while range services add their own min and
            // max. For example, a seed of 0 with a fixed 10 service and a 15-25 range service
            // gives 25-35.
            when (service) {
                is Service.DefaultService -> {
                    val fixedCost = service.cost
                    Service.RangeOfServices.CostRange(minCost.plus(fixedCost), maxCost.plus(fixedCost))
                }
                is Service.RangeOfServices -> {
                    val otherServiceRange = service.costRange
                    Service.RangeOfServices.CostRange(minCost.plus(otherServiceRange.min), maxCost.plus(otherServiceRange.max))
                }
            }
        }

        // Whether this prints as a range or as one value depends on the folded range's useRange,
        // not on the individual services.
        return totalCostRange.formatCostRange()
    }
}

@Suppress("LongMethod")
internal fun Service?.getCostText(): Text.PlainText? {
    return when (this) {
        null -> null
        is Service.DefaultService -> Text.PlainText(Money.format(cost))
        is Service.RangeOfServices -> {
            // A range service that hides its range shows its single cost instead.
            if (costRange.useRange) {
                costRange.formatCostRange()
            } else {
                Text.PlainText(Money.format(cost))
            }
        }
    }
}

@Suppress("LongMethod")
internal fun Service?.getDurationText(): Text? {
    return when (this) {
        null -> null
        is Service.DefaultService -> DateUtils.getDurationText(duration)
        is Service.RangeOfServices ->
            if (durationRange.useRange) {
                formatDurationRange(durationRange)
            } else {
                DateUtils.getDurationText(duration)
            }
    }
}

@Suppress("LongMethod")
internal fun List<Service>.getTotalDurationText(): Text? {
    if (isEmpty()) {
        return null
    }
    // Unlike the cost total, any range service sends the list to the range branch, even one whose
    // range is hidden, and its min and max are then used.
    val servicesUseFixedDuration = all { it is Service.DefaultService }
    if (servicesUseFixedDuration) {
        // Fixed durations are summed from zero. For example, 30 and 45 minutes give 75 minutes
        // before formatting.
        var totalDuration = Duration.ofMinutes(0)

        for (service in this) {
            totalDuration = totalDuration.plus(service.duration)
        }
        return DateUtils.getDurationText(totalDuration)
    } else {
        // Both ends start at zero. Fixed durations add to both ends, and range services add their
        // own min and max, so a fixed 30 plus a 15-45 range gives 45-75 minutes.
        val initialDuration = Service.RangeOfServices.DurationRange(Duration.ofMinutes(0), Duration.ofMinutes(0))
        val rangeOfAllDurations = fold(
            initialDuration,
        ) { durationRange, service ->
            val maxDuration = durationRange.max
            val minDuration = durationRange.min
            when (service) {
                is Service.DefaultService -> {
                    val fixedDuration = service.duration
                    Service.RangeOfServices.DurationRange(minDuration.plus(fixedDuration), maxDuration.plus(fixedDuration))
                }
                is Service.RangeOfServices -> {
                    val otherServiceRange = service.durationRange
                    Service.RangeOfServices.DurationRange(
                        minDuration.plus(otherServiceRange.min),
                        maxDuration.plus(otherServiceRange.max),
                    )
                }
            }
        }
        return formatDurationRange(rangeOfAllDurations)
    }
}

@Suppress("ReturnCount")
internal fun Service.RangeOfServices.CostRange.formatCostRange(): Text.PlainText {
    // Without useRange only the minimum is printed, and the maximum is ignored.
    if (useRange) {
        val lower = min
        val upper = max

        return Text.PlainText(Money.format(lower) + " - " + Money.format(upper))
    } else {
        return Text.PlainText(Money.format(min))
    }
}

@Suppress("LoopWithTooManyJumpStatements")
internal fun formatDurationRange(range: Service.RangeOfServices.DurationRange): Text {
    val lower = range.min
    val upper = range.max
    if (range.useRange) {
        val lowerMinutes = lower.toMinutes()
        // When the lower bound is under an hour, both ends print in minutes. For example, 30 and
        // 90 give "30-" followed by the minutes resource with 90.
        if (lowerMinutes < 60) {
            return Text.ConcatenatedText(
                listOf(
                    Text.PlainText(("$lowerMinutes-")),
                    Text.ResText(R.string.duration_short_min, listOf(upper.toMinutes())),
                ),
            )
        } else {
            val minutesInHour = 60L
            // When both bounds are whole hours they print in hours, so 60 and 120 give "1-" and
            // the hours resource with 2. Any other pair, such as 90 to 120 minutes, shows only the
            // lower duration followed by " +".
            return if (lowerMinutes % minutesInHour == 0L && upper.toMinutes() % minutesInHour == 0L) {
                Text.ConcatenatedText(
                    listOf(
                        Text.PlainText(("${lower.toHours()}-")),
                        Text.ResText(R.string.duration_short_hr, listOf(upper.toHours())),
                    ),
                )
            } else {
                Text.ConcatenatedText(
                    listOf(
                        DateUtils.getDurationText(lower),
                        Text.PlainText(" +"),
                    ),
                )
            }
        }
    } else {
        // Without useRange only the lower bound is printed.
        return DateUtils.getDurationText(lower)
    }
}

fun Completable.delayMillis(delayMillis: Long): Completable {
    return delay(delayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
}

/** A distance in miles as the locations list shows it (see [formatDistance]). */
fun Double.toDistanceText(isInaccurate: Boolean): Text = formatDistance(this, isInaccurate)

/** The service's price text (null for no service). */
fun Service?.cost(): Text? = getCostText()

/** The service's duration text (null for no service). */
fun Service?.duration(): Text? = getDurationText()

/** The price text of one service in a price row. */
fun servicePriceLabel(service: Service?): Text? = service.getCostText()

/** The summed price of [services] on top of [startCents]. */
fun sumPrice(startCents: Long, services: List<Service>): Text? = services.getTotalCostText(startCents)

/** The price of the services resolved for the chosen barber. */
fun List<Service>.resolvedPrice(): Text? = getTotalCostText(0L)

/** The total price of [services] with this amount in cents (the tips) added. */
fun Long.formatTotalPrice(services: List<Service>): Text.PlainText? = services.getTotalCostText(this)

/** The total price of [services] with the tip in cents added. */
fun getTotalPrice(tipCents: Long, services: List<Service>): Text? = services.getTotalCostText(tipCents)

/** The duration text of the appointment's main service. */
fun Service.getTotalDuration(): Text? = getDurationText()

/** The summed duration of the services. */
fun List<Service>.durationText(): Text? = getTotalDurationText()

/** The services' names, comma separated; null for no services. */
fun List<Service>.toServicesText(): Text? = if (isEmpty()) null else Text.PlainText(joinToString { it.name })

