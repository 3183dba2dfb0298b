/*
 * Builds MainFlowFeature objects for the Toothpick injector. createInstance resolves the
 * appointment and customer repositories, the authorization feature, and the review and survey
 * helpers from the scope, then passes them to the constructor in that order. All five annotation
 * queries answer false, and getTargetScope returns the scope it is given, so lookups run in the
 * caller's scope.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow.feature;

import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper;
import com.privovik.squire.screens.surveys.headless.NpsSurveyHelper;

import toothpick.Factory;
import toothpick.Scope;

public final class MainFlowFeature__Factory implements Factory<MainFlowFeature> {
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
	public MainFlowFeature createInstance(Scope scope) {
		Scope scope2;
		scope2 = getTargetScope(scope);
		// Each call constructs a new feature; nothing here caches the result.
		return new MainFlowFeature(scope2.getInstance(AppointmentRepository.class), scope2.getInstance(CustomerRepository.class), scope2.getInstance(AuthorizationFeature.class), scope2.getInstance(InAppReviewHelper.class), scope2.getInstance(NpsSurveyHelper.class));
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}
}
