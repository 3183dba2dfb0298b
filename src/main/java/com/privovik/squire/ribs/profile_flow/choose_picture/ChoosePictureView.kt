package com.privovik.squire.ribs.profile_flow.choose_picture

import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature
import jr.r_2
import n9.a_2
import n9.b_2
import qr.e_2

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
