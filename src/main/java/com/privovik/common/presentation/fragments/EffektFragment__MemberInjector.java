/*
 * Toothpick member injector for EffektFragment: inject looks up the GlobalErrorManager bound in
 * the given scope and writes it into the fragment's globalErrorManager field.
 */
package com.privovik.common.presentation.fragments;

import com.privovik.common.globalerror.GlobalErrorManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EffektFragment__MemberInjector implements MemberInjector<EffektFragment> {
  @Override public void inject(EffektFragment target, Scope scope) {
    target.globalErrorManager = scope.getInstance(GlobalErrorManager.class);
  }
}
