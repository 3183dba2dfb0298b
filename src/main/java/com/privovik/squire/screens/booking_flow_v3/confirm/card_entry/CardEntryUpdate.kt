/*
 * Turns each card-entry message into a new state plus a set of effects, as the update function the
 * view model runs. Confirming either reuses a card already stored in state or sets isSubmitting
 * and asks for a card token (no customer id) or a customer payment card (with one). The result
 * messages clear isSubmitting, report the outcome to the parent through NotifyParent and, on most
 * successes, add an Exit. Card details arrive through OnCardEntered as cardParams, which the
 * confirm and result branches read with !!, so they must be set before those messages are handled.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.data.payment.cards.fromCardParams
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.trymonad.Lce
import com.privovik.common.trymonad.match
import com.privovik.common.utils.AssertionException
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Effects
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.State
import com.privovik.common.logging.Logger

internal object CardEntryUpdate {
         /**
          * Apart from Logger calls nothing runs here; card creation, parent notification and
          * navigation are only requested as the returned effects.
          */
         fun update(msg: Msg, state: State): Upd<State, Msg, CardEntry.Deps> = when (msg) {
              is Msg.CreateCardResult -> {
                  val customerId = state.cardEntryArgs.customerId
                  val shouldBookDirectly = state.cardEntryArgs.shouldBookDirectly
                  if (customerId.isNullOrEmpty()) {
                      // A payment card can only be created for a known customer
                      Logger.error(AssertionException("Failed requirement"))
                      // Without a customer the screen closes without notifying the parent and
                      // without clearing isSubmitting.
                      stateWithEffect(state, NavigationEffects.Exit { deps: CardEntry.Deps -> deps.router })
                  } else {
                      // Success sets isSaved, hands the parent the card (wrapped for pay-in-person
                      // when reserving) and exits; failure only clears isSubmitting and passes the
                      // error on, leaving the screen open for another try.
                      msg.result.match(
                          onSuccess = { card ->
                              val newState: State = state.copy(isSubmitting = false, isSaved = true)
                              val paymentUpdate = CardEntry.payInPersonIfReserving(PaymentMethod.PaymentCard(card), state.cardEntryArgs.reserveWithCard)
                              val paymentMethodLce = Lce.success(paymentUpdate)
                              val stripeCardInfo = state.cardParams!!.fromCardParams()
                              val notifyParent = CardEntry.Output.PaymentMethodCreation(paymentMethodLce, stripeCardInfo, shouldBookDirectly, state.card)
                              Upd(
                                  newState,
                                  setOf(
                                      Effects.NotifyParent(notifyParent),
                                      NavigationEffects.Exit { deps: CardEntry.Deps -> deps.router }
                                  )
                              )
                          },
                          onFailure = { tr ->
                              val newState: State = state.copy(isSubmitting = false)
                              val paymentUpdate = Lce.error<PaymentMethod>(tr)
                              val stripeCardInfo = state.cardParams!!.fromCardParams()
                              val notifyParent = CardEntry.Output.PaymentMethodCreation(paymentUpdate, stripeCardInfo, shouldBookDirectly, state.card)
                              Upd(newState, setOf(Effects.NotifyParent(notifyParent)))
                          }
                      )
                  }
              }
            is Msg.OnConfirmClicked -> {
                // Built from (null, null, true) and sent to the parent in both branches below, so
                // the parent hears of every confirm press.
                val paymentMethodUpdate = Lce<PaymentMethod>(null, null, true)
                val cardCaptured = state.cardParams!!.fromCardParams()
                val shouldBookDirectly = state.cardEntryArgs.shouldBookDirectly
                val card = state.card
                val notifyParent = Effects.NotifyParent(
                    CardEntry.Output.PaymentMethodCreation(paymentMethodUpdate, cardCaptured, shouldBookDirectly, card))
                when {
                    // Retry case: signed out (customerId null), reserving with a card and booking
                    // directly, with a card already stored whose info matches what is entered now.
                    // Example: the first confirm requests a token, StripeCardTokenResult stores
                    // the card and sets isSaved; a second confirm with unchanged details lands
                    // here instead of creating another token.
                    state.isSaved
                            && state.cardEntryArgs.reserveWithCard
                            && shouldBookDirectly
                            && state.cardEntryArgs.customerId == null
                            && state.card?.stripeCardInfo == state.cardParams!!.fromCardParams() -> {
                        Logger.info("ReserveWithCard signed out retry scenario detected, reusing existing StripeCard...")
                        val info = checkNotNull(state.card)
                        val card = PaymentMethod.PayInPerson.CardOnFile.StripeCardOnFile(info)
                        val payInPerson = PaymentMethod.PayInPerson(card)
                        val paymentMethodUpdate = Lce.success(payInPerson)
                        val stripeCardInfo = info.stripeCardInfo
                        val retryCreation = CardEntry.Output.PaymentMethodCreation(paymentMethodUpdate, stripeCardInfo, shouldBookDirectly, info)
                        // State stays unchanged and no token is requested; the parent gets the
                        // pending update, then a success with the stored card as a pay-in-person
                        // card on file.
                        Upd(state, setOf(notifyParent, Effects.NotifyParent(retryCreation)))
                    }
                    else -> {
                        // The result branches clear this flag again.
                        val basicUpdate = state.copy(isSubmitting = true)
                        val customerId = state.cardEntryArgs.customerId
                        val effects = setOf(
                            when {
                                // An empty customer id counts as none, so only a non-empty id
                                // leads to a customer payment card.
                                customerId.isNullOrEmpty() -> CardEntry.Effects.CreateCardToken(state.cardParams!!)
                                else -> CardEntry.Effects.CreatePaymentCard(customerId, state.cardParams!!)
                            },
                            notifyParent
                        )
                        Upd(basicUpdate, effects)
                    }
                }
            }
            is Msg.OnCardEntered -> msg.inputCardParams.let { cardParams ->
                val basicUpdate = state.copy(cardParams = cardParams, isCardComplete = cardParams != null, error = when (cardParams) {
                    // A null value means the entry is not a usable card, so isCardComplete is
                    // false and this error is shown.
                    null -> Text.ResText(R.string.payment_invalid_card)
                    else -> null
                })
                Upd(basicUpdate, emptySet())
            }
            is Msg.StripeCardTokenResult -> {
                val shouldBookDirectly = state.cardEntryArgs.shouldBookDirectly
                val customerId: String? = state.cardEntryArgs.customerId
                // The output sent to the parent carries state.card as it was before this message,
                // not the card just built.
                msg.result.match(
                    onSuccess = { cardToken ->
                        val cardInfo = state.cardParams!!.fromCardParams()
                        val card = PaymentMethod.StripeCard(cardToken, cardInfo)
                        val shouldAcceptTermsBeforeBook = state.cardEntryArgs.reserveWithCard && shouldBookDirectly && customerId == null
                        val foundCard: PaymentMethod.StripeCard? = when {
                            // The new card is stored only in the signed-out direct reserve case
                            // and only if none is stored yet; this is what the retry check on
                            // confirm compares against. Otherwise any existing card stays.
                            shouldAcceptTermsBeforeBook && state.card == null -> card
                            else -> state.card
                        }
                        val newState: State = state.copy(card = foundCard, isSubmitting = false, isSaved = true)
                        val paymentUpdate = CardEntry.payInPersonIfReserving(card, state.cardEntryArgs.reserveWithCard)
                        val paymentMethodLce = Lce.success(paymentUpdate)
                        val stripeCardInfo = card.stripeCardInfo
                        val notifyParent = CardEntry.Output.PaymentMethodCreation(paymentMethodLce, stripeCardInfo, shouldBookDirectly, state.card)
                        when {
                            // In that case the screen stays open after notifying the parent; every
                            // other success exits.
                            shouldAcceptTermsBeforeBook -> Upd(newState, setOf(Effects.NotifyParent(notifyParent)))
                            else -> Upd(newState, setOf(Effects.NotifyParent(notifyParent), NavigationEffects.Exit { deps: CardEntry.Deps -> deps.router }))
                        }
                    },
                    onFailure = { tr ->
                        val newState: State = state.copy(isSubmitting = false)
                        val paymentUpdate = Lce.error<PaymentMethod>(tr)
                        val stripeCardInfo = state.cardParams!!.fromCardParams()
                        val notifyParent = CardEntry.Output.PaymentMethodCreation(paymentUpdate, stripeCardInfo, shouldBookDirectly, state.card)
                        Upd(newState, setOf(Effects.NotifyParent(notifyParent)))
                    }
                )
            }
        }
}

/**
 * After a restore nothing is being submitted any more.
 */
fun CardEntry.restore(state: State): Upd<State, Msg, CardEntry.Deps> = Upd(state.copy(isSubmitting = false), emptySet())
