/*
 * Connects the second step's feature, view, analytics and parent streams. The view-scoped bindings
 * render state through StateToViewModel, send view wishes to both the feature and analytics, and
 * turn a Close wish into the Close output. The node-scoped bindings forward feature news to the
 * output and turn parent inputs into feature wishes. The feature is also handed to the Interactor
 * superclass.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.analytics.CreateAccountSecondStepAnalytics
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CreateAccountSecondStepFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class CreateAccountSecondStepInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<CreateAccountSecondStep.Input>,
    private val output: Consumer<in CreateAccountSecondStep.Output>,
    private val feature: CreateAccountSecondStepFeature,
    private val analytics: CreateAccountSecondStepAnalytics
) : Interactor<CreateAccountSecondStepView>(
    buildParams,
    feature
) {

    override fun onViewCreated(lifecycle: Lifecycle, view: CreateAccountSecondStepView) {
        // bindings live between start and stop of the view
        lifecycle.X0 {
            bind((feature to view).E0(StateToViewModel))
            bind(view to feature)
            bind(view to analytics)
            bind((view to output).E0 {
                // Only Close becomes an output here; every other wish maps to null.
                if (it is CreateAccountSecondStepFeature.Wish.Close) CreateAccountSecondStep.Output.Close else null
            })
        }
    }

    override fun onAttach(lifecycle: Lifecycle) {
        // bindings live between create and destroy of the node
        lifecycle.b0 {
            bind((feature.news to output).E0(NewsToOutput))
            // These are bound for the node's lifetime rather than the view's, so parent inputs
            // reach the feature without depending on a view existing.
            bind((input to feature).E0(InputToWish))
        }
    }
}
