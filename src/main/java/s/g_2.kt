/*
 * Runs one of several composable bodies picked by the integer y, each working on the captured
 * value z. The entry point r casts its three arguments per case. It sends modifier cases 2, 3, 5
 * and 6 to a, measure cases 0 and 4 to d, and cases 9, 11 and 12 to b. Cases 8 and 10 go to c, and
 * r handles 1, 7, 13, 14 and every other tag inline. Case 5 builds a second g_2 with y = 4 around
 * the same r2_2 holder, so its later measure pass in d's else branch reads the size field f that a
 * last wrote.
 */
package s

import android.graphics.Bitmap
import androidx.compose.ui.platform.f3_2
import androidx.compose.ui.platform.r1_2
import com.stripe.android.financialconnections.domain.OauthPrepane
import com.stripe.android.financialconnections.model.ConsentPane
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import com.stripe.android.financialconnections.model.Image
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel
import e0.b2_2
import e0.r2_2
import app.ui.glue.q6_2
import j0.j3_2
import app.compose.t1_2

/**
 * Several composable lambdas merged into one class: [y] selects the body to run
 * and [z] holds the value that body captured.
 */
class g_2(@JvmField val z: Any?, @JvmField val y: Int) : kotlin.jvm.internal.m_2(3), ws.o_2<Any?, Any?, Any?, Any?> {

    /**
     * Serves cases 2, 3, 5 and 6, with 6 taking the else branch. Only that branch chains onto the
     * incoming modifier; the others return the object they cached. Each branch reads its slot with
     * D() and creates and stores a new value through n0 only when f reports a changed key or the
     * slot holds f2.b0_2.G. Every b0 call is matched by a t(false) before the branch returns.
     */
    fun a(modifier: u0.m_2, composer: j0.j_2): u0.m_2 {
        val empty = f2.b0_2.G
        val composerImpl = composer as j0.a0_2
        return when (y) {
            2 -> {
                composerImpl.b0(-992853993)
                val parent = e0.o1_2.p0(composerImpl)
                composerImpl.b0(1157296644)
                val changed = composerImpl.f(parent)
                var cached = composerImpl.D()
                // The node is rebuilt only when f reports a new parent from p0 or the slot still
                // holds the marker; otherwise the same b0.i_2 instance is reused on every call.
                if (changed || cached === empty) {
                    cached = b0.i_2(parent)
                    composerImpl.n0(cached)
                }
                composerImpl.t(false)
                val requesterNode = cached as b0.i_2
                val requester = z as b0.e_2
                // Only a b0.g_2 requester is handed to j0.w0_2.b, together with an f_2 (tag 17)
                // holding both the requester and the cached node; any other b0.e_2 still gets the
                // node returned.
                if (requester is b0.g_2) {
                    j0.w0_2.b(requester, f_2(requester, 17, requesterNode), composerImpl)
                }
                composerImpl.t(false)
                requesterNode
            }
            3 -> {
                composerImpl.b0(-852052847)
                val parent = e0.o1_2.p0(composerImpl)
                composerImpl.b0(1157296644)
                val changed = composerImpl.f(parent)
                var cached = composerImpl.D()
                if (changed || cached === empty) {
                    cached = b0.o_2(parent)
                    composerImpl.n0(cached)
                }
                composerImpl.t(false)
                val responderNode = cached as b0.o_2
                // The assignment sits outside the cache check, so a new z reaches the reused node
                // even when the parent has not changed.
                responderNode.B = z as b0.j_2
                composerImpl.t(false)
                responderNode
            }
            5 -> {
                composerImpl.b0(1582736677)
                val density = composerImpl.l(r1_2.e) as g2.c_2
                val fontFamilyResolver = composerImpl.l(r1_2.h) as z1.v_2
                val layoutDirection = composerImpl.l(r1_2.k) as g2.q_2
                val style = z as u1.k0_2
                composerImpl.b0(511388516)
                // The non-short-circuit or makes both f calls run every time; with || a change in
                // style would skip the check of layoutDirection.
                val styleChanged = composerImpl.f(style) or composerImpl.f(layoutDirection)
                var resolved = composerImpl.D()
                if (styleChanged || resolved === empty) {
                    resolved = kotlinx.coroutines.h0.O0(style, layoutDirection)
                    composerImpl.n0(resolved)
                }
                composerImpl.t(false)
                val resolvedStyle = resolved as u1.k0_2
                composerImpl.b0(511388516)
                val typefaceChanged = composerImpl.f(fontFamilyResolver) or composerImpl.f(resolvedStyle)
                var typefaceState = composerImpl.D()
                if (typefaceChanged || typefaceState === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // The weight, style and synthesis each fall back to a fixed default when the
                    // span style leaves them null: z1.q0_2.F, 0 and z1.k0_2.c.
                    val fontWeight = spanStyle.c ?: z1.q0_2.F
                    val fontStyle = resolvedStyle.a.d
                    val fontStyleValue = fontStyle?.a ?: 0
                    val fontSynthesis = resolvedStyle.a.e
                    val fontSynthesisValue = fontSynthesis?.a ?: z1.k0_2.c
                    typefaceState = (fontFamilyResolver as z1.x_2).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composerImpl.n0(typefaceState)
                }
                composerImpl.t(false)
                val typeface = typefaceState as j3_2
                composerImpl.b0(-492369756)
                var sizeState = composerImpl.D()
                // The holder has no key and is created only once. Later changes are written field
                // by field below instead of replacing the holder, so the g_2(size, 4) built on
                // each call keeps reading the same object.
                if (sizeState === empty) {
                    sizeState = r2_2(layoutDirection, density, fontFamilyResolver, style, typeface.value)
                    composerImpl.n0(sizeState)
                }
                composerImpl.t(false)
                val size = sizeState as r2_2
                val value = typeface.value
                // Recompute the minimal size only when one of its inputs changed.
                if (layoutDirection != size.a || density != size.b || fontFamilyResolver != size.c
                    || resolvedStyle != size.d || value != size.e
                ) {
                    size.a = layoutDirection
                    size.b = density
                    size.c = fontFamilyResolver
                    size.d = resolvedStyle
                    size.e = value
                    // f is recomputed from the resolved style, density and resolver and is read
                    // back as a packed Long by d's else branch.
                    size.f = b2_2.a(resolvedStyle, density, fontFamilyResolver, b2_2.a, 1)
                }
                // The measure lambda is g_2 with y = 4, which r routes to d.
                val result = androidx.compose.ui.layout.a_2.i(u0.j_2.y, g_2(size, 4))
                composerImpl.t(false)
                result
            }
            else -> {
                composerImpl.b0(1980580247)
                val density = composerImpl.l(r1_2.e) as g2.c_2
                composerImpl.b0(-492369756)
                var cached = composerImpl.D()
                if (cached === empty) {
                    // The state is created once from g2.p_2(0L), and the same object goes to both
                    // the t.e_2 source lambda and the f0_2 factory.
                    cached = qy.k_2.F(g2.p_2(0L))
                    composerImpl.n0(cached)
                }
                composerImpl.t(false)
                val sizeState = cached as j0.m1_2
                // Built fresh on every call rather than cached, so it always captures the current
                // z.
                val sourceCenter = t.e_2(z as f0.a0_2, 5, sizeState)
                composerImpl.b0(511388516)
                val changed = composerImpl.f(sizeState) or composerImpl.f(density)
                var factory = composerImpl.D()
                if (changed || factory === empty) {
                    factory = f0.f0_2(density, sizeState, 1)
                    composerImpl.n0(factory)
                }
                composerImpl.t(false)
                val platformMagnifier = factory as ws.k_2<*, *>
                // This is the only branch of a that extends the modifier passed in.
                val result = lj.l_2.c0(modifier, t1_2(sourceCenter, 2, platformMagnifier))
                composerImpl.t(false)
                result
            }
        }
    }

    /**
     * Serves cases 9, 11 and 12, with 12 taking the else branch. When changed masked with 0x51
     * equals 16 and A() is true, it calls U() and returns before emitting anything.
     */
    fun b(scope: x.k1_2, composer: j0.j_2, changed: Int) {
        val modifier = u0.j_2.y
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as j0.a0_2
            if (composerImpl.A()) {
                composerImpl.U()
                return
            }
        }
        when (y) {
            9 -> {
                q6_2.b((z as ConsentPane).B, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070)
            }
            11 -> {
                // The modifier is built once and used both for the fallback and for the loaded
                // image, so both get the same size argument of 24 and the same d0.g_2.a(3)
                // argument.
                val iconModifier = androidx.compose.ui.draw.a_2.b(x.o1_2.j(modifier, 24), d0.g_2.a(3))
                val institution: FinancialConnectionsInstitution? = (z as com.stripe.android.financialconnections.model.n1_2).i
                val iconUrl = institution?.C?.y
                val composerImpl = composer as j0.a0_2
                // A missing institution, a missing icon or a blank URL all take the dt.f0_2.n
                // branch. The two branches open b0 groups with different keys.
                if (iconUrl.isNullOrEmpty()) {
                    composerImpl.b0(-1965731954)
                    dt.f0_2.n(iconModifier, composerImpl, 0)
                    composerImpl.t(false)
                } else {
                    composerImpl.b0(-1965731901)
                    val imageLoader = composerImpl.l(nn.h0.c) as pq.x_2
                    // The lambda from h0.X reuses iconModifier, so whatever it draws gets the same
                    // bounds as the image.
                    kotlinx.coroutines.h0.A(iconUrl, imageLoader, null, iconModifier, m1.l_2.b, null, null,
                        kotlinx.coroutines.h0.X(composerImpl, -1463875735, m1.z_2(iconModifier, 4)), null, composerImpl,
                        (pq.x_2.f shl 3) or 0xc06180, 352)
                    composerImpl.t(false)
                }
            }
            else -> {
                val verticalAlignment = u0.a_2.l
                val prepane = z as OauthPrepane
                val composerImpl = composer as j0.a0_2
                composerImpl.b0(693286680)
                val measurePolicy = x.j1_2.a(x.j_2.a, verticalAlignment, composerImpl)
                composerImpl.b0(-1323940314)
                val density = composerImpl.l(r1_2.e) as g2.c_2
                val layoutDirection = composerImpl.l(r1_2.k) as g2.q_2
                val viewConfiguration = composerImpl.l(r1_2.p) as f3_2
                val nodeFactory = o1.h_2.b
                val materializer = androidx.compose.ui.layout.a_2.k(modifier)
                // If the composer's a is not a j0.d_2, this calls qy.k_2.B() and then throws, so
                // nothing below runs.
                if (composerImpl.a !is j0.d_2) {
                    qy.k_2.B()
                    throw NullPointerException()
                }
                composerImpl.e0()
                // L chooses between creating the node through m(nodeFactory) and calling p0 on the
                // existing one.
                if (composerImpl.L) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                composerImpl.x = false
                // These three calls write the measure policy, density and layout direction under
                // the o1.h_2 keys e, d and f.
                qy.k_2.N(composerImpl, measurePolicy, o1.h_2.e)
                qy.k_2.N(composerImpl, density, o1.h_2.d)
                qy.k_2.N(composerImpl, layoutDirection, o1.h_2.f)
                ni.j_2.p(0, materializer, ni.j_2.f(composerImpl, viewConfiguration, o1.h_2.g, composerImpl), composerImpl, 2058660585)
                val title = prepane.z.z
                val textAlign = f2.w_2.e
                q6_2.b(title, null, 0L, 0L, null, null, null, 0L, null, f2.w_2(textAlign), 0L, 0, false, 0, 0, null, null,
                    composerImpl, 0, 0, 130558)
                val icon: Image? = prepane.z.y
                val iconUrl = icon?.y
                // Only a null URL skips the spacer and image; an empty string still goes to h0.A,
                // unlike case 11, which checks isNullOrEmpty.
                if (iconUrl != null) {
                    kotlinx.coroutines.h0.z(x.o1_2.j(modifier, 12), composerImpl, 6)
                    val imageLoader = composerImpl.l(nn.h0.c) as pq.x_2
                    val iconModifier = x.o1_2.j(modifier, 16)
                    kotlinx.coroutines.h0.A(iconUrl, imageLoader, null, iconModifier, null, null, null, cn.a_2.b, null, composerImpl,
                        (pq.x_2.f shl 3) or 0xc00d80, 368)
                }
                // Closes the groups opened for the row from b0(693286680) onward.
                ni.j_2.r(composerImpl, false, true, false, false)
            }
        }
    }

    /**
     * Serves cases 8 and 10, with 10 taking the else branch. If the 0xe bits of changed are clear,
     * dirty adds 4 when f(shimmer) is true and 2 otherwise. For example, changed 16 with f false
     * gives 18, which masks with 0x5b to 18, so the A() check runs. Changed 0 gives 2, which masks
     * to 2, so drawing goes ahead.
     */
    fun c(shimmer: z0.q_2, composer: j0.j_2, changed: Int) {
        val modifier = u0.j_2.y
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as j0.a0_2).f(shimmer)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18) {
            val composerImpl = composer as j0.a0_2
            if (composerImpl.A()) {
                composerImpl.U()
                return
            }
        }
        when (y) {
            // The two cases differ only in the receiver scope and the sizing call: x.o1_2.j with
            // 40 here, and x.o1_2.g with 20 in the else branch.
            8 -> {
                val boxScope = z as x.u_2
                val aligned = boxScope.a(modifier, u0.a_2.f)
                kotlinx.coroutines.h0.z(h1.f_2.A(x.o1_2.e(androidx.compose.ui.draw.a_2.b(x.o1_2.j(aligned, 40),
                    d0.g_2.a(10)), 0.5f), shimmer), composer, 0)
            }
            else -> {
                val columnScope = z as x.r_2
                val aligned = columnScope.a(modifier, u0.a_2.f)
                kotlinx.coroutines.h0.z(h1.f_2.A(x.o1_2.e(androidx.compose.ui.draw.a_2.b(x.o1_2.g(aligned, 20),
                    d0.g_2.a(10)), 0.5f), shimmer), composer, 0)
            }
        }
    }

    /**
     * Serves cases 0 and 4, with 4 taking the else branch. Both measure with N, then pass the
     * placeable's y and z to scope.w together with a placement lambda.
     */
    fun d(scope: m1.p0_2, measurable: m1.l0_2, constraints: Long): m1.n0_2 {
        val alignmentLines = ms.m0_2.y
        return when (y) {
            0 -> {
                val placeable = measurable.N(constraints)
                scope.w(placeable.y, placeable.z, alignmentLines, f_2(placeable, 0, z as e0_2))
            }
            else -> {
                val minSize = g2.f_2.B
                x.o1_2.b(u0.j_2.y, minSize, minSize)
                // This is the packed value that a's case 5 last stored. Because the holder is
                // shared, a measure after an update sees the new size without a new lambda.
                val size = (z as r2_2).f
                // Packed size: width in the high 32 bits, height read through g2.p_2.b.
                val placeable = measurable.N(g2.b_2.a(constraints,
                    ct.u_2.d((size shr 32).toInt(), g2.b_2.j(constraints), g2.b_2.h(constraints)), 0,
                    ct.u_2.d(g2.p_2.b(size), g2.b_2.i(constraints), g2.b_2.g(constraints)), 0, 10))
                scope.w(placeable.y, placeable.z, alignmentLines, x.h0(5, placeable))
            }
        }
    }

    /**
     * Cases 0 and 4 unwrap the g2.b_2 argument to its Long field a before calling d. Every case
     * that draws rather than returns a value gives back ls.j0_2.a.
     */
    override fun r(o2: Any?, o3: Any?, o4: Any?): Any? {
        val unit = ls.j0_2.a
        val modifier = u0.j_2.y
        return when (y) {
            0 -> d(o2 as m1.p0_2, o3 as m1.l0_2, (o4 as g2.b_2).a)
            1 -> {
                val composerImpl = o3 as j0.a0_2
                composerImpl.b0(438406499)
                // Case 1 opens and closes an empty group and returns z unchanged as a t.c0_2.
                val spec = z as t.c0_2
                composerImpl.t(false)
                spec
            }
            2 -> a(o2 as u0.m_2, o3 as j0.j_2)
            3 -> a(o2 as u0.m_2, o3 as j0.j_2)
            4 -> d(o2 as m1.p0_2, o3 as m1.l0_2, (o4 as g2.b_2).a)
            5 -> a(o2 as u0.m_2, o3 as j0.j_2)
            6 -> a(o2 as u0.m_2, o3 as j0.j_2)
            7 -> {
                val message = (z as im.o0_2).k
                // A null message draws nothing, but the case still returns unit.
                if (message != null) {
                    ii.k_2.h(message, kotlin.jvm.internal.l_2.R0(modifier, 0.0f, 2, 1), o3 as j0.j_2, 48, 0)
                }
                unit
            }
            8 -> {
                c(o2 as z0.q_2, o3 as j0.j_2, (o4 as Number).toInt())
                unit
            }
            9 -> {
                b(o2 as x.k1_2, o3 as j0.j_2, (o4 as Number).toInt())
                unit
            }
            10 -> {
                c(o2 as z0.q_2, o3 as j0.j_2, (o4 as Number).toInt())
                unit
            }
            11 -> {
                b(o2 as x.k1_2, o3 as j0.j_2, (o4 as Number).toInt())
                unit
            }
            12 -> {
                b(o2 as x.k1_2, o3 as j0.j_2, (o4 as Number).toInt())
                unit
            }
            13 -> {
                val composer = o3 as j0.j_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return unit
                    }
                }
                // C.value is read and cast on every call, so this body always uses the current
                // value.
                ii.l_2.s((z as PollingActivity).C.value as PollingViewModel, null, composer, 8, 2)
                unit
            }
            14 -> {
                val scrollModifier = o2 as u0.m_2
                val composer = o3 as j0.j_2
                var changed = (o4 as Number).toInt()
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
                // With the same dirty rule as c, the flags are shifted and masked, then combined
                // with 8. For example, changed 4 gives (4 shl 3) and 0x70 = 32, so the flags
                // argument is 40.
                ui.o_2.z(z as PaymentOptionsViewModel, scrollModifier, composer, 8 or ((changed shl 3) and 0x70), 0)
                unit
            }
            else -> {
                val composer = o3 as j0.j_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return unit
                    }
                }
                // Handles tag 15 and any tag not listed above. The bitmap is wrapped in a new
                // z0.d_2 on every call, before the f check decides whether the painter is rebuilt.
                val bitmap: Bitmap = (z as qq.a_2).a
                val imageBitmap = z0.d_2(bitmap)
                val composerImpl = composer as j0.a0_2
                composerImpl.b0(-1396260732)
                val alignment = u0.a_2.f
                val contentScale = m1.l_2.c
                val filterQuality = b1.g_2.c
                composerImpl.b0(1157296644)
                val bitmapChanged = composerImpl.f(imageBitmap)
                var painter = composerImpl.D()
                // This compares against the same f2.b0_2.G marker that a uses for empty slots.
                if (bitmapChanged || painter === f2.b0_2.G) {
                    val srcOffset = g2.l_2.c
                    val srcSize = h1.f_2.i(imageBitmap.c(), imageBitmap.b())
                    // The painter covers the whole bitmap, from offset g2.l_2.c over the c() by
                    // b() source size. The filter quality is set before n0, so the stored painter
                    // already carries it.
                    val bitmapPainter = c1.a_2(imageBitmap, srcOffset, srcSize, null)
                    painter = bitmapPainter
                    bitmapPainter.i = filterQuality
                    composerImpl.n0(painter)
                }
                composerImpl.t(false)
                // Drawn with the fixed u0.j_2.y modifier; no modifier comes in through this case's
                // arguments.
                e0.o1_2.i(painter as c1.a_2, null, modifier, alignment, contentScale, 1.0f, null, composerImpl, 56, 0)
                composerImpl.t(false)
                unit
            }
        }
    }
}
