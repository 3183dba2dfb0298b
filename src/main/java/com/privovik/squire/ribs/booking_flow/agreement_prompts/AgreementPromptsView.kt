/*
 * Declares the modal view contract: the view emits feature wishes, consumes view models, and can
 * be shown or hidden as a modal.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.AgreementPromptsFeature
import com.privovik.squireui.utils.ModalView
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface AgreementPromptsView : RibView, ModalView, ObservableSource<AgreementPromptsFeature.Wish>,
    Consumer<AgreementPromptsView.ViewModel> {

    /**
     * Holds the prompts already agreed to, rendered as a list, and the single prompt currently
     * awaiting agreement.
     */
    data class ViewModel(
        val agreedLists: List<AgreementPrompt>,
        val activeAgreement: AgreementPrompt
    )

    interface Factory : ViewFactory<Void?, AgreementPromptsView>
}
