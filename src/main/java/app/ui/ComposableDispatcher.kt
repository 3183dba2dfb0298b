/*
 * Holds up to three untyped arguments and two int flag words. When invoked with a Composer, it
 * casts the arguments back and passes them to one fixed function per variant number. Each
 * constructor decides which field carries which argument. Each branch of renderContent reads the
 * fields back in its own order, so a constructor and the branch it selects must agree on that
 * mapping.
 */
package app.ui

import com.stripe.android.financialconnections.domain.PartnerNotice
import app.ui.glue.l4_2
import j0.Composer
import u0.Modifier

/**
 * Restart lambda that forwards to one of several composables chosen by [variant].
 *
 * In variant 0 [changed] is passed on as a plain argument and [extra] supplies the
 * changed flags; in the other variants [extra] is passed on after the changed flags.
 */
@Suppress("UNCHECKED_CAST")
class ComposableDispatcher : kotlin.jvm.internal.Lambda<Unit>, (Composer, Int) -> Unit {

    /**
     * Picks the branch in renderContent. Values 0 and 15 come from the dedicated constructors, and
     * any other value comes from the general one. Every value outside 0 to 14, 15 included, runs
     * the last branch.
     */
    private val variant: Int
    /**
     * These slots are untyped. Their real types are checked only by the casts in renderContent, so
     * a wrong argument fails there with ClassCastException, not when the object is built.
     */
    private val first: Any?
    private val changed: Int
    private val second: Any?
    private val third: Any?
    private val extra: Int

    /**
     * Builds variant 0. Here flags is stored in extra, which renderContent sends with its lowest
     * bit set, so flags 4 reaches qy.k_2.T as 5.
     */
    constructor(
        value: Any?,
        number: Int,
        state: a0.a0_2,
        content: Function2<*, *, *>,
        flags: Int
    ) : super(2) {
        this.variant = 0
        this.first = value
        this.changed = number
        this.second = state
        this.third = content
        this.extra = flags
    }

    /**
     * The caller must pick a variant whose branch expects exactly the types placed in first,
     * second and third.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        changed: Int,
        extra: Int,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.changed = changed
        this.extra = extra
    }

    /**
     * Builds variant 15, which runs the last branch of renderContent. Content is stored in third
     * and block in first, so that branch can pass content, block and modifier in that order.
     */
    constructor(
        content: Function2<*, *, *>,
        block: Function3<*, *, *, *>,
        modifier: Modifier,
        changed: Int,
        extra: Int
    ) : super(2) {
        this.variant = 15
        this.third = content
        this.first = block
        this.second = modifier
        this.changed = changed
        this.extra = extra
    }

    override fun invoke(composer: Composer, flags: Int) {
        renderContent(composer, flags)
    }

    /**
     * Each branch makes one call and returns. Outside variant 0, the target gets changed with bit
     * 0 set and then extra unchanged, so changed 6 and extra 0 arrive as qy.k_2.T(7) and 0.
     */
    fun renderContent(composer: Composer, flags: Int) {
        when (variant) {
            // Only this branch passes changed as a plain argument and sets the low bit on extra
            // instead.
            0 -> bi.e_2.b(
                first,
                changed,
                second as a0.a0_2,
                third as Function2<Any?, Any?, Unit>,
                composer,
                qy.k_2.T(extra or 1)
            )

            1 -> g0.v_2.a(
                first as Function3<Any?, Any?, Any?, Unit>,
                second as Modifier,
                third as Function3<Any?, Any?, Any?, Unit>,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            // Here first goes only to android.support.v4.media.h_2.A; kotlinx.coroutines.h0.p does
            // not receive it.
            2 -> {
                android.support.v4.media.h_2.A(first)
                kotlinx.coroutines.h0.p(
                    second as Modifier,
                    third as Function3<Any?, Any?, Any?, Unit>,
                    composer,
                    qy.k_2.T(changed or 1),
                    extra
                )
            }

            3 -> kotlinx.coroutines.h0.y(
                first as l4_2,
                second as Modifier,
                third as Function3<Any?, Any?, Any?, Unit>,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            4 -> androidx.compose.ui.layout.a_2.b(
                first as m1.o1_2,
                second as Modifier,
                third as Function2<Any?, Any?, Unit>,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            5 -> lj.l_2.e(
                first as Function3<Any?, Any?, Any?, Unit>,
                second as Modifier,
                third as Function1<Any?, Unit>,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            6 -> h2.m_2.a(
                first as Function1<Any?, Unit>,
                second as Modifier,
                third as Function1<Any?, Unit>,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            7 -> kotlin.jvm.internal.l_2.e(
                first as Function0<Unit>,
                second as i2.y_2,
                third as Function2<Any?, Any?, Unit>,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            8 -> ii.l_2.c(
                first as im.o0_2,
                second as Function1<Any?, Unit>,
                third as Modifier,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            // All three slots must hold a String here; a null in any of them fails its cast.
            9 -> rm.c_2.e(
                first as String,
                second as String,
                third as String,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            10 -> ii.k_2.l(
                first as Modifier,
                second as String,
                third as String,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            11 -> ii.k_2.s(
                first as Modifier,
                second as PartnerNotice,
                third as Function1<Any?, Unit>,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            12 -> ii.k_2.i(
                first as String,
                second as Modifier,
                third as co.b_2,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            13 -> e0.o1_2.t(
                first as String,
                second as Function0<Unit>,
                third as Modifier,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            14 -> ii.l_2.r(
                first as com.stripe.android.paymentsheet.paymentdatacollection.polling.t_2,
                second as Function0<Unit>,
                third as Modifier,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )

            else -> ii.k_2.u(
                third as Function2<Any?, Any?, Unit>,
                first as Function3<Any?, Any?, Any?, Unit>,
                second as Modifier,
                composer,
                qy.k_2.T(changed or 1),
                extra
            )
        }
    }
}
