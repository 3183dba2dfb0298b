/*
 * Sets the contract between the cards screen's view and its logic: the view emits Event values for
 * selecting, deleting or adding a card and for closing, and it renders a ViewModel that holds the
 * payment rows and a loading flag.
 */
package com.privovik.squire.ribs.home_screen.cards

import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.privovik.common.data.payment.cards.PaymentCard
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface CardsView : BaseView, InputPasswordListener<CardsView.Event>, ViewRenderer<CardsView.ViewModel> {

    sealed class Event() {
        data class PaymentSelected(val paymentCard: PaymentCard) : Event()
        data class DeleteCard(val card: PaymentCard) : Event()
        object AddNewCard : Event()
        object Close : Event()
    }

    interface Factory : ViewFactory<Nothing?, CardsView>

    data class ViewModel(
        val paymentItems: List<PaymentItemAdapter.PaymentItem> = emptyList(),
        val loading: Boolean,
    )

}
