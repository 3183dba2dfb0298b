/*
 * Shows a rating survey step. setQuestion fills a five-column grid of answer items for the
 * question's type and sets the question text. A tap on any item reports a score string through
 * onItemClick, and both the close and later buttons report through onLaterClick. show() only makes
 * the view visible, while hide() fades the content out and calls onHidden when the fade ends.
 */
package com.privovik.squire.screens.surveys.step

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.privovik.squire.databinding.FragmentSurveyRatingBinding
import com.privovik.squireui.list.delegates.spaceItemDelegate
import com.privovik.surveys.data.Survey
import com.privovik.surveys.steps.RatingButtonGenerator
import com.privovik.surveys.steps.SurveyStepView
import com.privovik.surveys.steps.surveyFaceItemDelegate
import com.privovik.surveys.steps.surveyScoreButtonDelegate

class RatingQuestionSurveyStepView @JvmOverloads constructor(
    context: Context,
    onItemClick: (score: String) -> Unit,
    onLaterClick: () -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurveyStepView {

    val binding = FragmentSurveyRatingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun getView(): View = this

    private val buttonGenerator = RatingButtonGenerator()

    init {
        with(binding) {
            // Score buttons report their id, while face items already give a string, so both kinds
            // reach onItemClick in the same string form.
            surveysAnswers.addDelegates(
                surveyScoreButtonDelegate(onClick = { score ->
                    onItemClick.invoke(score.id)
                }),
                surveyFaceItemDelegate(onItemClick = { score ->
                    onItemClick.invoke(score)
                })
            )
            surveysAnswers.addDelegates(
                spaceItemDelegate()
            )
            surveysClose.setOnClickListener {
                onLaterClick()
            }
            surveysButtonLater.setOnClickListener {
                onLaterClick()
            }

            // Lays out the answer items in a grid with five columns per row.
            surveysAnswers.layoutManager = GridLayoutManager(context, 5)
        }
    }

    override fun setQuestion(question: Survey.Question) {
        with(binding) {
            // The generator builds the grid items from question.type; no other code in this class
            // fills the list.
            buttonGenerator.initRatingButtons(surveysAnswers, question.type)
            surveysQuestion.text = question.question
        }
    }

    override fun show() {
        visibility = VISIBLE
    }

    override fun hide(onHidden: () -> Unit) {
        listOf(
            binding.surveysTitle.animate(),
            binding.surveysQuestion.animate(),
            binding.surveysHardcodedHints.animate(),
            binding.surveysAnswers.animate(),
            binding.surveysButtonLater.animate().apply {
                // Only the later button's animator gets a listener, so onHidden runs once. All
                // five fades start together and last 150 ms, so its end also marks the end of the
                // whole fade.
                setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // GONE removes the view from layout, unlike the open-question view,
                            // which becomes INVISIBLE and keeps its space.
                            visibility = GONE
                            onHidden()
                        }
                    }
                )
            }
        ).forEach {
            it.alpha(0f).setDuration(150).start()
        }
    }
}
