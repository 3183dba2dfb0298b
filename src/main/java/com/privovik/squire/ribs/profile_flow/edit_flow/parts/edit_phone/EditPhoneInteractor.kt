package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone

import androidx.lifecycle.Lifecycle
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.mapper.StateToViewModel
import connection.using
import consumer.ViewRenderer
import lifecyclebinding.createDestroy
import lifecyclebinding.startStop
import reactive.InputPasswordListener
import rib.Interactor
import ribbuild.BuildParams

class EditPhoneInteractor(
    buildParams: BuildParams,
    private val input: InputPasswordListener,
    private val output: ViewRenderer,
    private val feature: EditPhoneFeature,
) : Interactor<EditPhone, EditPhoneView>(buildParams, feature) {

    override fun onAttach(lifecycle: Lifecycle) {
        // Parent wiring lives for create to destroy, so activation input and news output work even
        // while no view exists.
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
        // View bindings only run between start and stop, so the view is not rendered while
        // stopped.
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
