/*
 * Runs one of eleven composable bodies, chosen by kind, when called as a (composer, flags)
 * function with four captured values and a captured changed word. Every invoke branch unboxes the
 * flags and calls content, which switches on kind again. Kinds 0, 1 and 10 do their own skip check
 * and build UI inline: kind 0 fades its content in a box by an animated alpha, kind 1 forwards to
 * an animated container, and kind 10 derives typography and shapes and wraps its content in a
 * theme. Kind 2 calls a captured block, and kinds 3 through 9 hand the four values to a screen
 * function.
 */
package app.ui3

import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import animation.AnimSpec
import animation.Transition
import animation.VectorConverters
import animation.VisibilityScope
import async.AsyncPayload
import box.BoxLayout
import com.bumptech.glide.UnitMath
import com.stripe.android.financialconnections.exception.AccountLoadError
import com.stripe.android.financialconnections.features.consent.ConsentContent
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.model.ConsentPane
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import composable.ComposableBlock
import composeutil.ComposeRuntime
import core.Alignment
import core.EmptyModifier
import core.Modifier
import font.FontFamily
import font.FontListFamily
import font.FontWeight
import foundation.ScrollPosition
import institution.InstitutionPayload
import institution.InstitutionScreen
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ComposeBridge
import layer.LayerScope
import layoutsupport.LayoutSteps
import material.AnimatedContainer
import material.ShapeLocals
import material.Shapes
import material.Typography
import material.TypographyLocals
import model.PaneData
import networking.NetworkingData
import node.UiNode
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerInfo
import runtime.SkippableUpdater
import runtime.ValueHolder
import screens.ScreenContent
import shape.RoundedCorners
import slots.SlotValues
import style.ShapeConfig
import style.ShapeStyle
import style.StyleConfig
import style.StyleLocals
import style.TypographyConfig
import text.TextStyle
import ui.Fonts
import unit.Density
import unit.DpDefaults
import unit.LayoutDirection
import unit.TextUnits
import verification.VerificationScreens

/** Two-argument (composer, changed flags) lambda; [kind] selects the composable body. */
class ComposableContent : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Selects the branch in content; any value above 9 takes the theming branch.
     */
    @JvmField val kind: Int
    /**
     * The four captured values are typed only by the branch that reads them, and each constructor
     * decides which argument lands in which slot.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val changed: Int

    /**
     * General form where the caller picks kind, so the field types must match what that kind's
     * branch casts them to, or content throws a ClassCastException.
     */
    constructor(changed: Int, kind: Int, first: Any?, second: Any?, third: Any?, fourth: Function<*>) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * Builds the kind 0 fade body: transition and spec go to first and second, the state this
     * content stands for goes to third, and the slot content goes to fourth.
     */
    constructor(
        transition: Transition,
        changed: Int,
        animationSpec: AnimSpec,
        targetState: Any?,
        content: (Any?, Any?, Any?) -> Any?,
    ) : super(2) {
        kind = 0
        first = transition
        this.changed = changed
        second = animationSpec
        third = targetState
        fourth = content
    }

    /**
     * Builds the kind 2 body; p1 goes to third and p2 to second, and content passes third, second,
     * fourth to the block, so the block still receives p1, p2, p3 in that order.
     */
    constructor(block: ComposableBlock, p1: Any?, p2: Any?, p3: Any?, changed: Int) : super(2) {
        kind = 2
        first = block
        third = p1
        second = p2
        fourth = p3
        this.changed = changed
    }

    /**
     * Builds the theming body; any kind above 9 reaches that branch, and 10 is the value set here.
     */
    constructor(
        style: StyleConfig,
        typography: TypographyConfig,
        changed: Int,
        shapeConfig: ShapeConfig,
        content: (Any?, Any?) -> Any?,
    ) : super(2) {
        kind = 10
        first = style
        second = typography
        this.changed = changed
        third = shapeConfig
        fourth = content
    }

    /**
     * Every branch does the same work: it unboxes the flags from a Number and runs content, which
     * makes its own switch on kind; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        1 -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        2 -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        3 -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        4 -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        5 -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        6 -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        7 -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        8 -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        9 -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
        else -> {
            content(p1 as Composer, (p2 as Number).toInt())
            Unit
        }
    }

    /**
     * Runs the body for kind; the caller's flags are used only for the skip check, while the flags
     * passed further down are derived from the captured changed word.
     */
    fun content(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Skips only when the masked flags equal 2 and the composer reports that it is
                // skipping; otherwise the body runs.
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val traceMarker = ComposerInfo.traceMarker
                val transition = first as Transition
                val animationSpec = second as AnimSpec
                val specProvider = SpecLambda(animationSpec, 1)
                // Worked example: for changed = 6, changedBits is 6 and shifted is 48, every
                // masked part of shifted is 0, so animationFlags is 6 and the spec call gets (6
                // shr 3) and 0x70 = 0.
                val changedBits = changed and 0xe
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1338768149)
                val converter = VectorConverters.floatConverter
                val shifted = changedBits shl 3
                val animationFlags =
                    (shifted and 0xe000) or ((changedBits and 0xe) or (shifted and 0x380) or (shifted and 0x1c00))
                // Animated value is 1 while the transition's state equals [third], otherwise 0
                impl.startReplaceableGroup(-142660079)
                // The start and end values are computed separately so that the float can move
                // between them; if the current state equals third and the target does not, the
                // float runs from 1 to 0.
                val currentState = transition.currentState()
                impl.startReplaceableGroup(-438678252)
                val initialValue = if (currentState == third) 1.0f else 0.0f
                impl.end(false)
                val targetState = transition.targetState()
                impl.startReplaceableGroup(-438678252)
                val targetValue = if (targetState == third) 1.0f else 0.0f
                impl.end(false)
                // The float is driven through the transition, using the spec that the SpecLambda
                // returns for the current segment, cast to AnimSpec.
                val animation = ComposeBridge.animateValue(
                    transition,
                    initialValue,
                    targetValue,
                    specProvider.invoke(transition.segment(), composer, (animationFlags shr 3) and 0x70) as AnimSpec,
                    converter,
                    "FloatAnimation",
                    composer,
                )
                impl.end(false)
                impl.end(false)
                val base = EmptyModifier
                impl.startReplaceableGroup(1157296644)
                // The layer lambda is remembered in a slot and rebuilt only when the animation
                // object changes or the slot is still empty, so recompositions reuse the same
                // StateLambda.
                val stateChanged = impl.changed(animation)
                var remembered = impl.nextSlot()
                if (stateChanged || remembered === SlotValues.EMPTY) {
                    remembered = StateLambda(animation, 0)
                    impl.updateValue(remembered)
                }
                impl.end(false)
                // StateLambda kind 0 sets the layer alpha to the animation's current value, so
                // once settled the content is fully opaque while the transition rests on third and
                // invisible otherwise.
                val modifier = base.graphicsLayer(remembered as (LayerScope.() -> Unit))
                val slotContent = fourth as (Any?, Any?, Any?) -> Any?
                impl.startReplaceableGroup(733328855)
                // A top-start box measure policy lays out the slot content; the density, layout
                // direction and view configuration read next are pushed into the node below.
                val measurePolicy = BoxLayout.rememberMeasurePolicy(Alignment.topStart, false, composer)
                impl.startReplaceableGroup(-1323940314)
                val density = impl.consume(LocalDensity) as Density
                val layoutDirection = impl.consume(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = impl.consume(LocalViewConfiguration) as ViewConfiguration
                val factory = UiNode.nodeFactory
                val materializer = materializerOf(modifier)
                // The applier is checked before any node work starts, and a non-Applier is
                // reported through invalidApplier.
                if (impl.applier !is Applier) {
                    ComposeRuntime.invalidApplier()
                }
                impl.startReusableNode()
                // A new node is created only while inserting; otherwise the existing node is taken
                // up again.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.reusing = false
                ComposeRuntime.update(composer, measurePolicy, UiNode.setMeasurePolicy)
                ComposeRuntime.update(composer, density, UiNode.setDensity)
                ComposeRuntime.update(composer, layoutDirection, UiNode.setLayoutDirection)
                ComposeRuntime.update(composer, viewConfiguration, UiNode.setViewConfiguration)
                impl.enableReusing()
                LayoutSteps.runMaterializer(0, materializer, SkippableUpdater(composer), composer, impl, 2058660585)
                impl.startReplaceableGroup(-2137368960)
                // The slot content receives third, the state this box shows; for changed = 0x2000
                // its flags are (0x2000 shr 9) and 0x70 = 0x10.
                slotContent.invoke(third, composer, (changed shr 9) and 0x70)
                impl.end(false)
                // Closes the groups and the node opened above; Compose requires group starts and
                // ends to stay paired.
                LayoutSteps.closeGroups(impl, false, true, false, false)
                return
            }
            1 -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val traceMarker = ComposerInfo.traceMarker
                // Flags for the container: for changed = 0x380 the result is 0x380 or 0x30 =
                // 0x3B0, because (0x380 shr 6) and 0x1c00 is 0; the 0x30 bits are always set.
                AnimatedContainer.show(
                    first as VisibilityScope,
                    second as ValueHolder,
                    third as Modifier,
                    fourth as (Any?, Any?, Any?) -> Any?,
                    composer,
                    ((changed shr 6) and 0x1c00) or ((changed and 0x380) or 0x30),
                    0,
                )
                return
            }
            2 -> {
                (first as ComposableBlock).invoke(third, second, fourth, composer, changed or 1)
                return
            }
            // Kinds 3 to 9 each hand first to fourth, in order, to one screen function with
            // changed or 1 passed through updateChangedFlags; these branches do no skip check of
            // their own.
            3 -> InstitutionScreen.content(
                first as InstitutionPayload,
                second as FinancialConnectionsInstitution,
                third as List<*>,
                fourth as () -> Any?,
                composer,
                ComposeRuntime.updateChangedFlags(changed or 1),
            )
            4 -> ScreenContent.errorContent(
                first as AccountLoadError,
                second as () -> Any?,
                third as () -> Any?,
                fourth as () -> Any?,
                composer,
                ComposeRuntime.updateChangedFlags(changed or 1),
            )
            5 -> ConsentContent.render(
                first as AsyncPayload,
                second as ConsentPane,
                third as (Any?) -> Any?,
                fourth as () -> Any?,
                composer,
                ComposeRuntime.updateChangedFlags(changed or 1),
            )
            6 -> ComposeBridge.linkStepUpContent(
                first as LinkStepUpVerificationState,
                second as () -> Any?,
                third as (Any?) -> Any?,
                fourth as (Any?) -> Any?,
                composer,
                ComposeRuntime.updateChangedFlags(changed or 1),
            )
            7 -> ScreenContent.scrollContent(
                first as ScrollPosition,
                second as PaneData,
                third as (Any?) -> Any?,
                fourth as () -> Any?,
                composer,
                ComposeRuntime.updateChangedFlags(changed or 1),
            )
            8 -> VerificationScreens.saveToLinkContent(
                first as NetworkingSaveToLinkVerificationState,
                second as () -> Any?,
                third as () -> Any?,
                fourth as (Any?) -> Any?,
                composer,
                ComposeRuntime.updateChangedFlags(changed or 1),
            )
            9 -> VerificationScreens.successContent(
                first as AsyncPayload,
                second as ScrollPosition,
                third as NetworkingData,
                fourth as () -> Any?,
                composer,
                ComposeRuntime.updateChangedFlags(changed or 1),
            )
            else -> {
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val traceMarker = ComposerInfo.traceMarker
                // Only the colors of the style config are used by this branch.
                val colors = (first as StyleConfig).colors
                val typographyConfig = second as TypographyConfig
                val styleLocal = StyleLocals.localStyle
                // A configured font resource replaces every per-style font family
                val fontResId = typographyConfig.fontResId
                // The family wraps a list holding just that one font; without an id,
                // resourceFamily stays null, and each style falls back to its own configured font,
                // then to FontFamily.Default.
                var resourceFamily: FontFamily? = if (fontResId != null) {
                    val fonts = arrayOf(Fonts.resourceFont(fontResId.toInt()))
                    FontListFamily(fonts.asList())
                } else {
                    null
                }
                val defaultStyle = TextStyle.Default
                val h4Family = if (resourceFamily == null) {
                    typographyConfig.h4Font ?: FontFamily.Default
                } else {
                    resourceFamily
                }
                val h4Size = typographyConfig.h4Size
                UnitMath.checkArithmetic(h4Size)
                val h4SizeType = TextUnits.rawType(h4Size)
                val h4SizeValue = TextUnits.value(h4Size)
                val scale = typographyConfig.scale
                // Each size keeps its unit type and has its value multiplied by scale: a size of
                // 24 with scale 1.5 becomes 36 in the same unit type.
                val h4Style = defaultStyle.copy(
                    fontSize = UnitMath.pack(h4SizeType, h4SizeValue * scale),
                    fontWeight = FontWeight(typographyConfig.h4Weight),
                    fontFamily = h4Family,
                )
                val h5Family = if (resourceFamily == null) {
                    typographyConfig.h5Font ?: FontFamily.Default
                } else {
                    resourceFamily
                }
                val h5Size = typographyConfig.h5Size
                UnitMath.checkArithmetic(h5Size)
                // titleWeight is shared by h5, h6 and caption, while h4 uses its own h4Weight.
                val titleWeight = typographyConfig.titleWeight
                val h5Style = defaultStyle.copy(
                    fontSize = UnitMath.pack(TextUnits.rawType(h5Size), TextUnits.value(h5Size) * scale),
                    fontWeight = FontWeight(titleWeight),
                    fontFamily = h5Family,
                    letterSpacing = UnitMath.em(-0.32),
                )
                val h6Family = if (resourceFamily == null) {
                    typographyConfig.h6Font ?: FontFamily.Default
                } else {
                    resourceFamily
                }
                val h6Size = typographyConfig.h6Size
                UnitMath.checkArithmetic(h6Size)
                val h6Style = defaultStyle.copy(
                    fontSize = UnitMath.pack(TextUnits.rawType(h6Size), TextUnits.value(h6Size) * scale),
                    fontWeight = FontWeight(titleWeight),
                    fontFamily = h6Family,
                    letterSpacing = UnitMath.em(-0.15),
                )
                val body1Family = if (resourceFamily == null) {
                    typographyConfig.body1Font ?: FontFamily.Default
                } else {
                    resourceFamily
                }
                val bodySize = typographyConfig.bodySize
                UnitMath.checkArithmetic(bodySize)
                val bodyWeight = typographyConfig.bodyWeight
                val body1Style = defaultStyle.copy(
                    fontSize = UnitMath.pack(TextUnits.rawType(bodySize), TextUnits.value(bodySize) * scale),
                    fontWeight = FontWeight(bodyWeight),
                    fontFamily = body1Family,
                )
                // subtitle1 reuses bodySize and bodyWeight from body1 and differs only in its font
                // and a -0.15 em letter spacing.
                val subtitle1Family = if (resourceFamily == null) {
                    typographyConfig.subtitle1Font ?: FontFamily.Default
                } else {
                    resourceFamily
                }
                UnitMath.checkArithmetic(bodySize)
                val subtitle1Style = defaultStyle.copy(
                    fontSize = UnitMath.pack(TextUnits.rawType(bodySize), TextUnits.value(bodySize) * scale),
                    fontWeight = FontWeight(bodyWeight),
                    fontFamily = subtitle1Family,
                    letterSpacing = UnitMath.em(-0.15),
                )
                val captionFamily = if (resourceFamily == null) {
                    typographyConfig.captionFont ?: FontFamily.Default
                } else {
                    resourceFamily
                }
                val captionSize = typographyConfig.captionSize
                UnitMath.checkArithmetic(captionSize)
                val captionStyle = defaultStyle.copy(
                    fontSize = UnitMath.pack(TextUnits.rawType(captionSize), TextUnits.value(captionSize) * scale),
                    fontWeight = FontWeight(titleWeight),
                    fontFamily = captionFamily,
                )
                // resourceFamily itself is overwritten here for body2, so from this point it holds
                // the body2 fallback; nothing after body2 reads it.
                if (resourceFamily == null) {
                    resourceFamily = typographyConfig.body2Font ?: FontFamily.Default
                }
                val body2Size = typographyConfig.body2Size
                UnitMath.checkArithmetic(body2Size)
                val body2Style = defaultStyle.copy(
                    fontSize = UnitMath.pack(TextUnits.rawType(body2Size), TextUnits.value(body2Size) * scale),
                    fontWeight = FontWeight(bodyWeight),
                    fontFamily = resourceFamily,
                    letterSpacing = UnitMath.em(-0.15),
                )
                val typographyLocal = TypographyLocals.localTypography
                val impl = composer as ComposerImpl
                // h1, h2, h3, subtitle2, button and overline come unchanged from the typography
                // already in scope, and the seven derived styles fill the other slots.
                val current = impl.consume(typographyLocal) as Typography
                val h1 = current.h1
                val h2 = current.h2
                val h3 = current.h3
                val subtitle2 = current.subtitle2
                val button = current.button
                val overline = current.overline
                val typography = Typography(
                    h1, h2, h3, h4Style, h5Style, h6Style, subtitle1Style,
                    subtitle2, body1Style, body2Style, button, captionStyle, overline,
                )
                val shapeConfig = third as ShapeConfig
                val defaultDp = DpDefaults.defaultDp
                val currentShapes = impl.consume(ShapeLocals.localShapes) as Shapes
                val cornerRadius = shapeConfig.cornerRadius
                // small and medium both get the configured corner radius, and large is kept from
                // the shapes already in scope.
                val small = RoundedCorners.of(cornerRadius)
                val medium = RoundedCorners.of(cornerRadius)
                val large = currentShapes.large
                val shapes = Shapes(small, medium, large)
                val borderWidth = shapeConfig.borderWidth
                val focusedBorderWidth = shapeConfig.focusedBorderWidth
                // The theme receives the colors, the new typography, the shapes from a ShapeStyle
                // built with both border widths, and fourth as content, with changed and 0x1c00 as
                // its flags.
                ComposeBridge.themed(
                    colors,
                    typography,
                    ShapeStyle(borderWidth, focusedBorderWidth, shapes).shapes,
                    fourth as (Any?, Any?) -> Any?,
                    composer,
                    changed and 0x1c00,
                    0,
                )
                return
            }
        }
    }
}
