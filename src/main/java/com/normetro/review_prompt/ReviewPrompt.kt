/*
 * Groups the review prompt's injected dependencies, a review helper and the navigation-qualified
 * router, with its parcelable screen state, where userAction stays null until feedback arrives and
 * dismissScreen carries the close request.
 */
package com.normetro.review_prompt

import android.os.Parcelable
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import kotlinx.parcelize.Parcelize
import app.review_prompt.InAppReviewHelperContract
import app.review_prompt.ReviewFeedback
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

class ReviewPrompt {

    class Deps @Inject constructor(
        val inAppReviewHelper: InAppReviewHelperContract,
        @ReviewPromptNavigation
        val router: Router,
    )

    @Parcelize
    data class State (
        val userAction: ReviewFeedback? = null,
        val dismissScreen: Event<ParcelableUnit>? = null,
    ) : Parcelable
}
