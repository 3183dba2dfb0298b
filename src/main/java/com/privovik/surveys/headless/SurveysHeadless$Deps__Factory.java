/*
 * Toothpick's factory for Deps (the code toothpick-compiler generates for an @Inject constructor):
 * each constructor argument is taken from the target scope.
 */
package com.privovik.surveys.headless;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick builds SurveysHeadless.Deps through this class by looking up each of its four
 * constructor arguments in the scope it is asked from.
 */
public final class SurveysHeadless$Deps__Factory implements Factory<com.privovik.surveys.headless.SurveysHeadless.Deps> {
  @Override
  public com.privovik.surveys.headless.SurveysHeadless.Deps createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The casts only narrow getInstance's result to the declared types. The four lookups follow
    // the constructor's parameter order, which the call below must keep.
    com.privovik.surveys.headless.SurveysHeadless.Inputs inputs = (com.privovik.surveys.headless.SurveysHeadless.Inputs) targetScope.getInstance(com.privovik.surveys.headless.SurveysHeadless.Inputs.class);
    com.privovik.surveys.headless.SurveysHeadless.Outputs outputs = (com.privovik.surveys.headless.SurveysHeadless.Outputs) targetScope.getInstance(com.privovik.surveys.headless.SurveysHeadless.Outputs.class);
    com.privovik.surveys.headless.SurveysHeadless.FeatureConfigChecker featureConfigChecker = (com.privovik.surveys.headless.SurveysHeadless.FeatureConfigChecker) targetScope.getInstance(com.privovik.surveys.headless.SurveysHeadless.FeatureConfigChecker.class);
    // The manager is whatever the scope resolves for SurveysManager.
    com.privovik.surveys.manager.SurveysManager surveysManager = (com.privovik.surveys.manager.SurveysManager) targetScope.getInstance(com.privovik.surveys.manager.SurveysManager.class);
    return new com.privovik.surveys.headless.SurveysHeadless.Deps(inputs, outputs, featureConfigChecker, surveysManager);
  }

  /**
   * Returning the given scope means the arguments come from the scope of the request and not from
   * a scope chosen by annotation.
   */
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

  /**
   * Without singleton or scope annotations, each request builds a new Deps. Whether screens share
   * Inputs and Outputs depends on the instances the scope returns for those types.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
