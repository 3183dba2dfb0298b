/*
 * Reads and writes QuestionResponseBody as a JSON object with userCampaignId, userId, answers and
 * platform. Reading matches each key against the options table, keeps the values in locals, and
 * uses a bitmask to track whether platform was present. If platform was present, the adapter calls
 * the constructor directly. Otherwise it passes platform as null to a reflectively found
 * constructor, which substitutes the declared default. Each element of answers is converted by
 * whatever adapter Moshi supplies for CampaignResponse.Survey.Question.
 */
package com.privovik.surveys.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QuestionResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionResponseBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "userCampaignId",
        "userId",
        "answers",
        "platform"
    )

    /**
     * A single String adapter serves userCampaignId, userId and platform.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userCampaignId"
    )

    private val listOfQuestionAdapter: JsonAdapter<List<CampaignResponse.Survey.Question>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CampaignResponse.Survey.Question::class.java
            ),
            emptySet(),
            "answers"
        )

    /**
     * Filled on first use, so the reflective constructor lookup normally happens once per adapter
     * instance; it is volatile so other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionResponseBody>? =
        null

    override fun toString(): String {
        return "GeneratedJsonAdapter(QuestionResponseBody)"
    }

    override fun fromJson(reader: JsonReader): QuestionResponseBody {
        var userCampaignId: String? = null
        var userId: String? = null
        var answers: List<CampaignResponse.Survey.Question>? = null
        var platform: String? = null
        // Starts with all bits set; platform is the fourth parameter, so its presence clears bit 3
        // (value 8).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userCampaignId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userCampaignId", "userCampaignId", reader
                    )
                1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "userId",
                    reader
                )
                // A JSON null for answers fails immediately, while an empty array is accepted and
                // yields an empty list.
                2 -> answers =
                    listOfQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "answers", "answers", reader
                    )
                3 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                    // Example: -1 AND 8.inv() gives 0xFFFFFFF7, which is the value the check after
                    // the loop looks for.
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // True only when platform was read; an explicit JSON null for platform has already thrown
        // above, so platform!! cannot fail here.
        return if (mask0 == 0xFFFFFFF7.toInt()) {
            QuestionResponseBody(
                userCampaignId = userCampaignId ?: throw Util.missingProperty(
                    "userCampaignId", "userCampaignId", reader
                ),
                userId = userId ?: throw Util.missingProperty(
                    "userId",
                    "userId",
                    reader
                ),
                answers = answers ?: throw Util.missingProperty(
                    "answers", "answers", reader
                ),
                platform = platform!!
            )
        } else {
            // Reached when platform was absent: mask0 is still -1, so the platform bit is set and
            // the constructor uses "android" in place of the null passed for it.
            val localConstructor: Constructor<QuestionResponseBody> =
                this.constructorRef ?: QuestionResponseBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                userCampaignId ?: throw Util.missingProperty(
                    "userCampaignId", "userCampaignId", reader
                ),
                userId
                    ?: throw Util.missingProperty(
                        "userId", "userId", reader
                    ),
                answers
                    ?: throw Util.missingProperty(
                        "answers", "answers", reader
                    ),
                platform,
                mask0,
                null
            )
        }
    }

    /**
     * Writes platform every time, so a body that relied on the default sends "android".
     */
    override fun toJson(
        writer: JsonWriter,
        value_: QuestionResponseBody?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userCampaignId")
        stringAdapter.toJson(writer, value_.userCampaignId)

        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)

        writer.name("answers")
        listOfQuestionAdapter.toJson(writer, value_.answers)

        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)

        writer.endObject()
    }
}
