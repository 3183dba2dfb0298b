/*
 * Builds DeepLinksHeadless.Deps for the Toothpick dependency injection library by looking up each
 * of its seven constructor arguments in the given scope, in parameter order. It adds no scoping of
 * its own. Deps is created in the scope passed in, and every annotation query reports false, so
 * Toothpick treats Deps as neither scoped, singleton nor releasable.
 */
package com.privovik.squire.screens.home.deep_links

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.utils.deeplink.DeepLinkHelper
import com.privovik.squire.utils.deeplink.DeepLinksAnalytics
import toothpick.Factory
import toothpick.Scope

class `DeepLinksHeadless$Deps__Factory` : Factory<DeepLinksHeadless.Deps> {
	override fun createInstance(scope: Scope): DeepLinksHeadless.Deps {
		val targetScope = getTargetScope(scope)
		// Every argument, including the two that Deps does not keep as properties, must be
		// resolvable from targetScope for the call to succeed.
		return DeepLinksHeadless.Deps(targetScope.getInstance(DeepLinksHeadless.Inputs::class.java), targetScope.getInstance(DeepLinksHeadless.Outputs::class.java), targetScope.getInstance(DeepLinkHelper::class.java), targetScope.getInstance(DeepLinksAnalytics::class.java), targetScope.getInstance(ErrorDelegate::class.java), targetScope.getInstance(AlertShower.Inputs::class.java), targetScope.getInstance(CustomersRepository::class.java))
	}

	/**
	 * Returning the incoming scope unchanged means Deps is created wherever it is requested.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}
}
