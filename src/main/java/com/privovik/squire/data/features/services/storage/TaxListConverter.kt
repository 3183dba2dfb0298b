/*
 * Holds one Moshi adapter that turns a List<ServiceTax> into JSON text and back.
 */
package com.privovik.squire.data.features.services.storage

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TaxListConverter {

    @JvmField val adapter = Moshi.Builder().build()
        .adapter<List<ServiceTax>>(Types.newParameterizedType(List::class.java, ServiceTax::class.java))
}
