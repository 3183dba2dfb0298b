/*
 * Builds a ReviewManager on each get() call, using the application context or, when that is null,
 * the application itself.
 */
package com.privovik.squire.ribs.home_screen.main.review.data

import android.app.Application
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.ReviewManager
import javax.inject.Inject
import javax.inject.Provider

class ReviewManagerProvider @Inject constructor(
    private val application: Application
) : Provider<ReviewManager> {
    override fun get(): ReviewManager = ReviewManagerFactory.create(
            application.applicationContext
                ?: application
    )
}
