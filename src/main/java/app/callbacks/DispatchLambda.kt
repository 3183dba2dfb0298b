/*
 * Implements one single-argument callback whose behaviour is chosen by caseIndex, with primary,
 * secondary and tertiary holding that case's captured values. invoke is the only entry point: it
 * casts arg to the type its case expects and either handles it inline or passes it to a helper.
 * Those helpers are placeChildren, createDisposable, handleString and updateGraphicsLayer, and
 * each one switches on the same caseIndex. A case's captured values must have the types its branch
 * casts them to, or that branch throws ClassCastException. Cases that only have side effects
 * return the unit value read from ls.j0_2.a. The other cases return a computed object.
 */
@file:Suppress("UNCHECKED_CAST")

package app.callbacks

import app.ui.h0
import app.ui.k0_2
import app.ui.x_2
import a2.d0_2
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.z2_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MavericksState
import com.launchdarkly.sdk.android.r0_2
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import dt.r_2
import e0.e2_2
import e0.s2_2
import e0.v2_2
import e0.w0_2
import e0.z1_2
import f0.w_2
import app.ui.glue.l1_2
import app.ui.glue.v_2
import g2.q_2
import i4.p_2
import j0.j3_2
import j0.m1_2
import j0.t0_2
import j0.u0_2
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.q1_2
import app.ui.animation.n0_2
import m1.d1_2
import m1.e1_2
import m1.l0_2
import m1.p0_2
import ms.z_2
import np.u_2
import ui.layout.o0_2
import s0.y_2
import app.dispatch.d2_2
import app.compose.s_2
import app.compose.x0_2
import u1.i0_2
import app.ui.compose.k1_2
import x.b1_2
import x.c1_2
import x.g0_2
import x.g1_2
import x.h1_2
import x.i1_2
import x.v0_2
import x.y0_2
import x.z0_2
import z0.t1_2

/**
 * Single-argument callback shared by many call sites; [caseIndex] selects the behaviour
 * and [primary], [secondary] and [tertiary] hold the captured values.
 */
class DispatchLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), ws.k_2<Any?, Any?> {

    /**
     * Called from invoke only for caseIndex 6, 7, 8, 9, 10 and 16. Case 16 has no branch of its
     * own, so it runs the else branch here. Each branch converts its captured offsets or sizes
     * through a p0_2 scope and then passes the placeable and the computed integer positions to a
     * d1_2 method.
     */
    fun placeChildren(scope: d1_2) {
        val first = primary
        val second = secondary
        val third = tertiary
        when (caseIndex) {
            6 -> {
                val offsetModifier = first as y0_2
                val rtlAware = offsetModifier.B
                val offsetY = offsetModifier.A
                val offsetX = offsetModifier.z
                // When the captured flag B is true, d1_2.g is called with the scope. When it is
                // false, d1_2.c is called without the scope and with a trailing 0.0f. Both receive
                // the same two values converted by density.a0.
                if (rtlAware) {
                    val placeable = second as e1_2
                    val density: g2.c_2 = third as p0_2
                    d1_2.g(scope, placeable, density.a0(offsetX), density.a0(offsetY))
                } else {
                    val placeable = second as e1_2
                    val density: g2.c_2 = third as p0_2
                    d1_2.c(placeable, density.a0(offsetX), density.a0(offsetY), 0.0f)
                }
            }
            7 -> {
                val offsetModifier = first as z0_2
                // The offset comes from calling the modifier's function z with the measure scope,
                // and it packs two coordinates into one Long. The first coordinate is the high 32
                // bits: for (5L shl 32) or 7, (offset shr 32).toInt() gives 5. The second
                // coordinate comes from g2.l_2.c(offset).
                val offset = (offsetModifier.z.invoke(second as p0_2) as g2.l_2).a
                // Flag A chooses between d1_2.h and d1_2.j. The j call also passes null and the
                // constant 12 after the two coordinates.
                if (offsetModifier.A) {
                    d1_2.h(scope, third as e1_2, (offset shr 32).toInt(), g2.l_2.c(offset))
                } else {
                    d1_2.j(scope, third as e1_2, (offset shr 32).toInt(), g2.l_2.c(offset), null, 12)
                }
            }
            8 -> {
                val offsetModifier = first as b1_2
                // Works the same as case 6, except that the choosing flag is read from field D
                // instead of B.
                val rtlAware = offsetModifier.D
                val offsetY = offsetModifier.A
                val offsetX = offsetModifier.z
                if (rtlAware) {
                    val placeable = second as e1_2
                    val density: g2.c_2 = third as p0_2
                    d1_2.g(scope, placeable, density.a0(offsetX), density.a0(offsetY))
                } else {
                    val placeable = second as e1_2
                    val density: g2.c_2 = third as p0_2
                    d1_2.c(placeable, density.a0(offsetX), density.a0(offsetY), 0.0f)
                }
            }
            // The horizontal position depends on layout direction because it is computed by
            // padding.a(layoutDirection). The vertical position is the plain field b. Both are
            // converted by measureScope.a0 before d1_2.c receives them.
            9 -> {
                val placeable = first as e1_2
                val measureScope = second as p0_2
                val paddingModifier = third as x.e1_2
                val padding: c1_2 = paddingModifier.z
                val layoutDirection: q_2 = measureScope.layoutDirection
                d1_2.c(
                    placeable,
                    measureScope.a0((padding as x.d1_2).a(layoutDirection)),
                    measureScope.a0((paddingModifier.z as x.d1_2).b),
                    0.0f
                )
            }
            // measureResult.c and measureResult.d bound a half-open range of child indices.
            // mainAxisPositions is indexed relative to the start: with c = 3 and d = 6, children
            // 3, 4 and 5 read positions[0], positions[1] and positions[2].
            10 -> {
                val helper = first as h1_2
                val measureResult = second as g1_2
                val layoutDirection: q_2 = (third as p0_2).layoutDirection
                val startIndex = measureResult.c
                for (i in startIndex until measureResult.d) {
                    val placeable = helper.g[i]!!
                    val parentData = (helper.f.get(i) as l0_2).a()
                    // A child's own alignment, c, is used only when its parent data is an i1_2 and
                    // that field is non-null. Otherwise the helper's default alignment e applies.
                    val rowColumnData = if (parentData is i1_2) parentData else null
                    val alignment: g0_2 = rowColumnData?.c ?: helper.e
                    val crossAxisSize = helper.a(placeable)
                    // The space left on the cross axis is what the alignment receives. For
                    // example, with measureResult.a = 100 and a child cross size of 40,
                    // alignment.a gets 60.
                    val remainingSpace = measureResult.a - crossAxisSize
                    val horizontal = v0_2.Horizontal
                    val orientation = helper.a
                    // For a horizontal orientation, q_2.Ltr is passed whatever the real direction
                    // is. The measured layout direction is passed only for the other orientation.
                    val crossAxisPosition = alignment.a(
                        remainingSpace,
                        if (orientation == horizontal) q_2.Ltr else layoutDirection,
                        placeable
                    ) + 0
                    val mainAxisPositions = measureResult.e
                    // The main-axis position is the first coordinate when the orientation is
                    // horizontal. Otherwise the two coordinates swap, so the cross-axis position
                    // comes first.
                    if (orientation == horizontal) {
                        d1_2.c(placeable, mainAxisPositions[i - startIndex], crossAxisPosition, 0.0f)
                    } else {
                        d1_2.c(placeable, crossAxisPosition, mainAxisPositions[i - startIndex], 0.0f)
                    }
                }
            }
            else -> {
                // This branch handles caseIndex 16. Both placeables are placed with d1_2.g: the
                // icon at (0, 0), and the label to its right.
                val label = first as e1_2
                val labelWidth = label.y
                val density: g2.c_2 = second as p0_2
                // The spacing depends on a threshold of twice density.a0(v_2.a). If that value is
                // 24, a label whose y is 50 exceeds 48 and gets v_2.b, while a label whose y is 48
                // gets v_2.c.
                val spacing = if (labelWidth > density.a0(v_2.a) * 2) v_2.b else v_2.c
                val icon = third as e1_2
                d1_2.g(scope, icon, 0, 0)
                val iconWidth = icon.y
                // The label's x is the converted spacing plus icon.y. Its y is minus half of
                // label.z using integer division, so a z of 15 gives -7.
                d1_2.g(scope, label, density.a0(spacing) + iconWidth, -label.z / 2)
            }
        }
    }

    /**
     * Called from invoke for caseIndex 0, 1, 3, 4, 19 and 22, and for every caseIndex that invoke
     * does not list. Those unlisted values reach the else branch here. Each branch returns the
     * t0_2 built from its captured values.
     */
    fun createDisposable(scope: u0_2): t0_2 {
        val first = primary
        val second = secondary
        val third = tertiary
        return when (caseIndex) {
            0 -> {
                // Case 0 adds the callback to the dispatcher, bound to lifecycleOwner, before it
                // returns BackHandlerDisposable. The disposable wraps that same callback instance.
                val dispatcher = first as OnBackPressedDispatcher
                val lifecycleOwner = second as LifecycleOwner
                val callback = third as BackHandlerCallback
                dispatcher.addCallback(lifecycleOwner, callback)
                BackHandlerDisposable(callback)
            }
            1 -> {
                // secondary is passed to s.i_2 without a cast, so this case accepts a value of any
                // type there.
                val stateHolder = first as y_2
                val registry = third as s.t_2
                s.i_2(stateHolder, second, registry)
            }
            3 -> {
                val state = first as m1_2<Any?>
                val map = second as Map<Any?, Any?>
                val interactions = third as w.m_2
                s_2(state, map, interactions)
            }
            4 -> {
                // The holder is changed only when x0_2.d on secondary returns true. In that case
                // handle.c() is called first, and the holder then receives the handle, or null
                // when there is no handle.
                if (x0_2.d(second as m1_2<Any?>)) {
                    val holder = third as m1_2<Any?>
                    val handle = first as x_2?
                    var value: Any? = null
                    if (handle != null) {
                        handle.c()
                        value = handle
                    }
                    holder.value = value
                }
                // The returned u.t0_2 wraps the holder whether or not the branch above ran.
                val holder = third as m1_2<Any?>
                u.t0_2(holder)
            }
            19 -> {
                // Fragment manager lookup order: the parent fragment's childFragmentManager comes
                // first. If that is unavailable, the activity's supportFragmentManager is used,
                // but only when the context is a FragmentActivity.
                val parentFragment = first as Fragment?
                var fragmentManager: FragmentManager? = parentFragment?.childFragmentManager
                if (fragmentManager == null) {
                    val context = second as Context
                    val activity = if (context is FragmentActivity) context else null
                    fragmentManager = activity?.supportFragmentManager
                }
                var fragment: Fragment? = null
                if (fragmentManager != null) {
                    // The search uses the container view's id. When no manager was found, both
                    // fragment and fragmentManager reach h2.b_2 as null.
                    fragment = fragmentManager.findFragmentById((third as FragmentContainerView).id)
                }
                h2.b_2(fragment, fragmentManager)
            }
            22 -> {
                val pending = first as m1_2<Any?>
                // Pending entries are pushed only while the flag holds true. A null value in
                // pending fails the Boolean cast.
                if (pending.value as Boolean) {
                    val entries = (second as j3_2<*>).value as List<*>
                    val navigator = third as k4.f_2
                    for (entry in entries) {
                        navigator.b().b(entry as p_2)
                    }
                    // Clearing the flag after the loop means the same list is not pushed again on
                    // the next call, unless something sets the flag back to true.
                    pending.value = false
                }
                val backStack = second as j3_2<*>
                val navigator = third as k4.f_2
                k4.q_2(backStack, navigator)
            }
            else -> {
                // This branch runs for any caseIndex outside the values listed above and outside
                // those that invoke handles itself.
                val viewModel = first as USBankAccountFormViewModel
                // A null registry owner throws NullPointerException here, before anything is
                // registered.
                val registryOwner = (second as ActivityResultRegistryOwner?)!!
                val onResult = gp.l_2(viewModel, 1)
                // The launcher is registered under the fixed key "CollectBankAccountLauncher", and
                // its results go through gp.l_2 bound to the same view model. The wrapped launcher
                // is stored in viewModel.y before the returned gp.k_2 is built.
                viewModel.y = lo.a_2(
                    registryOwner.activityResultRegistry.register(
                        "CollectBankAccountLauncher",
                        com.stripe.android.payments.bankaccount.navigation.e_2(),
                        un.n_2(1, onResult)
                    )
                )
                val owner = third as u_2
                gp.k_2(owner, viewModel)
            }
        }
    }

    /**
     * Reached for caseIndex 25 and 26, which differ in call order. Case 25 calls z2_2.a first and
     * the function afterwards. Case 26 invokes the function first and then calls z2_2.a.
     */
    fun handleString(text: String) {
        val first = primary
        val second = secondary
        val third = tertiary
        when (caseIndex) {
            // The string given to z2_2.a comes from captured values: field e of secondary in case
            // 25, and tertiary in case 26.
            25 -> {
                (first as z2_2).a((second as rm.d_2).e)
                (third as ws.a_2<*>).invoke()
            }
            else -> {
                (first as ws.a_2<*>).invoke()
                (second as z2_2).a(third as String)
            }
        }
    }

    /**
     * Reached for caseIndex 2 and for 18, which runs the else branch. In both, the layer's y and z
     * fields get the same scale value. The two cases differ in which captured value feeds layer A
     * and which feeds layer K.
     */
    fun updateGraphicsLayer(layer: z0.c1_2) {
        val first = primary
        val second = secondary
        val third = tertiary
        when (caseIndex) {
            // In case 2, A comes from primary and K comes from the t1_2 held by tertiary.
            2 -> {
                val alpha = first as j3_2<*>
                layer.A = (alpha.value as Number).toFloat()
                val scale = second as j3_2<*>
                layer.y = (scale.value as Number).toFloat()
                layer.z = (scale.value as Number).toFloat()
                layer.K = ((third as j3_2<*>).value as t1_2).a
            }
            else -> {
                // In case 18 the sources swap: A is read from tertiary, and K is read from the
                // m1_2 held in primary.
                val scale = second as j3_2<*>
                layer.y = (scale.value as Number).toFloat()
                layer.z = (scale.value as Number).toFloat()
                layer.A = ((third as j3_2<*>).value as Number).toFloat()
                layer.K = ((first as m1_2<*>).value as t1_2).a
            }
        }
    }

    /**
     * Cases 11, 21, 23 and 24 return computed values, and the createDisposable cases return its
     * t0_2. Every other listed case returns the unit value.
     */
    override fun invoke(arg: Any?): Any? {
        val unit = ls.j0_2.a
        val first = primary
        val second = secondary
        val third = tertiary
        return when (caseIndex) {
            0 -> createDisposable(arg as u0_2)
            1 -> createDisposable(arg as u0_2)
            2 -> {
                updateGraphicsLayer(arg as z0.c1_2)
                unit
            }
            3 -> createDisposable(arg as u0_2)
            4 -> createDisposable(arg as u0_2)
            // Worked example with B true: sign is 1 and delta is 10. If k1_2.a(10) returns 4,
            // consumed is 4, and since 4 < 10 the job is cancelled. With B false, the call sees
            // -10; a result of -10 times -1 gives 10, which is not below 10, so nothing is
            // cancelled.
            5 -> {
                val delta = (arg as Number).toFloat()
                val sign = if ((first as v.e_2).B) 1.0f else -1.0f
                val scaled = sign * delta
                // Multiplying by sign a second time turns the consumed amount back to the same
                // sign convention as delta. That lets the absolute values be compared directly.
                val consumed = (second as k1_2).a(scaled) * sign
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val job = third as q1_2
                    val cause = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    )
                    cause.initCause(null)
                    job.b(cause)
                }
                unit
            }
            6 -> {
                placeChildren(arg as d1_2)
                unit
            }
            7 -> {
                placeChildren(arg as d1_2)
                unit
            }
            8 -> {
                placeChildren(arg as d1_2)
                unit
            }
            9 -> {
                placeChildren(arg as d1_2)
                unit
            }
            10 -> {
                placeChildren(arg as d1_2)
                unit
            }
            11 -> {
                // The index must lie in [0, a()). With a() = 5, index 4 is accepted, while 5 or -1
                // throws IllegalArgumentException before anything is handed to nr.c_2.c0.
                val index = (arg as Number).toInt()
                val inBounds = index >= 0 && index < (first as a0.t_2).a()
                val itemProvider = first as a0.t_2
                if (!inBounds) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.a()})"
                    )
                }
                val scope = second as kotlinx.coroutines.g0_2
                val state = third as h0
                // The k0_2 block built from the state and the index goes to nr.c_2.c0 together
                // with the captured scope. The case returns true once that call returns.
                nr.c_2.c0(scope, null, 0, k0_2(state, index, null), 3)
                true
            }
            12 -> {
                // The whole new value is stored first, so selection-only changes are also written
                // to secondary.
                val newValue = arg as a2.v0_2
                (second as m1_2<Any?>).value = newValue
                val lastText = third as m1_2<Any?>
                val previous = lastText.value as String?
                val annotated = newValue.a
                // Only the text string is compared, so a new value with the same text and a
                // different selection does not call primary. The first call, where the stored text
                // is null, counts as a change.
                val changed = previous != annotated.y
                val text = annotated.y
                // The stored text is updated before the callback runs. If the callback feeds
                // another value back in, that value is compared against the new text.
                lastText.value = text
                if (changed) {
                    (first as ws.k_2<Any?, Any?>).invoke(text)
                }
                unit
            }
            13 -> {
                // Nothing is drawn when the state has no layout result. Otherwise the selection
                // highlight is drawn first, when there is one, and then nr.c_2.f0 is called with
                // the canvas and the text layout.
                val drawScope = arg as b1.h_2
                val state = first as s2_2
                val layoutResult = state.c()
                if (layoutResult != null) {
                    val value = second as a2.v0_2
                    val offsetMapping = third as d0_2
                    val canvas = drawScope.V().a()
                    val textLayout = layoutResult.a
                    val selectionPaint = state.t
                    val selection = value.b
                    // A collapsed selection skips the highlight. Both ends go through
                    // offsetMapping.c before they are used, so a selection that maps to equal
                    // offsets is skipped too.
                    if (!i0_2.b(selection)) {
                        val start = offsetMapping.c(i0_2.e(selection))
                        val end = offsetMapping.c(i0_2.d(selection))
                        if (start != end) {
                            val multiParagraph = textLayout.b
                            val inRange = start >= 0 && start <= end
                            val intrinsics = multiParagraph.a
                            // Mapped offsets must satisfy 0 <= start <= end <= text length. For a
                            // text of length 10, start 3 with end 12 throws.
                            if (!(inRange && end <= intrinsics.a.y.length)) {
                                throw IllegalArgumentException(
                                    "Start($start) or End($end) is out of range [0..${intrinsics.a.y.length}), or start > end!"
                                )
                            }
                            val path: z0.g_2
                            if (start != end) {
                                val paragraphs = multiParagraph.h
                                // The walk starts at the paragraph that ui.o_2.b0 finds for start.
                                // It stops at the first paragraph whose start offset b has reached
                                // end.
                                var paragraphIndex = ui.o_2.b0(start, paragraphs)
                                path = androidx.compose.ui.graphics.a_2.f()
                                val size = paragraphs.size
                                while (paragraphIndex < size) {
                                    val info = paragraphs.get(paragraphIndex) as u1.o_2
                                    val paragraphStart = info.b
                                    // With end 30, a paragraph whose start b is 30 ends the loop,
                                    // because the range excludes end.
                                    if (paragraphStart >= end) {
                                        break
                                    }
                                    // Paragraphs whose b equals c add nothing to the path.
                                    if (paragraphStart != info.c) {
                                        // Global offsets are converted to paragraph-local ones
                                        // through info.b. A converted range that is reversed or
                                        // longer than the paragraph text raises AssertionError.
                                        val localStart = info.b(start)
                                        val localEnd = info.b(end)
                                        val paragraph = info.a as u1.a_2
                                        val localInRange = localStart >= 0 && localStart <= localEnd
                                        val charSequence = paragraph.e
                                        if (!localInRange || localEnd > charSequence.length) {
                                            throw AssertionError(
                                                "Start($localStart) or End($localEnd) is out of Range(0..${charSequence.length}), or start > end!"
                                            )
                                        }
                                        val selectionPath = Path()
                                        val layout = paragraph.d
                                        layout.d.getSelectionPath(localStart, localEnd, selectionPath)
                                        val topPadding = layout.f
                                        // The path is shifted down by the layout's top padding
                                        // only when that padding is non-zero and the path has
                                        // content.
                                        if (topPadding != 0 && !selectionPath.isEmpty) {
                                            selectionPath.offset(0.0f, topPadding.toFloat())
                                        }
                                        val shiftedPath = z0.g_2(selectionPath)
                                        // Each paragraph's piece is translated vertically by
                                        // info.f through a reset matrix. It is then appended to
                                        // the combined path, so pieces from later paragraphs land
                                        // at their own vertical position.
                                        val offset = com.bumptech.glide.f_2.g(0.0f, info.f)
                                        val matrix = shiftedPath.d
                                        matrix.reset()
                                        matrix.setTranslate(y0.e_2.d(offset), y0.e_2.e(offset))
                                        shiftedPath.a.transform(matrix)
                                        z0.u0_2.a(path, shiftedPath)
                                    }
                                    paragraphIndex++
                                }
                            } else {
                                path = androidx.compose.ui.graphics.a_2.f()
                            }
                            // The combined path is drawn with the state's paint before f0 is
                            // called below.
                            canvas.q(path, selectionPaint)
                        }
                    }
                    // f0 runs whenever a layout result exists, even if no selection path was
                    // drawn.
                    nr.c_2.f0(canvas, textLayout)
                }
                unit
            }
            14 -> {
                // The session is read from field y of the captured holder at call time, and it may
                // be null. The edit list, the processor, the change callback and the session all
                // go to z1_2.b.
                val ops = arg as List<Any?>
                val editProcessor = first as a2.i_2
                val onValueChange = second as ws.k_2<Any?, Any?>
                // Because the session is read here rather than captured, it reflects whatever
                // tertiary's y holds when this call is made.
                val session = (third as kotlin.jvm.internal.b0_2<*>).y as a2.d1_2?
                z1_2.b(ops, editProcessor, onValueChange, session)
                unit
            }
            15 -> {
                val context = arg as w_2
                // The w0_2 ordinal chooses a command run against the context. Unknown ordinals
                // fall into an empty branch and change nothing.
                val ordinal = (first as w0_2).ordinal
                val layoutResult = context.i
                val textLayout = context.c
                val text = context.g
                val preparedSelection = context.e
                when (ordinal) {
                    // Ordinals 0 and 1 clear preparedSelection.a and act only on non-empty text. A
                    // collapsed selection runs the fallback, V for 0 and W for 1. Otherwise the
                    // selection collapses to one end, and context.e() decides which end.
                    0 -> {
                        val fallback = d2_2.V
                        preparedSelection.a = null
                        if (text.y.length > 0) {
                            if (i0_2.b(context.f)) {
                                fallback.invoke(context)
                            } else if (context.e()) {
                                val selectionStart = i0_2.e(context.f)
                                context.w(selectionStart, selectionStart)
                            } else {
                                val selectionEnd = i0_2.d(context.f)
                                context.w(selectionEnd, selectionEnd)
                            }
                        }
                    }
                    1 -> {
                        val fallback = d2_2.W
                        preparedSelection.a = null
                        if (text.y.length > 0) {
                            if (i0_2.b(context.f)) {
                                fallback.invoke(context)
                            } else if (context.e()) {
                                val selectionEnd = i0_2.d(context.f)
                                context.w(selectionEnd, selectionEnd)
                            } else {
                                val selectionStart = i0_2.e(context.f)
                                context.w(selectionStart, selectionStart)
                            }
                        }
                    }
                    // Ordinals 2 through 9 each make one context call. Ordinals 33 to 41 repeat
                    // some of these calls and then call context.v(); for example, 35 runs p() like
                    // ordinal 2 does, and 41 runs t() like ordinal 9 does.
                    2 -> context.p()
                    3 -> context.h()
                    4 -> context.j()
                    5 -> context.m()
                    6 -> context.u()
                    7 -> context.r()
                    8 -> context.s()
                    9 -> context.t()
                    10 -> {
                        // Ordinals 10 and 11 move the cursor with context.f on textLayout, passing
                        // -1 or 1. Ordinals 12 and 13 use context.z on layoutResult. Each is
                        // skipped when the text is empty or the needed layout is null.
                        if (text.y.length > 0 && textLayout != null) {
                            val offset = context.f(textLayout, -1)
                            context.w(offset, offset)
                        }
                    }
                    11 -> {
                        if (text.y.length > 0 && textLayout != null) {
                            val offset = context.f(textLayout, 1)
                            context.w(offset, offset)
                        }
                    }
                    // Ordinals 28 to 31 repeat 10 to 13 and then call context.v() even when the
                    // move was skipped.
                    12 -> {
                        if (text.y.length > 0 && layoutResult != null) {
                            val offset = context.z(layoutResult, -1)
                            context.w(offset, offset)
                        }
                    }
                    13 -> {
                        if (text.y.length > 0 && layoutResult != null) {
                            val offset = context.z(layoutResult, 1)
                            context.w(offset, offset)
                        }
                    }
                    // Clears preparedSelection.a and places the cursor at offset 0, but only when
                    // there is text.
                    14 -> {
                        preparedSelection.a = null
                        if (text.y.length > 0) {
                            context.w(0, 0)
                        }
                    }
                    15 -> context.q()
                    // Ordinals 16 to 18 delegate to field b of the e2_2 in secondary. They do not
                    // use the context.
                    16 -> (second as e2_2).b.d(false)
                    17 -> (second as e2_2).b.l()
                    18 -> (second as e2_2).b.f()
                    // Ordinals 19 to 24 each ask context.y for edits with a different command
                    // object. A null result means no edit is sent to e2_2.a.
                    19 -> {
                        val edits = context.y(d2_2.X)
                        if (edits != null) {
                            (second as e2_2).a(edits)
                        }
                    }
                    20 -> {
                        val edits = context.y(d2_2.Y)
                        if (edits != null) {
                            (second as e2_2).a(edits)
                        }
                    }
                    21 -> {
                        val edits = context.y(d2_2.Z)
                        if (edits != null) {
                            (second as e2_2).a(edits)
                        }
                    }
                    22 -> {
                        val edits = context.y(d2_2.a0)
                        if (edits != null) {
                            (second as e2_2).a(edits)
                        }
                    }
                    23 -> {
                        val edits = context.y(d2_2.b0)
                        if (edits != null) {
                            (second as e2_2).a(edits)
                        }
                    }
                    24 -> {
                        val edits = context.y(e0.d2_2.z)
                        if (edits != null) {
                            (second as e2_2).a(edits)
                        }
                    }
                    // Selects the whole text: for a length of 7 the call is w(0, 7).
                    25 -> {
                        preparedSelection.a = null
                        if (text.y.length > 0) {
                            context.w(0, text.y.length)
                        }
                    }
                    // Ordinals 26 and 27 run g() or o() and then v(). Ordinal 32 is ordinal 14
                    // followed by v().
                    26 -> {
                        context.g()
                        context.v()
                    }
                    27 -> {
                        context.o()
                        context.v()
                    }
                    28 -> {
                        if (text.y.length > 0 && textLayout != null) {
                            val offset = context.f(textLayout, -1)
                            context.w(offset, offset)
                        }
                        context.v()
                    }
                    29 -> {
                        if (text.y.length > 0 && textLayout != null) {
                            val offset = context.f(textLayout, 1)
                            context.w(offset, offset)
                        }
                        context.v()
                    }
                    30 -> {
                        if (text.y.length > 0 && layoutResult != null) {
                            val offset = context.z(layoutResult, -1)
                            context.w(offset, offset)
                        }
                        context.v()
                    }
                    31 -> {
                        if (text.y.length > 0 && layoutResult != null) {
                            val offset = context.z(layoutResult, 1)
                            context.w(offset, offset)
                        }
                        context.v()
                    }
                    32 -> {
                        preparedSelection.a = null
                        if (text.y.length > 0) {
                            context.w(0, 0)
                        }
                        context.v()
                    }
                    33 -> {
                        context.q()
                        context.v()
                    }
                    34 -> {
                        context.h()
                        context.v()
                    }
                    35 -> {
                        context.p()
                        context.v()
                    }
                    36 -> {
                        context.j()
                        context.v()
                    }
                    37 -> {
                        context.m()
                        context.v()
                    }
                    38 -> {
                        context.u()
                        context.v()
                    }
                    39 -> {
                        context.r()
                        context.v()
                    }
                    40 -> {
                        context.s()
                        context.v()
                    }
                    41 -> {
                        context.t()
                        context.v()
                    }
                    // Collapses the selection to the offset that i0_2.c returns for it, and skips
                    // empty text.
                    42 -> {
                        preparedSelection.a = null
                        if (text.y.length > 0) {
                            val selectionMin = i0_2.c(context.f)
                            context.w(selectionMin, selectionMin)
                        }
                    }
                    // Ordinals 43 and 44 send a single edit built from "\n" or "\t" when the
                    // input's flag e is false. When the flag is set, they only clear the y flag of
                    // the holder in tertiary.
                    43 -> {
                        val input = second as e2_2
                        if (!input.e) {
                            input.a(z_2.b(a2.d_2("\n", 1)))
                        } else {
                            (third as kotlin.jvm.internal.x_2).y = false
                        }
                    }
                    44 -> {
                        val input = second as e2_2
                        if (!input.e) {
                            input.a(z_2.b(a2.d_2("\t", 1)))
                        } else {
                            (third as kotlin.jvm.internal.x_2).y = false
                        }
                    }
                    45 -> {
                        val input = second as e2_2
                        // A snapshot of the current text and selection is first added to history
                        // through history.a. The undo step that follows reads the same undo
                        // manager again.
                        val history = input.h
                        if (history != null) {
                            val selection = context.f
                            history.a(a2.v0_2.a(context.h, text, selection, 4))
                        }
                        val undoManager = input.h
                        if (undoManager != null) {
                            var restored: a2.v0_2? = null
                            val current = undoManager.b
                            // Undo needs both a current entry and an entry before it, so the
                            // oldest entry is never popped.
                            if (current != null) {
                                val previous = current.a
                                if (previous != null) {
                                    undoManager.b = previous
                                    // d drops by the popped entry's text length: for d = 30 and a
                                    // current text of length 5, d becomes 25.
                                    undoManager.d -= current.b.a.y.length
                                    val currentValue = current.b
                                    val redoStack = undoManager.c
                                    // The popped entry's value is pushed onto the redo stack c.
                                    // The previous entry's value is then handed to input.k as the
                                    // restored state.
                                    undoManager.c = v2_2(redoStack, currentValue)
                                    restored = previous.b
                                }
                            }
                            if (restored != null) {
                                input.k.invoke(restored)
                            }
                        }
                    }
                    // Redo takes the top of c, pushes its value back onto the undo stack b, adds
                    // its text length to d and passes it to input.k. Unlike undo, no snapshot is
                    // taken first.
                    46 -> {
                        val input = second as e2_2
                        val undoManager = input.h
                        if (undoManager != null) {
                            var restored: a2.v0_2? = null
                            val redo = undoManager.c
                            if (redo != null) {
                                undoManager.c = redo.a
                                val redoValue = redo.b
                                val undoStack = undoManager.b
                                undoManager.b = v2_2(undoStack, redoValue)
                                val storedSize = undoManager.d
                                // For example, a stored d of 25 plus a redone text of length 5
                                // gives 30.
                                undoManager.d = redo.b.a.y.length + storedSize
                                restored = redo.b
                            }
                            if (restored != null) {
                                input.k.invoke(restored)
                            }
                        }
                    }
                    else -> {
                    }
                }
                unit
            }
            16 -> {
                placeChildren(arg as d1_2)
                unit
            }
            17 -> {
                // Sets primary as the node's string-valued semantics property at s1.y_2.a[2] every
                // time. When the drawer's state is Open, it also adds an action built from t.e_2
                // with the drawer, 6 and the scope.
                val semantics = arg as s1.b0_2
                val title = first as String
                s1.v_2.d.a(semantics, s1.y_2.a[2], title)
                val drawerState = second as l1_2
                if (drawerState.a.e() as g0.m1_2 == g0.m1_2.Open) {
                    val scope = third as kotlinx.coroutines.g0_2
                    s1.y_2.a(semantics, t.e_2(drawerState, 6, scope))
                }
                unit
            }
            18 -> {
                updateGraphicsLayer(arg as z0.c1_2)
                unit
            }
            19 -> createDisposable(arg as u0_2)
            20 -> {
                // Owners that are not an AndroidComposeView skip registration, but the pending
                // view below is still applied.
                val owner = arg as o1.a2_2
                var composeView: AndroidComposeView? = null
                if (owner is AndroidComposeView) {
                    composeView = owner
                }
                if (composeView != null) {
                    val holder = first as h2.h_2
                    val layoutNode = second as o0_2
                    // Both maps of the views handler record the holder and layout node pairing
                    // around addView. The accessibility delegate is attached only after the holder
                    // is added.
                    composeView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.put(holder, layoutNode)
                    composeView.`getAndroidViewsHandler$ui_release`().addView(holder)
                    composeView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder.put(layoutNode, holder)
                    n0_2.s(holder, 1)
                    ViewCompat.setAccessibilityDelegate(
                        holder,
                        androidx.compose.ui.platform.z_2(layoutNode, composeView, composeView)
                    )
                }
                // The view is read from the holder in tertiary when the callback runs. It is set
                // on the holder only when that view is not null.
                val pendingView = (third as kotlin.jvm.internal.b0_2<*>).y
                if (pendingView != null) {
                    (first as h2.h_2).`setView$ui_release`(pendingView as View)
                }
                unit
            }
            21 -> {
                val backStackEntry = arg as p_2
                // Entries whose destination is not an i4.k0_2 return null straight away.
                val destination = backStackEntry.z as? i4.k0_2
                var result: Any? = null
                if (destination != null) {
                    val navigator = first as i4.i1_2<i4.k0_2>
                    val navOptions = second as i4.v0_2?
                    val extras = third as i4.g1_2?
                    val args = backStackEntry.A
                    // A null result from the navigator also returns null.
                    val newDestination = navigator.c(destination, args, navOptions, extras)
                    if (newDestination != null) {
                        // Uses == equality. An equal destination returns the same entry, while a
                        // different one gets a new entry built from that destination and its
                        // g(args).
                        result = if (newDestination == destination) {
                            backStackEntry
                        } else {
                            navigator.b().a(newDestination, newDestination.g(args))
                        }
                    }
                }
                result
            }
            22 -> createDisposable(arg as u0_2)
            23 -> {
                // The reducer receives the state and a j8.k_2 holding the error and the previous
                // value. The result must be a MavericksState.
                val state = arg as MavericksState
                val reducer = first as ws.n_2<Any?, Any?, Any?>
                val error = second as Throwable
                val asyncProperty = third as r_2<MavericksState, *>?
                var previousValue: Any? = null
                // The previous value is the a() of the async property's current value. It is null
                // when no property or no value exists.
                if (asyncProperty != null) {
                    val previous = asyncProperty.get(state) as j8.c_2?
                    if (previous != null) {
                        previousValue = previous.a()
                    }
                }
                reducer.X(state, j8.k_2(error, previousValue)) as MavericksState
            }
            24 -> {
                val state = arg as MavericksState
                // Saves the state through wo.n_2.X, together with both classes, under fixed
                // "mvrx:" keys. Either class may be null.
                val bundle = Bundle()
                val viewModelClass = first as Class<*>?
                val stateClass = second as Class<*>?
                bundle.putBundle("mvrx:saved_instance_state", wo.n_2.X(state, false))
                bundle.putSerializable("mvrx:saved_viewmodel_class", viewModelClass)
                bundle.putSerializable("mvrx:saved_state_class", stateClass)
                // Null args add no "mvrx:saved_args" entry.
                if (third != null) {
                    // Parcelable is checked first, so args that are both Parcelable and
                    // Serializable are stored as Parcelable. Args that are neither throw
                    // IllegalStateException.
                    if (third is Parcelable) {
                        bundle.putParcelable("mvrx:saved_args", third)
                    } else {
                        if (third !is Serializable) {
                            throw IllegalStateException("Args must be parcelable or serializable")
                        }
                        bundle.putSerializable("mvrx:saved_args", third)
                    }
                }
                bundle
            }
            25 -> {
                handleString(arg as String)
                unit
            }
            26 -> {
                handleString(arg as String)
                unit
            }
            27 -> {
                // Does nothing while the layout result in secondary is null.
                val position = (arg as y0.e_2).a
                val layoutResult = (second as m1_2<*>).value as u1.g0_2?
                if (layoutResult != null) {
                    val annotatedText = first as u1.f_2
                    val offset = layoutResult.l(position)
                    // Asks for "clickable" annotations in a range that starts and ends at the
                    // tapped offset. J reduces them to one annotation or null, and only a non-null
                    // one passes its a to the callback in tertiary.
                    val annotation = ms.j0_2.J(annotatedText.b(offset, "clickable", offset)) as u1.d_2?
                    if (annotation != null) {
                        (third as ws.k_2<Any?, Any?>).invoke(annotation.a)
                    }
                }
                unit
            }
            28 -> {
                // The activity result is set before the navigator block is handed to nr.c_2.c0.
                // The result code comes from result.a(), and the contract result is stored in the
                // intent extras under the full extra_result key.
                val result = arg as AddressLauncherResult
                val activity = first as AddressElementActivity
                val resultCode = result.a()
                val intent = Intent()
                val contractResult = AddressElementActivityContract.Result(result)
                activity.setResult(
                    resultCode,
                    intent.putExtras(
                        r0_2.j(
                            ls.l_2(
                                "com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract.extra_result",
                                contractResult
                            )
                        )
                    )
                )
                val scope = second as kotlinx.coroutines.g0_2
                val navigator = third as yl.i_2
                nr.c_2.c0(scope, null, 0, wo.e_2(navigator, activity, null), 3)
                unit
            }
            else -> createDisposable(arg as u0_2)
        }
    }
}
