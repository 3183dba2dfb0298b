/*
 * Reads and writes the survey object inside a campaign: a name string and a list of questions.
 * fromJson gathers both keys, skipping any others, and requires both after the object closes;
 * toJson writes name, then questions. The question list goes through a Moshi adapter for List of
 * CampaignResponse.Survey.Question, so each element is parsed by the adapter Moshi holds for that
 * type.
 */
package com.privovik.surveys.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CampaignResponse_SurveyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CampaignResponse.Survey>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name",
                                                                 "questions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                                                                 emptySet(), "name")

  /**
   * Built from a parameterized List type so Moshi can look up an adapter for the element type
   * rather than a raw List.
   */
  private val questionsAdapter:
      JsonAdapter<List<CampaignResponse.Survey.Question>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
                                                   CampaignResponse.Survey.Question::class.java),
                        emptySet(), "questions")

  override fun fromJson(reader: JsonReader): CampaignResponse.Survey {
    var name: String? = null
    var questions: List<CampaignResponse.Survey.Question>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 and 1 follow the order of options; a null name or questions value throws
      // unexpectedNull.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                                                                                "name", reader)
        1 -> questions = questionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions",
                                                                                        "questions", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty; an empty questions array passes and gives an empty
    // list.
    return CampaignResponse.Survey(name = name ?: throw Util.missingProperty("name", "name",
                                                                             reader), questions =
        questions ?: throw Util.missingProperty("questions", "questions", reader))
  }

  override fun toJson(writer: JsonWriter, value: CampaignResponse.Survey?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("questions")
    questionsAdapter.toJson(writer, value.questions)
    writer.endObject()
  }

  /**
   * 45 is the length of "GeneratedJsonAdapter(CampaignResponse.Survey)": 21 + 23 + 1.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("CampaignResponse.Survey").append(')')
  }
}
