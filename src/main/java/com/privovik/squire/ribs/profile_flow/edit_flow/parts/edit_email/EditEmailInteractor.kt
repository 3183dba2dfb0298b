/*
 * Connects the email feature to its view and to the parent. While the view is started, feature
 * state is rendered through StateToViewModel, and view wishes feed the feature. Email edits are
 * also sent out as EmailUpdated. From create to destroy, feature news goes out through
 * NewsToOutput and parent inputs come in through InputToWish.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email

import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.mapper.StateToViewModel
import com.badoo.mvicore.binder.using
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.clienthelper.interactor.Interactor

class EditEmailInteractor(
    buildParams: BuildParams,
    private val input: InputPasswordListener<EditEmail.Input>,
    private val output: ViewRenderer<in EditEmail.Output>,
    private val feature: EditEmailFeature
) : Interactor<EditEmailView>(buildParams, feature) {

    override fun onViewCreated(lifecycle: Lifecycle, view: EditEmailView) {
        // startStop binds on start and unbinds on stop, so the view renders and emits only while
        // started, and the bindings are made again each time it restarts.
        lifecycle.startStop {
            bind(feature to view using StateToViewModel)
            bind(view to feature)
            // Only email changes are reported to the parent
            bind(view to output using {
                when (it) {
                    is EditEmailFeature.Wish.UpdateEmail -> EditEmail.Output.EmailUpdated(it.email)
                    is EditEmailFeature.Wish.Activate -> null
                }
            })
        }
    }

    override fun onAttach(lifecycle: Lifecycle) {
        // These bindings span create to destroy, so parent inputs and news keep flowing while the
        // view is stopped or not yet created.
        lifecycle.createDestroy {
            bind(feature.news to output using NewsToOutput)
            bind(input to feature using InputToWish)
        }
    }
}
