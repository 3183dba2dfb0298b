/*
 * Turns each piece of one-shot news from the picture feature into the node's output: a confirmed
 * selection carries the chosen picture out, and a close request becomes Close.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture.mapper

import com.privovik.squire.ribs.profile_flow.choose_picture.ChoosePicture
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature

object NewsToOutput : Function1<ChoosePictureFeature.News, ChoosePicture.Output> {

    override fun invoke(news: ChoosePictureFeature.News): ChoosePicture.Output {
        // Used as an expression with no else, this when compiles only while every News subtype is
        // matched, so a new subtype must be mapped here.
        return when (news) {
            is ChoosePictureFeature.News.SelectionConfirmed -> ChoosePicture.Output.ImageSelected(news.selectedPicture)
            is ChoosePictureFeature.News.Close -> ChoosePicture.Output.Close
        }
    }
}
