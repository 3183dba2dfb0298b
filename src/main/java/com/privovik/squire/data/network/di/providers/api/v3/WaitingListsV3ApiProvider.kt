/*
 * Supplies WaitingListsV3Api as a proxy generated by the @FlagshipV3 Retrofit.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.features.appointments.waiting_lists.api.WaitingListsV3Api
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class WaitingListsV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) :
    Provider<WaitingListsV3Api> {

  /**
   * create() requires WaitingListsV3Api to be a non-generic interface and throws
   * IllegalArgumentException otherwise.
   */
  override fun get(): WaitingListsV3Api = retrofit.create(WaitingListsV3Api::class.java)
}
