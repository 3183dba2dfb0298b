/*
 * A closed range of days, from start to endInclusive.
 */
package com.privovik.common.time

import java.time.LocalDate

data class LocalDateRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate
) : ClosedRange<LocalDate>
