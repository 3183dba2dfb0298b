/*
 * Maps inputs of the picture chooser to feature wishes for binding; the nullable result type lets
 * an input produce no wish at all.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture.mapper

import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePicture
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature

object InputToWish : Function1<ChoosePicture.Input, ChoosePictureFeature.Wish?> {

    // No input is turned into a wish.
    override fun invoke(event: ChoosePicture.Input): ChoosePictureFeature.Wish? {
        return null
    }
}
