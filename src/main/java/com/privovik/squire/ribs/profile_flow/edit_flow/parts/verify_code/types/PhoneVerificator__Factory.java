/*
 * Toothpick factory that builds a PhoneVerificator from a CustomerRepository and a String, both
 * resolved from one target scope, creating a new verificator per call.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types;

import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PhoneVerificator__Factory
  implements Factory<PhoneVerificator>
{
  @Override
  public PhoneVerificator createInstance(Scope paramScope)
  {
    // The target scope is computed once and reused for both lookups.
    Scope localScope = getTargetScope(paramScope);
    // The String is requested by type alone, with no name, so whatever String is bound in the
    // scope is passed in.
    return new PhoneVerificator(localScope.getInstance(CustomerRepository.class), localScope.getInstance(String.class));
  }
  
  @Override
  public Scope getTargetScope(Scope paramScope)
  {
    return paramScope;
  }
  
  /**
   * All flags false: the verificator is neither scoped nor a singleton.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation()
  {
    return false;
  }
  
  @Override
  public boolean hasProvidesSingletonAnnotation()
  {
    return false;
  }
  
  @Override
  public boolean hasReleasableAnnotation()
  {
    return false;
  }
  
  @Override
  public boolean hasScopeAnnotation()
  {
    return false;
  }
  
  @Override
  public boolean hasSingletonAnnotation()
  {
    return false;
  }
}
