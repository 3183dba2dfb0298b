/*
 * Bundles several three-argument callbacks into one class, where the kind fixed at construction
 * picks which body r runs and captured and extra hold that body's two inputs. r sends kinds 0, 1,
 * 2, 7 and 8 to composed, which returns a modifier built from values cached through the composer.
 * It sends kinds 3 to 6 to applyChange, which works on a slot writer and an applier, and kinds 10
 * to 12 to recompose. It runs kinds 9, 13 and every other kind inline. Each body casts captured,
 * extra and the arguments to the types its kind expects, so a kind paired with the wrong payload
 * fails at the first cast.
 */
package app.compose

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.platform.f3_2
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.ui.core.FormController
import j0.j3_2
import app.compose.a2_2
import app.compose.l2_2
import app.compose.p0_2
import app.compose.r1_2
import app.compose.v1_2

// Several composable lambdas merged into one class; [kind] selects the body that runs.
@Suppress("UNCHECKED_CAST")
class MultiLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?
) : kotlin.jvm.internal.m_2(3), ws.o_2<Any?, Any?, Any?, Any?> {

    /**
     * Runs the kind 3, 4 and 5 bodies, and the else body for any other kind; r only sends kind 6
     * there. rememberManager is not read by any branch.
     */
    fun applyChange(applier: j0.d_2, slots: j0.w2_2, rememberManager: j0.f0_2) {
        when (kind) {
            // Passes the g field of the composer held in extra to the one-argument function in
            // captured, and leaves slots and applier untouched.
            3 -> {
                (captured as ws.k_2<Any?, Any?>).invoke((extra as j0.a0_2).g)
                return
            }
            4 -> {
                // captured serves as an out-parameter: its y field receives the count this branch
                // computes, and nothing else is returned.
                val nodeIndexOut = captured as kotlin.jvm.internal.z_2
                val anchorIndex = slots.c(extra as j0.c_2)
                // The condition r < anchorIndex goes to b0_2.f before any walking, because the
                // forward walk below only moves toward a later anchor.
                j0.b0_2.f(slots.r < anchorIndex)
                j0.a0_2.C(slots, applier, anchorIndex)
                // Count the nodes between the nearest node parent and the current group.
                val currentGroup = slots.r
                // Climbs from s through z until a group passes s; if none does, parent ends at -1
                // and the count starts from group 0.
                var parent = slots.s
                while (parent >= 0 && !slots.s(parent)) {
                    parent = slots.z(parent)
                }
                var index = parent + 1
                var nodeIndex = 0
                // Groups containing currentGroup (p true) are entered one index at a time, and the
                // count resets when they pass s. Other groups are skipped whole by o(index),
                // adding 1 if they pass s, else what k_2.g reads. Example: parent 2, group 3
                // spanning 2 with g giving 2, then group 5 passing s, currentGroup 6: the count is
                // 2 + 1 = 3.
                while (index < currentGroup) {
                    if (slots.p(currentGroup, index)) {
                        if (slots.s(index)) {
                            nodeIndex = 0
                        }
                        index++
                        continue
                    }
                    nodeIndex += if (slots.s(index)) 1 else qy.k_2.g(slots.b, slots.n(index))
                    index += slots.o(index)
                }
                // Walk forward to the anchor, entering the groups that contain it.
                while (slots.r < anchorIndex) {
                    // A group containing the anchor is entered with K(). If it lies below g and
                    // k_2.e is true for it, its y value goes to applier.b first and the count
                    // resets. Any other group adds whatever G() returns.
                    if (slots.p(anchorIndex, slots.r)) {
                        val group = slots.r
                        if (group < slots.g && qy.k_2.e(slots.b, slots.n(group))) {
                            applier.b(slots.y(slots.r))
                            nodeIndex = 0
                        }
                        slots.K()
                        continue
                    }
                    nodeIndex += slots.G()
                }
                // After the walk, r must equal anchorIndex, and that condition is passed to the
                // same check.
                j0.b0_2.f(slots.r == anchorIndex)
                nodeIndexOut.y = nodeIndex
                return
            }
            // slots.u receives table and the index that table.f gives for the anchor, with slots.e
            // called before it and slots.j after it.
            5 -> {
                slots.e()
                val table = captured as j0.s2_2
                val anchor = extra as j0.c_2
                slots.u(table, table.f(anchor))
                slots.j()
                return
            }
            else -> {
                // A fresh s2_2 is filled through its own writer. The writer opens a group keyed by
                // reference.a, takes reference.b, and is handed with reference.e to slots.x. The
                // filled table is then wrapped in k1_2 and registered with reference through
                // composerImpl.b.i.
                val composerImpl = captured as j0.a0_2
                val reference = extra as j0.l1_2
                val slotTable = j0.s2_2()
                val writer = slotTable.j()
                try {
                    writer.e()
                    writer.L(reference.a, f2.b0_2.G, false, 126665345)
                    j0.w2_2.t(writer)
                    writer.M(reference.b)
                    slots.x(reference.e, writer)
                    writer.G()
                    writer.i()
                    writer.j()
                } finally {
                    // writer.f runs even when a step in the try block throws.
                    writer.f()
                }
                val state = j0.k1_2(slotTable)
                composerImpl.b.i(reference, state)
                return
            }
        }
    }

    /**
     * Every branch, on every path, makes exactly as many t(false) calls as b0 calls; keep that
     * count equal when adding or removing either. The modifier argument does not feed into any
     * result.
     */
    fun composed(modifier: u0.m_2, composer: j0.j_2): u0.m_2 {
        // Each remembered value is compared by identity against this object to tell whether D has
        // produced anything yet.
        val empty = f2.b0_2.G
        when (kind) {
            0 -> {
                val composerImpl = composer as j0.a0_2
                composerImpl.b0(-353972293)
                val indication = captured as r1_2?
                val instance = (indication ?: l2_2.a).a(extra as w.l_2, composerImpl)
                composerImpl.b0(1157296644)
                val changed = composerImpl.f(instance)
                var remembered = composerImpl.D()
                // The v1_2 wrapper is rebuilt only when f reports that instance changed or D
                // returned the empty object; otherwise the earlier wrapper is reused.
                if (changed || remembered === empty) {
                    remembered = v1_2(instance)
                    composerImpl.n0(remembered)
                }
                composerImpl.t(false)
                val result = remembered as v1_2
                composerImpl.t(false)
                return result
            }
            1 -> {
                val composerImpl = composer as j0.a0_2
                composerImpl.b0(-102778667)
                composerImpl.b0(773894976)
                composerImpl.b0(-492369756)
                var scopeHolder = composerImpl.D()
                // Only on the first pass is a j0_2 built around w0_2.h's result and handed to n0;
                // later passes reuse it and read its y field.
                if (scopeHolder === empty) {
                    val coroutineScope = j0.w0_2.h(composerImpl)
                    val canceller = j0.j0_2(coroutineScope)
                    composerImpl.n0(canceller)
                    scopeHolder = canceller
                }
                composerImpl.t(false)
                val scope = (scopeHolder as j0.j0_2).y
                composerImpl.t(false)
                composerImpl.b0(-492369756)
                var stateHolder = composerImpl.D()
                if (stateHolder === empty) {
                    // The holder from k_2.F(null) is created once and kept across passes.
                    stateHolder = qy.k_2.F(null)
                    composerImpl.n0(stateHolder)
                }
                composerImpl.t(false)
                val interactionState = stateHolder as j0.m1_2<*>
                // k_2.J is called with captured on every pass, not only the first.
                val currentCallback = qy.k_2.J(captured as ws.k_2<Any?, Any?>, composerImpl)
                val interactionSource = extra as w.m_2
                composerImpl.b0(511388516)
                // Kotlin's or does not short-circuit, so f runs for both keys on every pass, and
                // the p0_2 is rebuilt when either reports a change.
                val changed = composerImpl.f(interactionState) or composerImpl.f(interactionSource)
                var disposeEffect = composerImpl.D()
                if (changed || disposeEffect === empty) {
                    disposeEffect = p0_2(interactionState, interactionSource, 3)
                    composerImpl.n0(disposeEffect)
                }
                composerImpl.t(false)
                j0.w0_2.b(interactionSource, disposeEffect as ws.k_2<Any?, Any?>, composerImpl)
                // The result combines u0.j_2.y, interactionSource and an l2_2 that holds the
                // scope, state, source and callback gathered above.
                val result = j1.u0_2.b(
                    u0.j_2.y,
                    interactionSource,
                    e0.l2_2(scope, interactionState, interactionSource, currentCallback, null)
                )
                composerImpl.t(false)
                return result
            }
            2 -> {
                val composerImpl = composer as j0.a0_2
                composerImpl.b0(759876635)
                val targetCalculation = captured as ws.a_2<Any?>
                composerImpl.b0(-1589795249)
                composerImpl.b0(-492369756)
                var targetHolder = composerImpl.D()
                if (targetHolder === empty) {
                    // q receives captured only when the holder is first made, so a different
                    // captured on a later pass is not passed to q again.
                    targetHolder = qy.k_2.q(targetCalculation)
                    composerImpl.n0(targetHolder)
                }
                composerImpl.t(false)
                val targetState = targetHolder as j3_2<*>
                composerImpl.b0(-492369756)
                var animatableHolder = composerImpl.D()
                if (animatableHolder === empty) {
                    // The starting value comes from the target's current value only when the d_2
                    // is first built; later targets do not reset it.
                    val initial = (targetState.value as y0.e_2).a
                    val initialValue = y0.e_2(initial)
                    val converter = f0.s_2.b
                    val threshold = f0.s_2.c
                    val visibilityThreshold = y0.e_2(threshold)
                    animatableHolder = t.d_2(initialValue, converter, visibilityThreshold)
                    composerImpl.n0(animatableHolder)
                }
                composerImpl.t(false)
                val animatable = animatableHolder as t.d_2<*, *>
                // The key given to w0_2.e is the same unit object on every pass.
                j0.w0_2.e(ls.j0_2.a, f0.r_2(targetState, animatable, null), composerImpl)
                val animatedState = animatable.c
                composerImpl.t(false)
                val modifierFactory = extra as ws.k_2<Any?, Any?>
                composerImpl.b0(1157296644)
                val changed = composerImpl.f(animatedState)
                var positionProvider = composerImpl.D()
                // The a2_2 is rebuilt only when animatable.c changes, and the function in extra
                // turns it into the returned modifier.
                if (changed || positionProvider === empty) {
                    positionProvider = a2_2(animatedState, 4)
                    composerImpl.n0(positionProvider)
                }
                composerImpl.t(false)
                val result = modifierFactory.invoke(positionProvider) as u0.m_2
                composerImpl.t(false)
                return result
            }
            7 -> {
                val composerImpl = composer as j0.a0_2
                composerImpl.b0(410346167)
                composerImpl.b0(773894976)
                composerImpl.b0(-492369756)
                var scopeHolder = composerImpl.D()
                if (scopeHolder === empty) {
                    val coroutineScope = j0.w0_2.h(composerImpl)
                    val canceller = j0.j0_2(coroutineScope)
                    composerImpl.n0(canceller)
                    scopeHolder = canceller
                }
                composerImpl.t(false)
                val scope = (scopeHolder as j0.j0_2).y
                composerImpl.t(false)
                // A null captured is replaced by a d_2 created once and cached; a non-null one is
                // used directly and skips the inner b0/t pair.
                var dispatcher = captured as i1.d_2?
                composerImpl.b0(100475956)
                if (dispatcher == null) {
                    composerImpl.b0(-492369756)
                    var dispatcherHolder = composerImpl.D()
                    if (dispatcherHolder === empty) {
                        dispatcherHolder = i1.d_2()
                        composerImpl.n0(dispatcherHolder)
                    }
                    composerImpl.t(false)
                    dispatcher = dispatcherHolder as i1.d_2
                }
                composerImpl.t(false)
                val connection = extra as i1.a_2
                composerImpl.b0(1618982084)
                // All three keys are checked on every pass because or does not short-circuit.
                val changed = composerImpl.f(connection) or composerImpl.f(dispatcher) or composerImpl.f(scope)
                var nestedScroll = composerImpl.D()
                if (changed || nestedScroll === empty) {
                    // dispatcher.b is set to scope only when the g_2 is rebuilt, so with unchanged
                    // keys the field keeps its earlier value.
                    dispatcher.b = scope
                    nestedScroll = i1.g_2(dispatcher, connection)
                    composerImpl.n0(nestedScroll)
                }
                composerImpl.t(false)
                val result = nestedScroll as i1.g_2
                composerImpl.t(false)
                return result
            }
            else -> {
                val composerImpl = composer as j0.a0_2
                composerImpl.b0(664422852)
                // Both values are read through composerImpl.l with the r1_2.e and r1_2.p keys on
                // every pass.
                val density = composerImpl.l(androidx.compose.ui.platform.r1_2.e) as g2.c_2
                val viewConfiguration = composerImpl.l(androidx.compose.ui.platform.r1_2.p) as f3_2
                composerImpl.b0(1157296644)
                // Only density is checked, so a change in viewConfiguration alone does not rebuild
                // the q0_2.
                val changed = composerImpl.f(density)
                var filterHolder = composerImpl.D()
                if (changed || filterHolder === empty) {
                    filterHolder = j1.q0_2(viewConfiguration, density)
                    composerImpl.n0(filterHolder)
                }
                composerImpl.t(false)
                val keys = captured as Array<Any?>
                val block = extra as ws.n_2<Any?, Any?, Any?>
                val filter = filterHolder as j1.q0_2
                // The key array puts filter first and then spreads captured. For example, keys
                // [k1, k2] give [filter, k1, k2].
                j0.w0_2.f(arrayOf<Any?>(filter, *keys), j1.t0_2(filter, block, null), composerImpl)
                composerImpl.t(false)
                // The cached q0_2 itself is the returned modifier.
                return filter
            }
        }
    }

    /**
     * Handles kinds 10 and 11, and the else body for the rest, where r only sends 12. Each branch
     * first returns after calling U when changed masked by 0x51 equals 16 and A() is true.
     */
    fun recompose(scope: x.y_2, composer: j0.j_2, changed: Int) {
        when (kind) {
            10 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return
                    }
                }
                // extra's current value is read as r0_2 on every run, and the activity supplies
                // the other two inputs, wrapped in m_2 with tags 0 and 1.
                val sheetState = (extra as j3_2<*>).value as im.r0_2
                val activity = captured as CustomerSheetActivity
                ii.l_2.e(
                    sheetState, null,
                    im.m_2(CustomerSheetActivity.t(activity), 0),
                    im.m_2(activity.B.value as CustomerSheetViewModel, 1), composer, 8, 2
                )
                return
            }
            11 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return
                    }
                }
                // The modifier comes from o1_2.d applied to u0.j_2.y, and the content is an i0_2
                // built from captured, 14 and the activity in extra, wrapped by h0.X.
                kotlinx.coroutines.h0.B(
                    x.o1_2.d(u0.j_2.y), null, 0L, 0L, null, 0.0f,
                    kotlinx.coroutines.h0.X(
                        composer, -2118308051,
                        v.i0_2(captured as i4.r0_2, 14, extra as AddressElementActivity)
                    ), composer, 1572870, 62
                )
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return
                    }
                }
                // Passes the controller's b, a and e fields, together with l from the view model
                // in extra, into ui.o_2.p.
                val controller = captured as FormController
                ui.o_2.p(
                    controller.b, (extra as InputAddressViewModel).l, controller.a, controller.e, null, composer, 4680,
                    16
                )
                return
            }
        }
    }

    override fun r(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val unit = ls.j0_2.a
        when (kind) {
            0, 1, 2, 7, 8 -> {
                val modifier = arg1 as u0.m_2
                val composer = arg2 as j0.j_2
                (arg3 as Number).toInt()
                return composed(modifier, composer)
            }
            3, 4, 5, 6 -> {
                applyChange(arg1 as j0.d_2, arg2 as j0.w2_2, arg3 as j0.f0_2)
                return unit
            }
            9 -> {
                val spanStyle = arg1 as u1.c0_2
                // start and end are the span's bounds; Spannable.setSpan covers start inclusive to
                // end exclusive.
                val start = (arg2 as Number).toInt()
                val end = (arg3 as Number).toInt()
                val spannable = captured as Spannable
                val resolveTypeface = extra as ws.p_2<Any?, Any?, Any?, Any?, Any?>
                var fontWeight = spanStyle.c
                // A missing weight falls back to q0_2.F.
                if (fontWeight == null) {
                    fontWeight = z1.q0_2.F
                }
                val fontStyle = spanStyle.d
                // A missing font style becomes 0 and missing synthesis becomes k0_2.c, and each is
                // rewrapped before resolving.
                val styleValue = if (fontStyle != null) fontStyle.a else 0
                val resolvedStyle = z1.i0_2(styleValue)
                val synthesis = spanStyle.e
                val synthesisValue = if (synthesis != null) synthesis.a else z1.k0_2.c
                val resolvedSynthesis = z1.k0_2(synthesisValue)
                // resolveTypeface receives spanStyle.f and the three resolved values, and its
                // result must be a Typeface or the cast fails.
                val typeface = resolveTypeface.B(spanStyle.f, fontWeight, resolvedStyle, resolvedSynthesis) as Typeface
                spannable.setSpan(x1.n_2(typeface), start, end, 33)
                return unit
            }
            10, 11, 12 -> {
                recompose(arg1 as x.y_2, arg2 as j0.j_2, (arg3 as Number).toInt())
                return unit
            }
            13 -> {
                val scrollModifier = arg1 as u0.m_2
                val composer = arg2 as j0.j_2
                var changed = (arg3 as Number).toInt()
                // If changed has none of the 0xe bits set, it gains 4 when f reports
                // scrollModifier changed, and 2 otherwise. With changed 0 and f false, changed
                // becomes 2, and 2 masked by 0x5b is 2, not 18, so the body still runs.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as j0.a0_2).f(scrollModifier)) 4 else 2)
                }
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return unit
                    }
                }
                // extra's boolean value picks the branch, and each branch runs under its own b0
                // key.
                if ((extra as j3_2<*>).value as Boolean) {
                    val composerImpl = composer as j0.a0_2
                    composerImpl.b0(-866664396)
                    // The flags come from changed. For example, changed 4 gives (32 and 0x70) or 8
                    // = 40.
                    lp.p1_2.c(captured as PaymentSheetViewModel, scrollModifier, composerImpl, ((changed shl 3) and 0x70) or 8, 0)
                    composerImpl.t(false)
                } else {
                    val composerImpl = composer as j0.a0_2
                    composerImpl.b0(-866664224)
                    kotlinx.coroutines.h0.z(com.bumptech.glide.d_2.k0(com.bumptech.glide.f_2.F(composerImpl)), composerImpl, 0)
                    composerImpl.t(false)
                }
                return unit
            }
            else -> {
                // The String argument is only cast; the label comes from the captured item
                // instead.
                arg1 as String
                val composer = arg2 as j0.j_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return unit
                    }
                }
                // The modifier comes from o1_2.e applied to u0.j_2.y with 1.0f, then passed
                // through o1_2.c.
                val modifier = x.o1_2.c(x.o1_2.e(u0.j_2.y, 1.0f))
                val item = captured as qq.b_2
                val label = ui.o_2.G0(item.b, composer)
                val tint = item.c
                // extra, the label, the modifier and the item's c tint go to e0.o1_2.i.
                e0.o1_2.i(extra as c1.b_2, label, modifier, null, null, 0.0f, tint, composer, 392, 56)
                return unit
            }
        }
    }
}
