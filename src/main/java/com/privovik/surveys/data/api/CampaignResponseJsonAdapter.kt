/*
 * Reads and writes CampaignResponse JSON objects over Moshi's streaming reader and writer.
 * fromJson collects each known key into a nullable local, skips unknown keys, and only after the
 * object ends checks that all three were present; toJson writes the three keys in a fixed order.
 * The nested survey object is handed to the adapter Moshi supplies for CampaignResponse.Survey.
 */
package com.privovik.surveys.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CampaignResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CampaignResponse>() {

  /**
   * selectName returns each key's position in this list, so the order here must match the 0, 1 and
   * 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
                                                                 "userCampaignId",
                                                                 "survey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                                                                 emptySet(), "id")

  private val surveyAdapter: JsonAdapter<CampaignResponse.Survey> =
    moshi.adapter(CampaignResponse.Survey::class.java,
                  emptySet(), "survey")

  override fun fromJson(reader: JsonReader): CampaignResponse {
    var id: String? = null
    var userCampaignId: String? = null
    var survey: CampaignResponse.Survey? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key present twice keeps its last value; an explicit JSON null throws unexpectedNull at
      // once.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                                                                              "id", reader)
        1 -> userCampaignId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userCampaignId", "userCampaignId", reader)
        2 -> survey = surveyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("survey",
                                                                                  "survey",
                                                                                  reader)
        -1 -> {
          // Unknown keys yield -1; both name and value are skipped so the reader stays aligned on
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught only here, each with its own missingProperty error.
    return CampaignResponse(id = id ?: throw Util.missingProperty("id", "id", reader), userCampaignId
        = userCampaignId ?: throw Util.missingProperty("userCampaignId", "userCampaignId", reader),
                            survey = survey ?: throw Util.missingProperty("survey", "survey",
                                                                          reader))
  }

  override fun toJson(writer: JsonWriter, value: CampaignResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("userCampaignId")
    stringAdapter.toJson(writer, value.userCampaignId)
    writer.name("survey")
    surveyAdapter.toJson(writer, value.survey)
    writer.endObject()
  }

  /**
   * 38 is exactly the length of "GeneratedJsonAdapter(CampaignResponse)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("CampaignResponse").append(')')
  }
}
