package com.privovik.surveys.headless

import androidx.lifecycle.SavedStateHandle
import com.privovik.surveys.manager.SurveysManager
import toothpick.Factory
import toothpick.Scope

// Toothpick finds these factories by their binary names.
@Suppress("unused")
class `SurveysHeadless$Deps__Factory` : Factory<SurveysHeadless.Deps> {

    override fun createInstance(scope: Scope): SurveysHeadless.Deps {
        val targetScope = getTargetScope(scope)
        return SurveysHeadless.Deps(
            targetScope.getInstance(SurveysHeadless.Inputs::class.java),
            targetScope.getInstance(SurveysHeadless.Outputs::class.java),
            targetScope.getInstance(SurveysHeadless.FeatureConfigChecker::class.java),
            targetScope.getInstance(SurveysManager::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}

@Suppress("unused")
class SurveysHeadlessViewModel__Factory : Factory<SurveysHeadlessViewModel> {

    override fun createInstance(scope: Scope): SurveysHeadlessViewModel {
        val targetScope = getTargetScope(scope)
        return SurveysHeadlessViewModel(
            targetScope.getInstance(SavedStateHandle::class.java),
            targetScope.getInstance(SurveysHeadless.Deps::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
