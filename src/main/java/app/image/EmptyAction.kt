/*
 * A shared no-argument callback that does nothing when it is invoked.
 */
package app.image

val EmptyAction: () -> Unit = {}
