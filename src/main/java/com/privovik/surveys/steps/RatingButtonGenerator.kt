package com.privovik.surveys.steps

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireRecyclerView
import com.privovik.surveys.data.QuestionType

/**
 * Fills a rating step's answers for the question's scale: faces for the 3 and 5 point scales,
 * numbered buttons for 10 (1 to 10) and 11 (0 to 10); other types show no answers.
 */
class RatingButtonGenerator {

    fun initRatingButtons(answers: SquireRecyclerView, type: QuestionType) {
        answers.render(ratingItems(type))
    }

    fun ratingItems(type: QuestionType): List<Any> = when (type) {
        QuestionType.SCALE_3 -> listOf(1, 3, 5).mapIndexed { index, face -> faceItem((index + 1).toString(), face) }
        QuestionType.SCALE_5 -> (1..5).map { faceItem(it.toString(), it) }
        QuestionType.SCALE_10 -> (1..10).map { ButtonItem(it.toString()) }
        QuestionType.SCALE_11 -> (0..10).map { ButtonItem(it.toString()) }
        else -> emptyList()
    }

    private fun faceItem(score: String, face: Int) = FaceItem(
        id = score,
        faceImage = Image.ResImage(FACES[face - 1]),
        descriptionText = Text.PlainText(score),
    )

    private companion object {
        // from the saddest face to the happiest
        val FACES = intArrayOf(
            R.drawable.ic_survey_face_1,
            R.drawable.ic_survey_face_2,
            R.drawable.ic_survey_face_3,
            R.drawable.ic_survey_face_4,
            R.drawable.ic_survey_face_5,
        )
    }
}
