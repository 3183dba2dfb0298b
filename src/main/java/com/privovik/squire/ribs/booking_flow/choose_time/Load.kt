/*
 * Declares four load levels, ordered from NONE up to HIGH.
 */
package com.privovik.squire.ribs.booking_flow.choose_time

enum class Load {
    NONE,
    SMALL,
    MEDIUM,
    HIGH
}
