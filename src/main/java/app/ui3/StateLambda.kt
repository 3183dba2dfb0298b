/*
 * Runs one of several bodies over a captured state holder when called with one argument, with kind
 * choosing the body. Kinds 0, 1 and 7 set a graphics layer value from the state, and kind 2 and
 * kinds above 7 write semantics. Kinds 3, 4 and 6 treat the state's value as a function and call
 * it, and kind 5 wraps the state in a StateDisposable.
 */
package app.ui3

import com.airbnb.mvrx.MavericksState
import foundation.FoundationSemantics
import foundation.TextFieldActions
import geometry.Position
import kotlin.jvm.internal.Lambda
import layer.LayerScope
import layout.StateDisposable
import runtime.StateHolder
import semantics.SemanticsConfig
import semantics.SemanticsReceiver
import semantics.description
import semantics.editableText
import text.AnnotatedText
import theme.ThemeLocals

/** Single-argument lambda over a captured [state]; [kind] selects the body. */
class StateLambda(@JvmField val state: StateHolder, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 2 installs TextFieldActions over the state; every other kind sets the description to
     * the state's value, which must be a String, and sets the editable text to an empty
     * AnnotatedText.
     */
    fun applySemantics(receiver: SemanticsReceiver) {
        when (kind) {
            2 -> {
                val key = FoundationSemantics.actionKey
                val actions = TextFieldActions(state, 0)
                (receiver as SemanticsConfig).set(key, actions)
            }
            else -> {
                val themeLocal = ThemeLocals.localTheme
                receiver.description = state.value as String
                receiver.editableText = AnnotatedText("")
            }
        }
    }

    /**
     * Kinds 0 and 1 set alpha; any other kind, such as 7 from invoke, sets scale instead.
     */
    fun applyGraphicsLayer(scope: LayerScope) {
        when (kind) {
            0 -> scope.alpha = (state.value as Number).toFloat()
            1 -> {
                val converter = AnimationDefaults.converter
                scope.alpha = (state.value as Number).toFloat()
            }
            else -> scope.scale = (state.value as Number).toFloat()
        }
    }

    /**
     * Kind 3 returns the state function's result cast to a nullable Float, and kind 4 rebuilds the
     * Position from its packed value before calling the function.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            applyGraphicsLayer(p1 as LayerScope)
            Unit
        }
        1 -> {
            applyGraphicsLayer(p1 as LayerScope)
            Unit
        }
        2 -> {
            applySemantics(p1 as SemanticsReceiver)
            Unit
        }
        3 -> {
            val floatValue = (p1 as Number).toFloat()
            (state.value as (Any?) -> Any?).invoke(floatValue) as Float?
        }
        4 -> {
            val packed = (p1 as Position).packed
            (state.value as (Any?) -> Any?).invoke(Position(packed))
            Unit
        }
        5 -> StateDisposable(state)
        6 -> {
            val mavericksState = p1 as MavericksState
            (state.value as (Any?) -> Any?).invoke(mavericksState)
        }
        7 -> {
            applyGraphicsLayer(p1 as LayerScope)
            Unit
        }
        else -> {
            applySemantics(p1 as SemanticsReceiver)
            Unit
        }
    }
}
