/*
 * Binds the review prompt sheet's close, primary and footer views to this app's layout. It also
 * supplies the prompt module with two providers that resolve their objects from the fragment's
 * scope only when invoked. The binding is built from footerView, so every view getter depends on
 * that footer existing.
 */
package com.privovik.squire.ribs.home_screen.main.review.prompt

import app.review_prompt.ReviewPromptModule
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentReviewPromptBinding
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper
import com.privovik.squire.utils.mvu.FlowNavigation
import com.privovik.squireui.buttons.CloseButton
import com.privovik.squireui.buttons.PrimaryButton
import com.google.android.material.textview.MaterialTextView
import com.normetro.review_prompt.ReviewPromptFragment
import com.github.terrakok.cicerone.Router

class FlagshipReviewPromptFragment : ReviewPromptFragment(R.layout.fragment_review_prompt) {

    /**
     * The !! makes reading binding throw while footerView is still null.
     */
    private val bindingProperty = viewBindingFragment { FragmentReviewPromptBinding.bind(footerView!!) }  // the sheet's footer, in its dialog
    private val binding by bindingProperty

    override val closeButton: CloseButton get() = binding.close
    override val primaryButton: PrimaryButton get() = binding.loveItButton
    /**
     * The footer text slot is filled by the "needs work" view from the layout.
     */
    override val footerTextView: MaterialTextView get() = binding.needsWorkButton

    /**
     * Both arguments are lambdas, so the Router and the helper are looked up when the module calls
     * them, not when the module is created.
     */
    override fun createReviewPromptModule(): ReviewPromptModule =
        ReviewPromptModule(
            {
                // This is a named lookup: it asks for the Router bound under FlowNavigation's
                // canonical class name, not an unqualified Router.
                scope.getInstance(
                    Router::class.java,
                    FlowNavigation::class.java.canonicalName
                )
            },
            {
                scope.getInstance(
                    InAppReviewHelper::class.java,
                )
            }
        )

    companion object
}
