/*
 * Wires the edit-password feature to its view and to the parent. X0, b0 and E0 are aliases for
 * startStop, createDestroy and using. View bindings run only between the view lifecycle's start
 * and stop. Parent bindings last from create to destroy of the attach lifecycle. State reaches the
 * view through StateToViewModel, and view events reach the feature unmapped. News goes out through
 * NewsToOutput, and parent input comes in through InputToWish.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature.EditPasswordFeature
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.mapper.StateToViewModel
import io.reactivex.functions.Consumer

internal class EditPasswordInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<EditPassword.Input>,
    private val output: Consumer<in EditPassword.Output>,
    private val feature: EditPasswordFeature
) : Interactor<EditPasswordView>(
    buildParams,
    feature
) {

  override fun onViewCreated(
      lifecycleOwner: Lifecycle,
      interactable: EditPasswordView
  ) {

    lifecycleOwner.X0 {

      bind(
          (feature to interactable)
              .E0(StateToViewModel)
      )

      // No mapper is needed here because the view already emits EditPasswordFeature.Wish.
      bind(interactable to feature)

    }
  }

  override fun onAttach(
      lifecycleOwner: Lifecycle
  ) {

    lifecycleOwner.b0 {

      // Output only receives news that NewsToOutput maps.
      bind(
          (feature.news to output)
              .E0(NewsToOutput)
      )

      // Parent input can reach the feature even while the view is stopped, because this binding
      // follows the attach lifecycle.
      bind(
          (input to feature)
              .E0(InputToWish)
      )
    }

  }

}
