package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password

import com.badoo.ribs.clienthelper.interactor.Interactor as e_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle as m0_2
import com.badoo.ribs.core.modality.BuildParams as d_2
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature.EditPasswordFeature
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource as r_2
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.mapper.StateToViewModel
import io.reactivex.functions.Consumer

internal class EditPasswordInteractor(
    buildParams: d_2,
    private val input: r_2<EditPassword.Input>,
    private val output: Consumer<in EditPassword.Output>,
    private val feature: EditPasswordFeature
) : e_2<EditPasswordView>(
    buildParams,
    feature
) {

  override fun onViewCreated(
      lifecycleOwner: m0_2,
      interactable: EditPasswordView
  ) {

    // The view is wired only while this scope runs: state goes to the view as a view model, and
    // view events go to the feature as wishes.
    lifecycleOwner.X0 {

      bind(
          (feature to interactable)
              .E0(StateToViewModel)
      )

      bind(interactable to feature)

    }
  }

  override fun onAttach(
      lifecycleOwner: m0_2
  ) {

    // Output and input stay connected for this wider scope, even when no view is attached.
    lifecycleOwner.b0 {

      // Feature news is mapped to parent output; null results from the mapper send nothing.
      bind(
          (feature.news to output)
              .E0(NewsToOutput)
      )

      // Parent inputs become feature wishes, so activation can change while the view is gone.
      bind(
          (input to feature)
              .E0(InputToWish)
      )
    }

  }

}
