package com.privovik.squire.ribs.profile_flow.choose_picture

import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature
import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

interface ChoosePictureView : a_2, r_2<ChoosePictureFeature.Wish>, e_2<ChoosePictureView.ViewModel> {
    /**
     * Rendered whole on every update; an empty pictures list shows the empty placeholder, and a
     * null selectedImage leaves the preview without an image.
     */
    data class ViewModel(
        val pictures: List<ChoosePictureItem>,
        val selectedImage: GalleryRepository.Image?,
        val isLoading: Boolean,
    )

    sealed class Event

    interface Factory : b_2<Void?, ChoosePictureView>
}
