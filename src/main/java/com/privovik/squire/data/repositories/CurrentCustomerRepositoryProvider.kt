package com.privovik.squire.data.repositories

import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import javax.inject.Provider

/**
 * The legacy code's CurrentCustomerRepository is the V3 repository, so both see the same customer.
 */
class CurrentCustomerRepositoryProvider(
    private val repository: CurrentCustomerV3Repository
) : Provider<CurrentCustomerRepository> {

    override fun get(): CurrentCustomerRepository = repository
}
