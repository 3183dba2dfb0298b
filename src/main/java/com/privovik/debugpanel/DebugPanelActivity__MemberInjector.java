/*
 * Fills the activity's pagesProvider field with the DebugPanelPagesProvider instance that the
 * given scope resolves.
 */
package com.privovik.debugpanel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugPanelActivity__MemberInjector implements MemberInjector<DebugPanelActivity> {

  @Override
  public void inject(DebugPanelActivity target, Scope scope) {
    target.pagesProvider = scope.getInstance(DebugPanelPagesProvider.class);
  }
}
