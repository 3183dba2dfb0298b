/*
 * Holds the message, output, state and effect types for a card-entry step of the booking flow,
 * plus a helper that picks the final payment method. Each effect reads its dependencies from Deps
 * and turns a repository call into a Msg. CreatePaymentCard runs token creation first and only
 * then creates the customer's card. NotifyParent hands an Output to the parent listener. State is
 * Parcelable so the step can be saved and restored.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import android.os.Parcelable
import com.privovik.alerts.AlertShower
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.data.payment.cards.StripeCardInfo
import com.privovik.common.event.Event
import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.Try
import com.privovik.common.trymonad.Try.Failure
import com.privovik.common.trymonad.Try.Success
import com.privovik.mvu.v2.Effekt
import com.privovik.resources.Text
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.PaymentsRepository
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod.PayInPerson
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Msg.CreateCardResult
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs
import com.stripe.android.model.CardParams
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.privovik.common.logging.Logger
import com.github.terrakok.cicerone.Router

object CardEntry {

  sealed class Msg {

    object OnConfirmClicked : Msg()

    data class OnCardEntered(val inputCardParams: CardParams?) : Msg()

    data class CreateCardResult(val result: Try<PaymentCard>) : Msg()

    class StripeCardTokenResult(val result: Try<String>) : Msg()

  }

  sealed class Output {

    data class PaymentMethodCreation(
      val paymentMethodLce: Lce<PaymentMethod>,
      val cardInfo: StripeCardInfo,
      val shouldBookDirectly: Boolean,
      val stripeCardMethodToEdit: PaymentMethod.StripeCard? = null
    ) : Output()

  }

  interface ParentListener {

    fun onOutput(output: Output)

  }

  /**
   * alertShowerInputs and errorDelegate are plain constructor parameters without val, so effects
   * can read only the other dependencies.
   */
  class Deps @Inject constructor(
    val cardEntryArgs: CardEntryArgs,
    val router: Router,
    val customersRepository: CustomersRepository,
    alertShowerInputs: AlertShower.Inputs,
    errorDelegate: ErrorDelegate,
    val parentListener: ParentListener,
    val paymentsRepository: PaymentsRepository
  )

  @Parcelize
  data class State(
    val cardEntryArgs: CardEntryArgs,
    val loading: Loading = Loading.IN_PARENT,
    val cardParams: CardParams? = null,
    val card: PaymentMethod.StripeCard? = null,
    val isCardComplete: Boolean = false,
    val error: Text? = null,
    val isSubmitting: Boolean = false,
    val isSaved: Boolean = false,
    val prefillCardInfo: Event<StripeCardInfo>? = null
  ): Parcelable

  object Effects {

    /**
     * Wraps the token Try in StripeCardTokenResult. Being a data class, two effects with equal
     * card params compare equal.
     */
    data class CreateCardToken(private val cardParams: CardParams): Effekt<Deps, Msg> by Effekt.single({ deps ->
      Msg.StripeCardTokenResult(
        deps.paymentsRepository.createCardToken(
          cardParams = cardParams
        )
      )
    })

    data class CreatePaymentCard(
      private val customerId: String,
      private val cardParams: CardParams
    ) : Effekt<Deps, Msg> by Effekt.single({ deps ->
      val streamResult = deps.paymentsRepository.createCardToken(cardParams)
      // createPaymentCard runs only after a successful token. On failure the error is rewrapped so
      // the result has type Try<PaymentCard>.
      val result = when (streamResult) {
        is Success ->
          deps.customersRepository.createPaymentCard(
            customerId, streamResult.value, true)
        is Failure -> Failure(streamResult.error)
      }
      // Both branches end in CreateCardResult, so token and card errors reach the update loop
      // through one message.
      CreateCardResult(result)
    })

    data class NotifyParent(val output: Output): Effekt<Deps, Msg> by Effekt.idle({ deps ->
      deps.parentListener.onOutput(output)
    })

  }

  enum class Item { INPUT, ADD_CARD }

  enum class Loading {
    IN_MODAL, IN_PARENT
  }

  /**
   * When reserving with a card, wraps the newly created card into a pay-in-person method.
   */
  @JvmStatic
  fun payInPersonIfReserving(
    newPaymentMethodCreated: PaymentMethod,
    reserveWithCard: Boolean
  ): PaymentMethod {
    // When not reserving, the new method is returned unchanged.
    var paymentMethod: PaymentMethod = newPaymentMethodCreated
    if (reserveWithCard) {
      // With reserveWithCard true, a StripeCard becomes PayInPerson(StripeCardOnFile(card)) and a
      // PaymentCard becomes PayInPerson(SquireCardOnFile(card)).
      paymentMethod = when (newPaymentMethodCreated) {
        is PaymentMethod.StripeCard ->
          PayInPerson(
            PayInPerson.CardOnFile.StripeCardOnFile(
              newPaymentMethodCreated
            )
          )
        is PaymentMethod.PaymentCard ->
          PayInPerson(
            PayInPerson.CardOnFile.SquireCardOnFile(
              newPaymentMethodCreated
            )
          )
        else -> {
          // Any other type is logged and returned unwrapped, so the caller still gets a method.
          Logger.error("Incorrect state, reserveWithCard = true but unknown newPaymentMethodCreated type")
          newPaymentMethodCreated
        }
      }
    }
    return paymentMethod
  }

}
