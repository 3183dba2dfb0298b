/*
 * Connects the agreement-prompts feature to its modal view and to the parent's streams. While the
 * node exists, parent input is mapped to feature wishes and feature news is mapped to parent
 * output. While the view is started, feature state is rendered through StateToViewModel and view
 * wishes flow back into the feature.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.AgreementPromptsFeature
import com.privovik.squire.ribs.booking_flow.agreement_prompts.mapper.InputToWish
import com.privovik.squire.ribs.booking_flow.agreement_prompts.mapper.NewsToOutput
import com.privovik.squire.ribs.booking_flow.agreement_prompts.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class AgreementPromptsInteractor(
    buildParams: BuildParams,
    val input: ObservableSource<AgreementPrompts.Input>,
    val output: Consumer<in AgreementPrompts.Output>,
    val feature: AgreementPromptsFeature
) : Interactor<AgreementPromptsView>(buildParams, feature) {

    private val viewListener = Consumer<Any?> { }
    /**
     * Kept so handleBackPress can hide the modal. It stays null until onViewCreated runs.
     */
    var view: AgreementPromptsView? = null
    override fun onViewCreated(owner: Lifecycle, view: AgreementPromptsView) {
        this.view = view
        with(view) {
            show()
            // These bindings live only between start and stop, so a stopped view neither renders
            // state nor sends wishes.
            owner.startStop {
                bind((feature to view) using StateToViewModel)
                bind(view to feature)
                bind(input to viewListener)
            }
        }
    }

    /**
     * Always returns true, so the back press is consumed here and its only effect is hiding the
     * modal.
     */
    override fun handleBackPress(): Boolean {
        view?.hide()
        return true
    }

    override fun onAttach(owner: Lifecycle) {
        owner.createDestroy {
            bind((feature.news to output) using NewsToOutput)
            bind((input to feature) using InputToWish)
        }
    }
}
