/*
 * Survey bottom sheet: each new question index from the view model makes render build a step view
 * and swap it into the sheet's container, hiding the old one first. The view's clicks go back to
 * the view model as messages. A one-shot dismiss event closes the sheet, and closing it by any
 * route sends OnScreenDismissed.
 */
package com.privovik.squire.screens.surveys

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetDialogFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.squire.screens.surveys.step.OpenQuestionSurveyStepView
import com.privovik.squire.screens.surveys.step.RatingQuestionSurveyStepView
import com.privovik.surveys.data.popup.SurveyCampaignPopUpMessage
import com.privovik.squire.utils.mvu.FlowNavigation
import com.privovik.surveys.steps.SurveyStepView
import com.github.terrakok.cicerone.Router
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The survey sheet: one step a question, a rating or an open question, and the sheet closes once
 * the survey is answered, put off or closed.
 */
class SurveysFragment : BottomSheetDialogFragment<Surveys.State, Surveys.Msg, Surveys.Deps>(R.layout.fragment_surveys) {

    /**
     * Bound into the scope by modules() so Surveys.Deps can be built.
     */
    var message: SurveyCampaignPopUpMessage by FragmentArgumentDelegate()

    override val viewModel: SurveysViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[SurveysViewModel::class.java]
    }

    // The sheet is opened on the activity's flow router, and leaves on it when dismissed
    override val router: Router by lazy { scope.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName) }

    /**
     * Does not add super.modules(); the only binding added here is the message.
     */
    override fun modules(): Array<Module> = emptyArray<Module>() + module {
        bind<SurveyCampaignPopUpMessage>().toInstance(message)
    }

    private var stepView: SurveyStepView? = null
    /**
     * -1 means no question is shown yet, so the first render always builds a step.
     */
    private var shownQuestion: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after the base setup, so every dismissal, including a swipe or an outside tap,
        // reaches the view model.
        onDismissListener = { dispatch(Surveys.Msg.OnScreenDismissed) }
    }

    /**
     * Cleared with the view so a recreated view builds the current question again rather than
     * skipping it as already shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stepView = null
        shownQuestion = -1
    }

    override fun render(state: Surveys.State) {
        // The event is handled once; after dismissing, the rest of render is skipped.
        state.shouldDismissDialog?.getContentIfNotHandled()?.let {
            dismiss()
            return
        }
        // States that keep the same question, for example question 2 again, leave the current step
        // in place.
        if (shownQuestion == state.currentQuestionNumber) return
        shownQuestion = state.currentQuestionNumber
        val question = state.questions[state.currentQuestionNumber]
        val next = if (state.isCurrentQuestionOpen) {
            OpenQuestionSurveyStepView(
                requireContext(),
                onSubmitClick = { dispatch(Surveys.Msg.SubmitOpenQuestion(it)) },
                onCloseClick = { dispatch(Surveys.Msg.OnCloseClick) },
            )
        } else {
            RatingQuestionSurveyStepView(
                requireContext(),
                onItemClick = { dispatch(Surveys.Msg.OnScoreClick(it)) },
                onLaterClick = { dispatch(Surveys.Msg.OnLaterClick) },
            )
        }
        next.setQuestion(question)
        // Needs the dialog to exist, which it does by the time render runs after the view is
        // created.
        val container = bottomSheetDialog!!.requireViewById<FrameLayout>(R.id.surveys_step_container)
        val previous = stepView
        // Set before the hide finishes, so a later render swaps out the new step.
        stepView = next
        if (previous == null) {
            container.addView(next.getView())
            next.show()
        } else {
            // The old step's view is removed only in the hide callback, after its hide has run.
            previous.hide {
                container.removeView(previous.getView())
                container.addView(next.getView())
                next.show()
            }
        }
    }

    companion object {
        fun newInstance(message: SurveyCampaignPopUpMessage) = SurveysFragment().apply { this.message = message }
    }
}
