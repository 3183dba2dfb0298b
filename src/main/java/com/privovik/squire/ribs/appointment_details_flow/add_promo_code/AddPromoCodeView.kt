package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import com.privovik.resources.Text
import com.privovik.squireui.utils.ModalView
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

interface AddPromoCodeView : RibView, ModalView, ObservableSource<AddPromoCodeView.Event>,
    Consumer<AddPromoCodeView.ViewModel> {

    sealed class Event {
        data class TextEntered(val input: String) : Event()
        data class Apply(val code: String) : Event()
        object Close : Event()
    }

    /**
     * The error shows only when isError is set and there is a message; input and the apply button
     * are enabled together.
     */
    data class ViewModel(
        val isLoading: Boolean,
        val isError: Boolean,
        val errorMessage: Text?,
        val isInputEnabled: Boolean
    )

    interface Factory : ViewFactory<Void?, AddPromoCodeView>
}
