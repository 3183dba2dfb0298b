/*
 * Converts a StoredQuestion to and from a JSON object. fromJson walks the fields by name and hands
 * each value to the String or question-list adapter that the constructor took from Moshi. The
 * object is built only after the closing brace. toJson writes the same two names in a fixed order.
 */
package com.privovik.surveys.manager.cache

import com.privovik.surveys.data.api.CampaignResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a StoredQuestion under "userCampaignId" and "questions"; both are required.
 */
class StoredQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<StoredQuestion>() {
    override fun toString(): String = "GeneratedJsonAdapter(StoredQuestion)"

    /**
     * Indexes 0 and 1 in fromJson's when follow this order, and selectName returns -1 for any
     * other name.
     */
    private val options: Options = Options.of("userCampaignId", "questions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userCampaignId")

    private val questionsAdapter: JsonAdapter<List<CampaignResponse.Survey.Question>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CampaignResponse.Survey.Question::class.java), emptySet(), "questions")

    override fun fromJson(reader: JsonReader): StoredQuestion {
        var userCampaignId: String? = null
        var questions: List<CampaignResponse.Survey.Question>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown fields are skipped, name and value, so
            // {"userCampaignId":"a","v":1,"questions":[]} reads as StoredQuestion("a", []). A
            // repeated name keeps its last value.
            when (reader.selectName(options)) {
                0 -> userCampaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCampaignId", "userCampaignId", reader)
                1 -> questions = questionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions", "questions", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A name that is present with a null value throws unexpectedNull above. A name that never
        // appears throws missingProperty here.
        return StoredQuestion(
            userCampaignId = userCampaignId ?: throw Util.missingProperty("userCampaignId", "userCampaignId", reader),
            questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoredQuestion?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userCampaignId")
        stringAdapter.toJson(writer, value.userCampaignId)
        writer.name("questions")
        questionsAdapter.toJson(writer, value.questions)
        writer.endObject()
    }
}
