/*
 * Holds the model, messages, update and effects of the disabled-account screen in MVU style. init
 * reads the customer's full name and the disable time from the injected DisabledCustomer and asks
 * the remote config whether restoring is on. update hands the state on with one effect per
 * message. The effects run with Deps: restoring sends a support email for the customer's id, and
 * closing hands CloseRibsFlow to the parent listener.
 */
package com.privovik.squire.screens.account.disabled

import android.os.Parcelable
import com.privovik.common.external.EmailCreator
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.data.features.customers.DisabledCustomer
import com.privovik.squire.utils.sendSupportEmail
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Told to a customer who signs in to a disabled account: when it was disabled and, where restoring
 * is switched on, a way to ask support to restore it. Closing ends the sign-in flow.
 */
object AccountDisabled {

    class Deps @Inject constructor(
        val disabledCustomer: DisabledCustomer,
        val parentListener: ParentListener,
        val emailCreator: EmailCreator,
        val configProvider: ConfigProvider,
    )

    /**
     * Parcelable, so the state can be put into a Bundle; all three fields are set in init and no
     * message changes them.
     */
    @Parcelize
    data class State(
        val customerName: String,
        val disabledAt: ZonedDateTime,
        val canRestore: Boolean,
    ) : Parcelable

    sealed class Msg {
        object RestoreAccount : Msg()
        object CloseScreen : Msg()
    }

    sealed class Output {
        object CloseRibsFlow : Output()
    }

    interface ParentListener {
        fun onOutput(output: Output.CloseRibsFlow)
    }

    /**
     * canRestore is read once here, so a remote config change while the screen is open does not
     * show or hide the restore button.
     */
    fun init(deps: Deps): Upd<State, Msg, Deps> = Upd(
        State(
            customerName = deps.disabledCustomer.customer.name.fullName,
            disabledAt = deps.disabledCustomer.disabledAt,
            canRestore = FeatureConfig.restoreDisabledAccount.isEnabled(deps.configProvider),
        )
    )

    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        // No state flag records that the email was sent, so each tap on restore sends another one.
        Msg.RestoreAccount -> state.stateWithEffect(Effects.ContactSupport)
        Msg.CloseScreen -> state.stateWithEffect(Effects.NotifyParent(Output.CloseRibsFlow))
    }

    object Effects {
        object ContactSupport : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            sendSupportEmail(deps.emailCreator, deps.disabledCustomer.customer.id)
        })

        /**
         * A data class, so two NotifyParent effects with the same output are equal.
         */
        data class NotifyParent(val output: Output.CloseRibsFlow) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.parentListener.onOutput(output)
        })
    }
}
