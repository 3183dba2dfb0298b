package com.privovik.squire.ribs.profile_flow.choose_picture

import com.badoo.ribs.core.Rib as k_2
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.profile_flow.profile.ProfileEventConsumer
import com.badoo.ribs.routing.transition.TransitionHandler as f_2
import io.reactivex.Observable

interface ChoosePicture : k_2 {
    interface Dependency : CanProvideScope {
        val input: Observable<Input>
        val output: ProfileEventConsumer
    }

    /**
     * Input has no subclasses, so no input currently reaches the feature.
     */
    sealed class Input

    sealed class Output {
        data class ImageSelected(val image: GalleryRepository.Image) : Output()
        object Close : Output()
    }

    /**
     * Defaults give the standard view factory and no transition handler, so builders can construct
     * it with no arguments.
     */
    class Customisation(
        val viewFactory: ChoosePictureView.Factory = ChoosePictureViewImpl.Factory(),
        val transitionHandler: f_2? = null,
    )
}
