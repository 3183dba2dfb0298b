/*
 * Shows an open-question survey step. It has a free-text answer field whose button label switches
 * between done and submit, and the submit and close taps go to the constructor callbacks. show()
 * fades in the title, text, question, answer and button, then plays the check animation. hide()
 * fades the whole view out. setQuestion ignores its argument, so nothing here binds question
 * content.
 */
package com.privovik.squire.screens.surveys.step

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentSurveyOpenQuestionBinding
import com.privovik.surveys.data.Survey
import com.privovik.surveys.steps.SurveyStepView

class OpenQuestionSurveyStepView @JvmOverloads constructor(
    context: Context,
    onSubmitClick: (String) -> Unit,
    onCloseClick: () -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurveyStepView {

    /**
     * Inflated with attachToParent set to true, so the layout's root becomes a child of this
     * FrameLayout, and later visibility or animation changes on this view apply to all of it.
     */
    val binding = FragmentSurveyOpenQuestionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        with(binding) {
            surveySubmit.setOnClickListener {
                // Passes the current text as it is, which can be empty or blank, because the
                // button stays clickable in both states.
                onSubmitClick(surveysAnswer.text)
            }

            surveysClose.setOnClickListener {
                onCloseClick()
            }

            // The button reads "submit" once an answer is typed, "done" otherwise
            surveysAnswer.addOnTextChangedListener { text ->
                val textValue = if (text.isNullOrBlank()) {
                    Text.ResText(R.string.surveys_thank_you_button_done)
                } else {
                    Text.ResText(R.string.surveys_thank_you_button_submit)
                }
                surveySubmit.setText(textValue)
            }

            surveysAnswer.setMaxLines(4)
        }
    }

    override fun getView(): View = this

    override fun setQuestion(question: Survey.Question) = Unit

    override fun show() {
        visibility = View.VISIBLE
        // Each view is set fully transparent and then fades to opaque over 400 ms, all in
        // parallel. Calling show() again restarts every fade from zero.
        listOf(binding.surveysTitle, binding.surveysText, binding.surveysQuestion, binding.surveysAnswer, binding.surveySubmit).forEach {
            it.alpha = 0f
            it.animate()
                .alpha(1f)
                .setDuration(400)
                .start()
        }
        // Caps playback at frame 60, so the check animation stops there rather than at its last
        // frame.
        binding.surveysCheck.setMaxFrame(60)
        binding.surveysCheck.playAnimation()
    }

    override fun hide(onHidden: () -> Unit) {
        // Made visible first so the fade-out can be seen even if the view was hidden. The listener
        // then sets it INVISIBLE when the 300 ms fade ends, so it keeps its layout space.
        visibility = View.VISIBLE
        val animationSet = AnimationSet(true)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.INVISIBLE
            }
        })

        val animation: Animation = AlphaAnimation(
            /* fromAlpha = */ 1.0f,
            /* toAlpha = */ 0.0f
        )
        animation.duration = 300

        animationSet.addAnimation(animation)

        setAnimation(animationSet)

        animationSet.start()
        // Runs right after the fade starts, not when it ends, so the caller goes on while this
        // view is still fading out.
        onHidden()
    }
}
