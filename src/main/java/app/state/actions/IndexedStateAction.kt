/*
 * Packs thirty single-argument functions into one class. Each instance keeps an index, and invoke
 * casts the argument to the type that index expects, then acts on it. Indexes that share a helper
 * method reach it through invoke, and the helper switches on the same index again to pick its
 * variant. The companion holds one shared instance for each index from 0 to 29. An argument of the
 * wrong type throws ClassCastException at the cast.
 */
package app.state.actions

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.serializers.InstitutionSearchResult
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount
import com.stripe.android.stripe3ds2.transactions.ChallengeResponseData
import flags.FlaggedState
import i4.e1_2
import kotlin.jvm.internal.Lambda
import model.WrappedValue
import paymentsheet.addresselement.internal.ScreenRoute
import zv.g_2

/**
 * 按索引分派的一组单参数 lambda。
 */
class IndexedStateAction(val index: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Any index not listed, including 29, treats the argument as a MatchResult and returns its
     * groupValues list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (index) {
        0 -> (param as DisplayItem).toString()
        1 -> (param as DisplayEntry).toString()
        // A missing system property gives an empty string rather than null.
        2 -> System.getProperty(param as String) ?: ""
        3 -> Unit.also { configureJson(param as g_2) }
        27 -> {
            // A pair is joined as key=value, so Pair("a", 1) gives "a=1".
            val (k, v) = param as Pair<*, *>
            "$k=$v"
        }
        // A null argument stays null. Any other state is passed with false to
        // FlaggedState.withFlag.
        25 -> (param as FlaggedState?)?.let { FlaggedState.withFlag(it, false) }
        // Pops back to the initial screen route. ACTION_23 is the popUpTo block, so the route
        // itself is removed too.
        24 -> Unit.also {
            (param as NavOptionsBuilder).popUpTo(
                ScreenRoute.initial.route,
                ACTION_23 as PopUpToBuilder.() -> Unit,
            )
        }
        22 -> Unit
        21 -> (param as String).isEmpty()
        20 -> formatMatchedText(param as MatchResult)
        19 -> Unit.also { configureJson(param as g_2) }
        16 -> formatMatchedText(param as MatchResult)
        17 -> formatMatchedText(param as MatchResult)
        18 -> formatMatchedText(param as MatchResult)
        15 -> Unit.also { (param as PopUpToBuilder).inclusive = true }
        14 -> Unit.also { configureNavArgument(param as NavArgumentBuilder) }
        13 -> Unit.also { configureNavArgument(param as NavArgumentBuilder) }
        12 -> (param as NetworkingLinkVerificationState).copy(
            payload = Loading(),
        )
        // Maps the remainder mod 3. For example, 6 gives 3, 4 gives 7 and 5 gives 1. Kotlin keeps
        // the dividend's sign, so -1 leaves -1 and also gives 1.
        11 -> when ((param as Number).toInt() % 3) {
            0 -> 3
            1 -> 7
            else -> 1
        }
        10 -> applyLinkStepUpVerificationState(param as LinkStepUpVerificationState)
        9 -> applyLinkStepUpVerificationState(param as LinkStepUpVerificationState)
        8 -> applyLinkStepUpVerificationState(param as LinkStepUpVerificationState)
        7 -> applyInstitutionPickerState(param as InstitutionPickerState)
        6 -> applyInstitutionPickerState(param as InstitutionPickerState)
        5 -> applyAccountPickerState(param as AccountPickerState)
        4 -> applyAccountPickerState(param as AccountPickerState)
        23 -> Unit.also { (param as PopUpToBuilder).inclusive = true }
        28 -> (param as ChallengeResponseData.ChallengeSelectOption).y
        26 -> (param as WrappedValue).value
        else -> (param as MatchResult).groupValues
    }

    /**
     * Index 4 turns canRetry off. Index 5 and any other index empty selectedIds instead. Both
     * return a copied state.
     */
    fun applyAccountPickerState(s: AccountPickerState): AccountPickerState = when (index) {
        4 -> s.copy(canRetry = false)
        else -> s.copy(selectedIds = emptySet())
    }

    /**
     * Index 6 leaves search mode and stores a successful search result with an empty list. Index 7
     * only turns search mode on.
     */
    fun applyInstitutionPickerState(s: InstitutionPickerState): InstitutionPickerState = when (index) {
        6 -> s.copy(
            searchMode = false,
            searchInstitutions = Success(InstitutionSearchResult(false, emptyList())),
        )
        else -> s.copy(searchMode = true)
    }

    /**
     * Index 8 marks the payload as loading. Index 9 marks the OTP resend as loading, and index 10
     * marks it finished with Success(Unit).
     */
    fun applyLinkStepUpVerificationState(s: LinkStepUpVerificationState): LinkStepUpVerificationState = when (index) {
        8 -> s.copy(payload = Loading())
        9 -> s.copy(resendOtp = Loading())
        else -> s.copy(resendOtp = Success(Unit))
    }

    /**
     * Index 13 assigns the NavType held in e1_2.m. Index 14 uses an enum NavType, so the argument
     * is read as a MicrodepositVerificationMethod value.
     */
    fun configureNavArgument(builder: NavArgumentBuilder) = when (index) {
        13 -> {
            builder.type = e1_2.m
        }
        else -> {
            builder.type = NavType.EnumType(
                LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod::class.java
            )
        }
    }

    /**
     * Index 3 sets h, c, d and a to true. Index 19 sets only a.
     */
    fun configureJson(g: g_2) = when (index) {
        3 -> {
            g.h = true
            g.c = true
            g.d = true
            g.a = true
        }
        else -> {
            g.a = true
        }
    }

    /**
     * Indexes 16 and 17 wrap group 1 in bold tags. Index 18 builds a link from group 2 as href and
     * group 1 as text, and index 20 returns the whole match. The regex must define the groups
     * used, or groupValues indexing throws.
     */
    fun formatMatchedText(m: MatchResult): String = when (index) {
        16 -> "<b>" + m.groupValues[1] + "</b>"
        17 -> "<b>" + m.groupValues[1] + "</b>"
        18 -> "<a href=\"" + m.groupValues[2] + "\">" + m.groupValues[1] + "</a>"
        else -> m.value
    }

    /**
     * Index 24 uses ACTION_23, so changing index 23 changes that pop as well.
     */
    companion object {
        val ACTION_0 = IndexedStateAction(0)
        val ACTION_1 = IndexedStateAction(1)
        val ACTION_2 = IndexedStateAction(2)
        val ACTION_3 = IndexedStateAction(3)
        val ACTION_4 = IndexedStateAction(4)
        val ACTION_5 = IndexedStateAction(5)
        val ACTION_6 = IndexedStateAction(6)
        val ACTION_7 = IndexedStateAction(7)
        val ACTION_8 = IndexedStateAction(8)
        val ACTION_9 = IndexedStateAction(9)
        val ACTION_10 = IndexedStateAction(10)
        val ACTION_11 = IndexedStateAction(11)
        val ACTION_12 = IndexedStateAction(12)
        val ACTION_13 = IndexedStateAction(13)
        val ACTION_14 = IndexedStateAction(14)
        val ACTION_15 = IndexedStateAction(15)
        val ACTION_16 = IndexedStateAction(16)
        val ACTION_17 = IndexedStateAction(17)
        val ACTION_18 = IndexedStateAction(18)
        val ACTION_19 = IndexedStateAction(19)
        val ACTION_20 = IndexedStateAction(20)
        val ACTION_21 = IndexedStateAction(21)
        val ACTION_22 = IndexedStateAction(22)
        val ACTION_23 = IndexedStateAction(23)
        val ACTION_24 = IndexedStateAction(24)
        val ACTION_25 = IndexedStateAction(25)
        val ACTION_26 = IndexedStateAction(26)
        val ACTION_27 = IndexedStateAction(27)
        val ACTION_28 = IndexedStateAction(28)
        val ACTION_29 = IndexedStateAction(29)
    }
}
