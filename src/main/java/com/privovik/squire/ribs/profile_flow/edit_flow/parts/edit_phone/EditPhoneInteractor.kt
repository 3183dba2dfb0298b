/*
 * Connects the phone feature to the parent and to the view through MVICore bindings. Parent input
 * and feature news are bound from create to destroy, so Activate commands reach the feature even
 * while no view exists. State rendering and view wishes are bound only while the view lifecycle is
 * between start and stop. Every wish from the view goes to the feature, and phone wishes also go
 * straight to the parent as output.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone

import androidx.lifecycle.Lifecycle
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.mapper.StateToViewModel
import com.badoo.mvicore.binder.using
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.clienthelper.interactor.Interactor
import com.badoo.ribs.core.modality.BuildParams

class EditPhoneInteractor(
    buildParams: BuildParams,
    private val input: InputPasswordListener<EditPhone.Input>,
    private val output: ViewRenderer<in EditPhone.Output>,
    private val feature: EditPhoneFeature,
) : Interactor<EditPhoneView>(buildParams, feature) {

    override fun onAttach(lifecycle: Lifecycle) {
        // Bindings made in this block are disposed when the lifecycle reaches destroy.
        lifecycle.createDestroy {
            bind(
                feature.news to output using NewsToOutput
            )

            bind(
                input to feature using InputToWish
            )
        }
    }

    override fun onViewCreated(
        lifecycle: Lifecycle,
        view: EditPhoneView,
    ) {
        // A stopped view neither renders nor emits. In the last binding a null result drops the
        // wish: UpdatePhone(p) reaches the feature and also reaches the parent as PhoneUpdated(p),
        // while Activate reaches only the feature.
        lifecycle.startStop {
            bind(
                feature to view using StateToViewModel
            )

            bind(
                view to feature
            )

            // Phone wishes from the view are forwarded to the parent as output; activation is not
            bind(
                view to output using { wish: EditPhoneFeature.Wish ->
                    when (wish) {
                        is EditPhoneFeature.Wish.UpdatePhone -> EditPhone.Output.PhoneUpdated(wish.phone)
                        is EditPhoneFeature.Wish.PrepopulatePhone -> EditPhone.Output.PhoneUpdated(wish.phone)
                        is EditPhoneFeature.Wish.Activate -> null
                    }
                }
            )
        }
    }

}
