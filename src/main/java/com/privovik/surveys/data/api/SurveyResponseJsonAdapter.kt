/*
 * Reads and writes SurveyResponse, whose only known key is campaign; any other key is skipped.
 * Nothing is checked for presence: a missing key and a JSON null both leave campaign null. The
 * constructor is called directly because there is no default to fill. Converting the campaign
 * itself is delegated to the adapter Moshi supplies for CampaignResponse.
 */
package com.privovik.surveys.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SurveyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "campaign"
    )

    private val campaignResponseAdapter: JsonAdapter<CampaignResponse?> =
        moshi.adapter(
            CampaignResponse::class.java,
            emptySet(),
            "campaign"
        )

    override fun fromJson(reader: JsonReader): SurveyResponse {
        var campaign: CampaignResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Nullable type without null check reading here
                    campaign = campaignResponseAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        return SurveyResponse(
            campaign = campaign
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SurveyResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign")
        // A null campaign is passed to the delegate adapter unchanged.
        campaignResponseAdapter.toJson(writer, value_.campaign)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SurveyResponse)"
}
