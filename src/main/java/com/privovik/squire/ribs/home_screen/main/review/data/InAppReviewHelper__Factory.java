/*
 * Supplies InAppReviewHelper objects to Toothpick by resolving eleven dependencies from the given
 * scope, among them the current activity watcher, the review manager, remote config, a review
 * store, an email creator, the review inputs and analytics. Like the other factories, it declares
 * no annotations and keeps resolution in the scope it receives.
 */
package com.privovik.squire.ribs.home_screen.main.review.data;

import android.app.Application;

import com.privovik.common.activity.CurrentActivityWatcher;
import com.privovik.common.analytics.AnalyticsService;
import com.privovik.common.external.EmailCreator;
import com.privovik.common.remoteconfig.ConfigProvider;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository;
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadless;

import com.google.android.play.core.review.ReviewManager;

import toothpick.Factory;
import toothpick.Scope;

import com.github.terrakok.cicerone.Router;

public final class InAppReviewHelper__Factory implements Factory<InAppReviewHelper> {
	@Override
	public final boolean hasReleasableAnnotation() {
		return false;
	}

	@Override
	public final boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public final boolean hasSingletonAnnotation() {
		return false;
	}

	@Override
	public final boolean hasProvidesReleasableAnnotation() {
		return false;
	}

	@Override
	public final boolean hasProvidesSingletonAnnotation() {
		return false;
	}

	@Override
	public InAppReviewHelper createInstance(Scope scope) {
		Scope scope2;
		scope2 = getTargetScope(scope);
		// Router is the one lookup made by type plus name: the name string selects a specific
		// router binding, so changing it would look up a different binding. The store is requested
		// by its InAppReviewStore type, leaving the choice of implementation to the scope's
		// bindings.
		return new InAppReviewHelper(scope2.getInstance(CurrentActivityWatcher.class), scope2.getInstance(AuthorizationFeature.class), scope2.getInstance(ReviewManager.class), scope2.getInstance(ConfigProvider.class), scope2.getInstance(Router.class, "com.privovik.squire.utils.mvu.FlowNavigation"), scope2.getInstance(Application.class), scope2.getInstance(InAppReviewStore.class), scope2.getInstance(EmailCreator.class), scope2.getInstance(CurrentCustomerV3Repository.class), scope2.getInstance(InAppReviewHeadless.Inputs.class), scope2.getInstance(AnalyticsService.class));
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}
}
