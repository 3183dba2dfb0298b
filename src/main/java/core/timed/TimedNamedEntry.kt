package core.timed

abstract class TimedNamedEntry(
    val name: String,
    val tracked: Boolean = true,
) {

    var parent: TimedGroup? = null

    // -1L until a value is assigned.
    internal var lastTimestamp = -1L

    /**
     * Printing an entry shows only its name, not its tracked flag or parent.
     */
    override fun toString() = name

    internal abstract fun computeDelay(): Long
}
