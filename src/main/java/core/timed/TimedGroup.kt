package core.timed

/**
 * An entry that holds other entries, which name it as their parent.
 */
abstract class TimedGroup(
    name: String,
    tracked: Boolean = true,
) : TimedNamedEntry(name, tracked)
