/*
 * Packs many unrelated single-argument callbacks into one Function1 class, where the integer kind
 * picks the behaviour and the captured string argument is the only data. invoke casts its
 * parameter to the type that kind expects and routes it to one of three helpers: applyToState for
 * kinds 6 to 10, applySemantics for kinds 0 to 3 and 11, and defineFunction for every kind not
 * otherwise matched. Kinds 4 and 5 are handled inline. Both fields are fixed at construction, so
 * an instance always behaves the same way, and a parameter of the wrong type makes the cast throw
 * a ClassCastException.
 */
package app.compose

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.stripe.android.financialconnections.features.manualentry.ManualEntryState
import du.o_2
import du.v_2
import kotlin.jvm.internal.Lambda
import semantics.b0_2
import semantics.j_2
import semantics.y_2
import s4.c_2
import uu.d_2

/**
 * Single-argument lambda whose behaviour is selected by [kind], using the captured [argument].
 */
class ManualEntryAction(val argument: String, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns a copy of the state with one field changed. Kinds 6 and 7 set the account or routing
     * error resource from argument, 8 and 9 store argument as the confirmation or account, and any
     * other kind, which is 10 when called through invoke, stores it as routing.
     */
    fun applyToState(state: ManualEntryState): ManualEntryState {
        when (kind) {
            6 -> return state.copy(
                accountError = when {
                    // An empty account reports the required error before length is checked;
                    // lengths 1 to 17 clear the error, and 18 or more report too long.
                    argument.isEmpty() -> {
                        R.string.stripe_validation_account_required
                    }

                    argument.length > 17 -> {
                        R.string.stripe_validation_account_too_long
                    }

                    else -> null
                }
            )

            7 -> return state.copy(
                routingError = when {
                    argument.isEmpty() -> {
                        R.string.stripe_validation_routing_required
                    }

                    // Any length other than 9, longer as well as shorter, reports the too-short
                    // resource.
                    argument.length != 9 -> {
                        R.string.stripe_validation_routing_too_short
                    }

                    else -> {
                        // Weights repeat 3, 7, 1 by position, so index 3 uses 3 again and index 8
                        // uses 1.
                        val weights = { i: Int -> listOf(3, 7, 1)[i % 3] }

                        // Length is already 9 here, but characters may still be non-digits; this
                        // check keeps digitToInt below from throwing on them.
                        val validByFormat = argument.matches("^\\d{9}$".toRegex())

                        @Suppress("MagicNumber")
                        val digitSum = if (validByFormat) {
                            // For 123456780 the products are 3, 14, 3, 12, 35, 6, 21, 56 and 0,
                            // summing to 150.
                            argument.mapIndexed { i: Int, c: Char -> c.digitToInt(10) * weights(i) }.sum()
                        } else {
                            // Placeholder sum that is ignored because validByFormat is false.
                            0
                        }

                        // A number that fails the format check is never valid
                        @Suppress("MagicNumber")
                        val validByChecksum = validByFormat && digitSum % 10 == 0

                        // 150 % 10 is 0, so 123456780 clears the error, while 123456789 sums to
                        // 159 and gets the no-US-routing resource.
                        if (!validByChecksum) {
                            R.string.stripe_validation_no_us_routing
                        } else {
                            null
                        }
                    }
                }
            )

            8 -> return state.copy(
                accountConfirm = argument
            )

            9 -> return state.copy(
                account = argument
            )

            else -> return state.copy(
                routing = argument
            )
        }
    }

    /**
     * Issues a fixed sequence of calls on builder, each passing argument first. Kinds differ only
     * in which of a, b and c are called, how often, and with which o_2 values. It is reached from
     * invoke for kinds 12 and above and for any unmatched kind, and kinds outside 12 to 28 take
     * the last branch.
     */
    fun defineFunction(builder: v_2) {
        when (kind) {
            12 -> builder.a(
                argument,
                o_2.b,
                o_2.b
            )

            13 -> builder.a(
                argument,
                o_2.b
            )

            14 -> {
                builder.a(
                    argument,
                    o_2.b
                )
                builder.a(
                    argument,
                    o_2.b
                )
            }

            15 -> {
                builder.a(
                    argument,
                    o_2.b
                )
                builder.b(
                    argument,
                    o_2.b
                )
            }

            16 -> {
                builder.a(
                    argument,
                    o_2.b
                )
                builder.a(
                    argument,
                    o_2.b
                )
                builder.b(
                    argument,
                    o_2.b
                )
            }

            17 -> builder.b(
                argument,
                o_2.b
            )

            18 -> {
                builder.a(
                    argument,
                    o_2.b,
                    o_2.b
                )
                // Kinds 18 and 25 finish with a c call after their a calls.
                builder.c(d_2.BOOLEAN)
            }

            19 -> builder.b(
                argument,
                o_2.b,
                o_2.b
            )

            20 -> builder.b(
                argument,
                o_2.b,
                o_2.b
            )

            21 -> builder.a(
                argument,
                o_2.b,
                o_2.b
            )

            22 -> builder.a(
                argument,
                o_2.b,
                o_2.b,
                o_2.b
            )

            23 -> {
                builder.a(
                    argument,
                    o_2.b
                )
                builder.a(
                    argument,
                    o_2.b
                )
                builder.b(
                    argument,
                    o_2.a
                )
            }

            24 -> {
                builder.a(
                    argument,
                    o_2.b
                )
                builder.a(
                    argument,
                    o_2.b
                )
                builder.b(
                    argument,
                    o_2.a
                )
            }

            25 -> {
                builder.a(
                    argument,
                    o_2.b
                )
                builder.a(
                    argument,
                    o_2.b
                )
                builder.a(
                    argument,
                    o_2.b
                )
                builder.c(d_2.BOOLEAN)
            }

            26 -> builder.a(
                argument,
                o_2.b,
                o_2.b,
                o_2.b,
                o_2.b
            )

            27 -> builder.b(
                argument,
                o_2.b,
                o_2.c
            )

            28 -> builder.b(
                argument,
                o_2.c
            )

            else -> builder.a(
                argument,
                o_2.b,
                o_2.c
            )
        }
    }

    /**
     * Kinds 0 and 1 run the same pair of calls. Kind 11 and any other unlisted kind take the last
     * branch, which passes argument with a space after every digit, so "a12" becomes "a1 2 ".
     */
    fun applySemantics(builder: b0_2) {
        when (kind) {
            0 -> {
                y_2.c(builder, argument)
                y_2.d(
                    builder,
                    j_2.g
                )
            }

            1 -> {
                y_2.c(builder, argument)
                y_2.d(
                    builder,
                    j_2.g
                )
            }

            2 -> y_2.e(builder, argument)
            3 -> y_2.c(builder, argument)
            else -> y_2.c(builder, argument.replace("\\d".toRegex(), "$0 "))
        }
    }

    /**
     * Each branch casts p1 to the type its helper expects before calling it. Kinds 6 to 10 return
     * the new state, kind 4 returns a Boolean and kind 5 returns null.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as b0_2
                applySemantics(p1)
            }

            1 -> {
                p1 as b0_2
                applySemantics(p1)
            }

            2 -> {
                p1 as b0_2
                applySemantics(p1)
            }

            3 -> {
                p1 as b0_2
                applySemantics(p1)
            }

            4 -> {
                p1 as String
                // True only when the string equals argument exactly, case included.
                return p1 == argument
            }

            5 -> {
                p1 as c_2
                p1.x(argument)
                return null
            }

            6 -> {
                p1 as ManualEntryState
                return applyToState(p1)
            }

            7 -> {
                p1 as ManualEntryState
                return applyToState(p1)
            }

            8 -> {
                p1 as ManualEntryState
                return applyToState(p1)
            }

            9 -> {
                p1 as ManualEntryState
                return applyToState(p1)
            }

            10 -> {
                p1 as ManualEntryState
                return applyToState(p1)
            }

            11 -> {
                p1 as b0_2
                applySemantics(p1)
            }

            else -> {
                p1 as v_2
                // defineFunction returns Unit, so this branch yields Unit as well.
                return defineFunction(p1)
            }
        }
        // Reached by kinds 0 to 3 and 11, whose semantics helper returns nothing.
        return Unit
    }
}
