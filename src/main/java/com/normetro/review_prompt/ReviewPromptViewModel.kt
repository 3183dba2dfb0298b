/*
 * View model for the review prompt: it starts from the default State with no initial effects and
 * hands actions to ReviewPromptUpdate, with the injected Deps passed alongside.
 */
package com.normetro.review_prompt

import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import app.review_prompt.ReviewPromptAction
import app.review_prompt.ReviewPromptUpdate
import javax.inject.Inject

class ReviewPromptViewModel @Inject constructor(
    deps: ReviewPrompt.Deps,
) : EffektViewModel<
    ReviewPrompt.State,
    ReviewPromptAction,
    ReviewPrompt.Deps,
    >(
    init = Upd(ReviewPrompt.State(), emptySet()),
    update = ReviewPromptUpdate(),
    deps = deps,
)
