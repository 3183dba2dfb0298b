/*
 * Parses a search result whose type is "shop" with the app's Moshi setup and checks the source
 * lands in sourceShop, while sourceAddress stays null although the source holds an address object.
 */
package com.privovik.squire.data.features.search

import com.privovik.squire.data.network.di.providers.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SearchResponseJsonAdapterTest {

    @Test
    fun shopSourceIsReadAsShop() {
        val json = """{"id":"r1","type":"shop","source":{"objectID":"s1","name":"Sharp & Co",""" +
            """"address":{"street":"1 Main St","city":"Brooklyn","state":"NY","zip":"11201"}}}"""

        val result = SearchResponseJsonAdapter(MoshiProvider().get()).fromJson(json)!!

        assertEquals("Sharp & Co", result.sourceShop?.name)
        assertNull(result.sourceAddress)
    }
}
