/*
 * Connects the picture chooser feature to its view and to the parent through mvicore bindings tied
 * to two lifecycles. While the view is started, feature states are mapped to view models and view
 * events go to the feature. For the node's whole life, feature news is mapped to outputs and
 * parent inputs are mapped to wishes.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature
import com.privovik.squire.ribs.profile_flow.choose_picture.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.choose_picture.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.choose_picture.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class ChoosePictureInteractor(
    buildParams: BuildParams,
    @JvmField val input: ObservableSource<ChoosePicture.Input>,
    @JvmField val output: Consumer<in ChoosePicture.Output>,
    @JvmField val feature: ChoosePictureFeature,
) : Interactor<ChoosePictureView>(
    buildParams,
    feature
) {

    override fun onViewCreated(lifecycleOwner: Lifecycle, view: ChoosePictureView) {
        // X0 is startStop: these bindings connect on start and disconnect on stop, so a stopped
        // view receives no states and sends no events.
        lifecycleOwner.X0 {
            bind((feature to view).E0(StateToViewModel))
            bind(view to feature)
        }
    }

    override fun onAttach(lifecycleOwner: Lifecycle) {
        // b0 is createDestroy, so outputs and inputs keep flowing from creation to destruction,
        // even when no view exists.
        lifecycleOwner.b0 {
            bind((feature.news to output).E0(NewsToOutput))
            bind((input to feature).E0(InputToWish))
        }
    }

}
