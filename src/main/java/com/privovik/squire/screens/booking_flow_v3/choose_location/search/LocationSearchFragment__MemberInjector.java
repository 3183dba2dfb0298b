/*
 * Fills the injected fields of a LocationSearchFragment from a Toothpick scope, first through the
 * EffektFragment injector and then its own locationSearchMapper.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.search;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.presentation.fragments.EffektFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationSearchFragment__MemberInjector implements MemberInjector<LocationSearchFragment> {

  private MemberInjector<EffektFragment> superMemberInjector = new EffektFragment__MemberInjector();

  @Override
  public void inject(LocationSearchFragment locationSearchFragment, Scope scope) {
    // Base-class fields are filled first, and then this class's own field is set from the same
    // scope.
    superMemberInjector.inject(locationSearchFragment, scope);
    locationSearchFragment.locationSearchMapper = scope.getInstance(LocationSearchMapper.class);
  }

}
