/*
 * Writes a float to the listener view's translation: axis 0 means X, any other value Y.
 */
package app.animation

internal class TranslationSetter(
	val holder: ProgressAnimatorUpdateListener,
	val axis: Int,
) : (Float) -> Unit {
	override fun invoke(value: Float) {
		return setTranslation(value)
	}

	fun setTranslation(f: Float) {
		when (axis) {
			0 -> holder.overlayState.view.translationX = f
			else -> holder.overlayState.view.translationY = f
		}
	}
}
