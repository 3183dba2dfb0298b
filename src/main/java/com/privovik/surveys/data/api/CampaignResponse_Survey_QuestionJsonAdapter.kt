/*
 * Converts CampaignResponse.Survey.Question to and from a JSON object with the keys id, question,
 * answer, type, required and hints, where the JSON key type maps to the typeAsString property.
 * Reading matches each key against a prebuilt options table and stores the value in a local; a
 * repeated key overwrites the earlier value. After the object closes, the Question is built with
 * the ordinary constructor when hints was present. When hints was absent, it is built through a
 * reflectively found constructor that takes a bitmask of defaulted parameters. Writing emits all
 * six keys in a fixed order through delegate adapters obtained from the Moshi instance once, at
 * construction.
 */
package com.privovik.surveys.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampaignResponse_Survey_QuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignResponse.Survey.Question>() {

    /**
     * The position of each name here is the number selectName returns, so it must match the
     * branches in fromJson; reordering the names without renumbering the branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "question",
        "answer",
        "type",
        "required",
        "hints"
    )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(
                    String::class.java, emptySet(), "id"
            )

    /**
     * This adapter is typed as nullable so answer can be read and written as null; the non-null
     * fields check the result of stringAdapter themselves.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(
                    String::class.java,
                    emptySet(),
                    "answer"
            )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java,
            emptySet(), "required"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            String::class.java
                    ),
                    emptySet(),
                    "hints"
            )

    /**
     * Holds the mask-taking constructor after its first reflective lookup, so later reads that
     * lack hints skip getDeclaredConstructor; volatile so a value stored by one thread is visible
     * to others.
     */
    @Volatile
    private var constructorRef: Constructor<CampaignResponse.Survey.Question>? =
            null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CampaignResponse.Survey.Question)"
    }

    override fun fromJson(reader: JsonReader): CampaignResponse.Survey.Question {
        var id: String? = null
        var question: String? = null
        var answer: String? = null
        var typeAsString: String? = null
        var required: Boolean? = null
        var hints: List<String>? = null
        // Every bit starts set, and a bit is cleared only when the parameter at that zero-based
        // position was present; only hints, the sixth parameter, is tracked, as bit 5 (value
        // 0x20).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes an unknown key's name and value together, so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here at once with a
                // JsonDataException naming the property and the JSON key; an absent key is caught
                // after the loop by missingProperty instead.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                )
                1 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "question",
                        "question",
                        reader
                )
                2 -> {
                    // Nullable type without null check reading here
                    answer = nullableStringAdapter.fromJson(reader)
                }
                3 -> typeAsString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "typeAsString",
                        "type",
                        reader
                )
                4 -> required =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "required", "required", reader
                        )
                5 -> {
                    hints = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hints", "hints", reader
                    )
                    // Example: -1 is 0xFFFFFFFF, and AND with 0xFFFFFFDF clears 0x20, giving
                    // exactly 0xFFFFFFDF.
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when hints was read, since no other bit is ever cleared; hints is then
        // non-null, so hints!! holds.
        return if (mask0 == 0xFFFFFFDF.toInt()) {
            CampaignResponse.Survey.Question(
                    id = id ?: throw Util.missingProperty(
                            "id",
                            "id",
                            reader
                    ),
                    question = question ?: throw Util.missingProperty(
                            "question", "question", reader
                    ),
                    answer = answer,
                    typeAsString = typeAsString ?: throw Util.missingProperty(
                            "typeAsString", "type", reader
                    ),
                    required = required ?: throw Util.missingProperty(
                            "required", "required", reader
                    ),
                    hints = hints!!
            )
        } else {
            // Reached when hints was absent: mask0 is still -1, so the constructor applies its
            // default for hints, and hints is passed as null. The trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<CampaignResponse.Survey.Question> =
                    this.constructorRef ?: CampaignResponse.Survey.Question::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty(
                            "id", "id", reader
                    ),
                    question
                            ?: throw Util.missingProperty(
                                    "question", "question", reader
                            ),
                    answer,
                    typeAsString ?: throw Util.missingProperty(
                            "typeAsString", "type", reader
                    ),
                    required ?: throw Util.missingProperty("required", "required", reader),
                    hints,
                    mask0,
                    null
            )
        }
    }

    /**
     * The key order here fixes the output order. Whether a null answer's key appears depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(
            writer: JsonWriter,
            value_: CampaignResponse.Survey.Question?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("question")
        stringAdapter.toJson(writer, value_.question)

        writer.name("answer")
        nullableStringAdapter.toJson(writer, value_.answer)

        writer.name("type")
        stringAdapter.toJson(writer, value_.typeAsString)

        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)

        writer.name("hints")
        listOfStringAdapter.toJson(writer, value_.hints)

        writer.endObject()
    }
}
