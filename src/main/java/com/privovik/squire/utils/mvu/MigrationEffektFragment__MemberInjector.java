/*
 * Fills the injectable fields of a MigrationEffektFragment from a scope, handing the inherited
 * EffektFragment fields to that class's injector first.
 */
package com.privovik.squire.utils.mvu;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.presentation.fragments.EffektFragment__MemberInjector;
import com.privovik.squire.data.network.di.providers.InsetsNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MigrationEffektFragment__MemberInjector implements MemberInjector<MigrationEffektFragment> {
  private MemberInjector<EffektFragment> superMemberInjector = new EffektFragment__MemberInjector();
  
  @Override
  public void inject(MigrationEffektFragment target, Scope scope) {
    // Superclass fields are injected before insetsNotifier is assigned directly. That direct
    // assignment needs the field to be visible from this package.
    this.superMemberInjector.inject(target, scope);
    target.insetsNotifier = scope.getInstance(InsetsNotifier.class);
  }
  
}
