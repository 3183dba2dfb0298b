/*
 * Abstract bottom-sheet base for the review prompt: subclasses supply the dependency module and
 * the three clickable views, while this class wires clicks, insets and dismissal. The view model
 * and the router both come from the Toothpick scope built from modules(), so those bindings must
 * exist before either lazy property is first read. Rendering reacts only to the dismiss event.
 */
package com.normetro.review_prompt

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privovik.common.insets.applyDefaultBottomInsets
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetDialogFragment
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.squireui.buttons.CloseButton
import com.privovik.squireui.buttons.PrimaryButton
import com.google.android.material.textview.MaterialTextView
import toothpick.Toothpick
import toothpick.config.Module
import app.review_prompt.ReviewPromptAction
import app.review_prompt.ReviewPromptClickListener
import app.review_prompt.ReviewPromptModule
import com.github.terrakok.cicerone.Router

abstract class ReviewPromptFragment(footerTextRes: Int) : BottomSheetDialogFragment<ReviewPrompt.State, ReviewPromptAction, ReviewPrompt.Deps>(
    footerRes = footerTextRes,
) {

    override val viewModel: ReviewPromptViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The factory skips normal construction and asks the scope for the class, so the provider
        // keeps whatever instance the scope returns.
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    scope.getInstance(modelClass)
            },
        )[ReviewPromptViewModel::class.java]
    }

    override val router by lazy {
        // The qualifier's class name is the binding name, matching the router marked with
        // ReviewPromptNavigation in Deps.
        scope.getInstance(Router::class.java, ReviewPromptNavigation::class.java.name)
    }

    override fun modules(): Array<Module> {
        return arrayOf(createReviewPromptModule())
    }

    /**
     * Close dismisses the sheet, love it and needs work go to the view model as the user's
     * feedback; dismissing the sheet pops the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every dismissal, including the one triggered from render, leaves the screen through the
        // router.
        onDismissListener = { router.exit() }
        // The number tells the shared listener which view was clicked.
        closeButton.setOnClickListener(ReviewPromptClickListener(this, 0))
        primaryButton.setOnClickListener(ReviewPromptClickListener(this, 1))
        footerTextView.setOnClickListener(ReviewPromptClickListener(this, 2))
    }

    override fun applyInsetsToViews() {
        bottomSheetBinding?.container?.applyDefaultBottomInsets()
    }

    fun createViewModel(): EffektViewModel<
        ReviewPrompt.State,
        ReviewPromptAction,
        ReviewPrompt.Deps,
        > {
        // Returns the same lazily created instance, typed as its base class.
        return viewModel
    }

    override fun render(state: ReviewPrompt.State) {
        // Dismisses only when getContentIfNotHandled yields a non-null value.
        state.dismissScreen?.getContentIfNotHandled()?.let { dismiss() }
    }

    protected abstract fun createReviewPromptModule(): ReviewPromptModule

    protected abstract val closeButton: CloseButton

    protected abstract val primaryButton: PrimaryButton

    protected abstract val footerTextView: MaterialTextView
}
