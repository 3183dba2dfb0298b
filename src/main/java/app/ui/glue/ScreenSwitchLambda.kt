/*
 * Renders a composable `content` through one of sixteen branches picked by `kind`, while `changed`
 * holds the caller's change flags, which each branch shifts and masks before passing on. Several
 * branches nest a new instance of this class with another kind: 1 wraps 0, 3 wraps 2, 11 wraps 10
 * and 12 wraps 11. Kind 12 therefore yields ColorTheme, then the indication and selection
 * providers, then content. Kinds 6, 7, 9 and 13 re-invoke a single wrapper with bit 0 of `changed`
 * set and never check for skipping. Every other branch first skips when the composer allows it.
 */
package app.ui.glue

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import composition.CompositionLocalProvider
import composition.applyNodeUpdate
import composition.invalidApplier
import composition.updateChangedFlags
import dialog.DialogLayout
import dialog.DialogWindowProvider
import graphics.ArgbColor
import indication.LocalIndicationTheme
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ColorTheme
import kotlinx.coroutines.ScreenSurface
import kotlinx.coroutines.composableLambda
import layout.columnMeasurePolicy
import layout.topArrangement
import layoutsupport.finishNodeUpdates
import layoutsupport.renderMaterialized
import node.nodeConstructor
import node.setDensity
import node.setLayoutDirection
import node.setMeasurePolicy
import node.setViewConfiguration
import runtime.Composer
import runtime.NodeApplier
import runtime.RuntimeComposer
import runtime.SideEffect
import selection.LocalSelectionColors
import support.fallbackScreenStyle
import support.screenStyle
import surfaces.ContentFrame
import systembars.AppTheme
import systembars.LocalSystemBarColors
import systembars.SystemBarColors
import systembars.SystemBarEffect
import systembars.indicationTheme
import systembars.selectionColors
import ui.BaseModifier
import ui.startAlignment
import unit.Density
import unit.LayoutDirection

// Shared composable lambda; `kind` selects which wrapper renders `content`.
@Suppress("ClassName")
class ScreenSwitchLambda(
    val content: Function2<Composer, Int, Unit>,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Lets an instance be passed wherever a (Composer, Int) composable lambda is expected; all
     * work happens in render.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        render(composer, changedFlags)
    }

    /**
     * `i` is the change-flag word the composer passes now, and only the skip checks read it.
     * `changed` is the saved word used to build the flags handed on to content or to a wrapper.
     */
    fun render(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // Skip test: bits 0, 1 and 3 of i must read 0, 1, 0. With i = 2, 2 and 0xb = 2, so
                // the group is skipped when the composer is skipping. With i = 3 (bit 0 set) or i
                // = 10 the branch renders. The same test opens every branch except 6, 7, 9 and 13.
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Uses the primaryStyle from the theme values local. The content flags are changed
                // shifted right by 3 and masked to 0x70, so changed = 0x380 gives 0x70.
                ProvideContentStyle(((composer as RuntimeComposer).consume(LocalOneUIThemeValues) as OneUIThemeValues).primaryStyle, content, composer, (changed shr 3) and 0x70)
            }
            1 -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Provides screenStyle as LocalScreenStyle and renders a kind-0 copy of this
                // lambda inside it, so content ends up under both that screen style and the
                // primary style. Each nested composableLambda here gets its own fixed key.
                CompositionLocalProvider(
                    arrayOf(LocalScreenStyle provides screenStyle(composer, 6)),
                    composableLambda(composer, 770166432, ScreenSwitchLambda(content, changed, 0)), composer, 56
                )
            }
            2 -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Same as kind 0 but with secondaryStyle and a shift of 6: changed = 0x1c00 gives
                // 0x70.
                ProvideContentStyle(((composer as RuntimeComposer).consume(LocalOneUIThemeValues) as OneUIThemeValues).secondaryStyle, content, composer, (changed shr 6) and 0x70)
            }
            3 -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Like kind 1, but provides fallbackScreenStyle and nests kind 2, which pairs it
                // with the secondary style.
                CompositionLocalProvider(
                    arrayOf(LocalScreenStyle provides fallbackScreenStyle(composer)),
                    composableLambda(composer, 2115920639, ScreenSwitchLambda(content, changed, 2)), composer, 56
                )
            }
            4 -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Passes content straight to the provider. Its flags are ((changed shl 3) and
                // 0x70) or 8, so changed = 0xe gives 0x78, and changed = 0 still gives 8.
                CompositionLocalProvider(arrayOf(LocalScreenStyle provides screenStyle(composer, 6)), content, composer, (changed shl 3) and 0x70 or 8)
            }
            5 -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Bits 9 to 11 of changed become the content flags: changed = 0x1c00 gives 0xe.
                ScreenSurface(content = content, composer = composer, changed = (changed shr 9) and 0xe)
            }
            // Kinds 6, 7, 9 and 13 call their wrapper again with the saved flags and ignore i. Bit
            // 0 is set first, so changed = 6 reaches updateChangedFlags as 7.
            6 -> ScreenSurface(content = content, composer = composer, changed = updateChangedFlags(changed or 1))
            7 -> ScreenContainer(content, composer, updateChangedFlags(changed or 1))
            8 -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Kinds 8, 10 and 14 call content directly, keeping only bits 1 to 3 of changed;
                // 0x1f becomes 0xe.
                content(composer, changed and 0xe)
            }
            9 -> ContentFrame(content, composer, updateChangedFlags(changed or 1))
            10 -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                content(composer, changed and 0xe)
            }
            11 -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Provides the indication theme and selection colors, then nests kind 10, which
                // renders content with no further wrapper.
                CompositionLocalProvider(
                    arrayOf(
                        LocalIndicationTheme provides indicationTheme,
                        LocalSelectionColors provides selectionColors,
                    ),
                    composableLambda(composer, -1499577148, ScreenSwitchLambda(content, changed, 10)), composer, 56
                )
            }
            12 -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Stays null unless the context walk below reaches an Activity.
                var window: Window? = null
                val runtimeComposer = composer as RuntimeComposer
                val view = runtimeComposer.consume(LocalView) as View
                // Each lookup sits in its own replaceable group, and each startReplaceableGroup
                // here must be matched by the end(false) that follows it.
                runtimeComposer.startReplaceableGroup(-1994167690)
                // Prefer the dialog's window; otherwise walk the context chain up to the hosting activity.
                val parent = (runtimeComposer.consume(LocalView) as View).parent
                val provider: DialogWindowProvider? = if (parent is DialogWindowProvider) parent else null
                var window1: Window? = if (provider != null) (provider as DialogLayout).window else null
                if (window1 == null) {
                    var context = (runtimeComposer.consume(LocalView) as View).context
                    // Unwraps ContextWrapper layers until an Activity is found. A context that is
                    // neither ends the loop with window still null, so window1 is null and the
                    // effect gets no window.
                    while (true) {
                        if (context is Activity) {
                            window = context.window
                        } else if (context is ContextWrapper) {
                            context = context.baseContext
                            continue
                        }
                        window1 = window
                        break
                    }
                }
                runtimeComposer.end(false)
                runtimeComposer.startReplaceableGroup(-2124194779)
                val barColors = runtimeComposer.consume(LocalSystemBarColors) as SystemBarColors
                runtimeComposer.end(false)
                val barColor = barColors.barColor
                runtimeComposer.startReplaceableGroup(-1654389416)
                // The system-bar effect is registered as a SideEffect only when the view is not in
                // edit mode, so layout previews do not reach a window.
                if (!view.isInEditMode) {
                    SideEffect(SystemBarEffect(window1, view, barColor), composer)
                }
                runtimeComposer.end(false)
                val unspecified = ArgbColor.Unspecified
                // Wraps the rest in ColorTheme with all twelve color slots set to
                // ArgbColor.Unspecified. It nests kind 11, giving the chain ColorTheme, kind 11's
                // providers, kind 10, then content.
                ColorTheme(
                    ThemeColors(
                        unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                        unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, true
                    ),
                    null, null,
                    composableLambda(composer, -705179260, ScreenSwitchLambda(content, changed, 11)), composer, 3072, 6
                )
            }
            13 -> AppTheme(content, composer, updateChangedFlags(changed or 1))
            14 -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                content(composer, changed and 0xe)
            }
            else -> {
                if ((i and 0xb) == 2) {
                    val runtimeComposer = composer as RuntimeComposer
                    if (runtimeComposer.skipping) {
                        runtimeComposer.skipToGroupEnd()
                        return
                    }
                }
                // Emits a column layout node and renders the content inside it.
                val runtimeComposer = composer as RuntimeComposer
                // Any kind outside 0 to 14 lands here. The measure policy stacks children in a
                // column with top arrangement and start alignment.
                runtimeComposer.startReplaceableGroup(-483455358)
                val modifier = BaseModifier
                val arrangement = topArrangement
                val measurePolicy = columnMeasurePolicy(arrangement, startAlignment, runtimeComposer)
                runtimeComposer.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration are read from composition
                // locals on every pass, so the node picks up their changes.
                val density = runtimeComposer.consume(LocalDensity) as Density
                val layoutDirection = runtimeComposer.consume(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = runtimeComposer.consume(LocalViewConfiguration) as ViewConfiguration
                val factory = nodeConstructor
                val materializer = materializerOf(modifier)
                // The node can be emitted only through a NodeApplier; otherwise invalidApplier is
                // called before anything is created.
                if (runtimeComposer.applier !is NodeApplier) {
                    invalidApplier()
                }
                runtimeComposer.startReusableNode()
                // On first composition the node is built from nodeConstructor. On recomposition
                // the existing node is reused, and only the updates below are applied.
                if (runtimeComposer.inserting) {
                    runtimeComposer.createNode(factory)
                } else {
                    runtimeComposer.useNode()
                }
                runtimeComposer.reusing = false
                // These calls set the measure policy, density and layout direction on the node.
                // The view configuration update goes through finishNodeUpdates as an argument to
                // renderMaterialized.
                applyNodeUpdate(runtimeComposer, measurePolicy, setMeasurePolicy)
                applyNodeUpdate(runtimeComposer, density, setDensity)
                applyNodeUpdate(runtimeComposer, layoutDirection, setLayoutDirection)
                renderMaterialized(
                    0, materializer,
                    finishNodeUpdates(runtimeComposer, viewConfiguration, setViewConfiguration, runtimeComposer),
                    runtimeComposer, 2058660585
                )
                // Content flags come from bits 12 to 14 of changed: changed = 0xe000 gives 0xe.
                content(runtimeComposer, (changed shr 12) and 0xe)
                // These four end calls must stay in this count and order, so that the groups and
                // the node opened above are closed in reverse.
                runtimeComposer.end(false)
                runtimeComposer.end(true)
                runtimeComposer.end(false)
                runtimeComposer.end(false)
            }
        }
    }
}
