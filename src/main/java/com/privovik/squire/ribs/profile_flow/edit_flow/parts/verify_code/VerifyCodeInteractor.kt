/*
 * Connects the feature to the view and to the parent flow. Parent input and feature news are bound
 * for the whole node lifetime from attach. View bindings exist only between start and stop of the
 * view lifecycle. Back presses and the view's Back and Close wishes all reach the parent as
 * Output.Close. Other outputs come from feature news mapped by NewsToOutput.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code

import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.binder.using
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.feature.VerifyCodeFeature
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.clienthelper.interactor.Interactor
import com.badoo.ribs.core.modality.BuildParams

class VerifyCodeInteractor(
    buildParams: BuildParams,
    private val input: InputPasswordListener<VerifyCode.Input>,
    private val output: ViewRenderer<in VerifyCode.Output>,
    private val feature: VerifyCodeFeature,
) : Interactor<VerifyCodeView>(
    buildParams = buildParams,
    disposables = feature,
) {

    override fun onViewCreated(lifecycle: Lifecycle, view: VerifyCodeView) {
        // These bindings live from start to stop, so rendering and user wishes pause while the
        // view is stopped. The feature keeps its state during that time.
        lifecycle.startStop {
            bind(feature to view using StateToViewModel)
            bind(view to feature)
            // The same view wishes also reach the feature. Only Back and Close become Close
            // output, and the binder drops the null returned for every other wish.
            bind(
                (view to output) using { wish ->
                    when (wish) {
                        is VerifyCodeFeature.Wish.Back -> VerifyCode.Output.Close
                        is VerifyCodeFeature.Wish.Close -> VerifyCode.Output.Close

                        else -> null
                    }
                }
            )
        }
    }

    /**
     * Returning true marks the press as consumed, leaving it to the parent to act on the Close
     * output.
     */
    override fun handleBackPress(): Boolean {
        output.accept(VerifyCode.Output.Close)
        return true
    }

    override fun onAttach(lifecycle: Lifecycle) {
        // Bound from create to destroy, so parent inputs and feature news flow even when no view
        // exists. Because feature is also passed as disposables, it is disposed together with the
        // interactor.
        lifecycle.createDestroy {
            bind(feature.news to output using NewsToOutput)
            bind(input to feature using InputToWish)
        }
    }
}
