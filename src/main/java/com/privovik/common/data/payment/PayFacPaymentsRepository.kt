/*
 * Turns the card the customer entered into a payment token at the payment facilitator: the card
 * goes straight to its token endpoint (PayfacApi), never to the app's backend, which only ever
 * sees the token.
 */
package com.privovik.common.data.payment

import com.privovik.common.data.payment.cards.StripeCardInfo
import com.privovik.common.data.payment.payfac.PayfacApi
import com.privovik.common.data.payment.payfac.TokenRequest
import com.privovik.common.data.payment.payfac.TokenResponse
import com.privovik.common.trymonad.Try
import javax.inject.Inject

class PayFacPaymentsRepository @Inject constructor(
    private val payfacApi: PayfacApi
) {

    suspend fun createToken(card: StripeCardInfo): Try<TokenResponse> =
        payfacApi.createToken(
            TokenRequest(
                type = "card",
                data = TokenRequest.CardData(
                    number = card.number,
                    expYear = card.expYear.toString(),
                    expMonth = card.expMonth.toString(),
                    cvc = card.cvc,
                    zipCode = card.postalCode
                )
            )
        )
}
