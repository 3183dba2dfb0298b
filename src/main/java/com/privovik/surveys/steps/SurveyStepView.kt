package com.privovik.surveys.steps

import android.view.View
import com.privovik.surveys.data.Survey

/**
 * One step of a survey on screen: shows its question and fades in and out between questions.
 */
interface SurveyStepView {
    fun getView(): View

    fun setQuestion(question: Survey.Question)

    fun show()

    fun hide(onHidden: () -> Unit)
}
