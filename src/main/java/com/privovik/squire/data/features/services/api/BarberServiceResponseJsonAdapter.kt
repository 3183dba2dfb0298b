/*
 * Converts BarberServiceResponse to and from JSON by hand. Moshi finds it by name, because the
 * model is marked generateAdapter = true and this constructor takes a Moshi. fromJson turns each
 * key into an index through options and decodes it with an adapter for that type into a local
 * slot. Only after the object closes does it build the model, and it fails for any required key
 * that never appeared. toJson writes the same properties under the same keys.
 */
package com.privovik.squire.data.features.services.api

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types as ListTypes

internal class BarberServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BarberServiceResponse>() {

    /**
     * The position of a key here is the index selectName returns, so the when branches in fromJson
     * depend on this order; for example "desc" is fifth and comes back as 4.
     */
    private val options: Options = Options.of(
        ID,
        NAME,
        COST,
        DURATION,
        DESCRIPTION,
        ORDER,
        TAXES,
        CATEGORIES,
        PREPAID_REQUIRED
    )

    /**
     * The last argument of each lookup is a property name Moshi uses in its error messages; this
     * String adapter also serves the name property.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), ID)
    private val costAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), COST)
    private val durationAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), DURATION)
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * The boxed Integer type lets a JSON null decode to null for the optional order.
     */
    private val orderAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), ORDER)
    /**
     * A List needs a parameterized type built at runtime so Moshi can find the adapter for each
     * ServiceTaxResponse element.
     */
    private val taxesAdapter: JsonAdapter<List<ServiceTaxResponse>?> = moshi.adapter(
        ListTypes.newParameterizedType(List::class.java, ServiceTaxResponse::class.java),
        emptySet(),
        TAXES
    )
    private val categoriesAdapter: JsonAdapter<List<ServiceCategoryResponse>?> = moshi.adapter(
        ListTypes.newParameterizedType(List::class.java, ServiceCategoryResponse::class.java),
        emptySet(),
        CATEGORIES
    )
    private val isPrepaidOnlyAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isPrepaidOnly"
    )

    /**
     * Keys may arrive in any order, a repeated key overwrites the earlier value, and unknown keys
     * are skipped.
     */
    override fun fromJson(reader: JsonReader): BarberServiceResponse {
        reader.beginObject()

        // Every slot starts null, so after the loop a null required slot means its key never
        // appeared.
        var id: String? = null // id
        var name: String? = null // name
        var cost: Long? = null // cost
        var duration: Int? = null // duration
        var description: String? = null // description
        var order: Int? = null // order
        var taxes: List<ServiceTaxResponse>? = null // taxes
        var categories: List<ServiceCategoryResponse>? = null // categories
        var isPrepaidOnly: Boolean? = null // isPrepaidOnly

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given as JSON null fails at once with unexpectedNull, which names
                // both the property and the wire key.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(ID, ID, reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(NAME, NAME, reader)
                2 -> cost = costAdapter.fromJson(reader) ?: throw Util.unexpectedNull(COST, COST, reader)
                3 -> duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(DURATION, DURATION, reader)
                4 -> description = descriptionAdapter.fromJson(reader)
                5 -> order = orderAdapter.fromJson(reader)
                6 -> taxes = taxesAdapter.fromJson(reader)
                7 -> categories = categoriesAdapter.fromJson(reader)
                8 -> isPrepaidOnly = isPrepaidOnlyAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name and then its
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key that was never seen fails here; for instance, an object with id, name and
        // cost but no duration throws missingProperty for duration.
        return BarberServiceResponse(
            id ?: throw Util.missingProperty(ID, ID, reader),
            name ?: throw Util.missingProperty(NAME, NAME, reader),
            cost ?: throw Util.missingProperty(COST, COST, reader),
            duration ?: throw Util.missingProperty(DURATION, DURATION, reader),
            description,
            order,
            taxes,
            categories,
            isPrepaidOnly
        )
    }

    /**
     * Null is refused, so callers must wrap this adapter in nullSafe to write one.
     */
    override fun toJson(writer: JsonWriter, value: BarberServiceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // All nine keys are written in options order, and name reuses the String adapter chosen
        // for id.
        writer.name(ID).also { idAdapter.toJson(writer, value.id) }
        writer.name(NAME).also { idAdapter.toJson(writer, value.name) }
        writer.name(COST).also { costAdapter.toJson(writer, value.cost) }
        writer.name(DURATION).also { durationAdapter.toJson(writer, value.duration) }
        writer.name(DESCRIPTION).also { descriptionAdapter.toJson(writer, value.description) }
        writer.name(ORDER).also { orderAdapter.toJson(writer, value.order) }
        writer.name(TAXES).also { taxesAdapter.toJson(writer, value.taxes) }
        writer.name(CATEGORIES).also { categoriesAdapter.toJson(writer, value.categories) }
        writer.name(PREPAID_REQUIRED).also { isPrepaidOnlyAdapter.toJson(writer, value.isPrepaidOnly) }

        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("BarberServiceResponse")
        append(')')
    }

    /**
     * The wire keys are shared by options, the error messages and toJson, so renaming one changes
     * both reading and writing.
     */
    private companion object Keys {
        const val ID = "id"
        const val NAME = "name"
        const val COST = "cost"
        const val DURATION = "duration"
        const val DESCRIPTION = "desc"
        const val ORDER = "order"
        const val TAXES = "taxes"
        const val CATEGORIES = "categories"
        const val PREPAID_REQUIRED = "requiresPrepaid"
    }
}
