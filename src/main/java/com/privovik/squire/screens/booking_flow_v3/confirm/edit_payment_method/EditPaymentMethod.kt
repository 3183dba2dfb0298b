package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method

import android.os.Parcelable
import com.github.terrakok.cicerone.Router
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Sheet to change the payment method: pick another one, edit a card being entered, or add a card.
 * Each choice goes to the parent and closes the sheet; a choice that opens card entry leaves the
 * sheet at once (on the router both sit on), so the sheet's later exit does not close card entry.
 */
object EditPaymentMethod {

    class Deps @Inject constructor(
        val args: EditPaymentMethodArgs,
        val router: Router,
        val parentListener: ParentListener,
    )

    @Parcelize
    data class State(
        val paymentMethods: List<PaymentMethod>,
        val selectedPaymentMethod: PaymentMethod?,
        val closeScreen: Boolean = false,
    ) : Parcelable

    sealed class Msg {
        data class OnPaymentMethodClicked(val paymentMethodId: String) : Msg()
        data class OnEditClicked(val paymentMethodId: String) : Msg()
        object OnAddCardClicked : Msg()
    }

    sealed class Output {
        object CreateNewCreditCard : Output()
        data class SelectedPaymentMethod(val paymentMethod: PaymentMethod) : Output()
        data class EditStripeCard(val stripeCardMethod: PaymentMethod.StripeCard) : Output()
    }

    interface ParentListener {
        fun onOutput(output: Output)
    }

    object Effects {
        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.parentListener.onOutput(output)
        })

        val Leave = NavigationEffects.Exit<Deps, Msg> { deps: Deps -> deps.router }
    }

    fun init(args: EditPaymentMethodArgs): Upd<State, Msg, Deps> =
        Upd(State(args.paymentMethods, args.selectedPaymentMethod), emptySet())

    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.OnPaymentMethodClicked -> state.paymentMethods.find { it.id == msg.paymentMethodId }
            ?.let { Upd(state.copy(selectedPaymentMethod = it, closeScreen = true), setOf(Effects.NotifyParent(Output.SelectedPaymentMethod(it)))) }
            ?: Upd(state, emptySet())
        is Msg.OnEditClicked -> (state.paymentMethods.find { it.id == msg.paymentMethodId } as? PaymentMethod.StripeCard)
            ?.let { Upd(state.copy(closeScreen = true), setOf(Effects.Leave, Effects.NotifyParent(Output.EditStripeCard(it)))) }
            ?: Upd(state, emptySet())
        Msg.OnAddCardClicked -> Upd(state.copy(closeScreen = true), setOf(Effects.Leave, Effects.NotifyParent(Output.CreateNewCreditCard)))
    }
}
