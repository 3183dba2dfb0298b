/*
 * Restarts a ScreenSection call by storing every argument plus the caller's change flags and
 * replaying them when the composer invokes this lambda with a new composer.
 */
package app.ui.glue

import composition.updateChangedFlags
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import runtime.Composer
import ui.Modifier

// Restart lambda: calls ScreenSection again with the captured arguments and the
// saved change flags.
@Suppress("FunctionName")
class ScreenSectionLambda(
    val modifier: Modifier,
    val leadingContent: Function2<Composer, Int, Unit>,
    val trailingContent: Function2<Composer, Int, Unit>,
    val itemContent: Function3<Any?, Composer, Int, Unit>,
    val placeholder: Function2<Composer, Int, Unit>,
    val background: Function2<Composer, Int, Unit>,
    val selected: Boolean,
    val elevation: Float,
    val shape: PaddingValues,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored. The saved flags get bit 0 set before
        // updateChangedFlags, so flags = 0x30 is passed on as 0x31.
        ScreenSection(
            modifier = modifier,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            itemContent = itemContent,
            placeholder = placeholder,
            background = background,
            selected = selected,
            elevation = elevation,
            shape = shape,
            composer = composer,
            changed = updateChangedFlags(flags or 1),
        )
    }
}
