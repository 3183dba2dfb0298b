/*
 * Pairs a gallery image with whether it is selected, forming one entry of the chooser list.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

data class ChoosePictureItem(
    val selected: Boolean,
    val image: GalleryRepository.Image
)
