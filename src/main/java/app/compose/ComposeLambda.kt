/*
 * Carries composable content in one class whose caseIndex picks which screen piece, layout or
 * provider runs, with firstArg and secondArg cast to that case's types. Compose calls invoke with
 * a composer and a change mask. Every case but 2 passes these to renderContent, while case 2 acts
 * as a measure function: it subcomposes a nested ComposeLambda in case 1 and then measures the
 * results with a LayoutPolicy. Several cases check the change mask and call skipToGroupEnd instead
 * of rendering when the composer may skip; the rest forward to a renderer.
 */
package app.compose

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.f3_2
import com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthState
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod
import components.ComponentFunctions
import composeutil.ComposeFunctions
import composition.CompositionValues
import core.BaseFunction
import core.Reference
import core.VoidResult
import elements.ProgressContent
import elements.RowElement
import functions.NoArgFunction
import functions.OneArgFunction
import functions.ThreeArgFunction
import functions.TwoArgFunction
import grids.GridContent
import grids.GridState
import holders.ContentHolder
import holders.StateScope
import institutions.InstitutionContent
import items.ItemModel
import kotlin.jvm.internal.Lambda
import lambdas.ComposableFunction
import layout.Arrangements
import layout.ColumnLayoutScope
import layout.ColumnMeasure
import layout.ConstraintsScope
import layout.DefaultColumnScope
import layout.SizeModifiers
import layoutbase.Alignments
import layoutbase.UiModifier
import layoututil.LayoutHelpers
import lists.ItemContentProvider
import lists.ItemScope
import lists.ListContent
import lists.ListState
import measure.LayoutPolicy
import measure.SubcompositionScope
import measure.SubcompositionScopeImpl
import models.ScreenModel
import node.CallbackAdapter
import node.NodeUpdaters
import nodes.NodeFunctions
import panel.PanelState
import rows.RowModelFactory
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposerMarkers
import runtime.LocalValue
import runtime.NodeApplier
import runtime.UpdateScope
import screens.ScreenContent
import sheets.SheetContent
import signup.SignupState
import support.RuntimeHelpers
import text.Style
import theme.ContentWrapper
import theme.HostState
import theme.Spacing
import theme.StyleProvider
import theme.StyleSet
import theme.ThemeLocals
import theme.ThemeValues
import units.ConstraintsValue
import units.DensityValue
import units.DirectionValue
import widgets.PickerContent
import widgets.PlaceholderContent

// Two-argument lambda whose behaviour is selected by caseIndex.
class ComposeLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val changedBits: Int,
    val caseIndex: Int
) : Lambda<Any?>(2), TwoArgFunction {

    /**
     * Keeps firstArg in place and moves the function to secondArg, so cases that call secondArg as
     * content find it there.
     */
    constructor(function: BaseFunction, firstArg: Any?, changedBits: Int, caseIndex: Int) :
        this(firstArg, function, changedBits, caseIndex)

    /**
     * Dispatches on caseIndex. changed is the mask from the caller, while flags are the
     * changedBits captured at construction and are shifted into each callee's parameter positions.
     * Index 2 has no branch here and would land in the final else, but invoke never routes it
     * here.
     */
    fun renderContent(composer: ComposeContext, changed: Int) {
        val index = caseIndex
        val flags = changedBits
        val first = firstArg
        val second = secondArg
        when (index) {
            0 -> {
                // Forwarding cases like this one set bit 0 of the captured flags and pass them
                // through updateChangedFlags before handing them to the renderer, rather than
                // using the incoming mask.
                ComponentFunctions.renderWithModifier(first as UiModifier, second as OneArgFunction, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            1 -> {
                // Skipped only when nothing changed and the composer is allowed to skip.
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    (first as ThreeArgFunction).invoke(second as ConstraintsScope, composer, (flags shr 6) and 112)
                    return
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
            3 -> {
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    ((first as ContentHolder).provider as ItemContentProvider).content.renderItem(second as ItemScope, flags, composer, 0)
                    return
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
            4 -> {
                ScreenContent.renderList(first as ListContent, second as ListState, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            5 -> {
                com.bumptech.glide.f_2.h(first as GridContent, second as GridState, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            6 -> {
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    val scope = first as StateScope
                    // The handle is stored into scope.state before the content runs, so the
                    // content reads the current handle during the same pass. Its flags move bits
                    // 1–3 into bits 4–6 and add 8; flags 2 gives 16 or 8 = 24.
                    val handle = NodeFunctions.obtainHandle(composer)
                    scope.state.setValue(handle)
                    (second as ThreeArgFunction).invoke(scope, composer, ((flags shl 3) and 112) or 8)
                    return
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
            7 -> {
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    // A null secondArg renders the placeholder in its own replaceable group. The
                    // two branches use different group keys, so switching between them replaces
                    // the emitted content instead of reusing the other branch's slots.
                    if (second == null) {
                        val impl = composer as ComposeContextImpl
                        impl.startReplaceableGroup(1275643833)
                        PlaceholderContent.render(first as UiModifier, composer, (flags shr 3) and 14)
                        impl.end(false)
                        return
                    } else {
                        val impl = composer as ComposeContextImpl
                        impl.startReplaceableGroup(1275643903)
                        (second as TwoArgFunction).invoke(composer, (flags shr 6) and 14)
                        impl.end(false)
                        return
                    }
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
            8 -> {
                SheetContent.render(first as PanelState, second as TwoArgFunction, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            9 -> {
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    // Wraps secondArg in a ContentWrapper built with flags and case 5, then hands
                    // it to StyleProvider as composable content with a fixed mask of 48.
                    StyleProvider.provide((first as StyleSet).style, kotlinx.coroutines.h0.X(composer, 181426554, ContentWrapper(second as TwoArgFunction, flags, 5))
                        ,composer, 48
                    )
                    return
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
            10 -> {
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    // Builds a vertical column inline. The modifier is padded and filled, and the
                    // measure policy comes from the vertical arrangement and the default
                    // horizontal alignment. Density, layout direction and view configuration are
                    // read from composition locals so the node can be given them.
                    val padded = kotlin.jvm.internal.l_2.R0(first as UiModifier, 0.0f, Spacing.medium, 1)
                    val modifier = com.bumptech.glide.f_2.j0(padded.then(SizeModifiers.fill), com.bumptech.glide.f_2.X(composer))
                    val content = second as ThreeArgFunction
                    val contentFlags = flags and 7168
                    val impl = composer as ComposeContextImpl
                    impl.startReplaceableGroup(-483455358)
                    val arrangement = Arrangements.vertical
                    val measurePolicy = ColumnMeasure.measurePolicy(arrangement, Alignments.defaultHorizontal, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val density = impl.consume(androidx.compose.ui.platform.r1_2.e) as DensityValue
                    val direction = impl.consume(androidx.compose.ui.platform.r1_2.k) as DirectionValue
                    val viewConfiguration = impl.consume(androidx.compose.ui.platform.r1_2.p) as f3_2
                    val factory = NodeUpdaters.factory
                    val materializer = androidx.compose.ui.layout.a_2.k(modifier)
                    // contentFlags keeps only bits 10–12, so shifting it left by 3 and masking
                    // with 112 leaves 0. nodeFlags therefore evaluates to 6, and the first
                    // argument to emitContent is (6 shr 3) and 112 = 0.
                    val nodeFlags = ((((contentFlags shl 3) and 112) shl 9) and 7168) or 6
                    // Layout nodes are only emitted through a NodeApplier; any other applier goes
                    // to invalidApplier instead.
                    if (impl.applier !is NodeApplier) {
                        ComposeFunctions.invalidApplier()
                    } else {
                        impl.startNode()
                        // A new node is created with factory while inserting; otherwise the node
                        // already at this position is reused. Each following update call then
                        // passes one of policy, density, direction and view configuration together
                        // with its NodeUpdaters setter.
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        impl.reusing = false
                        ComposeFunctions.update(composer, measurePolicy, NodeUpdaters.setPolicy)
                        ComposeFunctions.update(composer, density, NodeUpdaters.setDensity)
                        ComposeFunctions.update(composer, direction, NodeUpdaters.setDirection)
                        ComposeFunctions.update(composer, viewConfiguration, NodeUpdaters.setViewConfig)
                        impl.enableReusing()
                        LayoutHelpers.emitContent((nodeFlags shr 3) and 112, materializer, UpdateScope(composer), composer, impl, 2058660585)
                        // The content runs inside the node with the default column scope. Its
                        // flags move bits 10–12 of contentFlags to bits 4–6 and add 6, so flags
                        // 1024 gives 16 or 6 = 22.
                        content.invoke(DefaultColumnScope.INSTANCE, composer, ((contentFlags shr 6) and 112) or 6)
                        impl.end(false)
                        // end(true) closes the node opened by startNode, and the last two
                        // end(false) calls close the replaceable groups opened above, innermost
                        // first. These calls must keep this order for the composer's groups to
                        // stay balanced.
                        impl.end(true)
                        impl.end(false)
                        impl.end(false)
                        return
                    }
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
            11 -> {
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    (first as ThreeArgFunction).invoke((second as HostState).data, composer, (flags shr 9) and 112)
                    return
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
            12 -> {
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    // Provides first as the theme value around the content; bits 19–21 of flags
                    // move to bits 4–6 and 8 is added.
                    ComposeFunctions.provideValues(arrayOf<LocalValue>(ThemeLocals.local.provides(first as ThemeValues)), second as TwoArgFunction, composer, ((flags shr 15) and 112) or 8)
                    return
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
            13 -> {
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    android.support.v4.media.h_2.A(second)
                    RuntimeHelpers.throwUninitialized(null)
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
            14 -> {
                StyleProvider.provide(first as Style, second as TwoArgFunction, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            15 -> {
                val values = first as Array<LocalValue>
                // Passes a copy, so the provider gets its own array and the one held in firstArg
                // is not handed on.
                ComposeFunctions.provideValues(values.copyOf(), second as TwoArgFunction, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            16 -> {
                (first as ComposableFunction).invoke(second, composer, flags or 1)
                return
            }
            17 -> {
                androidx.compose.ui.platform.y0_2.a(first as AndroidComposeView, second as TwoArgFunction, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            18 -> {
                NodeFunctions.renderNodes(first as List<*>, second as Collection<*>, composer, flags or 1)
                return
            }
            19 -> {
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    val model = first as ItemModel
                    // Builds the row from the item's source and four of its components, passed in
                    // the order first, third, fourth, second.
                    val row = RowModelFactory.create(model.source, model.first(), model.third(), model.fourth(), model.second())
                    val callback = second as OneArgFunction
                    val impl = composer as ComposeContextImpl
                    // Two remembered adapters, built with 2 and 3 around the same callback, are
                    // each rebuilt only when the callback has changed or the slot still holds the
                    // empty sentinel. Recompositions with the same callback therefore hand
                    // RowElement the same objects.
                    impl.startReplaceableGroup(1157296644)
                    var changedCallback = impl.changed(callback)
                    var remembered = impl.rememberedValue()
                    val empty = CompositionValues.empty
                    if (changedCallback || remembered === empty) {
                        remembered = CallbackAdapter(2, callback)
                        impl.updateRememberedValue(remembered)
                    }
                    impl.end(false)
                    val firstAction = remembered as NoArgFunction
                    impl.startReplaceableGroup(1157296644)
                    changedCallback = impl.changed(callback)
                    remembered = impl.rememberedValue()
                    if (changedCallback || remembered === empty) {
                        remembered = CallbackAdapter(3, callback)
                        impl.updateRememberedValue(remembered)
                    }
                    impl.end(false)
                    RowElement.render(row, firstAction, remembered as NoArgFunction, 0.0f, impl, 0, 8)
                    return
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
            20 -> {
                ScreenContent.renderMessage(first as String, second as Reference, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            21 -> {
                ScreenContent.renderIneligible(first as AccountNoneEligibleForPaymentMethodError, second as NoArgFunction, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            22 -> {
                ScreenContent.renderError(first as Throwable, second as OneArgFunction, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            23 -> {
                PickerContent.render(first as ScreenModel, second as OneArgFunction, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            24 -> {
                InstitutionContent.renderInColumn(first as ColumnLayoutScope, second as FinancialConnectionsInstitution, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            25 -> {
                // The callback is passed before the institution here, the reverse of the order
                // held in firstArg and secondArg.
                InstitutionContent.renderWithCallback(second as OneArgFunction, first as FinancialConnectionsInstitution, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            26 -> {
                val text = first as String
                val method = second as MicrodepositVerificationMethod
                // The renderer takes the mask first and the text last, reversing the order of the
                // fields.
                ComponentFunctions.renderVerificationMethod(ComposeFunctions.updateChangedFlags(flags or 1), composer, method, text)
                return
            }
            27 -> {
                com.stripe.android.financialconnections.features.networkinglinksignup.c_2.d(first as SignupState, second as OneArgFunction, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            28 -> {
                com.stripe.android.financialconnections.features.partnerauth.b_2.b(first as UiModifier, second as String, composer, ComposeFunctions.updateChangedFlags(flags or 1))
                return
            }
            else -> {
                if ((changed and 11) != 2 || !(composer as ComposeContextImpl).isSkipping()) {
                    ComposerMarkers.current
                    // Shifts bits 4–6 of flags into bits 10–12; flags 112 gives 112 shl 6 = 7168,
                    // and 7168 and 0x1C00 = 7168.
                    ProgressContent.render(false, 0.0f, (first as PartnerAuthState).d(), second as NoArgFunction, composer, ((flags shl 6) and 0x1C00), 3)
                    return
                } else {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                    return
                }
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            2 -> {
                val scope = first as SubcompositionScope
                val constraints = (second as ConstraintsValue).value
                val constraintsScope = ConstraintsScope(scope, constraints)
                // Case 2 measures. It wraps the constraints in a ConstraintsScope and makes a
                // ComposeLambda in case 1 that calls the ThreeArgFunction in secondArg with that
                // scope. It subcomposes that lambda under VoidResult.INSTANCE and lets the
                // LayoutPolicy in firstArg measure what comes back, which becomes the return
                // value.
                val content = kotlinx.coroutines.h0.Y(ComposeLambda((secondArg as ThreeArgFunction) as Any?, constraintsScope as Any?, changedBits, 1), true, -1945019079)
                val measurables = (scope as SubcompositionScopeImpl).subcompose(VoidResult.INSTANCE, content)
                (firstArg as LayoutPolicy).measure(scope, measurables, constraints)
            }
            else -> {
                // Every other case is content: first is the composer, second the change mask, and
                // VoidResult.INSTANCE is returned.
                renderContent(first as ComposeContext, (second as Number).toInt())
                VoidResult.INSTANCE
            }
        }
    }

}
