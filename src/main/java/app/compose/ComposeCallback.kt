/*
 * Serves as a one-argument callback whose work is chosen by caseIndex. Case 0 launches a
 * CollectTask only while enabled is false, and returns an EffectResult either way. Case 1 treats
 * its argument as a text offset and, when enabled, runs action and then opens a view intent. Any
 * other case, including the 2 set by the secondary constructor, refines the TypeNode in action
 * with the argument. The meaning of action, stateHolder and context changes with the case, so each
 * branch casts them to its own types.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import core.VoidResult
import functions.NoArgFunction
import functions.OneArgFunction
import interaction.InteractionStream
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.g0_2
import listutil.ListHelpers
import refinement.TypeRefiner
import runtime.MutableStateHolder
import support.RuntimeHelpers
import text.AnnotatedRange
import text.AnnotatedText
import typesystem.TypeContext
import typesystem.TypeNode
import typesystem.TypeOps

class ComposeCallback(
    val enabled: Boolean,
    val action: Any?,
    val stateHolder: Any?,
    val context: Any?,
    val caseIndex: Int
) : Lambda<Any?>(1), OneArgFunction {

    /**
     * Maps node to action and list to stateHolder, which is where the refine branch casts them;
     * typeContext goes to context.
     */
    constructor(list: List<*>, typeContext: TypeContext, node: TypeNode, enabled: Boolean) :
        this(enabled, node, list, typeContext, 2)

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return if (!enabled) {
                    RuntimeHelpers.launch(action as g0_2, null, 0, CollectTask(
                        context as InteractionStream,
                        stateHolder as MutableStateHolder,
                        null
                    ), 3)
                    EffectResult()
                } else {
                    EffectResult()
                }
            }
            1 -> {
                val offset = (value as Number).toInt()
                if (enabled) {
                    (action as NoArgFunction).invoke()
                    // Opens the first "URL" annotation found at the tapped offset.
                    val range = ListHelpers.firstOrNull((stateHolder as AnnotatedText).annotationsAt(offset, "URL", offset)) as AnnotatedRange?
                    if (range != null) {
                        val androidContext = context as Context
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(range.item as String)
                        androidContext.startActivity(intent)
                    }
                }
                return VoidResult.INSTANCE
            }
            else -> {
                val refiner = value as TypeRefiner
                TypeOps.refine(action as TypeNode, refiner, stateHolder as List<*>)
            }
        }
        return null
    }
}
