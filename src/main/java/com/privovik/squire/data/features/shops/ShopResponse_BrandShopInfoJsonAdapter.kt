/*
 * Maps a JSON object whose only known key is overrideBookingLink to ShopResponse.BrandShopInfo and
 * back. fromJson records in a bitmask whether the key was present at all, which lets it tell an
 * explicit null from a missing key. If the key is present, the ordinary constructor is used. If it
 * is missing, a cached reflective constructor lets BrandShopInfo apply its declared default.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ShopResponse_BrandShopInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShopResponse.BrandShopInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("overrideBookingLink")

    private val overrideBookingLinkAdapter: JsonAdapter<String?> =
        moshi.adapter(
        String::class.java,
        emptySet(),
        "overrideBookingLink"
    )

    @Volatile
    private var constructorRef: Constructor<ShopResponse.BrandShopInfo>? = null

    override fun fromJson(reader: JsonReader): ShopResponse.BrandShopInfo {
        var overrideBookingLink: String? = null
        // Bit 0 stands for overrideBookingLink. It starts set, which means use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    overrideBookingLink = overrideBookingLinkAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null: -1 and not 1 gives -2.
                    // An explicit null is therefore passed through as null rather than replaced by
                    // the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return ShopResponse.BrandShopInfo(
                overrideBookingLink = overrideBookingLink,
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // The lookup uses the String parameter plus the int mask and marker types of the
                // default-argument constructor, then caches the handle in constructorRef for later
                // calls.
                constructor = ShopResponse.BrandShopInfo::class.java.getDeclaredConstructor(
                    /* p0 = */ String::class.java,
                    /* p1 = */ Int::class.javaPrimitiveType,
                    /* p2 = */ Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // mask0 is -1 here, so bit 0 is set and the null passed for overrideBookingLink is
            // replaced by its declared default. The last null fills the marker slot.
            return constructor!!.newInstance(
                /* p0 = */ overrideBookingLink,
                /* p1 = */ mask0,
                /* p2 = */ null
            )
        }
    }

    /**
     * Writes the single key. A null link is handed to the writer as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ShopResponse.BrandShopInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overrideBookingLink")
        overrideBookingLinkAdapter.toJson(writer, value.overrideBookingLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShopResponse.BrandShopInfo)"
}
