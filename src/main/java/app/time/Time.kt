/*
 * Pairs wall-clock milliseconds with monotonic nanoseconds, both read at construction unless
 * passed.
 */
package app.time

data class Time(
    val timestamp: Long = System.currentTimeMillis(),
    val nanoTime: Long = System.nanoTime(),
) {
    
}
