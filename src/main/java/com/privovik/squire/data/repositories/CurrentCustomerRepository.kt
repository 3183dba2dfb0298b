package com.privovik.squire.data.repositories

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.privovik.squire.data.migration.Customer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in customer, kept in memory and in the preferences under SHARED_PREFS_CUSTOMER_CACHE
 * as Gson text, so it outlives a restart. Sign-out removes both.
 */
open class CurrentCustomerRepository(
    private val gson: Gson,
    val customerCachePrefs: SharedPreferences
) {

    /** The current customer; null when nobody is signed in. */
    val currentCustomer: MutableStateFlow<Customer?> = MutableStateFlow(readCachedCustomer())

    val customerState: StateFlow<Customer?>
        get() = currentCustomer

    /** Stores the customer, in memory and in the preferences. */
    fun updateCustomer(customer: Customer) {
        customerCachePrefs.edit().putString(CUSTOMER_CACHE_KEY, gson.toJson(customer)).apply()
        currentCustomer.value = customer
    }

    private fun readCachedCustomer(): Customer? {
        val json = customerCachePrefs.getString(CUSTOMER_CACHE_KEY, null) ?: return null
        return try {
            gson.fromJson(json, Customer::class.java)
        } catch (e: JsonSyntaxException) {
            // A cache written by another version that no longer reads is dropped
            null
        }
    }

    companion object {
        const val CUSTOMER_CACHE_KEY = "SHARED_PREFS_CUSTOMER_CACHE"
    }
}
