/*
 * Declares the contract of a modal tip-selection view: it hands Event values to subscribers and
 * renders each ViewModel it accepts. The Factory builds the view with no dependencies.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip

import com.privovik.squire.data.migration.Tip
import com.privovik.squireui.utils.ModalView
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory
import java.util.Currency

interface AddTipView : BaseView, ModalView, InputPasswordListener<AddTipView.Event>, ViewRenderer<AddTipView.ViewModel> {
    interface Factory : ViewFactory<Void?, AddTipView>
    /**
     * The first four values label the buttons filled from tipPercents at indices 0 to 3. NONE and
     * CUSTOM have their own buttons.
     */
    enum class TipSelected {
        FIRST, SECOND, THIRD, FORTH, NONE, CUSTOM
    }

    data class ViewModel(
        val isLoading: Boolean,
        val tipSelected: TipSelected?,
        val tipCalculation: String,
        val currency: Currency,
        val tipPercents: List<Tip>,
        val isCancelled: Boolean,
    )

    sealed class Event {
        data class SelectTip(val selected: TipSelected) : Event()
        /**
         * The value is the digits-only amount from the custom input, before the implementation
         * multiplies it by 100 for display.
         */
        data class UpdateCustomTip(val value: Long) : Event()
        object AddTip : Event()
        object Cancel : Event()
    }
}
