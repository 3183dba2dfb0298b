/*
 * Toothpick factory that creates a ChoosePictureFeature from the GalleryRepository in the scope.
 * That repository is itself built by its own factory when no binding overrides it, which gives a
 * fresh feature per call.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture.feature;

import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ChoosePictureFeature__Factory
  implements Factory<ChoosePictureFeature>
{
  @Override
  public ChoosePictureFeature createInstance(Scope paramScope)
  {
    return new ChoosePictureFeature(getTargetScope(paramScope).getInstance(GalleryRepository.class));
  }
  
  /**
   * Resolution starts in the passed scope itself, because this method returns its argument.
   */
  @Override
  public Scope getTargetScope(Scope paramScope)
  {
    return paramScope;
  }
  
  /**
   * Every flag reports false, so Toothpick keeps no singleton or scoped copy of the feature.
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
