/*
 * Converts ShopServiceResponse to and from JSON by hand, and Moshi finds it by name because the
 * model is marked generateAdapter = true. fromJson matches each key to an index through options
 * and decodes it into a local slot. It builds the model after the object closes and fails for any
 * required key that is null or missing. Ranges, taxes, categories and assignments are handed to
 * adapters Moshi resolves for those types. toJson writes all twelve keys in options order.
 */
package com.privovik.squire.data.features.services.api

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types as ListTypes

internal class ShopServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShopServiceResponse>() {

    /**
     * Index order drives the when in fromJson: for example "costRange" is tenth and returns 9, and
     * "assignments" returns 11.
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
        PREPAID_REQUIRED,
        COST_RANGE,
        DURATION_RANGE,
        ASSIGNMENTS
    )

    /**
     * Adapters are chosen by type, not by property: this String adapter serves id and name, the
     * Long adapter serves cost and the Int adapter serves duration.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), ID)
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), COST)
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), DURATION)
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * The boxed Integer and Boolean types let the optional order and requiresPrepaid values decode
     * a JSON null to null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), ORDER)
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
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrepaidOnly")
    /**
     * One Range adapter, resolved by Moshi for ShopServiceResponse.Range, serves both costRange
     * and durationRange.
     */
    private val rangeAdapter: JsonAdapter<ShopServiceResponse.Range> = moshi.adapter(ShopServiceResponse.Range::class.java, emptySet(), COST_RANGE)
    /**
     * The element type is built as a parameterized List so Moshi resolves the Assignment adapter
     * for each element.
     */
    private val assignmentsAdapter: JsonAdapter<List<ShopServiceResponse.Assignment>?> = moshi.adapter(
        ListTypes.newParameterizedType(List::class.java, ShopServiceResponse.Assignment::class.java),
        emptySet(),
        ASSIGNMENTS
    )

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ShopServiceResponse {
        reader.beginObject()

        // Every slot starts null, so after the loop a null required slot means the key never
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
        var costRange: ShopServiceResponse.Range? = null // costRange
        var durationRange: ShopServiceResponse.Range? = null // durationRange
        var assignments: List<ShopServiceResponse.Assignment>? = null // assignments

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given as JSON null fails at once with unexpectedNull, before the
                // check for missing keys.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(ID, ID, reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(NAME, NAME, reader)
                2 -> cost = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(COST, COST, reader)
                3 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(DURATION, DURATION, reader)
                // Optional properties accept JSON null and stay null.
                4 -> description = descriptionAdapter.fromJson(reader)
                5 -> order = integerAdapter.fromJson(reader)
                6 -> taxes = taxesAdapter.fromJson(reader)
                7 -> categories = categoriesAdapter.fromJson(reader)
                8 -> isPrepaidOnly = booleanAdapter.fromJson(reader)
                // Both ranges are required, so a null range object is rejected just as a null id
                // is.
                9 -> costRange = rangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(COST_RANGE, COST_RANGE, reader)
                10 -> durationRange = rangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationRange", "durationRange", reader)
                11 -> assignments = assignmentsAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys that were never seen fail here; an object with every key except
        // durationRange throws missingProperty for durationRange.
        return ShopServiceResponse(
            id ?: throw Util.missingProperty(ID, ID, reader),
            name ?: throw Util.missingProperty(NAME, NAME, reader),
            cost ?: throw Util.missingProperty(COST, COST, reader),
            duration ?: throw Util.missingProperty(DURATION, DURATION, reader),
            description,
            order,
            taxes,
            categories,
            isPrepaidOnly,
            costRange ?: throw Util.missingProperty(COST_RANGE, COST_RANGE, reader),
            durationRange ?: throw Util.missingProperty(DURATION_RANGE, DURATION_RANGE, reader),
            assignments
        )
    }

    /**
     * A null value is refused; callers wrap the adapter in nullSafe to write one.
     */
    override fun toJson(writer: JsonWriter, value: ShopServiceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name(ID).also { stringAdapter.toJson(writer, value.id) }
        writer.name(NAME).also { stringAdapter.toJson(writer, value.name) }
        writer.name(COST).also { longAdapter.toJson(writer, value.cost) }
        writer.name(DURATION).also { intAdapter.toJson(writer, value.duration) }
        writer.name(DESCRIPTION).also { descriptionAdapter.toJson(writer, value.description) }
        writer.name(ORDER).also { integerAdapter.toJson(writer, value.order) }
        writer.name(TAXES).also { taxesAdapter.toJson(writer, value.taxes) }
        writer.name(CATEGORIES).also { categoriesAdapter.toJson(writer, value.categories) }
        writer.name(PREPAID_REQUIRED).also { booleanAdapter.toJson(writer, value.isPrepaidOnly) }
        // The shared Range adapter writes both ranges, just as fromJson reads both with it.
        writer.name(COST_RANGE).also { rangeAdapter.toJson(writer, value.costRange) }
        writer.name(DURATION_RANGE).also { rangeAdapter.toJson(writer, value.durationRange) }
        writer.name(ASSIGNMENTS).also { assignmentsAdapter.toJson(writer, value.assignments) }

        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("ShopServiceResponse")
        append(')')
    }

    /**
     * These wire keys are used by options, the error messages and toJson, so renaming one changes
     * reading and writing together.
     */
    private companion object Keys {
        internal const val ID = "id"
        internal const val NAME = "name"
        internal const val COST = "cost"
        internal const val DURATION = "duration"
        internal const val DESCRIPTION = "desc"
        internal const val ORDER = "order"
        internal const val TAXES = "taxes"
        internal const val CATEGORIES = "categories"
        internal const val PREPAID_REQUIRED = "requiresPrepaid"
        internal const val COST_RANGE = "costRange"
        internal const val DURATION_RANGE = "durationRange"
        internal const val ASSIGNMENTS = "assignments"
    }
}
