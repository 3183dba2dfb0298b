/*
 * Toothpick factory that builds a GalleryRepository around a ContentResolver taken from the scope,
 * making a new repository on every createInstance call.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture;

import android.content.ContentResolver;

import toothpick.Factory;
import toothpick.Scope;

public final class GalleryRepository__Factory
  implements Factory<GalleryRepository>
{
  @Override
  public GalleryRepository createInstance(Scope paramScope)
  {
    return new GalleryRepository(getTargetScope(paramScope).getInstance(ContentResolver.class));
  }
  
  /**
   * Hands back the scope it was given, so the ContentResolver lookup starts in the requesting
   * scope.
   */
  @Override
  public Scope getTargetScope(Scope paramScope)
  {
    return paramScope;
  }
  
  /**
   * All five flags are false, telling Toothpick the type has no scope, singleton or releasable
   * annotation, so no instance is cached for it.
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
