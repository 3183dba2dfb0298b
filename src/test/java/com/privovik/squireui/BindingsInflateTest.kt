/*
 * Inflates, by reflection, every generated view binding class found under target/classes with the
 * app's MainTheme. It checks that the binding's root and each non-static View field come back
 * non-null. Failures are collected per binding rather than thrown at the first, so one run lists
 * them all. Each is reduced to its innermost cause and the first stack frame in a com.privovik
 * class.
 */
package com.privovik.squireui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.privovik.SquireGreatestBrothersBarbershop.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.MainTheme)

    // Fields a binding leaves null on purpose: the alert list is a recycler view and holds no child views.
    private val absentByDesign = setOf("com.privovik.alerts.databinding.FragmentAlertShowerBinding.extraList")

    /** Every compiled view binding inflates its layout and finds each of its views. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The path is relative to the working directory, so run from elsewhere the walk finds
        // nothing and the size check fails.
        val classes = File("target/classes")
        val bindings = classes.walk()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.') }
            .toList()
        // Keeps an empty walk from passing, since an empty failure list would otherwise pass
        // vacuously.
        assertTrue(bindings.size > 100)
        val inflater = LayoutInflater.from(context)
        val failures = bindings.mapNotNull { name ->
            runCatching {
                val type = Class.forName(name)
                // The three-argument inflate(inflater, parent, attachToParent) is tried first,
                // with attach false; a binding without one gets the two-argument inflate(inflater,
                // parent).
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, FrameLayout(context), false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                assertNotNull(name, (binding as ViewBinding).root)
                type.fields.filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                    .filter { "$name.${it.name}" !in absentByDesign }
                    .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
            }.exceptionOrNull()?.let { generateSequence(it) { e -> e.cause }.last() }
                ?.let { "$name: $it at ${it.stackTrace.firstOrNull { f -> f.className.startsWith("com.privovik") }}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
