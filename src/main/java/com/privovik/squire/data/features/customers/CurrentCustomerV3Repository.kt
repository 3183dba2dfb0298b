/*
 * Exposes the customer held in the inherited customerState as Customer domain objects, either as a
 * flow or as a one-off snapshot.
 */
package com.privovik.squire.data.features.customers

import android.content.SharedPreferences
import com.privovik.squire.data.repositories.CurrentCustomerRepository
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class CurrentCustomerV3Repository @Inject constructor(gson: Gson, sharedPreferences: SharedPreferences) :
    CurrentCustomerRepository(gson, sharedPreferences) {

    /**
     * Maps each emission, keeping null as null, and drops results equal to the previous one so
     * collectors see no repeats.
     */
    val customerFlow: Flow<Customer?> = customerState.map { it?.toCustomer() }.distinctUntilChanged()

    fun currentCustomer(): Customer? = customerState.value?.toCustomer()
}
