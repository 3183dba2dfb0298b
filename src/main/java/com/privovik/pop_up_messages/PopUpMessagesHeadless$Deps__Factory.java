/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.pop_up_messages;

import toothpick.Factory;
import toothpick.Scope;

public final class PopUpMessagesHeadless$Deps__Factory implements Factory<com.privovik.pop_up_messages.PopUpMessagesHeadless.Deps> {
  @Override
  public com.privovik.pop_up_messages.PopUpMessagesHeadless.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs inputs = (com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs) targetScope.getInstance(com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs.class);
    com.privovik.pop_up_messages.PopUpMessagesHeadless.Outputs outputs = (com.privovik.pop_up_messages.PopUpMessagesHeadless.Outputs) targetScope.getInstance(com.privovik.pop_up_messages.PopUpMessagesHeadless.Outputs.class);
    return new com.privovik.pop_up_messages.PopUpMessagesHeadless.Deps(inputs, outputs);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
