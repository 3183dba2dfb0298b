/*
 * Declares the picture chooser RIB contract. Its dependency supplies a scope, an input stream and
 * a profile event consumer that receives outputs. The RIB can report either a selected gallery
 * image or a close request.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.profile_flow.profile.ProfileEventConsumer
import com.badoo.ribs.routing.transition.TransitionHandler
import io.reactivex.Observable

interface ChoosePicture : Rib {
    interface Dependency : CanProvideScope {
        val input: Observable<Input>
        val output: ProfileEventConsumer
    }

    sealed class Input

    sealed class Output {
        data class ImageSelected(val image: GalleryRepository.Image) : Output()
        object Close : Output()
    }

    /**
     * By default, views come from ChoosePictureViewImpl's factory and no transition handler is
     * set.
     */
    class Customisation(
        val viewFactory: ChoosePictureView.Factory = ChoosePictureViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null,
    )
}
