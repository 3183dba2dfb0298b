/*
 * Runs the transition when the focused prompt changes. It first waits for any header animation and
 * for the agreements container to be laid out. It then starts the title, container, checkbox and
 * button animations together in the given scope, and returns only when all four have finished.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import com.privovik.resources.Image
import com.privovik.squireui.utils.awaitLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun BookingAgreementPromptsFragment.focusedPromptAnimation(
  scope: CoroutineScope,
  headerAnimationJob: Job?,
  title: CharSequence,
  focusedIndex: Int,
  oldIndex: Int,
  checkboxes: List<Image>
) {
  // A null header job means there is nothing to wait for.
  headerAnimationJob?.join()

  // Wait until the container has been measured before animating its children
  if (binding.agreements.width == 0) {
    binding.agreements.awaitLayout()
  }

  val titleJob = scope.launch {
    titleAnimation(title)
  }

  val containerJob = scope.launch {
    containerAnimation(
      scope = this,
      focusedIndex = focusedIndex,
      oldIndex = oldIndex,
    )
  }

  val checkboxesJob = scope.launch {
    checkboxesAnimation(
      scope = this,
      checkboxes = checkboxes,
      focusedIndex = focusedIndex,
      oldIndex = oldIndex
    )
  }

  val buttonsJob = scope.launch {
    buttonsAnimation(
      scope = this,
      focusedIndex = focusedIndex,
      oldIndex = oldIndex
    )
  }

  // These jobs already run at the same time, so the join order does not change the total wait,
  // which is the longest single animation.
  titleJob.join()
  containerJob.join()
  buttonsJob.join()
  checkboxesJob.join()
}
