package com.privovik.squire.ribs.booking_flow.agreement_prompts

import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.AgreementPromptsFeature
import com.privovik.squireui.utils.ModalView
import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

/**
 * The view emits wishes and consumes view models, and it is shown and hidden as a modal.
 */
interface AgreementPromptsView : a_2, ModalView, r_2<AgreementPromptsFeature.Wish>,
    e_2<AgreementPromptsView.ViewModel> {

    /**
     * agreedLists may be empty; activeAgreement is always required.
     */
    data class ViewModel(
        val agreedLists: List<AgreementPrompt>,
        val activeAgreement: AgreementPrompt
    )

    interface Factory : b_2<Void?, AgreementPromptsView>
}
