package com.privovik.squire.screens.otp

import android.os.Parcelable
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.mvu.v2.Effekt
import com.privovik.resources.Text
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import com.privovik.squire.screens.otp.data.OtpFlowArgs
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Confirms changed contact details one after the other with a code sent to each; the parent hears
 * which changes were confirmed once the flow is left.
 */
object OtpFlow {

    class Deps @Inject constructor(
        val args: OtpFlowArgs,
        val router: Router,
        val parentRouter: Router,
        val parentListener: ParentListener,
    )

    interface ParentListener {
        fun onOutput(output: Output)
    }

    @Parcelize
    data class State(
        val changesToConfirm: List<ChangeToConfirm>,
        val current: ChangeToConfirm,
        val isProcessing: Boolean,
        val confirmed: List<ChangeToConfirm>,
        val isFinished: Boolean,
    ) : Parcelable

    sealed class Msg {
        object OnScreenDismissed : Msg()
        data class HandleOtpOutput(val output: com.privovik.squire.screens.otp.common.OtpCommon.Output) : Msg()
    }

    sealed class Output {
        data class AllChangesConfirmed(val changes: List<ChangeToConfirm>) : Output()
        data class ChangesNotConfirmed(
            val confirmed: List<ChangeToConfirm>,
            val notConfirmed: List<ChangeToConfirm>,
        ) : Output()
    }

    object Effects {
        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.parentListener.onOutput(output)
        })
    }

    // The screen that confirms one change; the first one sends its code as it opens
    fun route(change: ChangeToConfirm, sendCodeInInit: Boolean): Screen = when (change) {
        is ChangeToConfirm.Phone -> Screens.Otp.confirmPhone(
            OtpPhoneArgs(Text.ResText(R.string.otp_verify_phone_title), change.phone, sendCodeInInit)
        )
        is ChangeToConfirm.Email -> Screens.Otp.confirmEmail(
            OtpEmailArgs(Text.ResText(R.string.otp_verify_email_title), change.email, sendCodeInInit)
        )
    }

    // The flow's own screens go on its router; leaving the flow goes back on the parent's
    val onInitDone: (Deps) -> Router = { it.router }
    val onReplaceDone: (Deps) -> Router = { it.router }
    val onExitConfirmed: (Deps) -> Router = { it.parentRouter }
    val onExitDeclined: (Deps) -> Router = { it.parentRouter }
}
