/*
 * Builds the picture grid's view model from feature state, making one item per picture and passing
 * the selected picture and loading flag through unchanged.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture.mapper

import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureItem
import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePictureView
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature

object StateToViewModel : (ChoosePictureFeature.State) -> ChoosePictureView.ViewModel {
    override fun invoke(state: ChoosePictureFeature.State): ChoosePictureView.ViewModel {
        return ChoosePictureView.ViewModel(
            pictures = state.pictures.map {
                // Selection is decided by equality, so if two entries in pictures equal the
                // selected picture, both items are marked selected.
                ChoosePictureItem(
                    selected = state.selectedPicture == it,
                    image = it
                )
            },
            selectedImage = state.selectedPicture,
            isLoading = state.isLoading
        )
    }
}
