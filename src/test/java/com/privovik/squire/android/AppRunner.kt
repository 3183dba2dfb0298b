package com.privovik.squire.android

import androidx.startup.AppInitializer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import toothpick.Toothpick

/**
 * Robolectric with the manifest's content providers created before Application.onCreate, as Android
 * does (Robolectric leaves them out by default): the app's androidx.startup initializers open its
 * Toothpick scope there, and SquireApp.onCreate reads it. Each test starts the app afresh.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // androidx.startup and Toothpick keep their state in statics, which outlive the application of the test before
        sandbox.bootstrappedClass<Any>(AppInitializer::class.java).getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        sandbox.bootstrappedClass<Any>(Toothpick::class.java).getMethod("reset").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
