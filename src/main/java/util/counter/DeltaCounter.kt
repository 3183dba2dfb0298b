/*
 * Mutable data class holding a single count that starts at zero.
 */
package util.counter

data class DeltaCounter(
    var count: Int = 0
)
