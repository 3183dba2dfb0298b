/*
 * Toothpick bindings for in-app review: a singleton InAppReviewHelper and a ReviewGate supplied by
 * ReviewManagerProvider.
 */
package com.privovik.squire.ribs.home_screen.main.review

import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper
import com.privovik.squire.ribs.home_screen.main.review.data.ReviewManagerProvider
import com.google.android.play.core.review.ReviewManager as ReviewGate
import toothpick.config.Module

class InAppReviewModule : Module() {
	init {
		bind(InAppReviewHelper::class.java)
			.singleton()

		// One Inputs object is created when the module is built and is handed to every injection.
		bind(InAppReviewHeadless.Inputs::class.java)
			.toInstance(InAppReviewHeadless.Inputs())

		bind(ReviewGate::class.java)
			.toProvider(ReviewManagerProvider::class.java)
	}
}
