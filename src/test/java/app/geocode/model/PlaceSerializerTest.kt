/*
 * Checks that AddressComponentsSerializer decodes address components when short_name is absent
 * from a component, which gives a null short name, and that JSON with no address_components key at
 * all decodes to a null list.
 */
package app.geocode.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PlaceSerializerTest {

    @Test
    fun decodesComponentsWhoseShortNameMayBeMissing() {
        val place = Json.decodeFromString(
            AddressComponentsSerializer,
            """{"address_components":[{"long_name":"Main Street","types":["route"]},{"short_name":"NY","long_name":"New York","types":["administrative_area_level_1"]}]}"""
        )

        // The first component has no short_name, so its first field is null; the list keeps the
        // order of the JSON array.
        assertEquals(
            listOf(AddressComponent(null, "Main Street", listOf("route")), AddressComponent("NY", "New York", listOf("administrative_area_level_1"))),
            place.addressComponents
        )
    }

    @Test
    fun keepsAMissingComponentListAsNull() {
        assertNull(Json.decodeFromString(AddressComponentsSerializer, "{}").addressComponents)
    }
}
