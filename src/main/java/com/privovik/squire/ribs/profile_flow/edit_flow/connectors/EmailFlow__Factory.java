/*
 * Toothpick factory that builds an EmailFlow from the CustomerRepository bound in the scope. Each
 * call returns a new EmailFlow, while the repository it receives is whatever the scope binds.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.connectors;

import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class EmailFlow__Factory
  implements Factory<EmailFlow>
{
  @Override
  public EmailFlow createInstance(Scope paramScope)
  {
    return new EmailFlow(getTargetScope(paramScope).getInstance(CustomerRepository.class));
  }
  
  /**
   * The target scope is the argument unchanged, so the repository is fetched from the scope that
   * asked.
   */
  @Override
  public Scope getTargetScope(Scope paramScope)
  {
    return paramScope;
  }
  
  /**
   * With all five flags false, Toothpick treats EmailFlow as unscoped and not a singleton.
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
