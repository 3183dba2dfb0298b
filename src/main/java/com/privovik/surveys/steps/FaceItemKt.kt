/*
 * Builds the list delegate for face answers. Java sees the file's functions under the class
 * FaceItemKt.
 */
@file:JvmName("FaceItemKt")

package com.privovik.surveys.steps

import com.privovik.features.surveys.databinding.ItemSurveyScoreFaceBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * A face answer: a click reports the face's score (its id).
 */
fun surveyFaceItemDelegate(
    onItemClick: (String) -> Unit,
) = adapterDelegateViewBinding<FaceItem, Any, ItemSurveyScoreFaceBinding>(
    { inflater, root -> ItemSurveyScoreFaceBinding.inflate(inflater, root, false) }
) {
    bind {
        binding.root.setOnClickListener {
            // item is read at click time, so a recycled row reports the item it was bound to last.
            onItemClick(item.id)
        }
        // The image and the label are resolved against the row's context on every bind.
        binding.icon.setImageDrawable(item.faceImage.toDrawable(context))
        binding.label.text = item.descriptionText.resolve(context)
    }
}
