/*
 * Prepares and animates two checkboxes at once, the newly focused one and the previous one, then
 * suspends until both finish.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.view.View
import com.privovik.common.utils.context
import com.privovik.resources.Image
import com.privovik.squire.databinding.ItemAgreementCheckboxesBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun BookingAgreementPromptsFragment.checkboxesAnimation(
    scope: CoroutineScope,
    checkboxes: List<Image>,
    focusedIndex: Int,
    oldIndex: Int
) {
  val checkboxesGroup = binding.checkboxes
  // Focused index comes first; if both indices are equal, the same child is prepared and animated
  // twice.
  val iterations = listOf(focusedIndex, oldIndex)
  iterations.map { index ->
    val checkboxBinding =
      ItemAgreementCheckboxesBinding.bind(checkboxesGroup.getChildAt(index))

    val imageView = checkboxBinding.secondImageView
    imageView.visibility = View.VISIBLE
    imageView.alpha = 0f
    val isFocused = focusedIndex == index
    // Only the incoming checkbox starts at zero scale, so it can grow in; the outgoing one keeps
    // its scale.
    if (isFocused) {
      imageView.scaleX = 0f
      imageView.scaleY = 0f
    }
    // The checkboxes list is indexed like the group's children, so it needs an entry at both
    // indices.
    imageView.setImageDrawable(checkboxes[index]
      .toDrawable(checkboxBinding.context)
    )

    checkboxBinding.firstImageView.alpha = 1f

    // map collects one Job per index, and joinAll waits for both.
    return@map scope.launch {
      checkboxBinding.animateCheckbox(
        isActive = isFocused,
        scope = scope
      )
    }
  }.joinAll()
}
