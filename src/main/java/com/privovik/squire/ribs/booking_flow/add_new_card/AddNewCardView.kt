/*
 * Defines the add-card screen's contract: the view is an InputPasswordListener emitting Event
 * values and a ViewRenderer taking ViewModel snapshots, and Factory builds it for a container with
 * no dependencies.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card

import com.privovik.resources.Text
import com.privovik.squireui.utils.ModalView
import com.stripe.android.model.CardParams
import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer as ViewRenderer

interface AddNewCardView : BaseView, ModalView, InputPasswordListener<AddNewCardView.Event>,
    ViewRenderer<AddNewCardView.ViewModel> {

    data class ViewModel(
        val embedded: Boolean,
        val makeDefault: Boolean,
        val errorMessage: Text?,
        val isLoading: Boolean
    )

    sealed class Event {
        /**
         * cardParams is nullable, so whatever handles AddCard must cope with a missing card.
         */
        data class AddCard(val cardParams: CardParams?) : Event()
        data class MakeDefault(val default: Boolean) : Event()
        object Close : Event()
    }

    interface Factory : ViewFactory<Nothing?, AddNewCardView>
}
