/*
 * Contract for the picture-choosing screen: the view emits feature wishes and renders each view
 * model pushed into it.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface ChoosePictureView : RibView, ObservableSource<ChoosePictureFeature.Wish>, Consumer<ChoosePictureView.ViewModel> {
    /**
     * Whole screen state, drawn in full on every accept call.
     */
    data class ViewModel(
        val pictures: List<ChoosePictureItem>,
        val selectedImage: GalleryRepository.Image?,
        val isLoading: Boolean,
    )

    sealed class Event

    interface Factory : ViewFactory<Void?, ChoosePictureView>
}
