/*
 * Renders one of two Compose bodies from a single three-argument lambda object, chosen by the
 * switchId that each constructor fixes. In mode 0, r reads the payload of an AccountPickerState
 * and shows a loading body, the account list, or one of three error bodies. In mode 1, r works out
 * a target size from the scope's constraints and keeps an image state in a remembered slot. It
 * then starts w0_2.e keyed by the String in state, and shows the primaryAction slot, the
 * secondaryAction slot or the loaded painter, depending on what that state holds.
 */
package accountpicker.ui

import androidx.compose.ui.platform.d2_2
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.stripe.android.financialconnections.exception.AccountLoadError
import com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState
import j0.m1_2
import j0.w0_2
import j8.n1_2
import j8.o1_2

// switchId 0 renders the account picker body, switchId 1 the image box.
class AccountPickerBoxLambda : kotlin.jvm.internal.m_2, ws.o_2 {
    /**
     * Set only by the constructors: 0 by the AccountPickerState constructor, 1 by the String
     * constructor; r branches on it, and any value other than 0 takes the image path.
     */
    @JvmField val switchId: Int
    /**
     * Holds an AccountPickerState in mode 0 and the String key in mode 1; r casts it to the type
     * of whichever mode is running.
     */
    @JvmField val state: Any?
    @JvmField val primaryAction: ls.f_2?
    @JvmField val label: Any?
    @JvmField val modifier: Any?
    @JvmField val contentScale: Any?
    @JvmField val changed: Int
    /**
     * Like the other Any? fields, its type depends on the constructor: a ws.a_2 callback passed to
     * the error bodies in mode 0, and a z0.a0_2 handed to the painter call in mode 1.
     */
    @JvmField val onRetry: Any?
    @JvmField val placeholder: Any?
    @JvmField val viewModel: Any?
    @JvmField val secondaryAction: ls.f_2?

    constructor(
        state: AccountPickerState?,
        primaryAction: ws.k_2?,
        label: ws.a_2?,
        modifier: ws.a_2?,
        contentScale: ws.a_2?,
        changed: Int,
        onRetry: ws.a_2?,
        placeholder: ws.a_2?,
        viewModel: ws.a_2?,
        secondaryAction: ws.k_2?,
    ) : super(3) {
        // The super(3) arity matches r, which takes three parameters.
        this.switchId = 0
        this.state = state
        this.primaryAction = primaryAction
        this.label = label
        this.modifier = modifier
        this.contentScale = contentScale
        this.changed = changed
        this.onRetry = onRetry
        this.placeholder = placeholder
        this.viewModel = viewModel
        this.secondaryAction = secondaryAction
    }

    /**
     * The parameter order differs from the first constructor, so arguments are assigned by name to
     * the shared fields.
     */
    constructor(
        state: String?,
        changed: Int,
        primaryAction: ws.o_2?,
        secondaryAction: ws.o_2?,
        label: String?,
        modifier: u0.m_2?,
        contentScale: m1.m_2?,
        onRetry: z0.a0_2?,
        placeholder: c1.b_2?,
        viewModel: pq.x_2?,
    ) : super(3) {
        this.switchId = 1
        this.state = state
        this.changed = changed
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
        this.label = label
        this.modifier = modifier
        this.contentScale = contentScale
        this.onRetry = onRetry
        this.placeholder = placeholder
        this.viewModel = viewModel
    }

    /**
     * Both modes return ls.j0_2.a; p1 is read only in mode 1, where it is the scope, while p2 is
     * the composer and p3 the changed-bit Int in both.
     */
    override fun r(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        val unit = ls.j0_2.a
        val mode = switchId
        // Caller-supplied bits that are re-packed by shifts and masks into the flag arguments of
        // each child call below.
        val changedBits = changed
        when (mode) {
            0 -> {
                val composer = p2 as j0.j_2
                // Example: 16 passes the mask test below because bit 4 is set and bits 0 and 6 are
                // clear, but 17 fails because bit 0 is set.
                val intValue = (p3 as Number).toInt()
                // Nothing changed and the composer may skip: reuse the previous output.
                if ((intValue and 0x51) == 16) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return unit
                    }
                }

                val state = this.state as AccountPickerState
                val payload = state.d()
                // Payloads equal to o1_2.b or of type j8.s_2 get the same body that the a/h case
                // of the loaded data gets: lj.l_2.B with flags 0.
                if (payload == o1_2.b || payload is j8.s_2) {
                    val composerImpl = composer as j0.a0_2
                    composerImpl.b0(1213174486)
                    lj.l_2.B(composerImpl, 0)
                    composerImpl.t(false)
                } else if (payload is n1_2) {
                    val composerImpl = composer as j0.a0_2
                    composerImpl.b0(1213174535)

                    val data = payload.b as z_2
                    // Only 0 or 1 can come out here, so the list body is drawn only when neither
                    // data.a nor data.h is set.
                    val contentKind = if (data.a || data.h) 1 else 0
                    if (contentKind == 1) {
                        composerImpl.b0(1213174719)
                        lj.l_2.B(composerImpl, 0)
                        composerImpl.t(false)
                    } else if (contentKind == 0) {
                        composerImpl.b0(1213174767)
                        val primaryFlag = state.g()
                        val secondaryFlag = state.h()
                        val pickerData = payload.b as z_2
                        val accounts = pickerData.b
                        val confirmFlag = state.b()
                        val details = pickerData.d
                        // The description string exists only when pickerData.i is set; it is the
                        // same flag passed as the sixth argument, and otherwise null goes to
                        // lj.l_2.A.
                        val description = if (pickerData.i) {
                            nn.m0_2(R.string.stripe_accountpicker_singleaccount_description, null, 2, null)
                        } else {
                            null
                        }
                        val selectedIds = state.f()
                        val selection = pickerData.c
                        // First flags: bits 4–6 of changedBits move to 25–27 and bits 10–12 move
                        // to 28–30, on top of 0x1008200; second flags: bits 7–9 go to 1–3 and bits
                        // 25–27 go to 4–6, e.g. changedBits 0x80 yields 2.
                        lj.l_2.A(
                            primaryFlag,
                            secondaryFlag,
                            accounts,
                            confirmFlag,
                            details,
                            pickerData.i,
                            selection,
                            selectedIds,
                            primaryAction as ws.k_2?,
                            label as ws.a_2?,
                            modifier as ws.a_2?,
                            contentScale as ws.a_2?,
                            description,
                            composerImpl,
                            0x1008200 or (changedBits shl 21 and 234881024) or (changedBits shl 18 and 1879048192),
                            changedBits shr 6 and 14 or (changedBits shr 21 and 112)
                        )
                        composerImpl.t(false)
                    } else {
                        composerImpl.b0(1213175655)
                        composerImpl.t(false)
                    }
                    composerImpl.t(false)
                } else {
                    if (payload is j8.k_2) {
                        val composerImpl = composer as j0.a0_2
                        composerImpl.b0(1213175680)
                        // The error is matched against the two named exception types first; any
                        // other error goes to dt.f0_2.F with secondaryAction instead of the retry
                        // callbacks.
                        when (val error = payload.b) {
                            is AccountNoneEligibleForPaymentMethodError -> {
                                composerImpl.b0(1213175798)
                                // Example: changedBits 0x2000 shifted right by 9 is 16, and
                                // masking with 112 keeps it, so the flag is 16.
                                dt.f0_2.w(error, onRetry as ws.a_2?, composerImpl, changedBits shr 9 and 112)
                                composerImpl.t(false)
                            }

                            is AccountLoadError -> {
                                composerImpl.b0(1213176019)
                                // Masking the shifted value with 112, 896 and 7168 keeps its bits
                                // 4–12, which were bits 13–21 of changedBits.
                                val shifted = changedBits shr 9
                                dt.f0_2.v(
                                    error,
                                    onRetry as ws.a_2?,
                                    placeholder as ws.a_2?,
                                    viewModel as ws.a_2?,
                                    composerImpl,
                                    shifted and 112 or (shifted and 896) or (shifted and 7168)
                                )
                                composerImpl.t(false)
                            }

                            else -> {
                                composerImpl.b0(1213176319)
                                // Bits 28–30 of changedBits become 4–6, with 8 always set.
                                dt.f0_2.F(error, secondaryAction as ws.k_2?, composerImpl, changedBits shr 24 and 112 or 8)
                                composerImpl.t(false)
                            }
                        }
                        composerImpl.t(false)
                    } else {
                        // A payload of any other type opens and closes an empty group, so nothing
                        // is drawn.
                        val composerImpl = composer as j0.a0_2
                        composerImpl.b0(1213176487)
                        composerImpl.t(false)
                    }
                }

                return unit
            }

            else -> {
                // Image mode: p1 is the scope whose constraints set the size requested through
                // pq.l_2.
                val scope = p1 as x.u_2
                val composer = p2 as j0.j_2
                var intValue = (p3 as Number).toInt()
                // When none of bits 1–3 are set, 4 or 2 is added depending on composer.f(scope);
                // e.g. 0 becomes 4 when f returns true, and 2 otherwise.
                if ((intValue and 0xe) == 0) {
                    intValue = intValue or (if ((composer as j0.a0_2).f(scope)) 4 else 2)
                }

                // Example: 18, meaning bits 1 and 4, takes the early return if composerImpl.A() is
                // true, while 19 or 26 does not.
                if ((intValue and 0x5b) == 18) {
                    val composerImpl = composer as j0.a0_2
                    if (composerImpl.A()) {
                        composerImpl.U()
                        return unit
                    }
                }

                val composerImpl = composer as j0.a0_2
                val booleanValue = composerImpl.l(d2_2.a) as Boolean
                val constraints = scope.b
                // Width counts only if it is positive and below g2.f_2.A.toInt(); otherwise it
                // becomes -1.
                val widthValue = g2.b_2.h(constraints)
                // A bound counts only when it is positive and finite; otherwise -1.
                var width: Int = if (widthValue > 0) {
                    val widthCheck = g2.b_2.h(constraints)
                    if (widthCheck < g2.f_2.A.toInt()) {
                        g2.b_2.h(constraints)
                    } else {
                        -1
                    }
                } else {
                    -1
                }

                // Height is checked the same way, but its lower bound is g2.p_2.b(0L) rather than
                // 0.
                val height: Int = if (g2.b_2.g(constraints) > g2.p_2.b(0L)) {
                    val heightCheck = g2.b_2.g(constraints)
                    if (heightCheck < g2.f_2.A.toInt()) {
                        g2.b_2.g(constraints)
                    } else {
                        -1
                    }
                } else {
                    -1
                }

                // A missing side copies the other one, e.g. width -1 and height 300 give 300×300,
                // and width 200 with height -1 give 200×200; if both are missing, the size stays
                // -1×-1.
                if (width == -1) {
                    width = height
                }
                val finalHeight = if (height == -1) width else height
                val size = ls.l_2(width, finalHeight)
                val intValue1 = (size.y as Number).toInt()
                val intValue2 = (size.z as Number).toInt()
                val previewPainter = placeholder as c1.b_2?
                composerImpl.b0(-492369756)
                // The initial state is built only while the slot still holds the f2.b0_2.G marker;
                // it starts as a pq.a0_2 wrapping the placeholder when the Boolean read from
                // d2_2.a is true and a placeholder exists, and as pq.z_2.a otherwise.
                var remembered = composerImpl.D()
                if (remembered === f2.b0_2.G) {
                    remembered = if (booleanValue && previewPainter != null) {
                        qy.k_2.F(pq.a0_2(previewPainter))
                    } else {
                        qy.k_2.F(pq.z_2.a)
                    }
                    composerImpl.n0(remembered)
                }
                composerImpl.t(false)
                val imageState = remembered as m1_2

                val key = this.state as String
                // Because state is the key, a new string starts a new pq.l_2 with the current size
                // and the shared imageState.
                w0_2.e(key, pq.l_2(viewModel as pq.x_2?, key, intValue1, intValue2, imageState, null), composer)

                // The value read here picks the branch: pq.y_2.a shows primaryAction, pq.z_2.a
                // shows secondaryAction, a pq.a0_2 draws its painter, and anything else draws
                // nothing.
                val imageResult = imageState.getValue() as pq.b0_2?
                if (imageResult == pq.y_2.a) {
                    composerImpl.b0(956713438)
                    (primaryAction as ws.o_2).r(scope, composer, intValue and 14 or (changedBits shr 18 and 112))
                    composerImpl.t(false)
                } else {
                    if (imageResult == pq.z_2.a) {
                        composerImpl.b0(956713476)
                        (secondaryAction as ws.o_2).r(scope, composer, intValue and 14 or (changedBits shr 21 and 112))
                        composerImpl.t(false)
                    } else {
                        if (imageResult is pq.a0_2) {
                            composerImpl.b0(956713519)
                            val painter = imageResult.a
                            val shifted = changedBits shr 3
                            // Flags: bits 7–9 and 10–12 move down by three, 8 is added, bits 13–15
                            // are kept, and bits 16–18 move up to 19–21.
                            e0.o1_2.i(
                                painter,
                                label as String?,
                                modifier as u0.m_2?,
                                null,
                                contentScale as m1.m_2?,
                                0.0f,
                                onRetry as z0.a0_2?,
                                composer,
                                (shifted and 896) or (shifted and 112 or 8) or (57344 and changedBits) or (3670016 and (changedBits shl 3)),
                                40
                            )
                            composerImpl.t(false)
                        } else {
                            composerImpl.b0(956713772)
                            composerImpl.t(false)
                        }
                    }
                }

                return unit
            }
        }
    }
}
