/*
 * Toothpick factory that constructs an EditEmailFeature from the scope's CustomerRepository,
 * making a new feature on every call.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature;

import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class EditEmailFeature__Factory
  implements Factory<EditEmailFeature>
{
  @Override
  public EditEmailFeature createInstance(Scope paramScope)
  {
    return new EditEmailFeature(getTargetScope(paramScope).getInstance(CustomerRepository.class));
  }
  
  /**
   * Returning the argument means the CustomerRepository is looked up starting from the calling
   * scope.
   */
  @Override
  public Scope getTargetScope(Scope paramScope)
  {
    return paramScope;
  }
  
  /**
   * The false flags tell Toothpick the feature has no scope or singleton annotation and is not
   * releasable, so it is never cached.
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
