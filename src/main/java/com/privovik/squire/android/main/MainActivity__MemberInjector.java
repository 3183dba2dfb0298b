/*
 * Fills the injected fields of an already constructed MainActivity, looking each type up in the
 * given Toothpick scope. Every type must be bound in that scope or one of its parents, or
 * getInstance fails partway through and leaves the earlier fields set.
 */
package com.privovik.squire.android.main;

import com.privovik.common.analytics.AnalyticsService;
import com.privovik.common.remoteconfig.ConfigProvider;
import com.privovik.squire.ribs.root.RootOverlayDisplayNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

import com.github.terrakok.cicerone.Router;

public final class MainActivity__MemberInjector implements MemberInjector<MainActivity> {
  @Override
  public void inject(MainActivity target, Scope scope) {
    target.analyticsService = (AnalyticsService) scope.getInstance(AnalyticsService.class);
    target.configProvider = (ConfigProvider) scope.getInstance(ConfigProvider.class);
    target.activityResultProvider = (ActivityResultProvider) scope.getInstance(ActivityResultProvider.class);
    target.rootOverlayDisplayNotifier = (RootOverlayDisplayNotifier) scope.getInstance(RootOverlayDisplayNotifier.class);
    // The Router is looked up under the name "com.privovik.squire.utils.mvu.FlowNavigation", so
    // it must be bound under exactly that name; an unnamed Router binding does not match.
    target.ciceroneRouter = (Router) scope.getInstance(Router.class, "com.privovik.squire.utils.mvu.FlowNavigation");
  }
}
