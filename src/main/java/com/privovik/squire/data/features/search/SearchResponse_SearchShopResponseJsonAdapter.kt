/*
 * Reads and writes SearchResponse.SearchShopResponse as a JSON object with the keys objectID,
 * name, photos and address. Each value is passed to a nested adapter that is fetched from Moshi
 * once, in the constructor. fromJson collects the fields into local nullables while it scans the
 * keys, then checks the required ones after the object closes. toJson writes all four keys in a
 * fixed order. The JSON key objectID becomes the Kotlin property id.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.features.common.PhotoResponse
import com.privovik.squire.data.features.shops.ShopResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResponse_SearchShopResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchResponse.SearchShopResponse>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson depend on
     * these positions: 0 objectID, 1 name, 2 photos, 3 address.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objectID",
            "name",
            "photos",
            "address")

    /**
     * One String adapter serves both id and name; the last argument only names the field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val photosAdapter: JsonAdapter<List<PhotoResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PhotoResponse::class.java),
            emptySet(), "photos")

    private val addressAdapter: JsonAdapter<ShopResponse.Address> =
            moshi.adapter(ShopResponse.Address::class.java, emptySet(), "address")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("SearchResponse.SearchShopResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResponse.SearchShopResponse {
        var id: String? = null
        var name: String? = null
        var photos: List<PhotoResponse>? = null
        var address: ShopResponse.Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for objectID, name or address throws at once; a repeated
                // key overwrites the earlier value.
                0 -> id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "objectID", reader)
                1 -> name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                // photos is the only optional field: an absent key and a JSON null both leave it
                // null.
                2 -> photos = photosAdapter.fromJson(reader)
                3 -> address =
                        addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here, after the whole object has been read,
        // and the error names both the Kotlin and JSON keys, e.g. id and objectID.
        return SearchResponse.SearchShopResponse(
                id = id ?: throw Util.missingProperty("id", "objectID", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                photos = photos,
                address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchResponse.SearchShopResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same names that fromJson matches, so fromJson accepts this
        // output.
        writer.name("objectID")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("photos")
        photosAdapter.toJson(writer, value.photos)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
