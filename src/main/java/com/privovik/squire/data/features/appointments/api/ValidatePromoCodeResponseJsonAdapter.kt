/*
 * Converts ValidatePromoCodeResponse to and from a JSON object with the keys "promo" and
 * "giftCard", passing each value to the adapter for its nested type. Both fields are optional, so
 * fromJson never fails on a missing or null key and just leaves that field null. Unknown keys are
 * skipped. toJson writes both names in the same order every time.
 */
package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidatePromoCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidatePromoCodeResponse>() {
    /**
     * Index 0 maps to promoOrError and index 1 to giftCard in fromJson, so this order must stay in
     * step with the when branches.
     */
    private val options = JsonReader.Options.of("promo", "giftCard")
    private val promoOrErrorAdapter = moshi.adapter<ValidatePromoInfoResponse?>(
        ValidatePromoInfoResponse::class.java,
        emptySet(),
        "promoOrError"
    )
    private val giftCardAdapter =
        moshi.adapter<ValidateGiftCardResponse?>(ValidateGiftCardResponse::class.java, emptySet(), "giftCard")

    override fun fromJson(reader: JsonReader): ValidatePromoCodeResponse {
        var promoOrError: ValidatePromoInfoResponse? = null
        var giftCard: ValidateGiftCardResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> promoOrError = promoOrErrorAdapter.fromJson(reader)
                1 -> giftCard = giftCardAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidatePromoCodeResponse(
            promoOrError = promoOrError,
            giftCard = giftCard
        )
    }

    /**
     * A null response object is rejected, but null fields inside it are still passed on to their
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: ValidatePromoCodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promo")
        promoOrErrorAdapter.toJson(writer, value.promoOrError)
        writer.name("giftCard")
        giftCardAdapter.toJson(writer, value.giftCard)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ValidatePromoCodeResponse").append(')')
    }
}
