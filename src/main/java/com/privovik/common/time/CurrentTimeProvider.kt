/*
 * The current time, behind an interface so storage that stamps its rows can be given a fixed
 * clock.
 */
package com.privovik.common.time

import java.time.LocalDateTime

interface CurrentTimeProvider {
    /** Milliseconds since the epoch. */
    fun currentTimeMillis(): Long

    fun now(): Long
}

class CurrentTimeProviderImpl : CurrentTimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun now(): Long = currentTimeMillis()
}
