/*
 * Builds lifecycle-bound SquireNavigatorDelegate instances for activities and EffektFragments.
 * Each call makes a Toothpick module binding a new Cicerone Router and NavigatorHolder under the
 * qualifier class's canonical name. The delegate looks the holder up lazily from a scope under
 * that same name, so it finds this module's holder once the module is installed in that scope. The
 * lifecycle var's init builds the delegate and its cleanup destroys it.
 */
package com.privovik.common.presentation.fragments.flow

import androidx.appcompat.app.AppCompatActivity
import com.privovik.common.LifecycleVar
import com.privovik.common.fragmentLifecycleVarWithCleanup
import com.privovik.common.lifecycleVarWithCleanup
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.squire.utils.mvu.FlowNavigation
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.module

/**
 * A null qualifier gives a null name, so the unnamed NavigatorHolder binding is requested.
 */
private val navigatorHolderProvider: (Scope, Class<*>?) -> NavigatorHolder = { scope, qualifierClass ->
    scope.getInstance(NavigatorHolder::class.java, qualifierClass?.canonicalName)
}

// Binds a fresh router and its navigator holder, both named after the qualifier class.
private val moduleProvider: (Class<*>?) -> Module = { qualifierClass ->
    module {
        // A new Cicerone per call gives each flow its own router and holder; commands sent to this
        // router reach whatever navigator is set on this holder.
        val cicerone = Cicerone.create()
        val router = cicerone.router
        bind(Router::class.java).withName(qualifierClass?.canonicalName).toInstance(router)
        bind(NavigatorHolder::class.java).withName(qualifierClass?.canonicalName).toInstance(cicerone.getNavigatorHolder())
    }
}

/**
 * Uses FlowNavigation as the qualifier, and the scope is only resolved when the delegate attaches.
 */
fun AppCompatActivity.squireNavigator(
        scopeProvider: () -> Scope,
        navigatorProvider: () -> Navigator
): LifecycleVar<SquireNavigator> {
    // The cast in cleanup holds because init only ever builds a SquireNavigatorDelegate.
    return lifecycleVarWithCleanup(
            false,
            cleanup = { (it as SquireNavigatorDelegate).destroy() },
            init = {
                SquireNavigatorDelegate(
                        lifecycle,
                        navigatorHolderProvider = { navigatorHolderProvider(scopeProvider(), FlowNavigation::class.java) },
                        navigator = navigatorProvider(),
                        module = moduleProvider(FlowNavigation::class.java)
                )
            })
}

/**
 * Follows the view lifecycle, so attaching and detaching track the view's resume and pause, and
 * init needs the view to exist for viewLifecycleOwner to be readable.
 */
fun EffektFragment<*, *, *>.squireNavigator(
        navigatorProvider: () -> Navigator,
        annotationQualifierClass: Class<*>?
): LifecycleVar<SquireNavigator> {
    return fragmentLifecycleVarWithCleanup(
            false,
            cleanup = { (it as SquireNavigatorDelegate).destroy() },
            init = {
                SquireNavigatorDelegate(
                        viewLifecycleOwner.lifecycle,
                        navigatorHolderProvider = { navigatorHolderProvider(scope, annotationQualifierClass) },
                        navigator = navigatorProvider(),
                        module = moduleProvider(annotationQualifierClass)
                )
            })
}
