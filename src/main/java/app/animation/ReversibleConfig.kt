/*
 * Mutable flag; if set when the animation ends, the view's original placement is restored.
 */
package app.animation

internal class ReversibleConfig(
	var reversed: Boolean = false,
)
