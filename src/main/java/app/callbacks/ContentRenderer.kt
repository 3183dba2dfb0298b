/*
 * Forwards a composable call to one of two renderers fixed by kind. Kind 0 passes content as an
 * Action to ActionComposable. Any other kind passes it as a Function2 to ConditionalComposable,
 * with its changed flags run through ChangedFlags.update. Both paths set bit 1 of changedFlags
 * first.
 */
package app.callbacks

import changes.ChangedFlags
import conditional.ConditionalComposable
import functions.Action
import functions.Function2
import kotlin.jvm.internal.Lambda
import lang.Function
import lang.Unit
import runtime.Composer
import ui.ActionComposable

class ContentRenderer(
    val flag: Boolean,
    val content: Function,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2 {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun renderContent(composer: Composer, words: Int) {
        when (kind) {
            0 -> ActionComposable.render(flag, content as Action, composer, changedFlags or 1, defaultFlags)
            else -> ConditionalComposable.render(
                flag,
                content as Function2,
                composer,
                ChangedFlags.update(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
