/*
 * Supplies the brand id and the stored shop count. The brand id is a fixed value in the Demo
 * environment and the brandId string resource otherwise; the shop count is read from shared
 * preferences.
 */
package com.privovik.squire.android.app

import android.app.Application
import android.content.SharedPreferences

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.data.environment.Environment
import com.privovik.common.data.environment.EnvironmentProvider

import javax.inject.Inject

import com.privovik.common.logging.Logger

class BrandInfoProvider @Inject constructor(
    private val context: Application,
    val sharedPreferences: SharedPreferences,
    private val environmentProvider: EnvironmentProvider
) {
    /**
     * The environment is checked only on the first read of brandId and the result is cached, so a
     * later environment change does not alter the id.
     */
    private val brandIdLazy = lazy {
        val demoEnvironment =
            environmentProvider.get() is Environment.Demo

        if (demoEnvironment) {
            "54753d63-c693-42ec-a009-d8520638fca0"
        } else {
            context.getString(R.string.brandId)
        }
    }

    val shopsCount: Int
        get() {
            // -1 marks a count that was never written, and this class never writes the key. The
            // missing value is logged as an error but still returned, so callers must handle -1.
            val count = sharedPreferences.getInt(BRANDS_SHOPS_COUNT, -1)
            if (count == -1) {
                Logger.error("The shops count has not been saved, it shouldn't happen")
            }
            return count
        }

    val brandId: String get() = brandIdLazy.value

    companion object {
        private const val BRANDS_SHOPS_COUNT = "BRANDS_SHOPS_COUNT"
    }
}
